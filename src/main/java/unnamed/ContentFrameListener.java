/*
 * Implements ContentFrameLayout.yUlEn2vg80 and keeps the AppCompatDelegateImpl given at
 * construction in a final public field.
 */
package unnamed;

import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.appcompat.widget.ContentFrameLayout;

public final class ContentFrameListener implements ContentFrameLayout.yUlEn2vg80 {
  public final AppCompatDelegateImpl delegate;
  public ContentFrameListener(AppCompatDelegateImpl delegate) {
    this.delegate = delegate;
  }
}

/*
 * View binding whose only view is a FrameLayout root, which getRoot returns. It keeps no
 * references to child views.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FrameLayoutBinding implements ViewBinding {
   @NonNull
   public final FrameLayout root;

   public FrameLayoutBinding(@NonNull FrameLayout root) {
      this.root = root;
   }

   @Override
   @NonNull
   public final View getRoot() {
      return this.root;
   }
}

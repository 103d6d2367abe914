/*
 * View binding over two image views: the first is the root that getRoot returns, the second is
 * exposed as thumbnail, and both are stored unchanged by the constructor.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

public final class ImagePairBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView thumbnail;

  public ImagePairBinding(@NonNull final AppCompatImageView rootView,
      @NonNull final AppCompatImageView thumbnail) {
    this.rootView = rootView;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}

/*
 * Shows loading-state drawables in an ImageView and passes each loaded resource to the subclass
 * through setResource. When that resource implements Animatable, it is also tracked here. onStart
 * and onStop start and stop the tracked animation. Load start, load failure and clear each reset
 * the resource to null, drop the animatable and display the drawable they were given.
 */
package unnamed;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;

public abstract class AnimatableViewTarget<Z> extends ViewTarget<ImageView, Z> implements ImageTransition.ViewTransition {
  /**
   * The current resource when it implements Animatable, otherwise null; onStart and onStop act
   * only through this field.
   */
  public Animatable animatable;

  public AnimatableViewTarget(ImageView imageView) {
    super(imageView);
  }

  public abstract void setResource(Z p0);

  @Override
  public final void onStart() {
    if (animatable != null)
      animatable.start();
  }

  @Override
  public final void onLoadFailed(Drawable drawable) {
    setResource(null);
    animatable = null;
    view.setImageDrawable(drawable);
  }

  @Override
  public final void onLoadStarted(Drawable drawable) {
    setResource(null);
    animatable = null;
    view.setImageDrawable(drawable);
  }

  @Override
  public final void onLoadCleared(Drawable drawable) {
    super.onLoadCleared(drawable);
    // Stops a running animation before the resource is released, so it does not keep animating
    // while detached.
    if (animatable != null)
      animatable.stop();
    setResource(null);
    animatable = null;
    view.setImageDrawable(drawable);
  }

  @Override
  public final void onStop() {
    if (animatable != null)
      animatable.stop();
  }

  @Override
  public final void onResourceReady(@NonNull Z resource, ImageTransition<? super Z> glideAnimation) {
    // With no transition, or one that returns false, the resource is set directly; otherwise the
    // transition shows it and only the animatable is updated.
    if ((glideAnimation == null || !glideAnimation.transition(resource, this))) {
      setResource(resource);
      if (resource instanceof Animatable) {
        this.animatable = (Animatable) resource;
        animatable.start();
      } else
        animatable = null;
    } else if (resource instanceof Animatable) {
      this.animatable = (Animatable) resource;
      animatable.start();
    } else
      animatable = null;
  }
}

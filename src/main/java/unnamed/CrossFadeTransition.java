package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

/** An {@link ImageTransition} that cross fades the previous content over the new content. */
public final class CrossFadeTransition implements ImageTransition {
  public final int durationMs;
  public final boolean crossFade;

  /**
   * @param durationMillis The duration of the cross fade animation in milliseconds.
   * @param isCrossFadeEnabled If true, the old drawable and new drawable will mix during the
   *     transition. If false, the drawables will be drawn opaquely one over the other.
   */
  public CrossFadeTransition(int durationMillis, boolean isCrossFadeEnabled) {
    this.durationMs = durationMillis;
    this.crossFade = isCrossFadeEnabled;
  }

  @Override
  public boolean transition(Object resource, ImageTransition.ViewTransition adapter) {
    Drawable current = (Drawable) resource;
    // The adapter must be an AnimatableViewTarget whose view is an ImageView, or the casts throw
    // ClassCastException.
    Drawable previous = ((ImageView)(((AnimatableViewTarget)adapter).view)).getDrawable();
    if (previous == null) {
      // TransitionDrawable needs two layers, so a first image with nothing before it fades in from
      // transparent.
      previous = new ColorDrawable(Color.TRANSPARENT);
    }
    TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[] {
        previous, current
    });
    transitionDrawable.setCrossFadeEnabled(crossFade);
    // Started before the drawable is set on the view, so the fade runs from the first frame shown.
    transitionDrawable.startTransition(durationMs);
    ((ImageView)((AnimatableViewTarget)adapter).view).setImageDrawable(transitionDrawable);

    // Always true, since the view's drawable has already been replaced here.
    return true;
  }
}

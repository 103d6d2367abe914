/*
 * Copies each animated float into AnimatedProgressState.progress and, once the state's redraw flag
 * is on, invalidates its view.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class AnimatorInvalidateListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimatedProgressState target;
    
    public AnimatorInvalidateListener(AnimatedProgressState target) {
        this.target = target;
    }
    
    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        final float value = (Float) valueAnimator.getAnimatedValue();
        this.target.progress = value;
        // The flag is set below 5 but never cleared here, so after 4.9 arrives a later 50 still
        // triggers invalidate.
        if (this.target.progress < 5.0F) {
            this.target.shouldInvalidate = true;
        }
        if (this.target.shouldInvalidate) {
            this.target.view.invalidate();
        }
    }
}

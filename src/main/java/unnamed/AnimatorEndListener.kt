package unnamed

import android.animation.Animator

/**
 * End listener that does nothing, for places that require a listener.
 */
internal class AnimatorEndListener : AnimationEndListener() {
    override fun onAnimationEnd(animation: Animator) {
        // Nothing to do when the animation ends
    }
}

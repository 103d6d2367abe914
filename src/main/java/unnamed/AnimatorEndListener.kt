package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * End listener that does nothing, for places that require a listener.
 */
internal class AnimatorEndListener : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // Nothing to do when the animation ends
    }
}

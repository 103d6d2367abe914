/*
 * Runs the given dismiss action when an animator reports its end.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AnimationEndListener2(
    private val onEnd: ShowcaseDismissAction
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        onEnd()
    }
}

package unnamed

import android.animation.Animator

/**
 * Ignores animation end; nothing runs when the animation finishes.
 */
class EmptyAnimatorListener : AnimationEndListener() {
    override fun onAnimationEnd(animation: Animator) {}
}

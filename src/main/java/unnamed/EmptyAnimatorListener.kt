/*
 * Animator listener whose end callback does nothing.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class EmptyAnimatorListener : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {}
}

/*
 * Feeds each animation frame into an AnimatedView while it is running: it copies the animator's
 * float value, counts down the view's remaining frames and redraws. Once the view is no longer
 * running, it detaches the step's listeners and cancels its animators.
 */
package unnamed

import android.animation.AnimatorSet
import android.animation.ValueAnimator

class AnimatorUpdateHandler2(private val animatedView: AnimatedView, private val parent: AnimatedView.Step) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (animatedView.running) {
            val value: Float = animation.getAnimatedValue() as Float
            animatedView.animatedValue = value
            // The counter drops once per frame until it goes below zero, then animating is
            // switched off. For example, remaining 2 gives three decrements, and the fourth frame
            // stops it.
            if (animatedView.remaining >= 0) {
                animatedView.remaining = animatedView.remaining - 1
            } else {
                animatedView.setAnimating(false)
            }
            animatedView.invalidate()
        } else {
            // Animation stopped: detach listeners and cancel the chained animators
            parent.animator.removeAllUpdateListeners()
            // Listeners are removed before the cancel, so the cancel does not notify them.
            parent.animator.removeAllListeners()
            parent.view.mainAnimator.removeAllListeners()
            val animatorSet = AnimatorSet()
            animatorSet.playSequentially(parent.view.mainAnimator, parent.animator)
            animatorSet.cancel()
            parent.view.invalidate()
        }
    }
}

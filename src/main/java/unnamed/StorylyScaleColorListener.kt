/*
 * Animator listener that acts only when the watched animation ends. It then starts a 200 ms
 * decelerating set that animates the view's gradient background color and scales the view back to
 * 1 on both axes. The start, repeat and cancel callbacks do nothing.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.animation.DecelerateInterpolator

class StorylyScaleColorListener(private val hostAdapter: StorylyHost, private val storylyView: View) :
    Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        val startColor = hostAdapter.storylyLayer.startColor
        val endColor = hostAdapter.storylyLayer.endColor

        // This is null when the background is not a GradientDrawable, and it is passed on
        // unchecked.
        val gradientDrawable = storylyView.background as? GradientDrawable
        val animatorSet = AnimatorSet().apply {
            interpolator = DecelerateInterpolator()
            duration = 200
        }

        // The 0-to-1 value drives ColorUpdateListener, which receives the end color first and the
        // start color second.
        val animatorBackground = ValueAnimator.ofFloat(0F, 1F)?.apply {
            addUpdateListener(
                ColorUpdateListener(
                    ArgbEvaluator(),
                    endColor.color,
                    startColor.color,
                    gradientDrawable
                )
            )
        }

        // Both scale animators start from the view's current scale, so a view left at 1.1 eases
        // back to 1 together with the color change.
        animatorSet.playTogether(animatorBackground,
            ObjectAnimator.ofFloat(
                storylyView, "scaleY",
                storylyView.scaleY, 1f
            ),
            ObjectAnimator.ofFloat(
                storylyView, "scaleX",
                storylyView.scaleX, 1f
            )
        )

        animatorSet.start()
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
    }
}

/*
 * Starts a circular reveal of the showcase view from the focus center out to the view's diagonal,
 * using an accelerate-cubic interpolator, the view's yggwAhQSwA duration and an end listener
 * wrapping CircularAnimationEndListener.
 */
package unnamed

import android.view.ViewAnimationUtils
import android.view.animation.AnimationUtils

import kotlin.math.hypot

import me.toptas.fancyshowcase.FancyShowCaseView

class CircularEnterAnimation(val showcaseView: FancyShowCaseView) :
    () -> Unit {
    override fun invoke() {

        // The diagonal reaches every corner from any center, e.g. 1080×1920 gives hypot ≈ 2202.
        val finalRadius = hypot(showcaseView.width.toDouble(), showcaseView.height.toDouble()).toInt()
        val animationEndListener = CircularAnimationEndListener(this)

        val properties = showcaseView.SGt9mF7ePk

        val final: Int
        val focusedView = properties.focusedView
        if (focusedView != null) {
            // With a focused view the reveal starts at that view's radius, so the focus area is
            // uncovered from the first frame.
            final = (focusedView.getDiameter() / 2)
        } else if (properties.focusCircleRadius > 0 || properties.focusRectangleWidth > 0 || properties.focusRectangleHeight > 0) {
            // A circle or rectangle focus copies its position into LLVerSH7vQ/d38asDK5X0, which
            // the reveal below reads as its center.
            showcaseView.LLVerSH7vQ = properties.focusPositionX
            showcaseView.d38asDK5X0 = properties.focusPositionY
            final = 0
        } else {
            final = 0
        }

        val activity = FancyShowCaseView.yUlEn2vg80(showcaseView)
        // Read the focus center after it may have been updated above
        val x = showcaseView.LLVerSH7vQ
        val y = showcaseView.d38asDK5X0

        val anim = ViewAnimationUtils.createCircularReveal(showcaseView, x, y, final.toFloat(), finalRadius.toFloat())
        anim.duration = showcaseView.yggwAhQSwA
        anim.addListener(EndAnimatorListener(animationEndListener))
        anim.interpolator = AnimationUtils.loadInterpolator(
            activity,
            android.R.interpolator.accelerate_cubic
        )
        anim.start()
    }

}

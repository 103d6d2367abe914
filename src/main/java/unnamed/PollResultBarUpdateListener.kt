/*
 * Resizes the poll result bar on each animation frame. The width comes from the animated value,
 * the height comes from pollCurrentWidth, and the bar stays pinned to the top-start corner of the
 * option image container, inset by margin.
 */
package unnamed

import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener
import android.widget.RelativeLayout

class PollResultBarUpdateListener internal constructor(
    private val imageQuizOptionView: ImageQuizOptionView,
    private val pollCurrentWidth: Int,
    private val margin: Int
) : AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        imageQuizOptionView.pollResultAnimatedBar.run {
            // Fresh LayoutParams are built on every frame. The animator must produce Int values or
            // the cast throws. For example, a pollCurrentWidth of 1000 gives a height of 1000 *
            // 0.206 = 206.
            layoutParams = RelativeLayout.LayoutParams(
                animation.animatedValue as Int,
                (pollCurrentWidth * BAR_HEIGHT_FACTOR).toInt()
            ).apply {
                addRule(RelativeLayout.ALIGN_TOP, imageQuizOptionView.optionImageContainer.id)
                addRule(RelativeLayout.ALIGN_START, imageQuizOptionView.optionImageContainer.id)
                topMargin = margin
                marginStart = margin
            }
        }
    }

    private companion object {
        const val BAR_HEIGHT_FACTOR = 0.206f
    }
}

/*
 * Forwards each animation frame to a target chosen by type: 0 sets a GradientDrawable's fill color
 * from an Int value, any other type scales a CardHolder's view equally on both axes from a Float
 * value.
 */
package unnamed

import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable

class AnimatorUpdateHandler(activityField: Any?, type: Int): ValueAnimator.AnimatorUpdateListener {
    val activityField: Any?
    val type: Int
    init {
        this.activityField = activityField
        this.type = type
    }
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            0 -> (activityField as GradientDrawable).setColor(animation.getAnimatedValue() as Int)
            else -> {
                // The target passed in must match the cast for its type, or every frame throws
                // ClassCastException.
                val cardHolder = (activityField as CardHolder)
                val currentScaleValue = animation.getAnimatedValue() as Float
                with(cardHolder.view) {
                    scaleX = currentScaleValue
                    scaleY = currentScaleValue
                }
            }
        }
    }


}

/*
 * When the animation starts, fills the drawable with the given colour and strokes it with the
 * owner's stroke width and colour; the other animation callbacks do nothing.
 */
package unnamed

import android.animation.Animator
import android.graphics.drawable.GradientDrawable

/**
 * Applies the fill colour and the theme-dependent stroke to [drawable] when the animation starts.
 */
class StrokeColorAnimatorListener(
    private val drawable: GradientDrawable?,
    private val color: Int,
    private val owner: LayerView,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        drawable?.setColor(color)
        if (drawable != null) {
            val strokeWidth = LayerView.strokeWidth(owner)
            // The layer's own colour wins; without it, the stroke falls back to a fixed shade
            // chosen by whether the theme name is "Dark".
            val strokeColor = owner.storylyLayer.colorWrapper
                ?: if (owner.storylyLayer.themeName() == "Dark") {
                    LayerColor.COLOR_424242.toColorWrapper()
                } else {
                    LayerColor.COLOR_E0E0E0.toColorWrapper()
                }
            // Width is rounded up to whole pixels, e.g. 1.2 gives 2.
            drawable.setStroke(Math.ceil(strokeWidth.toDouble()).toInt(), strokeColor.color)
        }
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}

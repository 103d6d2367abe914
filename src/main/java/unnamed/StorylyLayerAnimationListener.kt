/*
 * Animator listener that redraws a layer's background when the animation starts, using an
 * animation style held in a shared reference. Only the start callback does any work; end, cancel
 * and repeat do nothing.
 */
package unnamed

import android.animation.Animator
import kotlin.jvm.internal.Ref

internal class StorylyLayerAnimationListener(
    private val holder: StorylyLayerHolder,
    private val state: Ref.ObjectRef<*>,
    private val progress: Int
) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) = holder.run {
        // Both side views get empty click handlers at start.
        leftView.setOnClickListener { }
        rightView.setOnClickListener { }
        // The style is read from the shared reference at start, so it reflects whatever value was
        // last set. Ordinals above 2 leave the background and padding unchanged.
        when ((state.element as StorylyLayerHolder.AnimationStyle).ordinal) {
            0, 1 -> {
                // Progress is divided by ten, so 75 becomes 7.5.
                val progressPercent = progress / 10f

                backgroundView.background = createBackground(
                    from = 1,
                    to = progressPercent,
                    color = storylyLayer.config.color
                )
            }

            2 -> {
                // Only style 2 insets the side views by paddingPx on their outer edges.
                leftView.setPadding(paddingPx, 0, 0, 0)
                rightView.setPadding(0, 0, paddingPx, 0)

                val progressPercent = progress / 10f

                backgroundView.background = createBackground(
                    from = 2,
                    to = progressPercent,
                    color = storylyLayer.config.color
                )
            }

            else -> {}
        }
    }

    override fun onAnimationEnd(animator: Animator) = Unit

    override fun onAnimationCancel(animator: Animator) = Unit

    override fun onAnimationRepeat(animator: Animator) = Unit
}

/*
 * Attaches a FancyShowCaseView to the root view of the object that yUlEn2vg80 returns. Nothing is
 * attached if that object is finishing or if the root already holds a view tagged
 * "ShowCaseViewTag", which keeps one showcase per root. On attach, the view gets its tag, id,
 * full-size layout and touch listener, and the focus position and shape from props are copied into
 * rFzCvy14g3. A FancyImageView configured from SGt9mF7ePk is then added as a background, the title
 * or custom layout is inflated, the chosen animation runs, and fancyId is saved.
 */
package unnamed

import com.belmelio.app.R
import android.view.ViewGroup
import android.widget.FrameLayout
import me.toptas.fancyshowcase.FancyShowCaseView
import me.toptas.fancyshowcase.internal.FancyImageView

class ShowCaseAttacher(private val showCaseView: FancyShowCaseView) : Runnable {
    override fun run() {
        // Returns before touching any view, so a finishing host gets no showcase.
        if (FancyShowCaseView.yUlEn2vg80(showCaseView).isFinishing) return

        val decorView = ViewExtensions.rootView(FancyShowCaseView.yUlEn2vg80(showCaseView))
        val tag = decorView.findViewWithTag<FancyShowCaseView>("ShowCaseViewTag")
        with(showCaseView.SGt9mF7ePk) {
            // Clickability is the inverse of enableTouchOnFocusedView. It is set before the tag
            // check, so it also applies when another showcase already occupies the root.
            showCaseView.isClickable = !enableTouchOnFocusedView
        }
        if (tag == null) {
            showCaseView.apply {
                this.tag = "ShowCaseViewTag"
                id = R.id.fscv_id
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
                // OHkyJggVkZ is nullable. When it is null, the view is never added to a parent,
                // but the remaining setup still runs.
                OHkyJggVkZ?.addView(this)
                setOnTouchListener(FancyShowCaseTouchListener(showCaseView))
            }

            // Apply the focus coordinates and shape.
            showCaseView.rFzCvy14g3.apply {
                with(this) {
                    // If the focus has already moved, its current offsets are copied to LLVerSH7vQ
                    // and d38asDK5X0 before props can overwrite them.
                    if (hasMoved) {
                        showCaseView.LLVerSH7vQ = offsetX
                        showCaseView.d38asDK5X0 = offsetY
                    }
                    // Use the focus rectangle or circle from the properties if provided
                    with(props) {
                        val rectWidth = focusRectangleWidth
                        val posY = focusPositionY
                        val posX = focusPositionX
                        // A rectangle needs both sizes to be positive. For example, a width of 200
                        // with a height of 0 leaves the focus unchanged.
                        if (rectWidth > 0) {
                            val rectHeight = focusRectangleHeight
                            if (rectHeight > 0) {
                                offsetX = posX
                                offsetY = posY
                                width = rectWidth
                                height = rectHeight
                                shapeType = FocusShapeType.ROUNDED_RECTANGLE
                                hasMoved = true
                            }
                        }
                        val circleRadius = focusCircleRadius
                        // The circle check runs after the rectangle check. If both are positive,
                        // shapeType ends as CIRCLE, while the width and height from the rectangle
                        // stay set.
                        if (circleRadius > 0) {
                            offsetX = posX
                            radius = circleRadius
                            offsetY = posY
                            shapeType = FocusShapeType.CIRCLE
                            hasMoved = true
                        }
                    }
                }
            }

            // Create the background view
            val fancyBackgroundView = FancyImageView(FancyShowCaseView.yUlEn2vg80(showCaseView))
            with(fancyBackgroundView) {
                `setPresenter$fancyshowcaseview_release`(showCaseView.rFzCvy14g3)
                // Pass FancyShowCaseView's setting to the FancyImageView.
                with(showCaseView.SGt9mF7ePk) {
                    setBgColor(backgroundColor)
                    setFocusAnimationMaxValue(focusAnimationMaxValue)
                    setFocusAnimationStep(focusAnimationStep)
                    setFocusAnimationEnabled(focusAnimationEnabled)
                    setFocusBorderColor(focusBorderColor)
                    setFocusBorderSize(focusBorderSize)
                    setRoundRectRadius(roundRectRadius)
                }

                FancyImageView.F8qdfC7KDZ(fancyBackgroundView, null)
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
            }

            // FancyImageView will act like a background. Add FancyImageView behind title and description views.
            showCaseView.addView(fancyBackgroundView)

            with(showCaseView.SGt9mF7ePk) {
                // A customViewRes of 0 selects the built-in title layout styled by
                // TitleStyleInflater. Any other value inflates that resource with
                // viewInflateListener.
                if (customViewRes == 0) {
                    showCaseView.DAXN0HBf7c(
                        R.layout.fancy_showcase_view_layout_title,
                        TitleStyleInflater(showCaseView)
                    )
                } else {
                    showCaseView.DAXN0HBf7c(customViewRes, viewInflateListener)
                }
            }

            // Do the animation to inflated TitleView
            with(showCaseView.AIUCEZprXH) {

                val layoutAction = ShowcaseLayoutAction(showCaseView)
                val customAnimAction = CustomAnimationAction(showCaseView)

                // A null animation skips both actions, so layoutAction never runs.
                // CircularRevealAnimation starts the animator and then lays out; any other
                // animation is handed to customAnimAction.
                holder.animation?.let {
                    when (it) {
                        is CircularRevealAnimation -> {
                            animator.start()
                            layoutAction()
                        }
                        else -> {
                            customAnimAction(it)
                        }
                    }
                }
            }

            // Only a non-null fancyId is saved, and only once this view has been attached.
            showCaseView.SGt9mF7ePk.fancyId?.let {
                showCaseView.rFzCvy14g3.preferences.save(it)
            }
        }
    }
}

package unnamed
// Copy of a fancyshowcase library internal (FancyShowcaseView stand-in in stubs/sdk replaces it); kept verbatim, not compiled.

import android.view.View
import androidx.appcompat.widget.AppCompatRadioButton

class ViewLayoutHelper2(view: AppCompatRadioButton) : ClickableView {

    val view: View = view

    override fun setOnGlobalLayout(onLayout: ActionCallback) = view.viewTreeObserver
        .addOnGlobalLayoutListener(GlobalLayoutWrapper(view, ActionWrapper(onLayout)))

    /**
     * The caller's array is filled and returned. View.getLocationInWindow needs at least two
     * elements.
     */
    override fun getLocationInWindow(viewPoint: IntArray): IntArray = view.run {
        getLocationInWindow(viewPoint)
        viewPoint
    }

    /**
     * Reports the scaled size, truncated. For example, width 200 at scaleX 0.5 gives 100.
     */
    override fun getWidth(): Int = (view.width * view.scaleX).toInt()

    override fun getHeight(): Int = (view.height * view.scaleY).toInt()

    /**
     * Empty only when both sizes are zero, so a zero-width view with height is not empty.
     */
    override fun isEmpty(): Boolean = getWidth() == 0 && getHeight() == 0
}

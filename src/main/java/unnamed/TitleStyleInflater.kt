/*
 * Styles the title of a showcase overlay when its layout is inflated, applying the showcase's text
 * appearance, typeface, size, gravity, status-bar margin and text. When automatic text positioning
 * is on, it compares the space above and below the focus area. It then sizes the title and sets
 * its margin so it fills the larger side.
 */
package unnamed

import android.os.Build
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import me.toptas.fancyshowcase.FancyShowCaseView

class TitleStyleInflater(val fancyShowCaseView: FancyShowCaseView) : ViewInflateListener {
    override fun applyTitleStyle(container: View) {
        val titleTextView = container.findViewById<View>(Id.fscv_title) as TextView
        val titleContainer = container.findViewById<RelativeLayout>(Id.fcsv_title_container)
        // Set title style
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            titleTextView.setTextAppearance(fancyShowCaseView.SGt9mF7ePk.titleStyle)
        } else {
            titleTextView.setTextAppearance(FancyShowCaseView.yUlEn2vg80(fancyShowCaseView), fancyShowCaseView.SGt9mF7ePk.titleStyle)
        }
        // Apply typeface parameter
        fancyShowCaseView.ByJ19TNgPq.typeface?.let {
            titleTextView.typeface = it
        }
        // Apply title size parameter
        val properties = fancyShowCaseView.SGt9mF7ePk
        // A titleSize of -1 keeps the size from the text appearance.
        if (properties.titleSize != -1) {
            titleTextView.setTextSize(properties.titleSizeUnit, properties.titleSize.toFloat())
        }
        titleContainer.gravity = properties.titleGravity
        // With fitSystemWindows set, the title is pushed down by the status bar height.
        if (properties.fitSystemWindows) {
            val layoutParams = titleTextView.layoutParams as RelativeLayout.LayoutParams
            layoutParams.setMargins(0, ApiUrlResolver.getStatusBarHeight(fancyShowCaseView.context), 0, 0)
        }
        // Apply title text parameter
        var stringSource = fancyShowCaseView.ByJ19TNgPq.title
        // A title string takes priority over the title resource id.
        if (stringSource != null) {
            titleTextView.text = stringSource
        } else {
            val resId = properties.title
            titleTextView.setText(resId)
        }
        var topMargin = 0
        var height: Int
        var bottomMargin = 0
        // dynamically placing the title text box above or below the focus area
        if (properties.autoPosText) {
            val presenter = fancyShowCaseView.presenter
            val circleCenter = presenter.centerY
            val touchSize = presenter.touchSlop
            // The focus area spans half the touch slop on each side of centerY; for example,
            // centerY 800 and touchSlop 200 give focusTop 700 and focusBottom 900.
            val focusTop = (circleCenter - touchSize / 2 - 0.0).toFloat()
            val focusBottom = (circleCenter + touchSize / 2 + 0.0).toFloat()
            //check area above circle to place text box.
            height = focusTop.toInt()
            val heightOfScreen = presenter.height
            val heightOfAreaBelowCircle = heightOfScreen - focusBottom.toInt()
            // focus offset from center. it must be radius or half of sides of rounded rectangle
            val focusOffset: Int
            if (presenter.shapeType === ShapeType.ROUNDED_RECTANGLE) {
                focusOffset = touchSize / 2
            } else {
                focusOffset = presenter.radius
            }
            // Example: screen 2000 and focus 700..900 leave 700 above against 1100 below, so the
            // text goes below, with height 1300 and topMargin 800 plus the offset.
            if (height > heightOfAreaBelowCircle) {
                // place text box above
                bottomMargin = heightOfScreen - (circleCenter + focusOffset)
            } else {
                // place text box below
                height = (heightOfScreen - focusTop).toInt()
                topMargin = circleCenter + focusOffset
            }
            val params = titleTextView.layoutParams as RelativeLayout.LayoutParams
            params.topMargin = topMargin
            params.bottomMargin = bottomMargin
            params.height = height
            titleTextView.layoutParams = params
        }
    }
}

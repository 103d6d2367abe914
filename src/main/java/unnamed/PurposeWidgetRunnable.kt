package unnamed

import com.belmelio.app.ui.widget.TravelPurposeWidget

/**
 * (written: the class was missing) Posted by SearchQueryView once the travel-purpose widget is laid
 * out: it lays the widget out again, so its labels set just before take their measured size.
 */
class PurposeWidgetRunnable(private val widget: TravelPurposeWidget) : Runnable {
    override fun run() {
        widget.requestLayout()
    }
}

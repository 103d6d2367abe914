package unnamed

import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity

/**
 * The detail page's other button beside its primary action (HdClickListener, any index but 0), run
 * on the UI thread: the page scrolls to its rooms.
 */
class HdUiTask(private val activity: HdActivity) : () -> Unit {
    override fun invoke() {
        activity.nudgeNavigate()
    }
}

package unnamed

import com.belmelio.app.ui.activity.DealPageActivity

class WhatsNewVisibilityObserver(private val bottomSheet: DealPageActivity) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        // A view that is null is skipped; the three views always share one visibility.
        bottomSheet.apply {
            greyDividerView?.setVisible(show)
            redSearchIcon?.setVisible(show)
            seeMoreView?.setVisible(show)
        }
    }
}

package unnamed

import com.belmelio.app.ui.dialog.WhatsNewBrandBottomSheet

class WhatsNewVisibilityObserver(private val bottomSheet: WhatsNewBrandBottomSheet) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        // Does nothing while cityBinding is null; the three views always share one visibility.
        bottomSheet.cityBinding?.apply {
            viewGreyLight.setVisible(show)
            ivRedSearch.setVisible(show)
            tvSeeMore.setVisible(show)
        }
    }
}

package unnamed

import com.belmelio.app.ui.dialog.WhatsNewBrandBottomSheet

class SeeMoreVisibilityUpdater constructor(val sheet: WhatsNewBrandBottomSheet
) : (Boolean) -> Unit {
    override fun invoke(isSeeMoreVisible: Boolean) {
        val seeMoreView = sheet.seeMoreView
        // When the sheet has no see-more view, nothing is shown or hidden.
        if (seeMoreView != null) {
            seeMoreView.tvSeeMore.setVisible(isSeeMoreVisible)
        }
    }
}

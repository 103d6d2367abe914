package unnamed

import com.belmelio.app.ui.dialog.WhatsNewBrandBottomSheet

/**
 * Shows ([isVisible] true) or hides the brand sheet's loading shimmer; BrandSheetVisibilityAction
 * runs it inside its delayed transition.
 */
class BrandSheetShimmerAction(
    private val sheet: WhatsNewBrandBottomSheet,
    private val isVisible: Boolean,
) : () -> Unit {

    override fun invoke() {
        sheet.binding.shimmerLayout.setVisible(isVisible)
    }
}

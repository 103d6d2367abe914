package unnamed

import com.belmelio.app.databinding.LayoutLoyaltyOnboardingBottomSheetBinding
import com.belmelio.app.ui.loyalty.bottomsheetdialog.LoyaltyOnBoardingBottomSheetDialog

/**
 * Receives the "show_more" label (LabelLoader.fetchLabel) for the Red Club onboarding sheet and
 * shows it on its show-more button, while the sheet is still attached.
 */
class ShowMoreLabelUpdater(
    val dialog: LoyaltyOnBoardingBottomSheetDialog,
    val binding: LayoutLoyaltyOnboardingBottomSheetBinding
) : TranslationCallback {
    override fun onTranslated(label: String?) {
        if (!dialog.isAdded) return
        binding.txtShowMore.text = label
    }

    override fun onTranslationsLoaded(labels: HashMap<String, String>?) {}
}

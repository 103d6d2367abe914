/*
 * Fills the loyalty purchase-success dialog's title, description and button text once a
 * translation map arrives. It picks one of two label sets by the dialog's source and puts the tier
 * name in place of each ### placeholder; single translations are ignored.
 */
package unnamed

import android.text.TextUtils
import com.belmelio.app.ui.loyalty.dialog.LoyaltyPurchaseSuccessDialog

class LoyaltyDialogTextBinder(private val dialog: LoyaltyPurchaseSuccessDialog) : TranslationCallback {
    override fun onTranslated(str: String?) {
    }

    override fun onTranslationsLoaded(translations: HashMap<String, String>?) {
        // With no bound view there is nothing to fill, so the map is dropped.
        val binding = dialog.binding ?: return

        var title: String
        var benefit: String
        // A null source makes isEmpty true, so the !! is never reached on null. A source like
        // "homepage_banner" gets the upgrade wording, and any other source gets the congrats
        // wording; the match is case-sensitive.
        if (TextUtils.isEmpty(dialog.source) || !dialog.source?.startsWith("homepage", false)!!) {

            title = translations?.get("lbl_congrats_redclub_member") ?: ""
            if (title.contains("###", false)) {
                title = title.replace("###", dialog.tierName ?: "", false)
            }

            benefit = translations?.get("lbl_loyalty_discount_extra") ?: ""
        } else {
            title = translations?.get("congrats_your_are_upgrade") ?: ""
            if (title.contains("###", false)) {
                title = title.replace("###", dialog.tierName ?: "", false)
            }

            benefit = translations?.get("enjoy_your_redclub_benifit") ?: ""
            if (benefit.contains("###", false)) {
                benefit = benefit.replace("###", dialog.tierName ?: "", false)
            }
        }

        binding.txtTitle.text = title
        binding.txtDescription.text = benefit

        binding.btnVisitRedClubProfile.text = translations?.get("visit_redclub_profile") ?: ""

    }
}

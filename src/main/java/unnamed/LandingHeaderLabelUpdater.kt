package unnamed

import com.belmelio.app.databinding.FragmentLoyaltyLandingHeaderBinding
import com.belmelio.app.ui.loyalty.fragments.LoyaltyLandingHeaderFragment

/**
 * Receives the landing header's labels (LabelLoader.fetchLabels in LoyaltyLandingHeaderFragment):
 * the club's title and the "purchase pending" line. A label missing from the map leaves its view
 * as it is.
 */
class LandingHeaderLabelUpdater(
    val binding: FragmentLoyaltyLandingHeaderBinding,
    val fragment: LoyaltyLandingHeaderFragment
) : TranslationCallback {
    override fun onTranslated(label: String?) {}

    override fun onTranslationsLoaded(labels: HashMap<String, String>?) {
        if (labels == null || fragment.binding == null) return
        labels["lbl_redclub_header"]?.let { binding.txtHeaderTitle.text = it }
        labels["lbl_redclub_purchase_pending"]?.let { binding.txtPendingPaymentStatus.text = it }
    }
}

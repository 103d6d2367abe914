package unnamed

import com.belmelio.app.ui.loyalty.fragments.RedClubLoyaltyProfileFragment

/**
 * Receives the "purchase pending" label (lbl_redclub_purchase_pending, read off the main thread by
 * LoyaltyProfileBinder) and shows it in the profile's pending footer, with its "#" replaced by the
 * tier name.
 */
class PendingLabelCallback(val tierName: String?, val fragment: RedClubLoyaltyProfileFragment) : (String) -> Unit {
    override fun invoke(label: String) {
        val text = if (tierName.isNullOrBlank()) label else label.replace("#", tierName)
        fragment.binding?.txtPendingPaymentStatus?.text = text
    }
}

/*
 * Saves an icon URL it receives as the logo of the dialog's current tier, dropping the URL when
 * there is no tier.
 */
package unnamed

import com.belmelio.app.model.RedClubBuyTier
import com.belmelio.app.ui.loyalty.bottomsheetdialog.LoyaltyBuyRedClubBottomSheetDialog

class RedClubLogoUpdater(@JvmField val dialog: LoyaltyBuyRedClubBottomSheetDialog) : IconCallback {
    override fun onIconUrlReceived(iconUrl: String) {
        val tier: RedClubBuyTier? = dialog.tier
        tier?.redClubLogo = iconUrl
    }
}

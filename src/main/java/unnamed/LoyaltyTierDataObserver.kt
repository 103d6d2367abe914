/*
 * Marks the tiers fragment initialized once loyalty data with a nonempty tier arrives. It asks the
 * data store view model to load the tier list on every call, including calls with null data.
 */
package unnamed

import android.text.TextUtils
import com.belmelio.app.model.RedClubLoyaltyData
import com.belmelio.app.ui.loyalty.fragments.LoyaltyRedClubTiersFragment

class LoyaltyTierDataObserver(private val fragment : LoyaltyRedClubTiersFragment) :
    (RedClubLoyaltyData?) -> Unit {
    override fun invoke(tiersData: RedClubLoyaltyData?) {
        tiersData?.takeIf { !TextUtils.isEmpty(it.tier) }?.also {
            fragment.initialized = true
        }
        fragment.loyaltyDataStoreVM.loadRedClubTierList()
    }
}

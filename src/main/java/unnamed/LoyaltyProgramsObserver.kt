/*
 * When non-null loyalty programs data arrives, asks the fragment's loyalty view model, if it is
 * set, to fetch red point icon data.
 */
package unnamed

import com.belmelio.app.model.loyalty.model.LoyaltyProgramsData
import com.belmelio.app.ui.home.NewHomeFragment

class LoyaltyProgramsObserver(private val fragment: NewHomeFragment) : (LoyaltyProgramsData?) -> Unit {

    override fun invoke(programs: LoyaltyProgramsData?) {
        if (programs != null)
            fragment.loyaltyDataStoreViewModel?.getRedPointIconData()
    }
}

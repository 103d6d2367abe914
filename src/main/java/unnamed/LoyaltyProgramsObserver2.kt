/*
 * Invoked with programs data; when it is non-null, asks the activity's loyalty view model to check
 * program availability, and it ignores null.
 */
package unnamed

import com.belmelio.app.model.loyalty.model.LoyaltyProgramsData
import com.belmelio.app.ui.loyalty.LoyaltyLandingActivity

class LoyaltyProgramsObserver2(val activity: LoyaltyLandingActivity) : (LoyaltyProgramsData?) -> Unit {
    override fun invoke(data: LoyaltyProgramsData?) {
        data?.let {
            activity.loyaltyDataStoreVM.checkLoyaltyProgramAvailable()
        }
    }
}

package unnamed

import com.belmelio.app.model.loyalty.model.LoyaltyProgramsData
import com.belmelio.app.ui.home.NewHomeFragment

class LoyaltyProgramsObserver(private val fragment: NewHomeFragment) : (LoyaltyProgramsData?) -> Unit {

    override fun invoke(p1: LoyaltyProgramsData?) {
        // Null data is ignored, and the red point icon loads only when program data exists.
        if (p1 != null)
            fragment.loyaltyDataStoreViewModel?.getRedPointIconData()
    }
}

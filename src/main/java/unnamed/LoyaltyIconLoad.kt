package unnamed

import com.belmelio.app.datastore.LoyaltyDataStoreViewModel
import com.belmelio.app.model.Facility

/**
 * Hands the club icon's facility icon to the view model's titleText (loadClubIcon; the red-point
 * icon goes to errorMessage the same way, FacilityIconUpdater).
 */
class LoyaltyIconLoad(
    private val viewModel: LoyaltyDataStoreViewModel,
    private val facility: Facility
) : () -> Unit {
    override fun invoke() {
        viewModel.titleText.postValue(facility.facilityIcon)
    }
}

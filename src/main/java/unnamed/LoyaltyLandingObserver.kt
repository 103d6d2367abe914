/*
 * Chooses the next loyalty load from a success flag. On success it loads club data, picking the
 * call by enrollment; on failure it loads programs data.
 */
package unnamed

import com.belmelio.app.ui.loyalty.LoyaltyLandingActivity

class LoyaltyLandingObserver(private val activity: LoyaltyLandingActivity) : Function1<Boolean, Unit> {
    override fun invoke(isSuccess: Boolean) {
        if(isSuccess) {
            // isEnrolled is compared with true, so a null value counts as not enrolled.
            if (activity.loyaltySharedViewModel.isEnrolled == true) {
                activity.loyaltyViewModel.fetchAndSaveUserLoyaltyRedClub()
            } else {
                activity.loyaltyViewModel.getRedClubProfileData()
            }
        } else {
            activity.loyaltyViewModel.fetchLoyaltyProgramsData()
        }
    }

}

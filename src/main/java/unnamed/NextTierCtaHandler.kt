/*
 * Opens the booking flow when the next tier's cta is "book"; otherwise, even when loyalty data is
 * absent, it submits a booking built from 0 and empty strings.
 */
package unnamed

import com.belmelio.app.ui.loyalty.LoyaltyLandingActivity

class NextTierCtaHandler(val activity: LoyaltyLandingActivity) : Function1<Boolean, Unit> {
    override fun invoke(cta: Boolean) {
        val tier = activity.loyaltyViewModel.redClubLoyaltyData.value?.nextTier
        if (tier?.cta == "book") {
            activity.openBookingFlow()
        } else {
            activity.rcViewModel.submitBooking(BookingDataSubmitter(activity.rcViewModel, 0, "", ""))
        }
    }
}

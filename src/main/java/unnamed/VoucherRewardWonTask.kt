package unnamed

import android.os.Bundle
import android.view.View
import com.belmelio.app.R
import com.belmelio.app.model.HotelAvailabilityModel
import com.belmelio.app.ui.activity.BookingVoucherActivity
import com.belmelio.app.ui.reward.LoyaltyRewardWonFragment

/**
 * Posted by BookingVoucherActivity.updateLocationPrompt after the scratch-card delay: a booking
 * that won a loyalty reward shows the reward strip (LoyaltyRewardWonFragment, source "booking
 * voucher", which claims it and opens the scratch card) in frag_claim_won_reward, as the booking
 * detail shows it. Nothing happens for a booking without a reward or a screen that is closing.
 */
class VoucherRewardWonTask(
    private val activity: BookingVoucherActivity,
    private val booking: HotelAvailabilityModel.Booking?
) : Runnable {
    override fun run() {
        val rewardId = booking?.bookingLoyaltyRewardId
        if (booking == null || !booking.hasBookingLoyaltyReward || rewardId == null || rewardId < 0) return
        if (!UiUtils.isActivityAlive(activity)) return
        val fragment = LoyaltyRewardWonFragment()
        val bundle = Bundle()
        bundle.putString("booking_loyalty_reward_id", rewardId.toString())
        bundle.putString("booking_loyalty_reward_type", booking.mUserRewardType)
        bundle.putString("from_source", "booking voucher")
        fragment.arguments = bundle
        fragment.callback = activity
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.frag_claim_won_reward, fragment)
            .commitAllowingStateLoss()
        activity.findViewById<View>(R.id.frag_claim_won_reward)?.visibility = View.VISIBLE
    }
}

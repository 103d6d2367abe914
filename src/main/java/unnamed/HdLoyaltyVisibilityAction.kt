/*
 * Shows the loyalty logo on the hotel detail screen and starts its animation, but only when
 * availability is loaded, a logged-in user has loyalty bookings left and no promo code is set.
 */
package unnamed

import android.view.View

import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity

import kotlin.jvm.functions.Function0

class HdLoyaltyVisibilityAction(val activity: HdActivity) : Function0<Unit> {

    override fun invoke() {
        if (this.activity.hdSharedViewModel.hotelAvailability != null
            && this.activity.hdSharedViewModel.pref?.loginUser != null
            && this.activity.hdSharedViewModel.pref?.loginUser?.user != null
            && this.activity.hdSharedViewModel.pref!!.loginUser!!.user.mLoyaltyRemainingBookingCount > 0
            && this.activity.hdSharedViewModel.promoCode.isNullOrEmpty()
        ) {
            // Nothing is hidden when a check fails, so a logo shown earlier stays visible; the
            // animation starts only if the drawable implements Animatable.
            this.activity.loyaltyInfoBinding.logoView.visibility = View.VISIBLE
            (this.activity.loyaltyInfoBinding.logoView.drawable as? android.graphics.drawable.Animatable)?.start()
        }
    }
}

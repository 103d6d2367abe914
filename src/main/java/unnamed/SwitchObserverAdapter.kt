/*
 * Wraps a plain function as a lifecycle Observer so that values emitted to it, null included,
 * reach the function unchanged. The selector only picks which branch of onChanged runs.
 */
package unnamed

import androidx.lifecycle.Observer

/**
 * The selector is fixed when the observer is built, so the same branch runs on every emission for
 * the observer's whole life.
 */
class SwitchObserverAdapter(val callback : (Any?) -> Unit, val selector : Int) : Observer<Any?> {

    // The selector identifies the screen that registered the observer; every screen forwards the value to its callback.
    override fun onChanged(value : Any?) {
        // Every branch makes the same single callback call, so any selector value gives the same
        // result.
        when (selector) {
            0 -> {
                // BrandLandingActivity
                callback.invoke(value)
            }

            1 -> {
                // NewRateBookingActivity
                callback.invoke(value)
            }

            2 -> {
                // HotelListActivity
                callback.invoke(value)
            }

            3 -> {
                // NewHotelListActivity
                callback.invoke(value)
            }

            4 -> {
                // ReviewBottomSheetDialog
                callback.invoke(value)
            }

            5 -> {
                // WhatsNewBrandBottomSheet
                callback.invoke(value)
            }

            6 -> {
                // MainFragment
                callback.invoke(value)
            }

            // Six selector values share one branch, so one screen can register several observers
            // with different selectors.
            7, 8, 9, 10, 11, 12 -> {
                // HdActivity
                callback.invoke(value)
            }

            13, 14, 15 -> {
                // HdBottomFragment
                callback.invoke(value)
            }

            16 -> {
                // HdRedClubPriceFragment
                callback.invoke(value)
            }

            17 -> {
                // NewHomeFragment
                callback.invoke(value)
            }

            18 -> {
                // LoyaltyLandingActivity
                callback.invoke(value)
            }

            19 -> {
                // LoyaltyPointsActivity
                callback.invoke(value)
            }

            20 -> {
                // LoyaltyBuyRedClubBottomSheetDialog
                callback.invoke(value)
            }

            21 -> {
                // RedClubLoyaltyProfileFragment
                callback.invoke(value)
            }

            22 -> {
                // RedClubLoyaltyYourBenefits
                callback.invoke(value)
            }

            23 -> {
                // NewOnBoardActivity
                callback.invoke(value)
            }

            24 -> {
                // VerifyPhoneNumberActivity
                callback.invoke(value)
            }

            // Both selector values lead to the same forwarding call.
            25, 26 -> {
                // BookingPayNowActivity
                callback.invoke(value)
            }

            27 -> {
                // EwalletFragment
                callback.invoke(value)
            }

            28 -> {
                // PayAtStoreFragment
                callback.invoke(value)
            }

            else -> {
                // PostPaymentBaseActivity
                callback.invoke(value)
            }
        }
    }
}

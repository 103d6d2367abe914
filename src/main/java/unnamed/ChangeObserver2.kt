/*
 * Adapts a plain function to a LiveData Observer by handing each emitted value to the stored
 * callback. The kind number is fixed at construction and selects one of thirty branches in
 * onChanged. Each branch reads a static value from one screen class. Whichever branch runs, the
 * same value reaches the callback unchanged and exactly once, so kind changes nothing the callback
 * can observe. The observer keeps no state between notifications.
 */
package unnamed

import com.belmelio.app.ui.activity.NewRateBookingActivity
import com.belmelio.app.ui.activity.hotellist.HotelListActivity
import com.belmelio.app.ui.activity.paylater.AlreadyCheckinNudgeActivity
import com.belmelio.app.ui.dialog.WhatsNewBrandBottomSheet
import com.belmelio.app.ui.gc.purchase.GcDetailsActivity
import com.belmelio.app.ui.gc.purchase.GiftCardListFragment
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdBottomFragment
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdRedClubPriceFragment
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdSoldOutFragment
import com.belmelio.app.ui.loyalty.fragments.LoyaltyFaqFragment
import com.belmelio.app.ui.loyalty.fragments.LoyaltyRedClubTiersFragment
import com.belmelio.app.ui.loyalty.fragments.RedClubLoyaltyProfileFragment
import com.belmelio.app.ui.onboarding.VerifyOtpActivity
import com.belmelio.app.ui.pp.BankTransferPayNowFragment
import com.belmelio.app.ui.pp.BookNowPayLaterPaymentFragment
import com.belmelio.app.ui.pp.BookingPayNowActivity
import com.belmelio.app.ui.pp.PayAtStoreFragment
import com.belmelio.app.ui.pp.PostPaymentBaseActivity
import com.belmelio.app.ui.pp.PpStepsActivity
import androidx.lifecycle.Observer

/**
 * callback receives every value typed as Any?, so it has to check or cast the type itself. kind
 * accepts any Int, and anything outside 0 to 28 runs the else branch.
 */
class ChangeObserver2(
    private val callback: (Any?) -> Unit,
    private val kind: Int,
) : Observer<Any?> {
    /**
     * LiveData calls this with the new value, which can be null. The value is forwarded exactly as
     * received; nulls and repeated values are not filtered.
     */
    override fun onChanged(value: Any?) {
        // Branches match kind exactly. For example, kind 7 runs the HdActivity branch and calls
        // callback(value) once, while kind 29 or -1 falls through to else.
        when (kind) {
            0 -> {
                val newRateBookingVM: Int = NewRateBookingActivity.DEFAULT_INDEX
                callback(value)
            }
            1 -> {
                val hotelListVM: Int = HotelListActivity.DEFAULT_INDEX
                callback(value)
            }
            2 -> {
                val profileVM3: Int = AlreadyCheckinNudgeActivity.DEFAULT_CODE
                callback(value)
            }
            3 -> {
                val userProfileVM2: Int = WhatsNewBrandBottomSheet.DEFAULT_STYLE
                callback(value)
            }
            4 -> {
                val gcDetailsVM: Int = GcDetailsActivity.DEFAULT_CODE
                callback(value)
            }
            5 -> {
                val giftCardListVM: Int = GiftCardListFragment.defaultCode
                callback(value)
            }
            6 -> {
                val hdActivityVM2: Int = HdActivity.DEFAULT_FLAG
                callback(value)
            }
            // Kinds 6 to 11 all read the same HdActivity.DEFAULT_FLAG and run identical code.
            7 -> {
                val hdActivityVM3: Int = HdActivity.DEFAULT_FLAG
                callback(value)
            }
            8 -> {
                val hdActivityVM4: Int = HdActivity.DEFAULT_FLAG
                callback(value)
            }
            9 -> {
                val hdActivityVM5: Int = HdActivity.DEFAULT_FLAG
                callback(value)
            }
            10 -> {
                val hdActivityVM6: Int = HdActivity.DEFAULT_FLAG
                callback(value)
            }
            11 -> {
                val hdActivityVM7: Int = HdActivity.DEFAULT_FLAG
                callback(value)
            }
            12 -> {
                val hdBottomVM: Int = HdBottomFragment.DEFAULT_INDEX
                callback(value)
            }
            // Kinds 12 to 14 likewise all read the same HdBottomFragment.DEFAULT_INDEX.
            13 -> {
                val hdBottomVM5: Int = HdBottomFragment.DEFAULT_INDEX
                callback(value)
            }
            14 -> {
                val hdBottomVM6: Int = HdBottomFragment.DEFAULT_INDEX
                callback(value)
            }
            15 -> {
                val hdRedClubPriceVM: Int = HdRedClubPriceFragment.defaultFlag
                callback(value)
            }
            16 -> {
                val hdSoldOutVM: Int = HdSoldOutFragment.DEFAULT_REQUEST_CODE
                callback(value)
            }
            17 -> {
                val loyaltyBaseVM: Int = LoyaltyFaqFragment.DEFAULT_VALUE
                callback(value)
            }
            18 -> {
                val loyaltyBaseVM4: Int = LoyaltyRedClubTiersFragment.DEFAULT_VALUE
                callback(value)
            }
            19 -> {
                val loyaltyProfileVM: Int = RedClubLoyaltyProfileFragment.DEFAULT_COUNT
                callback(value)
            }
            20 -> {
                val loyaltyProfileVM3: Int = VerifyOtpActivity.DEFAULT_VALUE
                callback(value)
            }
            21 -> {
                val pPInitVM: Int = BankTransferPayNowFragment.DEFAULT_MODE
                callback(value)
            }
            22 -> {
                val bookNowPayLaterPaymentVM: Int = BookNowPayLaterPaymentFragment.DEFAULT_MODE
                callback(value)
            }
            // Kinds 23 and 24 both read BookingPayNowActivity.UNSET_CODE, just as kinds 26 and 27
            // both read PostPaymentBaseActivity.DEFAULT_ID.
            23 -> {
                val pPInitVM2: Int = BookingPayNowActivity.UNSET_CODE
                callback(value)
            }
            24 -> {
                val pPInitVM3: Int = BookingPayNowActivity.UNSET_CODE
                callback(value)
            }
            25 -> {
                val payAtStoreVM: Int = PayAtStoreFragment.DEFAULT_VALUE
                callback(value)
            }
            26 -> {
                val ppInitBaseVM: Int = PostPaymentBaseActivity.DEFAULT_ID
                callback(value)
            }
            27 -> {
                val ppInitBaseVM5: Int = PostPaymentBaseActivity.DEFAULT_ID
                callback(value)
            }
            28 -> {
                val ppInitBaseVM9: Int = PpStepsActivity.defaultCount
                callback(value)
            }
            else -> {
                // Catch-all for every kind not listed above. It reads the same
                // PpStepsActivity.defaultCount as kind 28, so kind 28 and unmatched kinds behave
                // alike.
                val ppInitBaseVM13: Int = PpStepsActivity.defaultCount
                callback(value)
            }
        }
    }
}

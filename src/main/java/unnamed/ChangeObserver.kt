/*
 * Wraps a callback as a LiveData-style Observer so each change notification is forwarded
 * unchanged. A caseId picked at construction selects which branch of a when is evaluated before
 * forwarding; every branch, including the empty ones and the else branch, only reads a static
 * field of a screen class and neither returns early nor alters the data. As a result, the callback
 * receives every value, whatever the caseId.
 */
package unnamed

import com.belmelio.app.longstay.view.activity.LongStayDetailPageActivity
import com.belmelio.app.ui.activity.NewRateBookingActivity
import com.belmelio.app.ui.activity.hotellist.HotelListActivity
import com.belmelio.app.ui.dialog.ReviewBottomSheetDialog
import com.belmelio.app.ui.fragment.MainFragment
import com.belmelio.app.ui.gc.purchase.CreateGiftCardActivity
import com.belmelio.app.ui.gc.purchase.GiftCardDetailsFragment
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdBottomFragment
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdRedClubPriceFragment
import com.belmelio.app.ui.home.HomeFilterWidgetFragment
import com.belmelio.app.ui.home.NewHomeFragment
import com.belmelio.app.ui.loyalty.LoyaltyLandingActivity
import com.belmelio.app.ui.loyalty.fragments.LoyaltyHowToUseFragment
import com.belmelio.app.ui.loyalty.fragments.LoyaltyPointsFragment
import com.belmelio.app.ui.onboarding.VerifyOtpActivity
import com.belmelio.app.ui.pp.BankTransferPayNowFragment
import com.belmelio.app.ui.pp.BookNowPayLaterPaymentFragment
import com.belmelio.app.ui.pp.BookingPayNowActivity
import com.belmelio.app.ui.pp.PayAtStoreFragment
import com.belmelio.app.ui.pp.PostPaymentBaseActivity
import com.belmelio.app.ui.pp.PpStepsActivity
import androidx.lifecycle.Observer

/**
 * The caseId is fixed per instance, so one class can serve many observation sites, told apart only
 * by this number.
 */
class ChangeObserver(@JvmField val callback: (Any?) -> Unit, @JvmField val caseId: Int): Observer<Any?> {
    override fun onChanged(dataObtained: Any?) {
        // Ids outside 0..28 land in the else branch and behave like the empty branches.
        when (caseId) {
            0 -> LongStayDetailPageActivity.DEFAULT_ZERO
            1 -> NewRateBookingActivity.STATIC_KEY
            2 -> {
            }
            3 -> HotelListActivity.DEFAULT_INDEX
            4 -> {}
            5 -> MainFragment.DEFAULT_TAB
            6 -> CreateGiftCardActivity.INITIAL_VALUE
            7 -> GiftCardDetailsFragment.INITIAL_ZERO
            // Several ids share a branch, so for example caseId 8 and caseId 13 take the same
            // path.
            8, 9, 10, 11, 12, 13 -> HdActivity.DEFAULT_FLAG
            14, 15 -> HdBottomFragment.DEFAULT_INDEX
            16 -> HdRedClubPriceFragment.defaultFlag
            17 -> HomeFilterWidgetFragment.INITIAL_OFFSET
            18 -> NewHomeFragment.DEFAULT_VIEW_INDEX
            19 -> LoyaltyLandingActivity.STATIC_KEY
            20 -> {}
            21 -> LoyaltyPointsFragment.DEFAULT_VALUE
            22 -> VerifyOtpActivity.DEFAULT_VALUE
            23 -> BankTransferPayNowFragment.DEFAULT_MODE
            24 -> BookNowPayLaterPaymentFragment.DEFAULT_MODE
            25, 26 -> BookingPayNowActivity.UNSET_CODE
            27 -> PayAtStoreFragment.DEFAULT_VALUE
            28 -> PostPaymentBaseActivity.DEFAULT_ID
            else -> {}
        }
        // This is reached for every caseId, so the observer is always a pass-through of
        // dataObtained.
        callback(dataObtained)
    }
}

/*
 * Adapts a plain function to a lifecycle Observer: each change evaluates one constant, chosen by
 * caseIndex, from a screen class and then passes the observed value to handler. The handler
 * receives the observed value itself, never the chosen constant, and runs once per onChanged call
 * for any caseIndex.
 */
package unnamed

import com.belmelio.app.ui.activity.NewRateBookingActivity
import com.belmelio.app.ui.activity.SpinAndWinActivity
import com.belmelio.app.ui.activity.hotellist.HotelListActivity
import com.belmelio.app.ui.activity.paylater.AlreadyCheckinNudgeActivity
import com.belmelio.app.ui.gc.purchase.GcDetailsActivity
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdBottomFragment
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdRedClubPriceFragment
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdSoldOutFragment
import com.belmelio.app.ui.loyalty.fragments.LoyaltyFaqFragment
import com.belmelio.app.ui.loyalty.fragments.LoyaltyTopBenefitsFragment
import com.belmelio.app.ui.onboarding.VerifyOtpActivity
import com.belmelio.app.ui.pp.BankTransferPayNowFragment
import com.belmelio.app.ui.pp.BookNowPayLaterPaymentFragment
import com.belmelio.app.ui.pp.BookingPayNowActivity
import com.belmelio.app.ui.pp.PayAtStoreFragment
import com.belmelio.app.ui.pp.PostPaymentBaseActivity
import com.belmelio.app.ui.pp.PpStepsActivity
import com.belmelio.app.ui.pp.PrePaymentBaseActivity
import androidx.lifecycle.Observer

/**
 * caseIndex is fixed at construction, so one instance always takes the same branch.
 */
class SwitchingObserver2(
    val handler: (Any?) -> Unit,
    val caseIndex:Int) : Observer<Any?> {

    /**
     * value may be null; it reaches handler as is.
     */
    override fun onChanged(value: Any?) {
        // For example, caseIndex 7 reads HdActivity.DEFAULT_FLAG and caseIndex 12 reads
        // HdBottomFragment.DEFAULT_INDEX, then handler(value) runs.
        when (caseIndex) {
            0 -> NewRateBookingActivity.DEFAULT_INDEX
            1 -> SpinAndWinActivity.DEFAULT_VALUE
            2 -> HotelListActivity.DEFAULT_INDEX
            3 -> AlreadyCheckinNudgeActivity.DEFAULT_CODE
            4 -> GcDetailsActivity.DEFAULT_MODE
            // Indices 5 through 10 all read the same HdActivity constant, as do 11 through 13 for
            // HdBottomFragment.
            5 -> HdActivity.DEFAULT_FLAG
            6 -> HdActivity.DEFAULT_FLAG
            7 -> HdActivity.DEFAULT_FLAG
            8 -> HdActivity.DEFAULT_FLAG
            9 -> HdActivity.DEFAULT_FLAG
            10 -> HdActivity.DEFAULT_FLAG
            11 -> HdBottomFragment.DEFAULT_INDEX
            12 -> HdBottomFragment.DEFAULT_INDEX
            13 -> HdBottomFragment.DEFAULT_INDEX
            14 -> HdRedClubPriceFragment.defaultFlag
            15 -> HdSoldOutFragment.DEFAULT_REQUEST_CODE
            16 -> LoyaltyFaqFragment.DEFAULT_VALUE
            17 -> LoyaltyTopBenefitsFragment.START_POSITION
            18 -> VerifyOtpActivity.DEFAULT_VALUE
            19 -> BankTransferPayNowFragment.DEFAULT_MODE
            20 -> BookNowPayLaterPaymentFragment.DEFAULT_MODE
            // Pairs 21 and 22, and 24 and 25, likewise share one constant each.
            21 -> BookingPayNowActivity.UNSET_CODE
            22 -> BookingPayNowActivity.UNSET_CODE
            23 -> PayAtStoreFragment.DEFAULT_VALUE
            24 -> PostPaymentBaseActivity.DEFAULT_ID
            25 -> PostPaymentBaseActivity.DEFAULT_ID
            // Any index outside 0 to 26, including negative values, falls to the else branch,
            // which reads PrePaymentBaseActivity.DEFAULT_VALUE.
            26 -> PpStepsActivity.defaultCount
            else -> PrePaymentBaseActivity.DEFAULT_VALUE
        }.also { handler(value) }
    }
}

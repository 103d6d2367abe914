/*
 * Adapts a one-argument lambda to a lifecycle Observer so that several screens can share one
 * class. Each change hands the value, null included, straight to handler exactly once, and
 * selector only decides which screen's static member is read beforehand. No branch alters, filters
 * or drops the value, so from the handler's side every selector behaves the same.
 */
package unnamed

import com.belmelio.app.longstay.view.fragment.LongStayPopularAreaFragment
import com.belmelio.app.ui.activity.NewRateBookingActivity
import com.belmelio.app.ui.activity.help.ModifyBookingInfoActivity
import com.belmelio.app.ui.activity.hotellist.HotelListActivity
import com.belmelio.app.ui.booking.CancellationBottomSheetDialog
import com.belmelio.app.ui.dialog.ReviewBottomSheetDialog
import com.belmelio.app.ui.fragment.LoyaltyGuestBannerFragment
import com.belmelio.app.ui.fragment.MainFragment
import com.belmelio.app.ui.fragment.WhatsNewFragment
import com.belmelio.app.ui.gc.purchase.CreateGiftCardActivity
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdBottomFragment
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdRedClubPriceFragment
import com.belmelio.app.ui.home.HomeFilterWidgetFragment
import com.belmelio.app.ui.home.NewHomeFragment
import com.belmelio.app.ui.loyalty.LoyaltyLandingActivity
import com.belmelio.app.ui.loyalty.fragments.LoyaltyHowToUseFragment
import com.belmelio.app.ui.loyalty.fragments.LoyaltyRedClubPlanFragment
import com.belmelio.app.ui.loyalty.fragments.RedClubLoyaltyYourBenefits
import com.belmelio.app.ui.onboarding.NewOnBoardActivity
import com.belmelio.app.ui.onboarding.VerifyOtpActivity
import com.belmelio.app.ui.onboarding.VerifyPhoneNumberActivity
import androidx.lifecycle.Observer

/**
 * One instance serves one screen: handler and selector are fixed at creation, so an observer
 * always takes the same branch.
 */
class ForwardingObserver(
    @JvmField val handler: (Any?) -> Unit,
    @JvmField val selector: Int
) : Observer<Any?> {
    /**
     * Runs on every change, so a branch's static read repeats on each emission, not just the
     * first.
     */
    override fun onChanged(value: Any?) {
    // Each branch reads a static of the owning screen before forwarding the value to the handler.
    when(selector) {
      // Selectors 0, 2, 3, 7, 8, 10, 24 and 26 read nothing first and only forward the value.
      0 -> {
        handler(value)
      }

      // The value read here is discarded; only the handler call affects what the observer
      // delivers.
      1 -> {
        NewRateBookingActivity.rateIndex
        handler(value)
      }

      2 -> handler(value)

      3 -> {
        handler(value)
      }

      4 -> {
        HotelListActivity.DEFAULT_INDEX
        handler(value)
      }

      5 -> {
        CancellationBottomSheetDialog.pendingCallback
        handler(value)
      }

      6 -> {
        ReviewBottomSheetDialog.NO_STYLE
        handler(value)
      }

      7 -> {
        handler(value)
      }

      8 -> {
        handler(value)
      }

      9 -> {
        MainFragment.DEFAULT_TAB
        handler(value)
      }

      10 -> {
        handler(value)
      }

      11 -> {
        CreateGiftCardActivity.INITIAL_VALUE
        handler(value)
      }

      // Selectors 12 through 17 all read the same HdActivity flag, so they behave identically.
      12 -> {
        HdActivity.DEFAULT_FLAG
        handler(value)
      }

      13 -> {
        HdActivity.DEFAULT_FLAG
        handler(value)
      }

      14 -> {
        HdActivity.DEFAULT_FLAG
        handler(value)
      }

      15 -> {
        HdActivity.DEFAULT_FLAG
        handler(value)
      }

      16 -> {
        HdActivity.DEFAULT_FLAG
        handler(value)
      }

      17 -> {
        HdActivity.DEFAULT_FLAG
        handler(value)
      }

      // Selectors 18 and 19 likewise share HdBottomFragment.DEFAULT_INDEX.
      18 -> {
        HdBottomFragment.DEFAULT_INDEX
        handler(value)
      }

      19 -> {
        HdBottomFragment.DEFAULT_INDEX
        handler(value)
      }

      20 -> {
        HdRedClubPriceFragment.defaultFlag
        handler(value)
      }

      21 -> {
        HomeFilterWidgetFragment.INITIAL_OFFSET
        handler(value)
      }

      22 -> {
        NewHomeFragment.DEFAULT_VIEW_INDEX
        handler(value)
      }

      23 -> {
        LoyaltyLandingActivity.landingScreen
        handler(value)
      }

      24 -> {
        handler(value)
      }

      25 -> {
        LoyaltyRedClubPlanFragment.DEFAULT_VALUE
        handler(value)
      }

      26 -> {
        handler(value)
      }

      27 -> {
        NewOnBoardActivity.DEFAULT_FLAG
        handler(value)
      }

      28 -> {
        VerifyOtpActivity.DEFAULT_VALUE
        handler(value)
      }

      else -> {
        // Any selector outside 0 to 28, such as 29 or a negative number, lands here and is
        // forwarded with no static read.
        handler(value)
      }
    }
    }
}

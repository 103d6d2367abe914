package unnamed

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.belmelio.app.R
import com.belmelio.app.ui.fragment.MoreFragment
import com.belmelio.app.ui.gc.purchase.GcPurchaseHistoryActivity
import com.belmelio.app.ui.gc.purchase.GiftCardLandingPageActivity
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdRedClubPriceFragment
import com.belmelio.app.ui.home.HomeOnBoardingActivity
import com.belmelio.app.ui.home.NewHomeFragment
import com.belmelio.app.ui.loyalty.LoyaltyPointsActivity
import com.belmelio.app.ui.loyalty.LoyaltyRedClubVoucherActivity
import com.belmelio.app.ui.loyalty.fragments.LoyaltyLandingHeaderFragment
import com.belmelio.app.ui.loyalty.fragments.LoyaltyRedClubPlanFragment
import com.belmelio.app.ui.onboarding.SetUpProfileActivity
import com.belmelio.app.ui.pp.BankTransferPayNowFragment
import com.belmelio.app.ui.pp.BookNowPayLaterPaymentFragment
import com.belmelio.app.ui.pp.PayAtStoreFragment
import com.belmelio.app.ui.pp.PpStepsActivity
import com.belmelio.app.ui.pp.ProfilePaymentSettingsActivity
import com.belmelio.app.ui.search.SearchBaseActivity
import java.util.HashMap
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * DispatchingClickListener's cases that no screen builds it with and that read members their screens
 * do not have (HdSharedViewModel.onAction, LoyaltyRedClubPlanFragment.sessionManager/loginLauncher and
 * RcViewModel.execute, SearchBaseActivity.postPermissionCheck): kept verbatim, left out, until those
 * screens have them.
 */
class DispatchingClickListenerUnreached(@JvmField val target: Any, @JvmField val caseId: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (caseId) {
            1 -> {
                val fragment = target as HdRedClubPriceFragment
                fragment.hdSharedViewModel.onAction(null, null, "continue_with_red_club")
            }
            6 -> {
                val fragment = target as LoyaltyRedClubPlanFragment
                if (view != null) {
                    view.isEnabled = false
                    view.postDelayed({ view.isEnabled = true }, 500)
                }
                // The event is tracked before the login check, so both the logged-in and
                // logged-out paths record it.
                val analyticsData = java.util.HashMap<String, String>()
                analyticsData["type"]="buy"
                analyticsData["Purpose"]="buy_diamond"
                AnalyticsUtils3.trackCleverTapEvent("explore redclub clicked", analyticsData)

                // A logged-out user gets the login screen only while the activity is alive. If
                // loginLauncher is null, nothing launches.
                if (fragment.sessionManager.isLoggedIn) {
                    val viewModel = fragment.rcViewModel
                    viewModel.execute(BookingDataSubmitter(viewModel, 0, "", ""))
                } else if (fragment.activity != null) {
                    val activity = fragment.activity
                    if (activity != null && !activity.isDestroyed && !activity.isFinishing) {
                        val loginSignUpIntent = AppUtils.loginIntent(fragment.activity, fragment.sessionManager)
                        fragment.loginLauncher?.launch(loginSignUpIntent)
                    }
                }
            }
            else -> {
                // Any caseId outside 0 to 12 lands here, so target must then be a
                // SearchBaseActivity.
                SearchBaseActivity.postPermissionCheck(target as SearchBaseActivity)
            }
        }
    }
}

/*
 * Routes clicks from several screens through one View.OnClickListener, picking a branch by the
 * integer case id fixed at construction and casting the stored target to the screen type that
 * branch expects. Each branch works only on its own target: it opens or closes screens, flips a
 * flag through a shared view model, or checks a registration form before asking for a token and
 * sending analytics. Because target and case id are paired by the caller, a wrong pairing throws
 * ClassCastException on click. Every id not matched, including negatives, goes to the search
 * screen update.
 */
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
 * Click listener shared by several screens; [caseId] selects which handler runs on [target].
 */
class DispatchingClickListener(@JvmField val target: Any, @JvmField val caseId: Int) : View.OnClickListener {

    /**
     * Runs the branch for caseId; view may be null, and only the branches that touch it guard for
     * that.
     */
    override fun onClick(view: View?) {
        when (caseId) {
            0 -> {
                val activity = target as GiftCardLandingPageActivity
                activity.startActivity(Intent(activity, GcPurchaseHistoryActivity::class.java))
                val data = HashMap<String, String>()
                // Analytics is sent after the history screen has been asked to start, so a failed
                // start skips the event.
                AnalyticsUtils3.putAndSend("type", "giftcard homepage button clicked", "purchase_history")
            }
            2 -> {
                val mActivity0 = target as HomeOnBoardingActivity
                val currentItem = mActivity0.viewBinding.viewPager.currentItem
                // With fewer than two pages the screen closes; on the last page it jumps back to
                // index 1, not 0, and restarts auto scroll; on any other page it closes. Example:
                // 4 pages, current 3 gives 3 + 1 == 4 and jumps to page 1; current 1 closes.
                if (mActivity0.pages.size < 2) {
                    mActivity0.finishAfterTransition()
                    mActivity0.overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out)
                } else if (currentItem + 1 == mActivity0.pages.size) {
                    mActivity0.viewBinding.viewPager.setCurrentItem(1, true)
                    mActivity0.startAutoScroll()
                } else {
                    mActivity0.finishAfterTransition()
                    mActivity0.overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out)
                }
            }
            3 -> {
                val fragment = target as NewHomeFragment
                // Only act while the fragment is attached to a live activity
                if (fragment.activity != null && (fragment.activity != null && fragment.isAdded && !fragment.isDetached && !fragment.isRemoving)) {
                    val mActivity = fragment.activity
                    // Request code 1121 lets the host activity recognise this result in its
                    // onActivityResult.
                    val moreFragment = Intent(mActivity, MoreFragment::class.java)
                    fragment.activity?.startActivityForResult(moreFragment, 1121)
                    // The button stays disabled for 3000 ms to block repeat launches; the
                    // main-looper handler re-enables it even if the fragment is gone by then.
                    view?.isEnabled = false
                    Handler(Looper.getMainLooper()).postDelayed({
                        view?.isEnabled = true
                    }, 3000)
                }
            }
            4 -> {
                (target as LoyaltyPointsActivity).finish()
            }
            5 -> {
                val fragment = target as LoyaltyLandingHeaderFragment
                if (view != null) {
                    // This 500 ms debounce runs before the activity check, so the button is
                    // disabled briefly even when no screen opens.
                    view.isEnabled = false
                    view.postDelayed({ view.isEnabled = true }, 500)
                }

                if (fragment.activity != null) {
                    val activity = fragment.activity
                    // The voucher screen opens only while the host activity is neither destroyed
                    // nor finishing; statusText is passed as the member id extra with source
                    // "landing".
                    if (activity != null && !activity.isDestroyed && !activity.isFinishing) {
                        val redClubWelcomePageIntent = Intent(fragment.activity!!, LoyaltyRedClubVoucherActivity::class.java)
                        redClubWelcomePageIntent.putExtra("extra_member_id", fragment.statusText)
                        redClubWelcomePageIntent.putExtra("source", "landing")
                        fragment.context?.startActivity(redClubWelcomePageIntent)
                    }
                }
            }
            7 -> {
                val activity = target as SetUpProfileActivity
                var hasError = true

                // Fields are checked in order (first name, last name, blank phone, phone length),
                // so only the first failing field shows an error.
                if (activity.mBinding.etFirstName.text.isNullOrBlank()) {
                    activity.mBinding.etFirstName.requestFocus()
                    activity.dbHelper!!.setTextLabel(activity.mBinding.tvErrorFirst, "us_first_name_required")
                    activity.mBinding.ivErrorFirst.setVisible(true)
                    activity.mBinding.tvErrorFirst.setVisible(true)
                } else if (activity.mBinding.etLastName.text.isNullOrBlank()) {
                    activity.mBinding.etLastName.requestFocus()
                    activity.dbHelper!!.setTextLabel(activity.mBinding.tvErrorLast, "us_last_name_required")
                    activity.mBinding.ivErrorLast.setVisible(true)
                    activity.mBinding.tvErrorLast.setVisible(true)
                } else if (activity.phoneNumber.isBlank()) {
                    activity.showPhoneError("ad_enter_phone_no")
                } else if (!AppUtils.isMinLengthValid(activity.phoneNumber)) {
                    activity.showPhoneError("pm_number_invalid")
                    // A number that fails the length check is cleared, so the user must type it
                    // again.
                    activity.mBinding.etPhoneNumber.setText("")
                } else {
                    hasError = false
                }
                if (!hasError) {
                    // With the bypass flag set, the profile is submitted with an empty token and
                    // no recaptcha step.
                    val isEnabled = activity.preferences!!.isBypassRec()
                    if (isEnabled) {
                        activity.submitProfile("")
                    } else if (activity.recaptchaClient == null) {
                        if (activity.preferences!!.isBypassRec()) {
                            activity.submitProfile("")
                        } else {
                            // The client is initialised before the token is generated; both run
                            // one after the other in the activity's lifecycle scope, so they stop
                            // if the activity is destroyed.
                            activity.lifecycleScope.launch {
                                recaptchaInitCoroutine2(activity)
                                activity.generateTokenForRegister()
                            }
                        }
                    } else {
                        // An existing client skips initialisation and only generates the token.
                        activity.lifecycleScope.launch { activity.generateTokenForRegister() }
                    }
                    // Hiding the keyboard and the analytics below run right after the coroutine is
                    // launched, not after the token or submission completes.
                    activity.hideKeyboard(view)
                    val param = Bundle()
                    param.putString("item_name", "register page register user")
                    AnalyticsUtils3.sendFirebaseEvent(param, "sign_up")

                    // The flow label is picked by priority: payment page gives Payment, otherwise
                    // no maintained session gives Onboard, otherwise Browse.
                    if (activity.isPaymentPage) {
                        AnalyticsUtils3.sendGaCategoryLabelAction("Click-Register-Finish", "User-flow-type", "Payment")
                    } else if (!activity.maintainSession) {
                        AnalyticsUtils3.sendGaCategoryLabelAction("Click-Register-Finish", "User-flow-type", "Onboard")
                    } else {
                        AnalyticsUtils3.sendGaCategoryLabelAction("Click-Register-Finish", "User-flow-type", "Browse")
                    }
                }
            }
            8 -> {
                val frag = target as BankTransferPayNowFragment
                val viewmodel = frag.sharedViewModel
                // Sends the inverse of the current expansion state to the shared view model; a
                // null view model means nothing happens. Cases 9 and 10 follow the same pattern.
                viewmodel?.updateState(SetPnFlagAction(viewmodel, !frag.isExpanded))
            }
            9 -> {
                val frag = target as BookNowPayLaterPaymentFragment
                val viewmodel = frag.sharedViewModel
                viewmodel?.updateState(PnSharedBooleanSetter(viewmodel, !frag.isExpanded))
            }
            10 -> {
                val frag = target as PayAtStoreFragment
                val viewmodel = frag.sharedViewModel
                // This branch toggles using isBlockingVisible instead of an expansion flag.
                viewmodel?.updateState(PayAtStoreToggle(viewmodel, !frag.isBlockingVisible))
            }
            1 -> {
                val fragment = target as HdRedClubPriceFragment
                // Hands the red club continue action to the shared view model with no further
                // arguments.
                fragment.hdSharedViewModel.onAction(null, null, "continue_with_red_club")
            }
            6 -> {
                val fragment = target as LoyaltyRedClubPlanFragment
                if (view != null) {
                    view.isEnabled = false
                    // Same 500 ms debounce as case 5; the analytics event below is sent before the
                    // login check, so it is recorded whether or not the user is logged in.
                    view.postDelayed({ view.isEnabled = true }, 500)
                }
                val analyticsData = java.util.HashMap<String, String>()
                analyticsData["type"]="buy"
                analyticsData["Purpose"]="buy_diamond"
                AnalyticsUtils3.trackCleverTapEvent("explore redclub clicked", analyticsData)

                if (fragment.pref.isLoggedIn) {
                    val viewModel = fragment.rcViewModel
                    // A logged-in user submits the booking right away with zero and empty-string
                    // values.
                    viewModel.submitBooking(BookingDataSubmitter(viewModel, 0, "", ""))
                } else if (fragment.activity != null) {
                    val activity = fragment.activity
                    if (activity != null && !activity.isDestroyed && !activity.isFinishing) {
                        val loginSignUpIntent = AppUtils.buildRedClubLoginIntent(activity, fragment.pref)
                        // A logged-out user is sent to login through the fragment's launcher; a
                        // null launcher means nothing opens.
                        fragment.loginLauncher?.launch(loginSignUpIntent)
                    }
                }
            }
            // Delegates to the activity's own back handling instead of finishing directly.
            11 -> (target as PpStepsActivity).onBackPressed()
            12 -> (target as ProfilePaymentSettingsActivity).finish()
            else -> {
                // Every unmatched id lands here, so the target must be a SearchBaseActivity.
                SearchBaseActivity.handleUpdate(target as SearchBaseActivity)
            }
        }
    }
}

package com.belmelio.app.ui.home

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentContainerView
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.bl.framework.vm.search.SearchSharedVm
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.ui.fragment.IncompleteBookingWidgetFragment
import com.belmelio.app.ui.fragment.ProfileCompleteFragment
import com.belmelio.app.ui.fragment.dialog.LateCheckoutDialogFragment
import com.belmelio.app.ui.reward.ScratchRewardDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import unnamed.ApiRequest
import unnamed.AppPreferences
import unnamed.AppUtil
import unnamed.CheckInController
import unnamed.DebugLogger
import unnamed.DialogListenerHost
import unnamed.ErrorReporter
import unnamed.OnItemClickListener
import unnamed.RateStayBinding
import unnamed.ReferralRewardsViewModel

@AndroidEntryPoint
class NewHomeFragment : Hilt_NewHomeFragment(), View.OnClickListener,
    OnItemClickListener, LateCheckoutDialogFragment.LateCheckoutListener,
    IncompleteBookingWidgetFragment.VisibilityListener, DialogListenerHost.InboxCountListener,
    ReferralRewardsViewModel.ReferralCallback, ScratchRewardDialogFragment.TokenCallback {

    lateinit var binding: RateStayBinding
    var containerIncomplete: FragmentContainerView? = null
    var pendingDeepLink: String? = null
    var isLogoutSuccess = false
    var isScratchCardShown = false
    lateinit var searchSharedViewModel: SearchSharedVm

    fun loadCheckInData() {
        if (pref.isCheckInEnabled) {
            val controller = CheckInController(this)
            val context = controller.context
            DebugLogger.log("CheckInController", "fetchTodayCheckInData")
            val builder = Uri.parse("https://m-bookings.example/api/v16/checkins").buildUpon()
            val data = JSONObject()
            try {
                data.put("currency", controller.preferences.currency)
                // The request payload is sent encrypted in the "data" query parameter
                builder.appendQueryParameter(
                    "data",
                    AppUtil.encrypt(data.toString(), AppPreferences.getInstance(context).encryptionKey)
                )
            } catch (e: Exception) {
                // Failures are reported only when a context exists and error logging is enabled in
                // preferences.
                if (context != null && AppPreferences.getInstance(context).isErrorLoggingEnabled) {
                    ErrorReporter()
                    ErrorReporter.report(AppUtil.getTag(controller), e.message, e)
                }
            }
            // The request is sent even when building the payload throws; the URL then has no
            // "data" parameter.
            controller.sendRequest(ApiRequest(46, 0, builder.build().toString()), DataModelResponse::class.java)
        }
    }

    fun refreshProfileCompleteCard() {
        if (pref.isProfileCompleteVisible) {
            var profileCompleteFragment: ProfileCompleteFragment? = null
            // The card is looked up only while attached, so a detached or removing fragment leaves
            // the card unchanged.
            if (context != null && activity != null && isAdded && !isDetached && !isRemoving && containerIncomplete != null) {
                profileCompleteFragment =
                childFragmentManager.findFragmentById(containerIncomplete!!.id) as ProfileCompleteFragment?
            }
            profileCompleteFragment?.updateProfileCompleteView()
        }
    }

    fun showScratchRewardCard() {
        val list = pref.homeLoyaltyRewardList
        // There is nothing to show in the deal flow or with no stored rewards.
        if (list == null || BelmeLioApp.isDealFlow || list.isEmpty()) return

        // A card already shown qualifies again while the home page card count is at most 2
        var reward = list.firstOrNull { !it.isCardShown || pref.homePageCardCount <= 2 }

        // The counter is bumped before the attach check, so a skipped dialog still uses up a slot.
        // Counts 0, 1 and 2 pass, so at most three cards appear; at count 3 nothing more is shown.
        if (reward!=null && pref.homePageCardCount <= 2) {
            val count = pref.homePageCardCount
            pref.sharedPreferences.edit().putInt("home_scratch_card_count", count + 1)
                .apply()

            val dialog = ScratchRewardDialogFragment().apply {
                this.source = "homepage"
                tokenListener = this@NewHomeFragment
            }
            val args = Bundle().apply {
                putSerializable("MY_REWARD_DATA", reward)
                putSerializable("from_source", "homepage")
            }
            dialog.arguments = args

            // The dialog is only shown while the fragment is attached and not being removed.
            // showScratchRewardCard() sets isScratchCardShown either way.
            if (activity != null && isAdded && !isDetached && !isRemoving && !dialog.isVisible) {

                // Every stored item with the same token as the chosen reward is marked shown, and
                // null entries are left as they are. The marked list is saved before the dialog
                // opens.
                val updatedList = ArrayList(pref.homeLoyaltyRewardList)
                for (item in updatedList) {
                    if (item != null && item.token == reward.token) {
                        item.isCardShown = true
                    }
                }
                pref.setHomeLoyaltyRewardList(updatedList)
                dialog.show(requireActivity().supportFragmentManager, "af")
            }
            isScratchCardShown = true

        }

    }

}

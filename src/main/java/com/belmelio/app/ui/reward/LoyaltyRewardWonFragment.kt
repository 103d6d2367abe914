/*
 * Shows a "reward won" widget and, depending on where the fragment was opened from, either claims
 * a loyalty reward or opens the unclaimed rewards list. onViewCreated merges saved state and
 * arguments into source, rewardType and loyaltyRewardId, sets up the views for that source, and
 * for "booking voucher" starts a claim straight away. Claims go through ReferralRewardsViewModel,
 * and onSuccess opens a scratch or cross-bundling dialog fragment with the first returned reward.
 * The dialog's token and a consumed result from LoyaltyUnclaimedRewardActivity both report to the
 * RewardConsumedListener held in callback.
 */
package com.belmelio.app.ui.reward

import unnamed.setVisible
import unnamed.AnalyticsUtils3
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager

import com.belmelio.app.R
import com.belmelio.app.model.ReferralRewardsModel
import com.belmelio.app.ui.fragment.BaseFragment

import java.io.Serializable

import org.json.JSONObject

import unnamed.AppUtil
import unnamed.ClickDispatcher13
import unnamed.Logger3
import unnamed.OnClickHandler
import unnamed.ReferralRewardsViewModel
import unnamed.StringUtils2
import unnamed.ViewClickDispatcher3
import unnamed.ViewIds
import unnamed.ViewIds2
import androidx.lifecycle.ViewModelProvider

class LoyaltyRewardWonFragment : BaseFragment(), ReferralRewardsViewModel.ReferralRewardsCallback,
    ScratchRewardDialogFragment.TokenCallback, LoyaltyUnclaimedRewardActivity.RewardCountListener {

    /**
     * Nullable although it starts empty; a null source falls to the else branch of every when in
     * this fragment.
     */
    var source: String? = ""
    var rewardType: String = ""
    var loyaltyRewardId: String = ""

    /**
     * Scoped to this fragment and created on first use, which happens only in the claim paths.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(ReferralRewardsViewModel::class.java)
    }

    /**
     * Request code 23 is the value onActivityResult checks. This fragment is stored on
     * LoyaltyUnclaimedRewardActivity before the launch so it can receive onRewardCountChanged.
     */
    fun launchUnclaimedRewards() {
        try {
            val intent = Intent(requireActivity(), LoyaltyUnclaimedRewardActivity::class.java)
            LoyaltyUnclaimedRewardActivity.rewardCountListener = this
            intent.putExtra("source", source)
            startActivityForResult(intent, 23)
        } catch (e: Exception) {
            // Failures, such as no host activity for requireActivity, are swallowed and logged
            // only when Crashlytics is enabled.
            if (preferences?.isCrashlyticsEnabled() == true) Logger3.logError(
                AppUtil.classTag(this), e.message, e
            )
        }
    }

    override fun onFailure(message: String?, canBeProcessed: Boolean) {

    }

    /**
     * Assumes data.rewards has at least one entry, because both branches read index 0. A result
     * whose rewardType matches neither branch and whose source is not "booking detail" is ignored.
     */
    override fun onSuccess(data: ReferralRewardsModel?, canBeProcessed: Boolean) {
        if (data != null) {
            // Source "booking detail" alone selects the scratch dialog whatever the reward type.
            // Otherwise the type is matched case-insensitively, so "Loyalty_Reward" also
            // qualifies.
            if (source == "booking detail" ||
                (rewardType != null && rewardType.equals("loyalty_reward", ignoreCase = true))
            ) {
                // The dialog's source field gets "" for a null source, but the bundle below still
                // carries the raw value.
                val fromSource = source ?: ""
                val dialogFragment2 = ScratchRewardDialogFragment()
                dialogFragment2.source = fromSource
                dialogFragment2.tokenListener = this
                val bundle = Bundle()
                bundle.putSerializable("MY_REWARD_DATA", data.rewards[0] as Serializable)
                bundle.putSerializable("from_source", source)
                dialogFragment2.arguments = bundle
                // Showing is skipped once the fragment is detached or being removed, so that no
                // transaction runs on a fragment that is going away.
                if (activity != null && isAdded && !isDetached && !isRemoving) {
                    if (!dialogFragment2.isVisible) {
                        val ft: FragmentManager = requireActivity().supportFragmentManager
                        dialogFragment2.show(ft, "af")
                    }
                }
                // The analytics event sits outside the show guard, so it is sent even when the
                // dialog is not shown.
                val unclaimedRewardCountValue = data.unclaimed_count
                val attributes: HashMap<String?, Any?> = HashMap()
                attributes["source"] = source ?: ""
                attributes["unclaimed_count"] = unclaimedRewardCountValue
                AnalyticsUtils3.trackCleverTapEvent(
                    "unclaimed_loyalty_rewards_clicked", attributes
                )
            } else if (rewardType != null && rewardType.equals("club_membership_bundle", ignoreCase = true)
            ) {
                // Handle Bundled Booking Voucher
                val dialogFragment3 = CrossBundlingRewardDialogFragment()
                // The source is fixed here rather than copied from the fragment, so this dialog
                // always sees "booking voucher".
                dialogFragment3.source = "booking voucher"
                val bundleBooking = Bundle()
                bundleBooking.putSerializable("MY_REWARD_DATA", data.rewards[0] as Serializable)
                bundleBooking.putSerializable("booking_loyalty_reward_type", rewardType)
                bundleBooking.putSerializable("from_source", "booking voucher")
                dialogFragment3.arguments = bundleBooking
                if (activity != null && isAdded && !isDetached && !isRemoving) {
                    if (!dialogFragment3.isVisible) {
                        val ft: FragmentManager = requireActivity().supportFragmentManager
                        dialogFragment3.show(ft, "bookingVoucherActivity")
                    }
                }

            }
        } else {
            // My rewards Data value is null
            Logger3.debug(AppUtil.classTag(this), "My rewards Data value is null")
        }
    }

    override fun onFinished() {

    }

    /**
     * "booking list" and "booking detail" claim the reward directly. Every other value, null
     * included, opens the unclaimed list, so the middle branch behaves the same as else.
     */
    fun handleSourceClick() {
        when (source) {
            "booking list", "booking detail" -> checkAndClaimReward()
            "profilepage", "user_reward_list", "deeplink" -> launchUnclaimedRewards()
            else -> launchUnclaimedRewards()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a cancelled result is examined, and only for request 23. The listener is told only
        // when is_reward_consumed is true, so it always receives true.
        if (resultCode == Activity.RESULT_CANCELED) {
            if (requestCode == 23) {
                if (data != null && data.hasExtra("is_reward_consumed")) {
                    if (data.getBooleanExtra("is_reward_consumed", false)) {
                        this.callback?.onRewardConsumed(
                            data.getBooleanExtra(
                                "is_reward_consumed", false
                            )
                        )
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.frag_claim_user_reward, container, false)
    }

    /**
     * These keys match the argument keys, so onViewCreated reads both sources under the same
     * names.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("booking_loyalty_reward_id", loyaltyRewardId)
        outState.putString("booking_loyalty_reward_type", rewardType)
        outState.putString("from_source", source)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Saved state is applied first and arguments second, so arguments win when both are
        // present.
        if (savedInstanceState != null) {
            loyaltyRewardId = savedInstanceState.getString("booking_loyalty_reward_id") ?: loyaltyRewardId
            rewardType = savedInstanceState.getString("booking_loyalty_reward_type") ?: rewardType
            source = savedInstanceState.getString("from_source") ?: source
        }
        val arg = arguments
        if (arg != null) {
            if (arg.containsKey("booking_loyalty_reward_id")) {
                loyaltyRewardId = arg.getString("booking_loyalty_reward_id") ?: ""
            }
            if (arg.containsKey("booking_loyalty_reward_type")) {
                rewardType = arg.getString("booking_loyalty_reward_type") ?: ""
            }
            if (arg.containsKey("from_source")) {
                source = arg.getString("from_source") ?: ""
            }
            // Clearing the arguments means that after recreation only the saved state remains. For
            // example, first launch args give "booking list"; after a rotation the args are empty
            // and "from_source" restores "booking list".
            arg.clear()
        }

        view.findViewById<ImageView>(ViewIds.closeBtnImgVw)
            .setOnClickListener(ViewClickDispatcher3(this, 11))
        view.findViewById<TextView>(ViewIds2.wonScratchCardTv)
            .setOnClickListener(ClickDispatcher13(this, 13))
        view.findViewById<ImageView>(ViewIds.giftIv).setOnClickListener(OnClickHandler(this, 5))

        // In the "user_reward_list", "profilepage" and "deeplink" cases the close button is
        // hidden. "booking list" shows the widget and leaves the label unchanged. "booking
        // voucher" hides the widget.
        when (source) {
            "user_reward_list", "profilepage", "deeplink" -> {
                view.findViewById<TextView>(ViewIds2.wonScratchCardTv).apply {
                    dbHelper.setTextLabel(this, "lbl_tap_unclaimed_rewards")
                }
                view.findViewById<ImageView>(ViewIds.closeBtnImgVw).visibility = View.GONE
            }

            "booking list" -> {
                view.findViewById<ConstraintLayout>(ViewIds.rewardWonWidgetCl).visibility =
                    View.VISIBLE
            }

            "booking voucher" -> {
                view.findViewById<ConstraintLayout>(ViewIds.rewardWonWidgetCl).visibility =
                    View.GONE
                view.findViewById<TextView>(ViewIds2.wonScratchCardTv).apply {
                    dbHelper.setTextLabel(this, "lbl_tap_unclaimed_rewards")
                }
            }

            else -> {
                view.findViewById<TextView>(ViewIds2.wonScratchCardTv).apply {
                    dbHelper.setTextLabel(this, "lbl_tap_unclaimed_rewards")
                }
                view.findViewById<ImageView>(ViewIds.closeBtnImgVw).visibility = View.VISIBLE
            }
        }

        // A voucher opened from a booking claims at once instead of waiting for a tap. Loyalty
        // rewards use checkAndClaimReward, and bundles build their own request below.
        if (source == "booking voucher") {
            if (rewardType != null && rewardType.equals("loyalty_reward", ignoreCase = true)
            ) {
                checkAndClaimReward()
            } else if (rewardType != null && rewardType.equals("club_membership_bundle", ignoreCase = true)
            ) {
                // Both id and type must be non-empty; otherwise nothing is requested and the
                // widget stays hidden.
                if (!loyaltyRewardId.isNullOrEmpty() && !rewardType.isNullOrEmpty()) {
                    val rewardsViewModel = viewModel
                    val rewardId = loyaltyRewardId
                    val userRewardType = rewardType
                    // Prepares the claim request on the view model before observing the result
                    var isRequestPrepared = true
                    try {
                        if (!rewardId.isNullOrEmpty()) {
                            // The request body carries the id, type, a fixed "claimed" status and
                            // the upper-case currency. Its string is passed through
                            // AppUtil.encryptAndEncode with the preference's tmp data and stored
                            // as the "data" query parameter.
                            val jsonObject = JSONObject()
                            jsonObject.put("booking_loyalty_reward_id", rewardId)
                            jsonObject.put("user_reward_type", userRewardType)
                            jsonObject.put("status", "claimed")
                            jsonObject.put("currency", rewardsViewModel.mPref.currencyUpper)
                            val params = rewardsViewModel.queryParams
                            params["data"] = AppUtil.encryptAndEncode(
                                jsonObject.toString(), rewardsViewModel.mPref.getTmpData()
                            )
                            // The updated map is written back onto the view model before
                            // observeRewards reads it.
                            rewardsViewModel.queryParams = params
                        } else {
                            isRequestPrepared = false
                        }
                    } catch (e: Exception) {
                        if (rewardsViewModel.mPref != null && rewardsViewModel.mPref.isCrashlyticsEnabled()) {
                            Logger3.logError(AppUtil.classTag(rewardsViewModel), e.message, e)
                        }
                        isRequestPrepared = false
                    }
                    if (isRequestPrepared) {
                        viewModel.observeRewards(
                            this, this@LoyaltyRewardWonFragment, false
                        )
                    }
                }
            }
        }
    }

    /**
     * A blank id returns without a request. Observation starts only when applyLoyaltyReward
     * returns true, and the result comes back through onSuccess or onFailure, which this fragment
     * implements as a ReferralRewardsCallback.
     */
    fun checkAndClaimReward() {
        if (loyaltyRewardId.isNullOrEmpty()) return
        if (viewModel.applyLoyaltyReward(loyaltyRewardId)) {
            viewModel.observeRewards(this, this@LoyaltyRewardWonFragment, false)
        }
    }

    interface RewardConsumedListener {
        fun onRewardConsumed(status: Boolean)
    }

    var callback: RewardConsumedListener? = null

    /**
     * requireView throws if the view is gone, so this must arrive while the view exists. It hides
     * the widget and reports consumption as true.
     */
    override fun onTokenReady(token: String) {
        val layout = requireView().findViewById<ConstraintLayout>(ViewIds.rewardWonWidgetCl)
        layout.setVisible(false)
        this.callback?.onRewardConsumed(true)
    }

    /**
     * count > 0 decides visibility. For example, 0 gives false and 3 gives true.
     */
    override fun onRewardCountChanged(count: Int) {
        val layout = requireView().findViewById<ConstraintLayout>(ViewIds.rewardWonWidgetCl)
        layout.setVisible(count > 0)
    }
}

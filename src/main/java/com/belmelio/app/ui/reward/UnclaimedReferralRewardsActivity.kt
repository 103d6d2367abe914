/*
 * Lists the user's referral rewards in a single-column list, fetched page by page through
 * ClaimRewardViewModel, which reports through onSuccess, onFailure, onEmpty and onNoNetwork. A
 * tapped reward is claimed in one of two ways. A free_night_coupon reward opens
 * VoucherCodeActivity with request code 40, and any other reward is claimed through the view
 * model. Both paths end by returning the claim response data under claim_reward_data with
 * RESULT_OK and finishing the activity.
 */
package com.belmelio.app.ui.reward

import unnamed.ErrorLogger2
import unnamed.AnalyticsUtils3
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.model.ClaimReferralRewardModel
import com.belmelio.app.model.ReferralRewardData
import com.belmelio.app.model.ReferralRewardsModel
import com.belmelio.app.ui.activity.BaseActivity
import com.belmelio.app.ui.activity.VoucherCodeActivity
import com.belmelio.app.util.CrashlyticsCustomException
import unnamed.ClaimRewardViewModel
import unnamed.ReferralRewardListAdapter
import unnamed.RewardsRetryAction
import unnamed.ViewIds
import unnamed.ViewIds2
import androidx.lifecycle.ViewModelProvider
import unnamed.setOnScrolledToEndListener

import unnamed.AppUtil
import unnamed.DbHelper
class UnclaimedReferralRewardsActivity : BaseActivity(), ClaimRewardViewModel.ReferralRewardsCallback,
    ReferralRewardListAdapter.RewardClickListener, ClaimRewardViewModel.ClaimRewardCallback {

    var rewardsAdapter: ReferralRewardListAdapter? = null
    val viewModel: ClaimRewardViewModel by lazy { ViewModelProvider(this).get(ClaimRewardViewModel::class.java) }
    /**
     * True until the first successful page arrives, which builds the adapter and sends the
     * screen-visit event.
     */
    var isFirstLoad = true
    var pageNumber = 1

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_unclaimed_rewards)

        setupToolbar(false, true)
        showTitle(dbHelper.getLabel("refer_and_earn_rewards"))

        // The referral query is built before the first fetch of page 1.
        viewModel.buildReferralQuery()
        viewModel.fetchReferralRewards(pageNumber, this, this)
        findViewById<RecyclerView>(ViewIds2.unclaimedRewardsRv)!!.setOnScrolledToEndListener { RewardsRetryAction(this).invoke() }
        // Starts with an empty adapter, which the first page replaces.
        setupRecyclerView(ArrayList())
    }

    override fun onSuccess(response: ReferralRewardsModel?) {
        val rewardData = response?.retrieveResponseData()
        findViewById<ProgressBar>(ViewIds.progressBar)!!.visibility = View.GONE
        if (rewardData != null) {
            // Stores the server's load_more flag on the view model after each page.
            viewModel.enabled = rewardData.load_more
            val rewards = rewardData.rewards
            if (isFirstLoad) {
                val paramMap = hashMapOf("type" to "reward_unclaimed")
                // Any positive unclaimed count reports true: a count of 3 gives true, and 0 gives
                // false.
                if (rewardData.unclaimed_count > 0) {
                    paramMap["referral_reward"] = "true"
                } else {
                    paramMap["referral_reward"] = "false"
                }
                AnalyticsUtils3.trackCleverTapEvent("referral_rewardscreen_visited", paramMap)
                isFirstLoad = false
                setupRecyclerView(rewards)
                findViewById<RecyclerView>(ViewIds2.unclaimedRewardsRv)!!.visibility = View.VISIBLE
            } else {
                rewardsAdapter?.apply {
                    // New rows follow the existing ones. With 20 listed and 10 received, positions
                    // 20 to 29 are inserted.
                    val positionStart = rewardList.size
                    val itemCount = rewards.size
                    rewardList.addAll(rewards)
                    notifyItemRangeInserted(positionStart, itemCount)
                }
            }
        }
    }

    override fun onFailure(errorMessage: String?) {
        findViewById<ProgressBar>(ViewIds.progressBar)!!.visibility = View.GONE
        if (preferences?.isLoggedIn == true) {
            ErrorLogger2()
            ErrorLogger2.logApiError(AppUtil.classTag(this), CrashlyticsCustomException("Error fetching unclaimed referral rewards-  " + errorMessage))
        }
        showErrorDialog(this, "", errorMessage)
    }

    override fun onEmpty() {
        findViewById<ProgressBar>(ViewIds.progressBar)!!.visibility = View.VISIBLE
    }

    override fun onNoNetwork() {
        // The toast appears only while the activity is still alive.
        if (!isDestroyed && !isFinishing)
            Toast.makeText(this, dbHelper.getLabel("ad_error_occured"), Toast.LENGTH_SHORT).show()
    }

    /**
     * Creates a fresh adapter over the given list on each call and replaces the previous one.
     */
    fun setupRecyclerView(rewards: ArrayList<ReferralRewardData>) {
        val layoutManager = LinearLayoutManager(this)
        rewardsAdapter = ReferralRewardListAdapter(rewards, this)
        findViewById<RecyclerView>(ViewIds2.unclaimedRewardsRv)!!.apply {
            this.layoutManager = layoutManager
            this.adapter = rewardsAdapter
        }
    }

    override fun onRewardClick(referralRewardData: ReferralRewardData) {
        // Matched ignoring case, so FREE_NIGHT_COUPON also takes the voucher path.
        if (referralRewardData.rewardSubCategory.equals("free_night_coupon", ignoreCase = true)) {
            try {
                if (!isDestroyed && !isFinishing) {
                    val intent = Intent(this, VoucherCodeActivity::class.java).apply {
                        putExtra("reward_token", referralRewardData.token)
                        putExtra("Source", "referral_reward_screen")
                        putExtra("reward_image", referralRewardData.rewardImgUrl ?: "")
                    }
                    // Request code 40 is the only one onActivityResult accepts.
                    startActivityForResult(intent, 40)
                }
            } catch (e: Exception) {
                if (preferences?.isLoggedIn == true) {
                    ErrorLogger2()
                    ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                }
            }
        } else {
            // The wait dialog is shown and the claim query is built from the reward token before
            // claimReward runs.
            showWaitDialog(true)
            viewModel.buildClaimQuery(referralRewardData.token)
            viewModel.claimReward(this, this)
            val map = HashMap<String, String>()
            map["type"] = referralRewardData.rewardCategory ?: ""
            map["source"] = "refer_earn_rewards"
            // Sent when the claim request is made, before its outcome is known. A missing category
            // is sent as an empty string.
            AnalyticsUtils3.trackCleverTapEvent("referral_reward_claimed", map)
        }
    }

    override fun onRewardClaimed(response: ClaimReferralRewardModel?) {
        val data = response?.retrieveResponseData()
        val intent = Intent()
        intent.putExtra("claim_reward_data", data)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Ignores every result except RESULT_OK from request 40 that carries data.
        if (resultCode != RESULT_OK || requestCode != 40 || data == null) return
        val bundledData = data.getSerializableExtra("claim_reward_data") as ClaimReferralRewardModel?
        val intent = Intent()
        // The voucher screen returns the whole model, and only its response data is passed on,
        // matching what onRewardClaimed returns. A missing extra forwards null.
        intent.putExtra("claim_reward_data", bundledData?.retrieveResponseData())
        setResult(RESULT_OK, intent)
        finish()
    }
}

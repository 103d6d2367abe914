/*
 * Shows the user's unclaimed loyalty scratch-card rewards in a two-column grid.
 * ReferralRewardsViewModel loads them page by page and reports back through onSuccess, onFailure
 * and onFinished. The first page builds the adapter over myRewardList, and later pages are
 * appended to the adapter's list with a range-insert notification. Tapping a card opens
 * ScratchRewardDialogFragment, whose onTokenReady callback removes the scratched reward, sets
 * isRewardConsumed and reports the new count to the shared rewardCountListener. On back, the
 * consumed flag goes to the caller as the activity result.
 */
package com.belmelio.app.ui.reward

import unnamed.ErrorLogger2
import unnamed.AnalyticsUtils3
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.model.ReferralRewardData
import com.belmelio.app.model.ReferralRewardsModel
import com.belmelio.app.ui.activity.BaseActivity
import com.belmelio.app.util.CrashlyticsCustomException
import unnamed.ReferralRewardAdapter
import unnamed.ReferralRewardsViewModel
import unnamed.RewardPageLoadAction
import unnamed.ViewIds
import unnamed.ViewIds2
import androidx.lifecycle.ViewModelProvider
import unnamed.setOnScrolledToEndListener
import unnamed.setVisible

import unnamed.AppUtil
import unnamed.DbHelper
class LoyaltyUnclaimedRewardActivity : BaseActivity(), ReferralRewardAdapter.OnRewardClickListener, ReferralRewardsViewModel.ReferralRewardsCallback,
    ScratchRewardDialogFragment.TokenCallback {

    /**
     * Receives the remaining reward count after each onTokenReady call, including calls whose
     * token matched no reward.
     */
    interface RewardCountListener {
        fun onRewardCountChanged(size: Int)
    }

    lateinit var myRewardList: ArrayList<ReferralRewardData>
    var rewardAdapter: ReferralRewardAdapter? = null
    /**
     * Set once any reward is scratched, and returned under is_reward_consumed by onBackPressed.
     */
    var isRewardConsumed = false
    /**
     * Taken from the launching intent's source extra, and empty when that extra is absent. It is
     * passed to the scratch dialog and sent with the analytics event.
     */
    var source = ""
    val viewModel: ReferralRewardsViewModel by lazy { ViewModelProvider(this).get(ReferralRewardsViewModel::class.java) }
    /**
     * Chooses in onSuccess between building the grid from the first page and appending a later
     * page.
     */
    var isFirstLoad = true

    @JvmField
    var pageNumber: Int = 1

    companion object {
        /**
         * Held in the companion object, so one listener is shared by all instances of this
         * activity and stays referenced after an instance finishes.
         */
        @JvmField
        var rewardCountListener: RewardCountListener? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_unclaimed_rewards)

        isRewardConsumed = false
        myRewardList = ArrayList()
        intent?.let { intent ->
            if (intent.hasExtra("source"))
                source = intent.getStringExtra("source") ?: ""
        }
        setupToolbar(false, true)
        showTitle(dbHelper.getLabel("scratch_cards"))

        // Observation starts only when loadRewardList returns true, and the status argument asks
        // for unclaimed rewards.
        if (viewModel.loadRewardList(status = "unclaimed"))
            viewModel.observeRewards(this, this, false)

        findViewById<RecyclerView>(ViewIds2.unclaimedRewardsRv)!!.setOnScrolledToEndListener { RewardPageLoadAction(this).invoke() }

        // Setup RecyclerView
        setupRecyclerView(myRewardList)
    }

    /**
     * Builds a new adapter over the given list on each call and replaces any earlier one. onCreate
     * calls it with the empty myRewardList, so the grid has an adapter before any data arrives.
     */
    fun setupRecyclerView(rewards: ArrayList<ReferralRewardData>) {
        val layoutManager = GridLayoutManager(this, 2)
        rewardAdapter = ReferralRewardAdapter(rewards, this)
        findViewById<RecyclerView>(ViewIds2.unclaimedRewardsRv)!!.apply {
            this.layoutManager = layoutManager
            this.adapter = rewardAdapter
        }
    }

    /**
     * Always finishes with RESULT_CANCELED and uses the result intent only to carry
     * is_reward_consumed. The superclass back handling is not called.
     */
    override fun onBackPressed() {
        val bundle = Bundle()
        bundle.putBoolean("is_reward_consumed", isRewardConsumed)
        val intent = Intent()
        intent.putExtras(bundle)
        setResult(RESULT_CANCELED, intent)
        finish()
    }

    override fun onRewardClicked(referralRewardData: ReferralRewardData) {
        val scratchRewardDialogFragment = ScratchRewardDialogFragment()
        scratchRewardDialogFragment.source = source
        scratchRewardDialogFragment.tokenListener = this
        val bundle = Bundle()
        bundle.putSerializable("MY_REWARD_DATA", referralRewardData)
        bundle.putSerializable("from_source", source)
        scratchRewardDialogFragment.arguments = bundle
        // Skips showing the dialog while the activity is finishing or destroyed.
        if (!isDestroyed && !isFinishing && !scratchRewardDialogFragment.isVisible)
            scratchRewardDialogFragment.show(supportFragmentManager, "scratchRewardDialogFragment")
    }

    override fun onSuccess(response: ReferralRewardsModel?, enabled: Boolean) {
        val rewardData = response?.retrieveResponseData()
        findViewById<ProgressBar>(ViewIds.progressBar)!!.visibility = View.GONE
        if (rewardData != null) {
            // Stores the server's load_more flag on the view model after each page.
            viewModel.isEnabled = rewardData.load_more
            // pageRewards holds only the page just received. myRewardList keeps every reward
            // shown so far.
            val pageRewards = rewardData.rewards
            val params = HashMap<String, Any>()
            params["source"] = source
            params["unclaimed_count"] = rewardData.unclaimed_count
            // Tracked for every successful page, not only the first.
            AnalyticsUtils3.trackCleverTapEvent("unclaimed_loyalty_rewards_clicked", params)
            if (isFirstLoad) {
                myRewardList.addAll(pageRewards)
                // An empty first page shows the no-reward state instead of the grid.
                if (myRewardList.isEmpty()) {
                    showNoRewardState()
                } else {
                    setupRecyclerView(myRewardList)
                    findViewById<View>(ViewIds.noRewardView)!!.visibility = View.GONE
                    findViewById<View>(ViewIds.noRewardView)!!.findViewById<TextView>(ViewIds.noRewardSummaryTv)!!.setVisible(false)
                    findViewById<RecyclerView>(ViewIds2.unclaimedRewardsRv)!!.visibility = View.VISIBLE
                }
                isFirstLoad = false
            } else {
                rewardAdapter?.apply {
                    // The new page starts right after the items already held. With 10 shown and 6
                    // received, positions 10 to 15 are inserted.
                    val positionStart = rewards.size
                    val itemCount = pageRewards.size
                    rewards.addAll(pageRewards)
                    notifyItemRangeInserted(positionStart, itemCount)
                }
            }
        }
    }

    override fun onFailure(errorMessage: String?, enabled: Boolean) {
        findViewById<ProgressBar>(ViewIds.progressBar)!!.visibility = View.GONE
        if (preferences?.isLoggedIn == true) {
            ErrorLogger2()
            ErrorLogger2.logApiError(AppUtil.classTag(this), CrashlyticsCustomException("Error fetching unclaimed user rewards-  $errorMessage"))
        }
        showErrorDialog(this, "", errorMessage)
    }

    /**
     * Shows the progress bar; onSuccess and onFailure hide it again.
     */
    override fun onFinished() {
        findViewById<ProgressBar>(ViewIds.progressBar)!!.visibility = View.VISIBLE
    }

    override fun onTokenReady(token: String) {
        // Finds the first reward carrying the scratched token, and its index in myRewardList is
        // used as the adapter position, so both must hold rewards in the same order. With tokens
        // a, b, c and token b, index 1 is removed and notified. The loop breaks right after the
        // removal, before later indices shift.
        for (i in 0 until myRewardList.size) {
            if (myRewardList[i].token == token) {
                isRewardConsumed = true
                myRewardList.remove(myRewardList[i])
                rewardAdapter?.notifyItemRemoved(i)
                break
            }
        }
        // Runs whether or not a match was found, so the listener always gets the current size.
        if (myRewardList.isEmpty()) showNoRewardState()
        rewardCountListener?.onRewardCountChanged(myRewardList.size)
    }

    /**
     * Sets the empty-state title from the label store, then hides the grid and the summary text.
     */
    fun showNoRewardState() {
        findViewById<View>(ViewIds.noRewardView)!!.apply {
            findViewById<TextView>(ViewIds.noRewardTitleTv)!!.text = dbHelper.getLabel("lbl_no_unclaimed_reward")
            visibility = View.VISIBLE
        }
        findViewById<RecyclerView>(ViewIds2.unclaimedRewardsRv)!!.visibility = View.GONE
        findViewById<View>(ViewIds.noRewardView)!!.findViewById<TextView>(ViewIds.noRewardSummaryTv)!!.setVisible(false)
    }
}

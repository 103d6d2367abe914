/*
 * Shows a paged list of referral rewards, with an optional category filter chosen from a bottom
 * pop-up. onViewCreated sets the heading from a stored label, starts the first fetch through
 * ClaimRewardViewModel and attaches an empty adapter. The view model then reports back through
 * onEmpty, onSuccess or onFailure, which toggle the two progress bars and the no-reward view.
 * isFirstPage decides whether a response replaces the list and logs a visit event, or is appended
 * to the adapter's rows. Choosing a filter in onSelected clears the rows, resets page and
 * isFirstPage, and fetches again with the new category.
 */
package com.belmelio.app.ui.fragment

import unnamed.ErrorLogger2
import unnamed.setVisible
import unnamed.AnalyticsUtils3
import unnamed.ClickDispatcher5
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.model.ReferralRewardData
import com.belmelio.app.model.ReferralRewardsModel
import unnamed.AppUtil
import unnamed.ClaimRewardViewModel
import unnamed.ReferralRewardsAdapter
import unnamed.ReferralRewardsRefreshAction
import androidx.lifecycle.ViewModelProvider
import unnamed.setOnScrolledToEndListener

import com.belmelio.app.app.BelmeLioApp
import unnamed.DbHelper
class AllReferralRewardsFragment : BaseFragment(), ClaimRewardViewModel.ReferralRewardsCallback, BottomPopUpFilterFragment.FilterSelectionListener {
    private var referralAdapter: ReferralRewardsAdapter? = null
    /**
     * True until the first response of a load is handled; onSelected sets it back so the next
     * response rebuilds the list instead of appending.
     */
    private var isFirstPage: Boolean = true
    lateinit var viewModel: ClaimRewardViewModel
    var page = 1
    /**
     * "-1" means no filter: loadRewards then leaves reward_category out of the query.
     */
    var rewardCategory: String? = "-1"
    /**
     * Holds the heading text, which is also sent as a property of the visit event.
     */
    private var title:String ?=""

    override fun onSuccess(response: ReferralRewardsModel?) {
        val rewardData = response?.retrieveResponseData()
        requireView().findViewById<ProgressBar>(R.id.progressBar).isGone = true
        requireView().findViewById<ProgressBar>(R.id.rvProgressBar).isGone = true
        updateNoRewardView(false)
        rewardData?.let { data ->
            viewModel.enabled = data.load_more
            val rewards = data.rewards
            if (isFirstPage) {
                isFirstPage = false
                val map = hashMapOf("type" to "reward_transactions")
                map["referral_reward_type "] = title?:""
                 // A missing count is treated as 0, so unclaimed_count 3 sends "true" while 0 or
                 // null sends "false".
                 if(data?.unclaimed_count ?: 0 > 0)
                     map["referral_reward"] = "true"
                else
                    map["referral_reward"] = "false"
                AnalyticsUtils3.trackCleverTapEvent("referral_rewardscreen_visited", map)
                // An empty first page shows the no-reward view; otherwise a new adapter is built
                // around the returned list.
                if (rewards.isEmpty()) {
                    updateNoRewardView(true)
                } else {
                    setupRewardList(rewards)
                    requireView().findViewById<RecyclerView>(R.id.allReferralRewardRv).isVisible = true
                }
            } else {
                // Later pages are appended to the rows already shown
                referralAdapter?.let {
                    // The insert starts at the old row count and covers the new page's size: 10
                    // rows shown plus 10 fetched inserts at index 10 with count 10.
                    val start = it.rewards.size
                    val end = rewards.size
                    it.rewards.addAll(rewards)
                    it.notifyItemRangeInserted(start, end)
                }
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_all_referral_rewards, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(viewscrn: View, savedInstanceState: Bundle?) {
        super.onViewCreated(viewscrn, savedInstanceState)
        viewModel = ViewModelProvider(this).get(ClaimRewardViewModel::class.java)
        try {
            // If the label lookup or view update throws, the heading keeps its layout text and the
            // error is logged only for logged-in users.
            title=DbHelper.getInstance(BelmeLioApp.appContext).getLabel("all_transactions")
            requireView().findViewById<TextView>(R.id.tvLabelAllTransactions).text = title
        }catch (e: Exception) {
            if (preferences != null && preferences!!.isLoggedIn) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
        loadRewards("")
        // Gives the list an empty adapter, so onSuccess for a later page has an adapter to append
        // to.
        setupRewardList(ArrayList())
        requireView().findViewById<ImageView>(R.id.sortFilterIv).setOnClickListener(ClickDispatcher5(this, 24))
    }



    override fun onEmpty() {
        updateNoRewardView(false)
        // On the first page the full-screen spinner shows and the list is made invisible, keeping
        // its layout space; later pages only show the spinner below the list.
        if (isFirstPage) {
            requireView().findViewById<ProgressBar>(R.id.progressBar).isVisible = true
            requireView().findViewById<ProgressBar>(R.id.rvProgressBar).isGone = true
            requireView().findViewById<RecyclerView>(R.id.allReferralRewardRv).isInvisible = true
        } else
            requireView().findViewById<ProgressBar>(R.id.rvProgressBar).isVisible = true

    }

    /**
     * Only the spinners are hidden; the rows already shown and the no-reward view are left as they
     * were.
     */
    override fun onFailure(message: String?) {
        requireView().findViewById<ProgressBar>(R.id.progressBar).isGone = true
        requireView().findViewById<ProgressBar>(R.id.rvProgressBar).isGone = true
    }

    private fun loadRewards(status: String?) {
        val preferences = viewModel.appPref
        try {
            // A fresh map is built on each load, so no filter from an earlier selection carries
            // over.
            viewModel.queryMap = HashMap()
            // An empty status or "-1" fetches every category; a null status throws here, and
            // because the map was already replaced, the fetch still runs with an empty query.
            if (status!!.isNotEmpty() && status != "-1")
                viewModel.queryMap.put("reward_category", status)
            viewModel.queryMap.put("per_page", 10)
            viewModel.queryMap.put("currency", preferences.currencyUpper)
        } catch (e: Exception) {
            if (preferences != null && preferences.isLoggedIn) {
                ErrorLogger2.logError(AppUtil.classTag(viewModel), e.message, e)
            }
        }
        viewModel.fetchReferralRewards(page, this, this)
        // The scroll-to-end listener is attached again on every load.
        requireView().findViewById<RecyclerView>(R.id.allReferralRewardRv).setOnScrolledToEndListener(
            ReferralRewardsRefreshAction(this)
        )

    }


    private fun setupRewardList(rewards: ArrayList<ReferralRewardData>) {
        val linearLayoutManager = LinearLayoutManager(context)
        // Each call replaces the adapter, so rows held by the previous adapter are no longer
        // shown.
        referralAdapter = ReferralRewardsAdapter("ReferralRewardList", rewards)
        val allReferralRewardRv = requireView().findViewById<RecyclerView>(R.id.allReferralRewardRv)
        allReferralRewardRv?.layoutManager = linearLayoutManager
        allReferralRewardRv?.adapter = referralAdapter
    }

    override fun onSelected(status: String?, name: String?) {
        rewardCategory = status
        // The filter label's "#" is replaced by the chosen name, so a label "Showing #" with name
        // "Pending" gives "Showing Pending".
        title = DbHelper.getInstance(BelmeLioApp.appContext).getLabel("referral_reward_filter_title")
        title = title?.replace("#", name?:"")
        requireView().findViewById<TextView>(R.id.tvLabelAllTransactions).text = title
        val rewards = referralAdapter?.rewards
        if (rewards != null) {
            // The current rows are cleared before the reload so results from the old filter are
            // not mixed with the new ones.
            rewards.clear()
            referralAdapter?.notifyDataSetChanged()
        }
        page = 1
        isFirstPage = true
        loadRewards(rewardCategory)
    }

    private fun updateNoRewardView(visible: Boolean) {
        (requireView().findViewById<View>(R.id.noRewardView)).setVisible(visible)
        // Category "1", "2" and "0" each have their own title label; any other value, including
        // "-1" or null, falls back to the all-rewards label.
        if (visible) {
            requireView().findViewById<View>(R.id.noRewardView)?.findViewById<TextView>(R.id.noRewardSummaryTv)!!.text = DbHelper.getInstance(BelmeLioApp.appContext).getLabel("refer_app_more_friends")
            when (rewardCategory) {
                "1" -> {
                    requireView().findViewById<View>(R.id.noRewardView)?.findViewById<TextView>(R.id.noRewardTitleTv)!!.text = DbHelper.getInstance(BelmeLioApp.appContext).getLabel("no_reward_filter_1")
                }
                "2" -> {
                   requireView().findViewById<View>(R.id.noRewardView)?.findViewById<TextView>(R.id.noRewardTitleTv)!!.text = DbHelper.getInstance(BelmeLioApp.appContext).getLabel("no_reward_filter_2")
                }
                "0" -> {
                    requireView().findViewById<View>(R.id.noRewardView)?.findViewById<TextView>(R.id.noRewardTitleTv)!!.text = DbHelper.getInstance(BelmeLioApp.appContext).getLabel("no_reward_filter_0")
                }
                else -> {
                    requireView().findViewById<View>(R.id.noRewardView)?.findViewById<TextView>(R.id.noRewardTitleTv)!!.text = DbHelper.getInstance(BelmeLioApp.appContext).getLabel("no_reward_all")
                }
            }

        }
    }

}

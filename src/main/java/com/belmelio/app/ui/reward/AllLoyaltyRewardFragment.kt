/*
 * Pages the member's rewards into one growing list. onViewCreated binds the list and asks for the
 * first page. Each onSuccess appends its page, updates the empty state and tells the listener
 * about unclaimed rewards, while scrolling to the end hands control to RewardLoadAction. Choosing
 * a filter clears the list and reloads from page 1.
 */
package com.belmelio.app.ui.reward

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.model.ReferralRewardData
import com.belmelio.app.model.ReferralRewardsModel
import com.belmelio.app.ui.fragment.BaseFragment
import com.belmelio.app.ui.fragment.BottomPopUpFilterFragment
import unnamed.ClickDispatcher10
import unnamed.ReferralRewardsAdapter
import unnamed.ReferralRewardsViewModel
import unnamed.RewardLoadAction
import unnamed.ViewIds
import unnamed.setOnScrolledToEndListener

/**
 * The member's loyalty rewards (LoyaltyRewardListActivity), a page at a time
 * (ReferralRewardsViewModel.loadRewardList / observeRewards), filtered by the type chosen in the
 * filter sheet (ClickDispatcher10 case 18). Whether unclaimed rewards exist is told to [listener],
 * which then shows the won-reward strip.
 */
class AllLoyaltyRewardFragment : BaseFragment(), ReferralRewardsViewModel.ReferralRewardsCallback,
    BottomPopUpFilterFragment.FilterSelectionListener {

    interface UnclaimedListener {
        fun onUnclaimedStateChanged(unclaimedRewardsPresent: Boolean)
    }

    /**
     * Set by the host; while it is null the unclaimed state is dropped.
     */
    var listener: UnclaimedListener? = null
    var source: String? = ""
    /**
     * Every row loaded so far for the current filter; onSelected empties it.
     */
    var referralList = ArrayList<ReferralRewardData>()
    var adapter: ReferralRewardsAdapter? = null
    @JvmField
    var currentPage = DEFAULT_PAGE
    /**
     * True until the first successful page; the full-screen spinner is shown only while it holds.
     */
    var firstLoad = true

    /** The chosen reward type; "-1" is every type. */
    @JvmField
    var filterType: String? = "-1"
    /**
     * Maps view id to view, filled on first lookup. onDestroyView empties it so a new view is not
     * served old references.
     */
    private val cachedViews = HashMap<Int, View>()
    lateinit var viewModel: ReferralRewardsViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_all_referral_rewards, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[ReferralRewardsViewModel::class.java]
        source = arguments?.getString("from_source") ?: source
        (getCachedView(R.id.tvLabelAllTransactions) as TextView).text = dbHelper.getLabel("all_transactions")
        setupRecyclerView(referralList)
        loadRewards()
        (getCachedView(ViewIds.sortFilterIv) as ImageView).setOnClickListener(ClickDispatcher10(this, 18))
    }

    fun setupRecyclerView(rewards: ArrayList<ReferralRewardData>) {
        adapter = ReferralRewardsAdapter("user_reward_list", rewards)
        val list = getCachedView(R.id.allReferralRewardRv) as RecyclerView
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        list.setOnScrolledToEndListener { RewardLoadAction(this).invoke() }
    }

    /** Asks for the page [currentPage] of the chosen type. */
    fun loadRewards() {
        if (firstLoad) (getCachedView(R.id.progressBar) as ProgressBar).visibility = View.VISIBLE
        // The rewards are observed only when loadRewardList returns true.
        if (viewModel.loadRewardList(filterType, null, currentPage)) {
            viewModel.observeRewards(this, this, false)
        }
    }

    fun getCachedView(id: Int): View? {
        cachedViews[id]?.let { return it }
        // Without a view, or for an unknown id, this returns null and caches nothing, so a later
        // lookup tries again.
        val found = view?.findViewById<View>(id) ?: return null
        cachedViews[id] = found
        return found
    }

    override fun onSuccess(referralRewardsModel: ReferralRewardsModel?, shouldRefresh: Boolean) {
        val model = referralRewardsModel ?: return
        firstLoad = false
        (getCachedView(R.id.progressBar) as ProgressBar).visibility = View.GONE
        viewModel.isEnabled = model.load_more
        // Example: with 10 rows shown and a page of 5, rows 10 to 14 are announced as inserted.
        val start = referralList.size
        referralList.addAll(model.rewards)
        adapter?.notifyItemRangeInserted(start, model.rewards.size)
        // Judged on the whole list, so an empty later page keeps the earlier rows and shows no
        // empty view.
        getCachedView(R.id.noRewardView)?.visibility = if (referralList.isEmpty()) View.VISIBLE else View.GONE
        // As AllReferralRewardsFragment: types "0", "1" and "2" have their own title, any other the all-rewards text.
        (getCachedView(R.id.noRewardTitleTv) as TextView).text = dbHelper.getLabel(
            if (filterType == "0" || filterType == "1" || filterType == "2") "no_reward_filter_$filterType" else "no_reward_all")
        // Sent after every successful page: an unclaimed_count of 0 reports false, and 3 reports
        // true.
        listener?.onUnclaimedStateChanged(model.unclaimed_count > 0)
    }

    /**
     * Only the first-load spinner is hidden; the list and firstLoad are left as they were.
     */
    override fun onFailure(message: String?, shouldRefresh: Boolean) {
        (getCachedView(R.id.progressBar) as ProgressBar).visibility = View.GONE
    }

    override fun onFinished() {
        (getCachedView(R.id.rvProgressBar) as ProgressBar).visibility = View.GONE
    }

    /**
     * Rows are cleared and the adapter told before the page resets to DEFAULT_PAGE and the load
     * starts. This way the new type's first page is not appended after the old rows.
     */
    override fun onSelected(type: String?, name: String?) {
        filterType = type
        referralList.clear()
        adapter?.notifyDataSetChanged()
        currentPage = DEFAULT_PAGE
        firstLoad = true
        loadRewards()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cachedViews.clear()
    }

    companion object {
        const val DEFAULT_PAGE = 1
    }
}

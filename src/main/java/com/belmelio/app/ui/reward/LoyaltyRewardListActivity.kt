/*
 * Hosts the user's loyalty reward list and, when unclaimed rewards exist, a strip for claiming a
 * won reward. The activity acts as listener for both fragments. The list reports unclaimed state
 * through onUnclaimedStateChanged, and the strip reports consumption through onRewardConsumed,
 * which reloads the list through refreshRewards. The intent's "source" extra is kept in from and
 * passed to both fragments as from_source. onNewIntent also reloads the list.
 */
package com.belmelio.app.ui.reward

import unnamed.AnalyticsUtils3
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import com.belmelio.app.R
import com.belmelio.app.ui.activity.BaseActivity
import unnamed.AppUtil
import unnamed.ClickDispatcher10
import unnamed.Logger3
import unnamed.ViewIds

class LoyaltyRewardListActivity : BaseActivity(),
    AllLoyaltyRewardFragment.UnclaimedListener, LoyaltyRewardWonFragment.RewardConsumedListener {
    /**
     * Empty until onCreate reads the launching intent's "source" extra.
     */
    var from = ""

    override fun onUnclaimedStateChanged(unclaimedRewardsPresent: Boolean) {
        // A false report does nothing, so a strip that was already added stays in place.
        if (unclaimedRewardsPresent) {
            // Reuses an existing strip fragment, or adds a new one. Either way it is wired to this
            // activity and its from_source arguments are replaced.
            val rewardFrag =
                supportFragmentManager.findFragmentById(R.id.frag_claim_won_reward) as LoyaltyRewardWonFragment?

            (rewardFrag ?: LoyaltyRewardWonFragment().apply {
                // A new fragment gets its callback before the commit and again in the apply below.
                // An existing fragment gets it only below.
                callback = this@LoyaltyRewardListActivity

                supportFragmentManager.beginTransaction()
                    .add(R.id.frag_claim_won_reward, this, null).commit()
            }).apply {
                callback = this@LoyaltyRewardListActivity
                val info = Bundle()
                info.putString("from_source", from)
                arguments = info
            }
            // Logged on every true report, so repeated reports log repeated events.
            AnalyticsUtils3.trackCleverTapEvent(
                "unclaimed_reward_strip_viewed",
                hashMapOf<String, Any>("source" to "my rewards")
            )
        }
    }

    /**
     * Uses the same find-or-add pattern as the strip, then sets the listener and from_source
     * arguments on whichever fragment results. Errors are logged only for logged-in users.
     */
    fun showAllRewardsFragment() {
        try {
            val allRewardFragment =
                supportFragmentManager.findFragmentById(R.id.frag_user_all_rewards) as AllLoyaltyRewardFragment?

            (allRewardFragment ?:
            AllLoyaltyRewardFragment().apply {
                listener = this@LoyaltyRewardListActivity

                supportFragmentManager.beginTransaction()
                    .add(R.id.frag_user_all_rewards, this, null).commit()
            }).apply {
                listener = this@LoyaltyRewardListActivity
                val info = Bundle()
                info.putString("from_source", from)
                arguments = info
            }
        } catch (e: Exception) {
            if (preferences?.isLoggedIn == true) {
                Logger3.logError(AppUtil.classTag(this), e.message, e)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_reward_list)
        setupToolbar(false, true)
        showTitle(dbHelper!!.getLabel("my_rewards"))
        if (intent != null && intent.hasExtra("source")) {
            // getStringExtra may return null, which falls back to an empty string.
            from = intent.getStringExtra("source") ?: ""
        }
        showAllRewardsFragment()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The new intent's extras are not read here, so from keeps its earlier value.
        refreshRewards()
    }

    override fun onRewardConsumed(consumed: Boolean) {
        // Any consumption report reloads the list, so the claimed reward's new state is shown.
        refreshRewards()
    }

    fun refreshRewards() {
        if (!isDestroyed && !isFinishing) {
            val allRewardFragment =
                supportFragmentManager.findFragmentById(R.id.frag_user_all_rewards) as AllLoyaltyRewardFragment?
            when (allRewardFragment) {
                // If the list fragment is not present, it is added as on first launch instead of
                // being reset.
                null -> showAllRewardsFragment()
                else -> {
                    allRewardFragment.apply {
                        listener = this@LoyaltyRewardListActivity
                        source = from
                        // The adapter's rewards are cleared and the adapter notified before
                        // reloading, so old rows do not mix with the new first page.
                        setupRecyclerView(referralList)
                        adapter?.rewards?.clear()
                        adapter?.notifyDataSetChanged()
                        // Paging is reset before loadRewards. For example, after scrolling to page
                        // 3 the reload starts again at page 1 with firstLoad set.
                        currentPage = 1
                        firstLoad = true
                        loadRewards()
                        (getCachedView(ViewIds.sortFilterIv) as ImageView).setOnClickListener(
                            ClickDispatcher10(
                                this,
                                18
                            )
                        )
                    }
                }
            }
        }
    }
}

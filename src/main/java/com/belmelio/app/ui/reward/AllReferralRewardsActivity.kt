/*
 * Shows the user's referral reward totals as a row of equal-width label and value cells, with a
 * fragment below that lists all referral rewards. onCreate reads the totals from the launching
 * intent, fills or hides llReferralDetails, then finds or adds the fragment. View lookups go
 * through findCachedView, which keeps each found view in viewCache for the activity's life.
 */
package com.belmelio.app.ui.reward

import android.os.Bundle
import android.view.View
import com.belmelio.app.R
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.ui.activity.BaseActivity
import com.belmelio.app.ui.fragment.AllReferralRewardsFragment
import unnamed.AppUtil
import unnamed.Logger3
import unnamed.UiUtils
import unnamed.ViewIds

class AllReferralRewardsActivity : BaseActivity() {
    /**
     * Starts empty, so the width division below only runs once the list has at least one item.
     */
    var referralRewardsEarned: java.util.ArrayList<com.belmelio.app.model.UserReferralDataModel.ReferralDetails> =
        java.util.ArrayList()
    var referralRewardsFragment: AllReferralRewardsFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_referral_rewards)
        setupToolbar(false, true)
        showTitle(dbHelper!!.getLabel("refer_and_earn_transactions"))
        intent.extras?.apply {
            if (containsKey("extra_referral_rewards_earned")) {
                // A null value under the key falls back to an empty list, which hides the row.
                referralRewardsEarned =
                    (get("extra_referral_rewards_earned") as java.util.ArrayList<com.belmelio.app.model.UserReferralDataModel.ReferralDetails>?)
                        ?: java.util.ArrayList()
            }

            if (containsKey("source")) {
                val from = get("source") as String?
            }
        }

        // With no totals the container is set to GONE rather than left showing an empty row.
        if (referralRewardsEarned.isNotEmpty()) {
            (findCachedView<View?>(ViewIds.llReferralDetails) as android.widget.LinearLayout).visibility =
                View.VISIBLE
            // Nothing is built while the activity is finishing or destroyed. removeAllViews clears
            // old cells so a second pass does not duplicate them.
            if (!isDestroyed && !isFinishing) {
                (findCachedView<View?>(ViewIds.llReferralDetails) as android.widget.LinearLayout).removeAllViews()

                // Screen width minus 24dp of padding, then integer-divided by the number of
                // totals. For example, 1080 px minus 72 px (24dp at density 3) leaves 1008, and
                // 1008 / 3 gives 336 px per cell. Any leftover pixels are dropped.
                val width =
                    (BelmeLioApp.screenWidth - UiUtils.dpToPx(24.0f, this)).toInt() / referralRewardsEarned.size

                for (i in referralRewardsEarned.indices) {
                    // Each cell is built in its own try, so a bad item skips only that cell. The
                    // error is logged only when the user is logged in.
                    try {
                        val reward = referralRewardsEarned[i]

                        val view = android.view.View.inflate(
                            this,
                            R.layout.layout_referal_detail_item,
                            null as android.view.ViewGroup?
                        )

                        // params is llDetail's own LayoutParams object, so setting width changes
                        // it in place without a setLayoutParams call.
                        val params = (view.findViewById(R.id.llDetail) as android.widget.LinearLayout).layoutParams
                        params.width = width
                        val title = view.findViewById(R.id.tvLabel) as android.widget.TextView
                        val value = view.findViewById(R.id.tvValue) as android.widget.TextView

                        title.text = reward.label
                        value.text = reward.value

                        (findCachedView<View?>(ViewIds.llReferralDetails) as android.widget.LinearLayout).addView(view)

                    } catch (e: Exception) {
                        if (preferences?.isLoggedIn == true) {
                            Logger3.logError(AppUtil.classTag(this), e.message, e)
                        }
                    }
                }
            }
        } else {
            (findCachedView<View?>(ViewIds.llReferralDetails) as android.widget.LinearLayout).visibility =
                View.GONE
        }

        try {
            // A fragment restored after recreation is found here and reused, so a second copy is
            // not added.
            referralRewardsFragment =
                supportFragmentManager.findFragmentById(R.id.frag_referral_all_rewards) as AllReferralRewardsFragment?

            if (referralRewardsFragment == null) {
                referralRewardsFragment = AllReferralRewardsFragment()

                supportFragmentManager.beginTransaction()
                    .add(R.id.frag_referral_all_rewards, referralRewardsFragment!!, null).commit()
            }
        } catch (e: Exception) {
            if (preferences?.isLoggedIn == true) {
                Logger3.logError(AppUtil.classTag(this), e.message, e)
            }
        }

    }

    /**
     * Only views that were found are stored, so an id with no view is looked up again on every
     * call.
     */
    val viewCache = mutableMapOf<Int, View>()

    // Looks a view up by id, keeping the found views in the cache
    @Suppress("UNCHECKED_CAST")
    fun <T : View?> findCachedView(id: Int): T {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById<View>(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        // The cast is unchecked, so a wrong T fails only where the caller uses the result.
        return view as T
    }
}

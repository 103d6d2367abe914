/*
 * Reacts to a nullable tier list: a null list changes nothing, otherwise the fragment's plan
 * adapter is refilled and a new tier pager adapter is set on the view pager. Both receive the same
 * list, reversed only when the fragment's initialized flag is set. View changes run only while the
 * fragment's activity exists and is neither finishing nor destroyed.
 */
package unnamed

import android.app.Activity
import com.belmelio.app.databinding.FragmentLoyaltyRedClubTiersBinding
import com.belmelio.app.ui.loyalty.fragments.LoyaltyRedClubTiersFragment

class LoyaltyTierListUpdater(private val fragment: LoyaltyRedClubTiersFragment) :
    Function1<List<LoyaltyPage.RedClubTier>?, Unit> {
    override fun invoke(tiers: List<LoyaltyPage.RedClubTier>?) {
        if (tiers != null) {
            // Example: tiers A, B, C become C, B, A when initialized is true; otherwise the order
            // stays A, B, C.
            val tierList = if (fragment.initialized) {
                tiers.reversed()
            } else {
                tiers
            }
            val adapter: RedClubPlanAdapter? = fragment.pagerAdapter
            if (adapter != null) {
                adapter.selectedPosition = 0
                val tierItems = adapter.items
                // If the adapter has no item list, only notifyDataSetChanged runs.
                if (tierItems != null) {
                    tierItems.clear()
                    tierItems.addAll(tierList)
                }
                adapter.notifyDataSetChanged()
            }
            if (fragment.activity != null) {
                val activity: Activity? = fragment.activity
                if (activity != null && !activity.isDestroyed && !activity.isFinishing) {
                    val binding = fragment.binding
                    if (binding != null) {
                        binding.viewPager.setClipToPadding(false)
                    }
                    if (binding != null) {
                        // Equal 20dp left and right padding with clipToPadding off lets
                        // neighbouring pages show at the pager's edges.
                        binding.viewPager.setPadding(
                            UiUtils.dpToPx(20f, fragment.activity).toInt(),
                            0,
                            UiUtils.dpToPx(20f, fragment.activity).toInt(),
                            0
                        )
                    }
                    if (binding != null) {
                        binding.viewPager.setPageMargin(
                            UiUtils.dpToPx(
                                20f,
                                fragment.activity
                            ).toInt()
                        )
                    }
                    if (binding != null) {
                        binding.viewPager.setAdapter(
                            TierFragmentAdapter(
                                fragment.childFragmentManager, tierList
                            )
                        )
                    }
                }
            }
        }
    }
}

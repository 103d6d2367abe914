package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.belmelio.app.ui.loyalty.fragments.LoyaltyRedClubPlanFragment

/**
 * The Red Club tier pages of LoyaltyRedClubTiersFragment's pager (LoyaltyTierListUpdater sets it):
 * one LoyaltyRedClubPlanFragment per tier, in the order of the list, each showing its tier's
 * benefits.
 */
class TierFragmentAdapter(
    fragmentManager: FragmentManager,
    private val tiers: List<LoyaltyPage.RedClubTier>
) : FragmentStatePagerAdapter(fragmentManager) {

    override fun getItem(position: Int): Fragment =
        LoyaltyRedClubPlanFragment.Factory.newInstance(tiers[position].tier ?: "")

    override fun getCount(): Int = tiers.size
}

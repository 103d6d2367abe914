package unnamed

import com.belmelio.app.ui.loyalty.fragments.LoyaltyIntroduceFragment

/** Observer of firstTierList on LoyaltyIntroduceFragment: hands the steps to its adapter. */
class IntroduceAdapterUpdater(val fragment: LoyaltyIntroduceFragment) : (List<LoyaltyPage.HowItWork2>?) -> Unit {
    override fun invoke(list: List<LoyaltyPage.HowItWork2>?) {
        fragment.adapter?.setData(list)
    }
}

package unnamed

import com.belmelio.app.ui.loyalty.fragments.LoyaltyFaqFragment

/** Puts the stored FAQ entries into the FAQ screen's list. */
class TierObserver(private val fragment: LoyaltyFaqFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        fragment.adapter?.items = value as List<LoyaltyPage.Faq2>?
        fragment.adapter?.notifyDataSetChanged()
    }
}

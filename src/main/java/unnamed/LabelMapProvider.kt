package unnamed

import com.belmelio.app.ui.loyalty.fragments.LoyaltyFaqFragment

/** Shows the fetched terms label as the FAQ screen's link to the terms. */
class LabelMapProvider(private val fragment: LoyaltyFaqFragment) : (String) -> Unit {
    override fun invoke(label: String) {
        fragment.binding?.subtitleView?.text = label
    }
}

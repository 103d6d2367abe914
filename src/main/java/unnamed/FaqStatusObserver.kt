package unnamed

import com.belmelio.app.ui.loyalty.fragments.LoyaltyFaqFragment

/** Keeps the stored terms text, which the terms link shows in a bottom sheet. */
class FaqStatusObserver(private val fragment: LoyaltyFaqFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        fragment.tncLabel = value as String? ?: ""
    }
}

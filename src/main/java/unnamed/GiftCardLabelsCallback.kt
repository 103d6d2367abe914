package unnamed

import android.view.View
import com.belmelio.app.ui.fragment.MoreFragment

/**
 * The gift-card row of the profile screen: shown when the labels purchase_gift_card_for_domain and
 * purchase_gift_card_for_currency (comma-separated lists) both name the user's site and currency,
 * hidden otherwise.
 */
class GiftCardLabelsCallback(private val fragment: MoreFragment) : TranslationCallback {

    override fun onTranslated(label: String?) {}

    override fun onTranslationsLoaded(labels: HashMap<String, String>?) {
        val prefs = fragment.preferences ?: return
        val domains = labels?.get("purchase_gift_card_for_domain").orEmpty().split(",").map { it.trim() }
        val currencies = labels?.get("purchase_gift_card_for_currency").orEmpty().split(",").map { it.trim() }
        val enabled = domains.any { it.equals(prefs.getDomainName(), true) } &&
            currencies.any { it.equals(prefs.currencyUpper, true) }
        fragment.giftCardLayout.visibility = if (enabled) View.VISIBLE else View.GONE
    }
}

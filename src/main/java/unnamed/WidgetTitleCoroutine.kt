/*
 * Fills the personalized widget's title. It formats the price band as a user currency string,
 * fetches the title label on the IO dispatcher, and replaces each "#" in the label with that
 * amount before setting the text view.
 */
package unnamed

import com.belmelio.app.ui.fragment.PersonalizedWidgetFragment
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun WidgetTitleCoroutine(fragment: PersonalizedWidgetFragment) {
    val priceBandVal: String =
        BigDecimal.valueOf(fragment.personalizedPropExtra.priceBandValue)
            .toPlainString()
    val priceBandCurrencyVal: String = (AppUtils.urlDecode(fragment.personalizedPropExtra.currencySymbol)
            + AppUtils.formatCurrencyForUser(fragment.requireContext(), priceBandVal.toDouble()))

    val propUnderPriceTitle: String = withContext(Dispatchers.IO) {
        fragment.pDbhHelper.getLabel("prop_under_x_pricing_title")
    }

    // This runs after withContext resumes on the caller's dispatcher, which must be the main
    // thread to touch the view.
    fragment.txtPersonalizedProperty.text =
        propUnderPriceTitle.replace("#", priceBandCurrencyVal)
}

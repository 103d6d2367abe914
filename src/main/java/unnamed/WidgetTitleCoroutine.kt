package unnamed

import com.belmelio.app.ui.fragment.PersonalizedWidgetFragment
import java.math.BigDecimal
import kotlinx.coroutines.withContext

suspend fun WidgetTitleCoroutine(fragment: PersonalizedWidgetFragment) {
    val priceBandVal: String =
        BigDecimal.valueOf(fragment.mPersonalizedPropExtra.priceBandValue)
            .toPlainString()
    val priceBandCurrencyVal: String = (AppUtils.urlDecode(fragment.mPersonalizedPropExtra.currencySymbol)
            + AppUtils.formatPrice(fragment.context, priceBandVal.toDouble()))

    // Runs the label lookup in the given context, then resumes in the caller's context.
    val propUnderPriceTitle: String = withContext(mu0.vZAIUmffYj) {
        fragment.pDbhHelper.getLabel("prop_under_x_pricing_title")
    }

    fragment.mTxtPersonalizedProperty.text =
        propUnderPriceTitle.replace("#", priceBandCurrencyVal)
}

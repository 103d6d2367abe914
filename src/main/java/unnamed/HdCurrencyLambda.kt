package unnamed

import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity

/**
 * Requests exchange rates for the stored currency unless the long-stay flag equals "true", in any
 * letter case.
 */
class HdCurrencyLambda(val activity: HdActivity) : Function0<Unit> {
    override fun invoke() {
        with(activity) {
            if (!hdSharedViewModel.longStayPropertiesListAdapter.equals("true", ignoreCase = true)) {
                val map = HashMap<String, String>()
                val currency = exchangeVm.pref.currency
                map["currency"] = currency
                if (map.isNotEmpty()) {
                    exchangeVm.getExchangeRates(ExchangeRequest.CurrencyRates, queryMap = map)
                }
            }
        }
    }
}

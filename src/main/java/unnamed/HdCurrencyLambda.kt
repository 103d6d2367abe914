package unnamed

import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity

/**
 * Requests the bank offers (ExchangeKeys.BANK_OFFER) for the stored currency unless the
 * "disable_bank_offer" label equals "true", in any letter case.
 */
class HdCurrencyLambda(val activity: HdActivity) : Function0<Unit> {
    override fun invoke() {
        with(activity) {
            if (!hdSharedViewModel.disableBankOfferKey.equals("true", ignoreCase = true)) {
                val map = HashMap<String, String>()
                val currency = exchangeVm.prefs.currencyUpper
                map["currency"] = currency
                if (map.isNotEmpty()) {
                    exchangeVm.setStateEvent(ExchangeKeys.BANK_OFFER, paramMap = HashMap<String, Any>(map))
                }
            }
        }
    }
}

/*
 * When invoked, requests bank offers for the currency stored in prefs, in upper case, unless the
 * shared view model's bank-offer flag is "true". The currency is put into a string map, which is
 * copied into the state event's parameters.
 */
package unnamed

import com.belmelio.app.bl.framework.vm.ExchangeVm
import com.belmelio.app.ui.pp.BookingPayNowActivity

class ExchangeRateLoader(val activity: BookingPayNowActivity) : () -> Unit {
    override fun invoke() {
        // Skips the bank-offers request when the "disable_bank_offer" label holds "true", ignoring case.
        if (activity.sharedViewModel().disableBankOfferKey.equals("true", ignoreCase = true)) {
            return
        }

        activity.exchangeViewModel.run {

            val data = HashMap<String, String>().apply {
                val currency = prefs.currencyUpper
                set("currency", currency)
            }
            if (data.isEmpty()) {
                return
            }
            // No second argument is sent; the currency is the only parameter.
            activity.exchangeViewModel.setStateEvent(ExchangeKeys.BANK_OFFER, null, HashMap<String, Any>(data))
        }
    }
}

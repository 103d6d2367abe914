package unnamed

import com.belmelio.app.bl.framework.vm.ExchangeVm
import com.belmelio.app.ui.pp.BookingPayNowActivity

class ExchangeRateLoader(val activity: BookingPayNowActivity) : () -> Unit {
    override fun invoke() {
        // Skips the exchange-rate request when priceFormatter holds "true", ignoring case.
        if (activity.bookingCache.priceFormatter.equals("true", ignoreCase = true)) {
            return
        }

        activity.exchangeViewModel.run {

            // The request body carries only the preferred currency.
            val data = HashMap<String, String>().apply {
                val currency = prefs.currency
                set("currency", currency)
            }
            if (data.isEmpty()) {
                return
            }
            ExchangeVm.requestExchangeRate(activity.exchangeViewModel, ApiRoute.EXCHANGE_RATE.path, null, data, null, 10)
        }
    }
}

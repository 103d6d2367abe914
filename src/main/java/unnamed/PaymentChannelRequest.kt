/*
 * On invoke, builds JSON with the chosen payment channel and app_type "android". It encrypts and
 * encodes that JSON with the tmp data from the exchange view model's prefs, then sends the result
 * under "data" as a LinkPaymentWallet state event.
 */
package unnamed

import com.belmelio.app.ui.pp.BookingPayNowActivity
import org.json.JSONObject

class PaymentChannelRequest(private val activity: BookingPayNowActivity, private val paymentChannel: String) : Function0<Unit> {
   override fun invoke() {
      val exchangeVm = this.activity.exchangeVm()
      val jsonObject = JSONObject()
      jsonObject.put("payment_channel", this.paymentChannel)
      jsonObject.put("app_type", "android")
      val json = jsonObject.toString()
      val tmpData = exchangeVm.prefs.getTmpData()
      val params = hashMapOf("data" to AppUtil.encryptAndEncode(json, tmpData))
      // params is built with exactly one entry, so this check always passes.
      if (!params.isEmpty()) {
         this.activity.exchangeVm().setStateEvent(ExchangeKeys.LinkPaymentWallet, paramMap = HashMap<String, Any>(params))
      }

   }
}

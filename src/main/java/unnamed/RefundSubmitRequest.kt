package unnamed

import com.google.gson.JsonObject

/**
 * Sends the refund to the chosen saved bank account (select_bdetail; the body carries the
 * encrypted account token and booking salt), observed by ActivityObserver case 3.
 */
class RefundSubmitRequest(val requestBody: JsonObject) : (NetworkCallScope) -> Unit {
    override fun invoke(networkCall: NetworkCallScope) {
        val apiInterface = ApiClient2.apiBookingCo
        networkCall.request(apiInterface.selectUserBankDetail(requestBody))
    }
}

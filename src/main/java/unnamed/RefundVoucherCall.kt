/*
 * Builds a JSON body holding the booking salt and issues the refund-voucher request through the
 * given network scope.
 */
package unnamed

import com.google.gson.JsonObject

class RefundVoucherCall(val bookingSalt: String) :
    Function1<NetworkCallScope, Unit> {
    override fun invoke(networkCallScope: NetworkCallScope) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("booking_salt", bookingSalt)
        networkCallScope.request(ApiClient2.apiBookingCo.postRefundVoucher(jsonObject))
    }
}

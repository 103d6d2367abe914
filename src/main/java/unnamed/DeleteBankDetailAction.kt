/*
 * When invoked with a network scope, sends a delete-bank-detail request built from the stored JSON
 * body.
 */
package unnamed

import com.google.gson.JsonObject

class DeleteBankDetailAction(val requestBody:JsonObject): (NetworkCallScope) -> Unit {

    override fun invoke(networkCall: NetworkCallScope) {
        val apiInterface = ApiClient2.apiBookingCo
        networkCall.request(apiInterface.deleteUserBankDetail(requestBody))
    }

}

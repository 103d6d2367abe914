/*
 * Network request block that passes the held response to applyPromo and hands the resulting call
 * to the scope's request.
 */
package unnamed

import com.belmelio.app.model.DataModelResponse

class PromoApplyRequest(val response: DataModelResponse?) :
    (NetworkCallScope) -> Unit {
    override fun invoke(networkCall: NetworkCallScope) {
        val s = ApiClient2.apiInstanceApiCo.applyPromo(response)
        networkCall.request(s)
    }
}

package unnamed

import com.belmelio.app.model.DataModelResponse

class PromoApplyRequest(val response: DataModelResponse?) :
    TypedCallback<NetworkCallScope<Any?>>(1), (NetworkCallScope<Any?>) -> Unit {
    /**
     * Sends the applyPromo call with the response, which may be null, and passes the result to
     * networkCall.
     */
    override fun invoke(networkCall: NetworkCallScope<Any?>) {
        val s = ApiClient2.getApiInstance().applyPromo(response)
        networkCall.onResult(s)
    }
}

package unnamed

import com.belmelio.app.model.DataModelResponse

class ApplyGiftCardCall(@JvmField val response: DataModelResponse) : (NetworkCallScope) -> Unit {
    /**
     * Each invocation issues a new applyGiftCard request built from the same response.
     */
    override fun invoke(networkCall: NetworkCallScope) {
        // Static read on the API client before the call is made.
        ApiClient2.preferences
        networkCall.request(ApiClient2.apiInstanceApiCo.applyGiftCard(response))
    }
}

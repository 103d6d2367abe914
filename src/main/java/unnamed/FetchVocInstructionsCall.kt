package unnamed

import java.util.HashMap

class FetchVocInstructionsCall(val params: HashMap<String, String>) : LambdaBase(1), (NetworkCallScope) -> Unit {
    override fun invoke(networkCall: NetworkCallScope) {
        // The map is held by reference, so later changes reach the next request.
        networkCall.request(ApiClient2.getApiInstanceBooking().fetchVocInstructions(params))
    }
}

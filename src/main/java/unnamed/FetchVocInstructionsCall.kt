/*
 * Passes the fetchVocInstructions request built from params into the scope's request call.
 */
package unnamed

import java.util.HashMap

class FetchVocInstructionsCall(val params: HashMap<String, String>) : (NetworkCallScope) -> Unit {
    override fun invoke(networkCall: NetworkCallScope) {
        networkCall.request(ApiClient2.apiBookingCo.fetchVocInstructions(params))
    }
}

/*
 * Hands the chat-feedback save request, built from the given fields, to the network call scope.
 */
package unnamed

class SaveChatFeedbackCall(
    private val fields: HashMap<String, String>
) : (NetworkCallScope) -> Unit {
    override fun invoke(networkCall: NetworkCallScope) {
        networkCall.request(ApiClient2.apiBookingCo.saveFeedbackOfChat(fields))
    }
}

/*
 * Callable block that asks the scope to issue the feedback-submission call with the given token
 * map.
 */
package unnamed

class SubmitFeedbackRequest(
    @JvmField val token: HashMap<String, Any>
) : Function1<NetworkCallScope, Unit> {
    override fun invoke(p1: NetworkCallScope) {
        p1.request(ApiClient2.apiBookingCo.submitFeedBackQuestions(token))
    }
}

/*
 * Builds the rating questions call from the stored parameters and passes it to scope.request.
 */
package unnamed

class RatingQuestionsCall(
    private val params: HashMap<String, String>
) : Function1<NetworkCallScope, Unit> {

    override fun invoke(scope: NetworkCallScope) {
        val call = ApiClient2.apiBookingCo.getRatingQuestionsAsync(params)

        scope.request(call)
    }
}

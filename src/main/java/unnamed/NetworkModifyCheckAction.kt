/*
 * Sends the modify availability check request, built from the given parameters, through the
 * supplied network call scope.
 */
package unnamed

class NetworkModifyCheckAction(
    private val params: HashMap<String, String>
) : (NetworkCallScope) -> Unit {
    override fun invoke(scope: NetworkCallScope) {
        val api = ApiClient2.apiInstanceApiCo

        scope.request(api.getModifyCheckAvailabilityAsync(params))
    }
}

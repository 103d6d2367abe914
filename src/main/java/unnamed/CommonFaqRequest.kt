/*
 * Hands the common FAQ API call, built from params, to the given network scope.
 */
package unnamed

class CommonFaqRequest(val params: java.util.HashMap<String, Any>) :
    Function1<NetworkCallScope, Unit> {
    override fun invoke(networkCall: NetworkCallScope) {
        networkCall.request(
            ApiClient2.apiInstanceCloudFrontCo.getCommonFaq(params)
        )
    }
}

/*
 * When invoked, gets the help payment status call for the stored params and passes it to the
 * scope's request.
 */
package unnamed

class HelpPaymentStatusCall(private val params: HashMap<String, String>) : Function1<NetworkCallScope, Unit> {
    override operator fun invoke(networkCall1: NetworkCallScope) {
        val json =  ApiClient2.apiInstanceMSiteCo
            .getHelpPaymentStatus(params)
        networkCall1.request(json)
    }

}

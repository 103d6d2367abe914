/*
 * Sends params to checkUpgradeRoom and passes the returned call to the given scope's request.
 */
package unnamed

class UpgradeRoomCallAction(private val params: HashMap<String, Any?>) : (NetworkCallScope) -> Unit {
    override fun invoke(networkCallScope: NetworkCallScope) {
        with(networkCallScope) {
            request(ApiClient2.apiInstanceApiCo.checkUpgradeRoom(params))
        }
    }
}

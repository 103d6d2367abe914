/*
 * When invoked, builds the room-upgrade API request from the stored parameters and hands it to the
 * given network scope.
 */
package unnamed

class UpgradeRoomCall(private val upgradeParams: HashMap<String, Any?>) : (NetworkCallScope) -> Unit {
    override fun invoke(networkCall: NetworkCallScope) {
        networkCall.request(ApiClient2.apiInstanceApiCo.upgradeRoom(upgradeParams))
    }
}

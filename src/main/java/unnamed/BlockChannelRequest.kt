package unnamed

/** Blocks or unblocks the chat with the property (its salt and freeze_status, encrypted in `data`). */
class BlockChannelRequest(val params: HashMap<String, String>) : Function1<NetworkCallScope, Unit> {
    override fun invoke(scope: NetworkCallScope) {
        scope.request(ApiClient2.apiBookingCo.freezeChatChannel(params))
    }
}

package unnamed

class NetworkModifyCheckAction(
    private val params: HashMap<String, String>
) : (NetworkCallScope) -> Unit {
    override fun invoke(scope: NetworkCallScope) {
        // The API is fetched on each invocation rather than kept.
        val api = ApiClient2.getNetworkApi()

        // Params pass through unchanged.
        scope.execute(api.getModifyCheckAvailabilityAsync(params))
    }
}

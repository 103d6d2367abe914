package unnamed

class HelpDataRequest(private val helpParams: HashMap<String, String>) :
    Function1<NetworkCallScope, Unit> {

    /**
     * Builds the help call from the given parameters through getApiBookingCo and hands it to
     * scope.request.
     */
    override fun invoke(scope: NetworkCallScope) {
        val apiCall =
            ApiClient2.apiBookingCo.getHelpEcLcData(helpParams)
        scope.request(apiCall)
    }
}

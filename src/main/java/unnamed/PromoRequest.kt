package unnamed

class PromoRequest(private val promoParams: HashMap<String, String>) :
    Function1<NetworkCallScope, Unit> {

    /**
     * Builds the promo call from the given parameters and hands it to scope.request.
     */
    override fun invoke(scope: NetworkCallScope) {
        val apiCall =
            ApiClient2.apiBookingCo.getPromo(promoParams)
        scope.request(apiCall)
    }
}

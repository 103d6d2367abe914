package unnamed

/**
 * The promo list of the booking summary (PromoCodeViewModel.fetchHotels): sends fetchPromos with the
 * page, the locale and the booking salt, and hands the call to scope.request.
 */
class FetchHotelsRequest(private val params: HashMap<String, Any>) :
    Function1<NetworkCallScope, Unit> {

    override fun invoke(scope: NetworkCallScope) {
        scope.request(ApiClient2.apiBookingCo.fetchPromos(params))
    }
}

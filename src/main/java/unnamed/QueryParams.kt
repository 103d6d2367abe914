package unnamed

/**
 * The Kool Kost incomplete-booking widget's check (KkIncompleteBookingWidgetFragment): whether the
 * booking of the given salt is still in progress and its card should show (BookingResponseObserver
 * hides the card otherwise).
 */
class QueryParams(@JvmField val params: HashMap<String, String>) : Function1<NetworkCallScope, Unit> {
    override fun invoke(scope: NetworkCallScope) {
        scope.request(ApiClient2.apiInstanceApiCo.fetchIncompleteBookingStatus(params))
    }
}

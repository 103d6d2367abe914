package unnamed

/**
 * The Kool Kost incomplete-booking widget's booking lookup (KkIncompleteBookingWidgetFragment): the
 * booking of the given salt, as IncompleteBookingWidgetFragment asks for it.
 */
class QueryParams(@JvmField val params: HashMap<String, String>) : Function1<NetworkCallScope, Unit> {
    override fun invoke(scope: NetworkCallScope) {
        scope.request(ApiClient2.apiInstanceApi.fetchIncompleteBooking(params))
    }
}

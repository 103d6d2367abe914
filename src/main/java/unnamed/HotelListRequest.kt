package unnamed

/**
 * The long-stay property list request (HotelListViewModel4.loadHotelList, run through
 * AppUtilities.launchWithResult): the screen's query parameters go unchanged to
 * fetchLongStayPropertyList.
 */
class HotelListRequest(private val params: HashMap<String, Any>) : (NetworkCallScope) -> Unit {
    override fun invoke(netCall: NetworkCallScope) {
        netCall.request(
            call = ApiClient2.apiInstanceSearchCo
                .fetchLongStayPropertyList(params)
        )
    }
}

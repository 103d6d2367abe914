/*
 * Passes the caller's params unchanged to fetchHotelList, wraps that in request inside
 * launchWithResult, and returns whatever that call gives back.
 */
package unnamed

fun fetchHotelListCall(
        params: HashMap<String, Any>
) = AppUtilities.launchWithResult {
    request(ApiClient2.apiInstanceSearchCo.fetchHotelList(params))
}

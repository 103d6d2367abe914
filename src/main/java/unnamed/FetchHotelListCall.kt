package unnamed

/**
 * params go to fetchHotelList unchanged; networkCall wraps the remoteApi result.
 */
fun fetchHotelListCall(
        params: HashMap<String, Any>
) = networkCall {
    remoteApi(ApiClient2.apiInstanceSearchCo.fetchHotelList(params))
}

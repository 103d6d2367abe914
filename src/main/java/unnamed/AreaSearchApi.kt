package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * HomeFragment's area-search A/B group lookup (the encrypted "data" query of the searched area):
 * the same user AC-group request NewHomeFragment sends, as a Resource2 LiveData.
 */
object AreaSearchApi {
    fun getAreaHotels(params: HashMap<String, String>): MutableLiveData<Resource2<Any?>> =
        AppUtilities.launchWithResult { request(ApiClient2.apiInstanceApiCo.fetchUserACGroup(params)) }
}

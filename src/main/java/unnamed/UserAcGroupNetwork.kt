/*
 * Fetches the user AC group with the given parameters and exposes the result as live data.
 */
package unnamed

import com.belmelio.app.model.DataModelResponse

import java.util.HashMap

fun getUserAcGroup(hash: HashMap<String, String>): androidx.lifecycle.MutableLiveData<Resource2<Any?>> = AppUtilities.launchWithResult {
    request(ApiClient2.apiInstanceApiCo.fetchUserACGroup(hash))
}

/*
 * When invoked, passes the given NetworkCallScope the getPropertyDescriptionTags call built from
 * propertyTags.
 */
package unnamed

import java.util.HashMap

class NetworkTagsRequest(private val propertyTags: HashMap<String, Any>) : (NetworkCallScope) -> Unit {

    override fun invoke(networkCall: NetworkCallScope) {
        networkCall.request(ApiClient2.apiInstanceMSiteCo.getPropertyDescriptionTags(propertyTags))
    }
}

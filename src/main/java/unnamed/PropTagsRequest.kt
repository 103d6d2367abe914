package unnamed

import com.belmelio.app.model.DataModelResponse

/**
 * Was missing (PropTagViewModel.loadPropTagsFromJson): the property tag summaries PUT with the encrypted
 * `data` body, on the same host as NetworkTagsRequest's tag list, for AppUtilities.launchWithResult.
 */
class PropTagsRequest(private val body: DataModelResponse) : (NetworkCallScope) -> Unit {
    override fun invoke(networkCall: NetworkCallScope) {
        networkCall.request(ApiClient2.apiInstanceMSiteCo.savePropertyDescriptionTags(body))
    }
}

package unnamed

import com.belmelio.app.ui.hd.framework.datasource.network.ErrorModel

/**
 * Emits Loading, then Success after the update, or Error if the call throws.
 */
suspend fun hh1<Resource<Unit?>>.updateRedPlaceDetailsSuspend(repo: CommonSourceWrapper,redPlaceId:String) {
    vZAIUmffYj(Resource.Loading)
    try {
        repo.commonSource.updateRedPlaceDetails(redPlaceId)
        vZAIUmffYj(Resource.Success(Unit))
    }
    catch (exception:Exception) {
        // handleException must return an ErrorModel here, or the cast throws.
        vZAIUmffYj(Resource.Error<ErrorModel>(repo.handleException(exception) as ErrorModel))
    }
}

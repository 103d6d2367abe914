/*
 * Requests place predictions from commonSource as a Flow, emitting Loading first, then Success or
 * Error.
 */
package unnamed

import com.belmelio.app.model.apparea.GoogleRedPlaceListModel
import com.belmelio.app.ui.hd.framework.datasource.network.ErrorModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RedPlacePredictionsCoroutine constructor(
    private val params : HashMap<String, Any>?,
    private val repository: CommonRepository
) {
    suspend operator fun invoke(): Flow<Resource<GoogleRedPlaceListModel>> =
        flow {
            emit(Resource.Loading)

            // A null or empty map ends the flow with a local ErrorModel, code 901, and no network
            // call; the !! below depends on this check.
            if(params.isNullOrEmpty()) {
                emit(Resource.Error(ErrorModel("Empty/null query param ", 901, false)))
                return@flow
            }

            try {

                val response = repository.commonSource.getRedPlacePredictions(params!!)
                emit(Resource.Success(response))

            }catch (e : Exception){

                emit(Resource.Error(repository.handleApiException(e)))
            }

        }
}

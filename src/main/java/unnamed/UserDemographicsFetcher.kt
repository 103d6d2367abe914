package unnamed

import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.ui.hd.framework.datasource.network.ErrorModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Fetches User Demographics Info
 */
class UserDemographicsFetcher(val userRepository: UserSourceHolder) {

    suspend fun fetch(collector: FlowCollector<Resource<DataModelResponse>>) {

        // Loading is emitted before the request starts.
        collector.emit(Resource.Loading)

        val result: Resource<DataModelResponse> = try {
            val response = userRepository.userSource.fetchUserDemographicsInfo()

            // Null or empty data is reported as failure code 900, so Success only carries
            // non-empty data.
            if (response == null || response.data.isNullOrEmpty()) {
                val errorMessage = "Empty/null response from server"
                Resource.Error(
                    ErrorModel(errorMessage, 900, false)
                )
            } else {
                Resource.Success(response)
            }

        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {

            // Any other exception from the request becomes a Failure rather than propagating.
            val errorData = userRepository.handleEncryptedException(e)
            Resource.Error(errorData)
        }
        collector.emit(result)
    }
}

package unnamed

import com.belmelio.app.model.DataModelResponse

/**
 * The user-profile calls of the backend; postUserDemographicsInfo sends the given params map.
 */
interface DemographicsRepository {

    suspend fun fetchUserDemographicsInfo(): DataModelResponse?

    suspend fun getGoamaLaunchURL(): DataModelResponse?

    suspend fun postUserDemographicsInfo(userData: HashMap<String, Any>): DataModelResponse?
}

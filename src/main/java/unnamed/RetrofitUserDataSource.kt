/*
 * Fulfils DemographicsRepository by forwarding each suspend call, and the posted map, straight to
 * AppRetrofitService and returning its nullable DataModelResponse unchanged, with no mapping,
 * caching or error handling in between.
 */
package unnamed

import com.belmelio.app.model.DataModelResponse
import java.util.HashMap

class RetrofitUserDataSource(private val appRetrofitService: AppRetrofitService) : DemographicsRepository {
    override suspend fun postUserDemographicsInfo(userData:HashMap<String,Any>): DataModelResponse? {
       return appRetrofitService.postUserDemographicsInfo(userData)
    }

    override suspend fun getGoamaLaunchURL(): DataModelResponse? {
        return appRetrofitService.getGoamaLaunchURL()
    }

    override suspend fun fetchUserDemographicsInfo(): DataModelResponse? {
       return appRetrofitService.fetchUserDemographicsInfo()
    }
}

/*
 * Emits a loading state, then either the brand banners fetched from the API with the stored params
 * or, if the call throws, an error built by the repository.
 */
package unnamed

import com.belmelio.app.brand.landing.BrandLandingRepository
import com.belmelio.app.model.BannerModel
import kotlinx.coroutines.flow.FlowCollector

class BrandBannerFetch(
    private val repository: BrandLandingRepository,
    private val params: HashMap<String, String>
) {
    suspend fun fetchBanners(collector: FlowCollector<Resource<BannerModel>>) {
        collector.emit(Resource.Loading)
        try {
            val api = NetworkModule.apiInstanceCloudFrontUrlApi
            val response = api.fetchBrandBannersAsync(params)
            collector.emit(Resource.Success(response))
        } catch (e: Exception) {
            // Any Exception raised inside the try is mapped by the repository into the error value
            // that is emitted.
            val error = repository.handleApiException(e)
            collector.emit(Resource.Error(error))
        }
    }
}

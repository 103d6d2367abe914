package unnamed

import kotlinx.coroutines.flow.FlowCollector

class BrandBannerFetch(
    private val repository: BrandRepository,
    private val params: HashMap<String, String>
) {
    /**
     * Emits Loading first, then exactly one Success2 or Failure. Any exception from the call
     * becomes a Failure through the repository's handler.
     */
    suspend fun fetchBanners(collector: FlowCollector<Resource>) {
        collector.emit(Resource.Loading)
        try {
            val api = NetworkModule.apiInstanceCloudFrontUrlApi
            val response = api.fetchBrandBannersAsync(params)
            collector.emit(Resource.Success2(response))
        } catch (e: Exception) {
            val error = repository.handleError(e)
            collector.emit(Resource.Failure(error))
        }
    }
}

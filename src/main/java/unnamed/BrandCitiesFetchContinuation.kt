/*
 * Emits Loading, then either Success with the fetched deal cities or an Error whose value comes
 * from the repository's exception handler.
 */
package unnamed

import com.belmelio.app.model.DealModel
import kotlinx.coroutines.flow.FlowCollector
import com.belmelio.app.brand.landing.BrandLandingRepository

suspend fun FlowCollector<Resource<DealModel?>>.fetchBrandCities(
    params: HashMap<String, String>,
    errorHandler: BrandLandingRepository
) {
    emit(Resource.Loading)
    try {
        emit(Resource.Success(NetworkModule.apiInstanceBookingUrlSearch.fetchDealCitiesAsync(params)))
    } catch (e: Exception) {
        emit(Resource.Error(errorHandler.handleApiException(e)))
    }
}

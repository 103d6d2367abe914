/*
 * Sends every gift-card and voucher call through the one repository call getGcData, so the methods
 * differ only in the params, section and URL or slug they pass. Most of them forward the caller's
 * map and URL with an empty section. Only getGiftCardDetails supplies a real section, with the
 * slug in the URL position.
 */
package unnamed

import com.belmelio.app.model.DataModelResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GcUseCase @Inject constructor(private val gcRepository: GcRepository) {

    suspend fun getGcHistory(url: String,params:HashMap<String,Any>): Flow<Resource<out DataModelResponse>> {
        return gcRepository.getGcData(params, "", url) as Flow<Resource<DataModelResponse>>
    }

    suspend fun getLandingPageData(url: String): Flow<Resource<out DataModelResponse>> {
        val params = HashMap<String, Any>()
        // A fresh empty map, so the landing page request carries no parameters.
        return gcRepository.getGcData(params, "", url) as Flow<Resource<DataModelResponse>>
    }

    suspend fun getGiftCardDetails(section: String, slug: String): Flow<Resource<out DataModelResponse>> {
        val params = HashMap<String, Any>()
        // The section and slug replace the usual empty section and URL.
        return gcRepository.getGcData(params, section, slug) as Flow<Resource<DataModelResponse>>
    }

    suspend fun saveGiftCardDetails(url: String,params:HashMap<String,Any>): Flow<Resource<out DataModelResponse>> {
        return gcRepository.getGcData(params, "", url) as Flow<Resource<DataModelResponse>>
    }

    suspend fun getVoucherDetails(url: String,params:HashMap<String,Any>): Flow<Resource<out DataModelResponse>> {
        return gcRepository.getGcData(params, "", url) as Flow<Resource<DataModelResponse>>
    }

    suspend fun createGiftCard(url: String,params:HashMap<String,Any>): Flow<Resource<out DataModelResponse>>{
        return gcRepository.getGcData(params, "", url) as Flow<Resource<DataModelResponse>>
    }
}

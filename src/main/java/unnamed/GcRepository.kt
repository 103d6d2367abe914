package unnamed

import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.ui.hd.framework.datasource.network.ErrorModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The gift card requests (GcUseCase): each is named by the type the purchase screens ask for
 * (GcPurchaseViewModel.fetchDataFromApi) and emits Loading, then Success2 with the answer or Failure
 * (callApi). [section] carries the design's id for "gift_card_details".
 */
class GcRepository(private val storageApi: StorageApi) : BaseRepository() {

    fun getGcData(params: HashMap<String, Any>, section: String, url: String): Flow<Resource<DataModelResponse?>> =
        flow { callApi(this, params, url, section) }

    suspend fun request(dataParams: HashMap<String, Any>, url: String, method: String): Any =
        when (url) {
            "gift_card_details" -> storageApi.getGiftCardDetails(method)
            "gc_voucher_details" -> storageApi.getGcVoucherData(dataParams)
            "gc_history_details" -> storageApi.getGcHistoryDetails(dataParams)
            "gc_purchase_landing_page_data" -> storageApi.getGcLandingPageData()
            "save_gift_card_details" -> storageApi.saveGiftCardDetails(dataParams)
            "gc_purchase_create_gift_card" -> storageApi.getCreateGiftCardData(dataParams)
            else -> throw IllegalArgumentException("Unknown gift card request: $url")
        }

    suspend fun handleError(e: Exception): ErrorModel = handleApiException(e)
}

package unnamed

import com.belmelio.app.model.DataModelResponse

/**
 * The gift card API as GcRepository uses it (the Kotlin suspend interface that the desugared
 * StorageApi.java stood for; RetrofitDataSource implements it over AppRetrofitService): a design's
 * details, an order's voucher, the order history, the landing page, saving an order and the
 * designs. Every answer is the encrypted `data` payload.
 */
interface StorageApi {
    suspend fun getGiftCardDetails(uid: String): DataModelResponse

    suspend fun getGcVoucherData(queryMap: HashMap<String, Any>): DataModelResponse

    suspend fun getGcHistoryDetails(queryMap: HashMap<String, Any>): DataModelResponse

    suspend fun getGcLandingPageData(): DataModelResponse

    suspend fun saveGiftCardDetails(queryMap: HashMap<String, Any>): DataModelResponse

    suspend fun getCreateGiftCardData(queryMap: HashMap<String, Any>): DataModelResponse
}

/*
 * Implements StorageApi by passing each gift card and voucher call straight to AppRetrofitService
 * with the same map or key, and returns its DataModelResponse unchanged. It adds no caching,
 * mapping or error handling, so any exception from the service reaches the suspending caller.
 */
package unnamed

import com.belmelio.app.model.DataModelResponse

class RetrofitDataSource(private val appRetrofitService: AppRetrofitService) : StorageApi {
    override suspend fun getGcVoucherData(map: HashMap<String, Any>): DataModelResponse {
        return appRetrofitService.getGcVoucherData(map)
    }

    override suspend fun getGiftCardDetails(key: String): DataModelResponse {
        return appRetrofitService.getGiftCardDetails(key)
    }

    override suspend fun getGcHistoryDetails(payload: HashMap<String, Any>): DataModelResponse {
        return appRetrofitService.getGcHistoryDetails(payload)
    }

    override suspend fun getGcLandingPageData(): DataModelResponse {
        return appRetrofitService.getGcLandingPageData()
    }

    override suspend fun saveGiftCardDetails(updates: HashMap<String, Any>): DataModelResponse {
        return appRetrofitService.saveGiftCardDetails(updates)
    }

    override suspend fun getCreateGiftCardData(changes: HashMap<String, Any>): DataModelResponse {
        return appRetrofitService.getCreateGiftCardData(changes)
    }

}

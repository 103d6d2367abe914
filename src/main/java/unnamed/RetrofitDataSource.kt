package unnamed

import retrofit2.Response

/**
 * Every StorageApi call delegates straight to AppRetrofitService. Nothing is mapped, cached or
 * retried here, so any exception from the service reaches the caller unchanged.
 */
class RetrofitDataSource(private val appRetrofitService: AppRetrofitService) : StorageApi {
    override suspend fun getGcVoucherData(map: HashMap<String, Any>): Response<UserGcVoucherResponse?> {
        return appRetrofitService.getGcVoucherData(map)
    }

    override suspend fun fetchByKey(key: String): Any? {
        return appRetrofitService.fetchByKey(key)
    }

    override suspend fun submitBatch(payload: HashMap<String, Any>): Any? {
        return appRetrofitService.submitBatch(payload)
    }

    override suspend fun fetchAll(): Any? {
        return appRetrofitService.fetchAll()
    }

    override suspend fun syncData(updates: HashMap<String, Any>): Any? {
        return appRetrofitService.syncData(updates)
    }

    override suspend fun uploadData(changes: HashMap<String, Any>): Any? {
        return appRetrofitService.uploadData(changes)
    }

}

/*
 * Suspend function that fetches a hotel detail by slug and reports through the collector: first
 * Loading, then one Success or Error. A null or empty slug gives error 8001 without a request. A
 * failure becomes the server's error body, a no-network label with code 404, or a generic label.
 */
package unnamed

import com.google.gson.Gson
import com.belmelio.app.bl.data.network.interceptor.InternetConnectivityException
import com.belmelio.app.model.HotelDetailModel
import com.belmelio.app.ui.hd.framework.datasource.network.ErrorModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException

     suspend fun getHotelDetail(flowCollector: FlowCollector<Resource<HotelDetailModel>>,repository: HdRepository, slug: String?, queryParam: HashMap<String, Any?>?) {
    flowCollector.emit(Resource.Loading)
    val response = try {
        if (slug.isNullOrEmpty()){
            flowCollector.emit(Resource.Error(ErrorModel("Invalid slug, slug value is $slug", 8001, false)))
            return
        }
        repository.hdSource.getHotelDetail(slug,   queryParam ?: HashMap())
    } catch (throwable: Exception) {
        // Rethrown so that coroutine cancellation is not turned into an error result.
        if (throwable is CancellationException) throw throwable
        ErrorLogger2.logException(throwable, null)
        if (throwable is HttpException) {
            // Try to read the server's error payload; fall back to a generic message
            try {
                val errorBody = throwable.response()?.errorBody()?.string()
                // A null or empty body makes Gson return null, which fails the non-null ErrorModel
                // type, so the catch below emits the generic message.
                val errorModel: ErrorModel = Gson().fromJson(errorBody, ErrorModel::class.java)
                flowCollector.emit(Resource.Error(errorModel))
            } catch (e: Exception) {
                flowCollector.emit(
                    Resource.Error(
                        (ErrorModel(repository.dbHelper.getLabel("oops_something_went_wrong"), 0, false))
                    )
                )
            }
        } else if (throwable is InternetConnectivityException) {
            flowCollector.emit(Resource.Error(ErrorModel(repository.dbHelper.getLabel("ad_no_network"), 404, false)))
        }  else {
            flowCollector.emit(Resource.Error(ErrorModel(repository.dbHelper.getLabel("oops_something_went_wrong"), 0, false)))
        }
        // Returning here keeps the Success emit below from running after an error.
        return
    }
    flowCollector.emit(Resource.Success(response))
}

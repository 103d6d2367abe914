/*
 * Emits a loading state, then loads long-stay property details from the repository's source and
 * emits either a Success holding them or an Error whose code and message depend on what failed.
 */
package unnamed

import com.google.gson.Gson
import com.belmelio.app.bl.data.network.interceptor.InternetConnectivityException
import com.belmelio.app.longstay.model.LongStayPropertyDetailsModel
import com.belmelio.app.ui.hd.framework.datasource.network.ErrorModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException
import unnamed.Resource.Loading

/**
 * Get the long stay hotel details.
 */
@Suppress("BlockingMethodInNonBlockingContext")
public suspend fun FlowCollector<Resource<LongStayPropertyDetailsModel>>.getLongStayHotelDetail(repository: HdRepository, slug: String?, params: HashMap<String, Any>) {
    // Loading always comes first, even when the slug check fails just after.
    emit(Loading)
    val response = try {
        if (slug.isNullOrEmpty()) {
            // A null or empty slug yields code 8001 and returns before any repository call.
            emit(Resource.Error(ErrorModel("Invalid slug, slug value is $slug", 8001, false)))
            return
        }
        repository.hdSource.getLongStayHotelDetail(slug, params) as LongStayPropertyDetailsModel
    } catch (e: Exception) {
        // Rethrowing cancellation lets the coroutine stop rather than report an Error.
        if (e is CancellationException) throw e
        // Every exception is logged before being mapped to an Error.
        ErrorLogger2.logException(e, null)
        when (e) {
            is HttpException -> {
                try {
                    val errorBody = e.response()?.errorBody()?.string()
                    // A body that fails to parse lands in the inner catch, which falls back to the
                    // generic label with code 0.
                    val message = Gson().fromJson(errorBody, ErrorModel::class.java)
                    emit(Resource.Error(message))
                } catch (e: Exception) {
                    emit(Resource.Error(ErrorModel(repository.dbHelper.getLabel("oops_something_went_wrong"), 0, false)))
                }
            }
            is InternetConnectivityException ->
                emit(
                        Resource.Error(ErrorModel(repository.dbHelper.getLabel("ad_no_network"), 500, false))
                )

            else ->
                emit(
                        Resource.Error(ErrorModel(repository.dbHelper.getLabel("oops_something_went_wrong"), 0, false))
                )
        }
        // Returning here means response is assigned only when the fetch succeeds.
        return
    }
    emit(Resource.Success(response))
}

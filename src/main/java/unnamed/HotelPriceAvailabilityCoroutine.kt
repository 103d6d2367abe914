/*
 * Wraps the room-rate call on hdSource for one slug in a flow of Resource states. A null or empty
 * slug ends the flow with error code 8001 and never calls the source. Otherwise a failure is
 * turned into an error model chosen by the exception type, and a returned result becomes Success.
 */
package unnamed

import com.google.gson.Gson
import com.belmelio.app.bl.data.network.interceptor.InternetConnectivityException
import com.belmelio.app.ui.hd.framework.datasource.network.ErrorModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * Emits Loading first, then one Success or Error. Caught exceptions are logged and mapped to an
 * Error.
 */
internal suspend fun HdRepository.getHotelPriceAvailability(slug: String?, queryParameters: HashMap<String, Any>) = flow {
    emit(Resource.Loading)
    if (slug.isNullOrEmpty()){
        emit(Resource.Error(ErrorModel("Invalid slug, slug value is $slug", 8001, false)))
        return@flow
    }
    val result = try {
        hdSource.getRoomRates(slug = slug ?: "", queryParameters = queryParameters)
    } catch (e : Exception) {
        // Cancellation is rethrown so that cancelling the collector is not turned into an Error
        // emission.
        if (e is CancellationException) throw e
        ErrorLogger2.logException(e, null)
        when (e) {
            is HttpException -> {
                try {
                    // The HTTP error body is read on Dispatchers.IO and parsed as an ErrorModel.
                    // If reading or parsing throws, the generic label with code 0 is emitted
                    // instead.
                    val errorModel = Gson().fromJson(e.response()?.errorBody()?.let {
                        withContext(Dispatchers.IO) {
                            it.string()
                        }
                    }, ErrorModel::class.java)
                    emit(Resource.Error(errorModel))
                } catch (ex : Exception) {
                    emit(Resource.Error(ErrorModel(dbHelper.getLabel("oops_something_went_wrong"), 0, false)))
                }
            }
            is InternetConnectivityException -> {
                emit(Resource.Error(ErrorModel(dbHelper.getLabel("ad_no_network"), 500, false)))
            }
            else -> {
                emit(Resource.Error(ErrorModel(dbHelper.getLabel("oops_something_went_wrong"), 0, false)))
            }
        }
        return@flow
    }
    emit(Resource.Success(result))
}

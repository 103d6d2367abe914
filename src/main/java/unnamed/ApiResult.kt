package unnamed

import okhttp3.Response
import retrofit2.HttpException

/**
 * Outcome of a Retrofit call (awaitResult, ResultCallAdapterFactory): the body with the raw
 * response, an HTTP error status with the raw response, or the exception that ended the call.
 */
sealed class ApiResult<out T> {
    class Success<out T>(val data: T, val response: Response) : ApiResult<T>()

    class HttpFailure(val exception: HttpException, val response: Response) : ApiResult<Nothing>()

    class Failure(val exception: Throwable) : ApiResult<Nothing>()

    object Loading : ApiResult<Nothing>()
}

/*
 * Waits for a Retrofit response Deferred and turns it into an ApiResult, so callers branch on the
 * result instead of catching exceptions.
 */
package unnamed

import kotlin.coroutines.resume
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.HttpException
import retrofit2.Response

suspend fun <T> Deferred<Response<T>>.awaitResult(): ApiResult<T> {
    return suspendCancellableCoroutine { continuation ->
        GlobalScope.launch {
            var result: ApiResult<T>
            try {
                val response = await()
                result = if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        ApiResult.Success(body, response.raw())
                    } else {
                        // A success code with no body is split by status: 200 gives "body is
                        // empty", while another code such as 204 gives a NullPointerException
                        // failure.
                        if (response.code() == 200) {
                            ApiResult.Failure(
                                Exception("body is empty")
                            )
                        } else {
                            ApiResult.Failure(NullPointerException("Response body is null"))
                        }
                    }
                } else {
                    ApiResult.HttpFailure(
                        HttpException(response),
                        response.raw()
                    )
                }
            } catch (e: Throwable) {
                result = ApiResult.Failure(e)
            }
            continuation.resume(result)
        }

        // Here this is the awaited Deferred, so cancelling the caller cancels that Deferred too.
        continuation.invokeOnCancellation {
            this.cancel()
        }
    }
}

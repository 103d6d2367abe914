package unnamed

import kotlinx.coroutines.Deferred
import retrofit2.Response

/**
 * Receives the request of a network action: the action handed to AppUtilities.launchWithResult
 * passes its Deferred Retrofit call to request(), and MakeCallCoroutine2 awaits it.
 */
class NetworkCallScope {
    lateinit var client: Deferred<Response<Any?>>

    @Suppress("UNCHECKED_CAST")
    fun request(call: Deferred<Response<*>>) {
        client = call as Deferred<Response<Any?>>
    }
}

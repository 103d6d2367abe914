package unnamed

import java.net.HttpURLConnection

class CacheStrategy internal constructor(
    val request: Request2?,
    val response: HttpResponse3?
) {

    /**
     * Whether a response may be stored is judged only from its status code and the no-store
     * directives.
     */
    object Checker {
        @JvmStatic
        fun isCacheable(request: Request2, response: HttpResponse3): Boolean {
            when (response.code) {
                // 308 is a literal because HttpURLConnection has no constant for it.
                HttpURLConnection.HTTP_OK, HttpURLConnection.HTTP_NOT_AUTHORITATIVE, HttpURLConnection.HTTP_NO_CONTENT, HttpURLConnection.HTTP_MULT_CHOICE, HttpURLConnection.HTTP_MOVED_PERM, HttpURLConnection.HTTP_NOT_FOUND, HttpURLConnection.HTTP_BAD_METHOD, HttpURLConnection.HTTP_GONE, HttpURLConnection.HTTP_REQ_TOO_LONG, HttpURLConnection.HTTP_NOT_IMPLEMENTED, 308 -> {
                    // These codes can be cached unless headers forbid it.
                }

                HttpURLConnection.HTTP_MOVED_TEMP, 307 -> {
                    // These codes can only be cached with the right response headers.
                    if (response.header("Expires") != null
                        || response.cacheControl.maxAgeSeconds != -1
                        || response.cacheControl.isPublic
                        || response.cacheControl.isPrivate
                    ) {
                        // Fall through.
                    } else {
                        return false
                    }
                }

                else -> {
                    // All other codes cannot be cached.
                    return false
                }
            }

            // A 'no-store' directive on request or response prevents the response from being cached.
            if (response.cacheControl.noStore) {
                return false
            }
            // The request's directives are parsed once and kept on the request.
            var requestCacheControl = request.lazyCacheControl
            if (requestCacheControl == null) {
                requestCacheControl = CacheDirectives.parse(request.headers)
                request.lazyCacheControl = requestCacheControl
            }
            // This point is reached only for an allowed status with no response no-store; a
            // request no-store still forbids caching.
            return !requestCacheControl.noStore
        }
    }
}

package unnamed

import android.content.Context
import android.net.ConnectivityManager
import com.belmelio.app.bl.data.network.interceptor.InternetConnectivityException
import java.util.Collections

class ConnectivityInterceptor(val mContext: Context) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): TaskContinuation {
            val connectivityManager = mContext.getSystemService(Context.CONNECTIVITY_SERVICE)
            val activeNetworkList = (connectivityManager as ConnectivityManager).activeNetworkInfo
            // Throws before anything is sent when there is no active or connected network.
            if (activeNetworkList == null || !activeNetworkList.isConnected) {
                throw InternetConnectivityException()
            }
            val realInterceptorChain = chain as RealInterceptorChain
            val original = realInterceptorChain.request
            // Rebuild the request as an unchanged copy
            val method = original.method
            val body = original.body
            val originalTags = original.tags
            val tags: MutableMap<Class<*>, Any> =
                if (originalTags.isEmpty()) LinkedHashMap() else originalTags.toMutableMap()
            val headersBuilder = original.headers.newBuilder()
            // A request without a url fails here instead of going down the chain.
            val url = original.url ?: throw IllegalStateException("url == null")
            val headers = headersBuilder.build()
            val immutableTags: Map<Class<*>, Any> =
                if (tags.isEmpty()) emptyMap() else Collections.unmodifiableMap(LinkedHashMap(tags))

            val jsonReq = Request(url, method, headers, body, immutableTags)
            val proceed = realInterceptorChain.proceed(jsonReq)
            return proceed
        }



}

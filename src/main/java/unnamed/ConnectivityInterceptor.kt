/*
 * OkHttp interceptor that stops requests when the device has no connected network, failing the
 * call before anything is sent.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import com.belmelio.app.bl.data.network.interceptor.InternetConnectivityException
import okhttp3.Interceptor
import okhttp3.Response

class ConnectivityInterceptor(val mContext: Context) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val connectivityManager = mContext.getSystemService(Context.CONNECTIVITY_SERVICE)
            val activeNetworkList = (connectivityManager as ConnectivityManager).activeNetworkInfo
            // A null active network and one that is present but not connected both throw
            // InternetConnectivityException instead of proceeding.
            if (activeNetworkList == null || !activeNetworkList.isConnected) {
                throw InternetConnectivityException()
            }
            // The request goes on as an unchanged copy.
            return chain.proceed(chain.request().newBuilder().build())
        }



}

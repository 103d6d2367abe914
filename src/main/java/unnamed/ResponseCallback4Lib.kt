/*
 * Each object plays one of two roles, set by its secondary constructor. Built from a DataHolder,
 * Event and index, execute hands the event to the holder's dispatcher at the next index. Built
 * from a SocketConnector, port and SocketData, then takes a resolved InetAddress and opens a
 * connection to it on that port. Both methods cast first and second, so calling the other role's
 * method throws ClassCastException.
 */
package unnamed

import android.app.ProgressDialog
import android.text.TextUtils
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.belmelio.app.longstay.session.LongStaySession
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.HotelAvailabilityModel
import com.belmelio.app.model.PromotionBannerResponse
import com.belmelio.app.ui.activity.BaseActivity
import com.belmelio.app.ui.fragment.IncompleteBookingWidgetFragment
import com.belmelio.app.ui.fragment.SaleBannerFragment
import com.belmelio.app.util.CrashlyticsCustomException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.HashMap
import java.util.Locale
import androidx.lifecycle.Observer
/*
 * (Library copies: the AndroidAsync socket-connect continuation and the event-dispatch step that
 * the merged ResponseCallback also served; its LiveData observer stays in ResponseCallback4.
 * Left out: library code.)
 */
class ResponseCallback4Lib(
    val intValue: Int,
    val first: Any?,
    val second: Any?
) : ErrorMonitor.Listener<Any>, ResultContinuation<Any> {

    /**
     * The port goes into intValue, which then uses as the connect port.
     */
    constructor(loop: SocketConnector, port: Int, data: ConnectionMiddleware.SocketData) : this(port, loop, data)

    constructor(holder: DataHolder, event: Event, index: Int) : this(index, holder, event)

    override fun execute(): Any? {
        val fragment = first as DataHolder
        // With index 2, the event goes on at step 3.
        fragment.dispatcher.dispatch(second as Event, intValue + 1)
        return null
    }

    override fun then(result: Any?): ChainedFuture<InetSocketAddress> {
        val loop = first as SocketConnector
        val future = second as ConnectionMiddleware.SocketData
        val result = result as InetAddress
        val chainedFuture = ChainedFuture<InetSocketAddress>()
        val socketAddress = String.format(Locale.ENGLISH, "%s:%s", result, intValue)
        future.logger.log("attempting connection to $socketAddress")

        // The future is not completed here; it goes to CallbackDispatcher2 (kind 7) along with the
        // connect.
        loop.client.server.connect(
            InetSocketAddress(result, intValue),
            CallbackDispatcher2(chainedFuture, 7)
        )

        return chainedFuture
    }
}

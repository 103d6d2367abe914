/*
 * Binder stub that answers only transaction 1: it finds the long-stay detail activity behind its
 * callback and dispatches an action for it to the map delegate. Any other code returns false.
 */
package unnamed

import android.os.Parcel
import android.os.RemoteException
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.belmelio.app.longstay.view.activity.LongStayDetailPageActivity

abstract class MapLoadedCallbackStub : BinderStub2("com.google.android.gms.maps.internal.IOnMapLoadedCallback") {
    @Throws(RemoteException::class)
    override fun handleTransaction(code: Int, data: Parcel, reply: Parcel): Boolean {
        // Transaction 1: the map has finished loading
        if (code == 1) {
            // Assumes this is a MapLoadedCallbackWrapper whose callback is an OnMapLoadedListener
            // targeting that activity; otherwise a cast throws.
            val activity = ((this as MapLoadedCallbackWrapper).callback as OnMapLoadedListener).target as LongStayDetailPageActivity
            // The activity's map must already be set, or !! throws.
            val map = activity.map!!
            val action = ActivityAction(activity, 9)
            try {
                map.delegate.dispatch(CallbackAdapter(action), null)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
            // Reply gets a no-exception header before true marks the transaction handled.
            reply.writeNoException()
            return true
        }
        return false
    }
}

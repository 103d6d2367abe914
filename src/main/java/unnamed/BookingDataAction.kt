/*
 * Passes its stored booking parameters to the booking data call and hands that call to the given
 * scope's request.
 */
package unnamed

import java.util.HashMap
import kotlin.Unit
import kotlin.jvm.functions.Function1

class BookingDataAction(@JvmField val bookingParams: HashMap<String, Any>) : Function1<NetworkCallScope, Unit> {

    override fun invoke(scope: NetworkCallScope): Unit {
        scope.request(ApiClient2.apiBookingCo.getBookingData(this.bookingParams))
        return Unit
    }
}

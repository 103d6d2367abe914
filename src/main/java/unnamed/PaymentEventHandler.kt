/*
 * Launches the detail intent for an entry id through the activity's view model. When the booking
 * is in the long-stay flow, it uses the long-stay event with an is_longstay flag.
 */
package unnamed

import com.belmelio.app.bl.framework.vm.HdViewModel.Companion.launchHdIntent
import com.belmelio.app.bl.framework.vm.HdViewModel
import com.belmelio.app.ui.pp.PostPaymentBaseActivity
import kotlin.Unit
import kotlin.jvm.functions.Function1

class PaymentEventHandler(@JvmField val activity: PostPaymentBaseActivity) : Function1<String, Unit> {
    override fun invoke(entryId: String) {
        if (activity.mBooking.isLongStayFlow) {
            val map = hashMapOf("is_longstay" to "true")
            if (map.isNotEmpty()) {
                activity.hdViewModel.launchHdIntent(AnalyticsEvents.FetchLongStayDetail, HashMap(map), entryId)
            }
        } else {
            // A regular stay sends an empty property map.
            activity.hdViewModel.launchHdIntent(AnalyticsEvents.FetchHotelDetail, HashMap(), entryId)
        }
    }
}

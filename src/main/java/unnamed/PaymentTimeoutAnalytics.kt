/*
 * Builds a property map for a payment-timeout event from the shared payment view model and sends
 * it as a CleverTap event.
 */
package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel
import kotlin.jvm.functions.Function0

class PaymentTimeoutAnalytics(private val model: PnSharedViewModel) : Function0<Unit> {
    override fun invoke() {
        val properties = HashMap<String, Any>()
        // A null date becomes an empty string before valueOrNullString sees it.
        properties["Check in date"] = AnalyticsUtils3.valueOrNullString(model.getCheckInDate.value ?: "")
        properties["Check out date"] = AnalyticsUtils3.valueOrNullString(model.getCheckOutDate.value ?: "")
        properties["hotel code"] = AnalyticsUtils3.valueOrNullString(model.pref.propertyCode)
        //add the ab testing variant
        if(model.paymentTimerVariantA){
            // Any model not in variant A is reported as B.
            properties["payment_timer_abtest"] = "A"
        }else{
            properties["payment_timer_abtest"] = "B"
        }
        properties["is_new_payment_flow"] = true
        AnalyticsUtils3.trackCleverTapEvent("Payment timeout", properties)
        return
    }
}

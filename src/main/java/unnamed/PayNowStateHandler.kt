/*
 * Reacts to each pay-now Resource state. Loading shows and starts the shimmer. Success with
 * non-empty data hands the response to PayNowTask through the activity's doOnIO. Error shows a
 * PaymentErrorDialog. Success and Error both play the pay-now transition, and any exception thrown
 * while scheduling the task is logged, not rethrown.
 */
package unnamed

import android.text.TextUtils
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.ui.pp.BookingPayNowActivity
import com.belmelio.app.util.excp.PaymentException
import kotlin.jvm.functions.Function1

class PayNowStateHandler(val activity: BookingPayNowActivity):Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // Any value that is not a Resource makes this cast throw ClassCastException.
        val cf = p1 as Resource<*>
        if (cf==Resource.Loading){
            activity.viewBinding.apply {
                pnShimmerView.setVisible(true)
                pnShimmerView.startShimmer()
            }
        }else if (cf is Resource.Success<*>){
            val response = cf.data as DataModelResponse
            // Null or empty data skips the task, but the transition below still plays.
            if (!TextUtils.isEmpty(response.data)) {
                try {
                    activity.doOnIO(
                        PayNowTask(response, activity)
                    )
                } catch (e: Exception) {
                    // One failure can be logged up to three times: once as the raw exception, once
                    // wrapped in PaymentException, and once more when airbrakeKey equals "true",
                    // ignoring case.
                    if (activity.preferences?.isCrashlyticsEnabled() == true) {
                        ErrorLogger2()
                        ErrorLogger2.logException(
                            e, AppUtil.classTag(activity))
                    }
                    if (activity.preferences?.isCrashlyticsEnabled() == true) {
                        ErrorLogger2()
                        ErrorLogger2.logException(
                            AppUtil.classTag(activity), PaymentException(
                                e.message ?: ""
                            ))
                    }
                    if (activity.sharedViewModel().airbrakeKey.equals(
                            "true",
                            true
                        )
                    ) {
                        ErrorLogger2.logException(PaymentException(e.message ?: ""), null)
                    }
                }
            }
            BookingPayNowActivity.playPayNowTransition(activity)
        }else if (cf is Resource.Error){
            BookingPayNowActivity.playPayNowTransition(activity)
            // The dialog text falls back to somethingWentWrongKey when the error carries no
            // message.
            PaymentErrorDialog(activity,"dialog_general_error", false, summaryText = cf.error.error ?: activity.sharedViewModel().somethingWentWrongKey, activity, dismissOnTouch = true)
        }
    }
}

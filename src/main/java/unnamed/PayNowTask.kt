package unnamed

import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.PgModel
import com.belmelio.app.ui.pp.BookingPayNowActivity
import com.google.gson.Gson

/**
 * The pay-now page's payment options answer (PayNowStateHandler runs it off the main thread): the
 * encrypted payload is read as PgModel and handed to PnSharedViewModel.applyPaymentOptions on the
 * main thread; a payload that can't be read hands on null (the generic error).
 */
class PayNowTask(private val response: DataModelResponse, private val activity: BookingPayNowActivity) : () -> Unit {
    override fun invoke() {
        val model = try {
            Gson().fromJson(AppUtil.decryptAndDecode(response.data, activity.preferences.getTmpData()), PgModel::class.java)
        } catch (e: Exception) {
            if (activity.preferences.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(activity), e.message, e)
            }
            null
        }
        activity.doOnUI { activity.sharedViewModel().applyPaymentOptions(model) }
    }
}

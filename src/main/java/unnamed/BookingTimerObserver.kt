/*
 * Turns a successful booking detail response into the page's payment countdown. The payload is
 * decrypted with the prefs' getTmpData value and parsed with Gson, and a positive remaining time
 * is posted to the shared view model's timer.
 */
package unnamed

import androidx.lifecycle.Observer
import com.belmelio.app.ui.pp.PrePaymentBaseActivity
import com.belmelio.app.model.DataModelResponse

/** The booking as the booking detail request returns it: its payment time limit starts the page timer. */
class BookingTimerObserver(private val activity: PrePaymentBaseActivity) : Observer<Resource<DataModelResponse>?> {
    override fun onChanged(value: Resource<DataModelResponse>?) {
        // Loading and error states are ignored, and so is a success without data.
        if (value is Resource.Success && value.data != null) {
            try {
                val json = AppUtil.decryptAndDecode(value.data.data, activity.getPrefs().getTmpData())
                val model = com.google.gson.Gson().fromJson(json, com.belmelio.app.model.HotelAvailabilityModel::class.java)
                // A missing model, booking or time becomes 0, and 0 or less starts no timer; for
                // example, 90 posts TimerModel(true, 90).
                val seconds = model?.mBooking?.mPaymentTimeRemaining ?: 0L
                if (seconds > 0L) {
                    activity.pnSharedViewModel.timerLiveData.value = com.belmelio.app.model.TimerModel(true, seconds)
                }
            } catch (e: Exception) {
                // Decrypt and parse failures are swallowed and are logged only when Crashlytics is
                // enabled in prefs.
                if (activity.getPrefs().isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(AppUtil.classTag(activity), e.message, e)
                }
            }
        }
    }
}

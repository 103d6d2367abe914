/*
 * Builds a JSON payload of booking tracking fields from preferences and the constructor arguments,
 * encrypts and encodes it into a single "data" parameter, and hands the parameter map to the view
 * model's EmptyState event on its coroutine scope. Errors in either stage are kept and are logged
 * only when crash reporting is on. They never stop the event: any error happens before "data" is
 * stored, so params is then sent empty.
 */
package unnamed

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.belmelio.app.bl.framework.vm.RcViewModel
import kotlinx.coroutines.launch
import org.json.JSONObject

class BookingDataSubmitter(
        private val model: RcViewModel,
        private val clubId: Int?,
        private val salt: String?,
        private val bookingType: String?
) : () -> Unit {
    override fun invoke() {
        val prefs = model.preferences
        val params = HashMap<String, Any>()
        val paramsRedClub = JSONObject()

        var ex: Exception? = null // Any error?

        try {
            // Send the user's club domain if known
            if (!TextUtils.isEmpty(prefs.getUserClubDomain()))
                paramsRedClub.put("user_club_domain", prefs.getUserClubDomain())

            // Send current currency
            paramsRedClub.put("currency", prefs.currencyUpper)
        } catch (exc: Exception) {
            ex = exc
        }

        // The second stage runs only if the preferences were read without error, so a failed first
        // stage skips encryption entirely.
        if (ex == null) {
            try {
                // Set Club Id if provided
                if (clubId != null && clubId != 0) paramsRedClub.put("club_with_booking", clubId.toString())

                // Set salt if provided
                if (!TextUtils.isEmpty(salt)) paramsRedClub.put("salt", salt)

                // Set For abandon booking in case of tracking is from abandon booking.
                if (!TextUtils.isEmpty(bookingType) && ("homepage_completebooking".equals(bookingType, ignoreCase = true) || "cartabandon_propertypopup_direct".equals(bookingType, ignoreCase = true))) {
                    paramsRedClub.put("is_abandoned_booking", "true")
                }

                // Encrypt data object
                val data = paramsRedClub.toString()
                val paramValue = AppUtil.encryptAndEncode(data, prefs.getTmpData())
                params["data"] = paramValue
            } catch (exc: Exception) {
                ex = exc
            }
        }

        if (ex != null && prefs.isCrashlyticsEnabled()) {
            ErrorLogger2()
            val tag = AppUtil.classTag(model)
            ErrorLogger2.logError(tag, "exception", ex)
        }

        val intent = RcStateEvent.EmptyState
        // setStateEvent runs in a coroutine launched on viewModelScope, so invoke returns before
        // the event is delivered.
        model.viewModelScope.launch { model.setStateEvent(intent, params) }
    }
}

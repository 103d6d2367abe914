/*
 * Observes Resource2 updates and forwards them to one of two listeners chosen by kind, branching
 * on status 90, 91 or 92 and ignoring any other status. Kind 0 treats the data as an encrypted
 * DataModelResponse, decrypts it with the stored temporary data and parses it into a
 * HotelAvailabilityModel for a PromoCodeResultListener. Any other kind updates wishlist
 * preferences and reports to an optional InboxCountListener. Both kinds send errors through
 * ErrorLogger2 only when Crashlytics is enabled in AppPreferences.
 */
package unnamed

import com.google.gson.GsonBuilder
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.HotelAvailabilityModel
import com.belmelio.app.util.CrashlyticsCustomException
import java.io.Serializable
import androidx.lifecycle.Observer

class PrefResultObserver(
    val callback: Any?,
    val pref: AppPreferences,
    val extra: Serializable?,
    val kind: Int,
) : Observer<Resource2<Any?>> {

    override fun onChanged(value: Resource2<Any?>) {
        when (kind) {
            0 -> {
                val resultListener = callback as PromoCodeContract.PromoCodeResultListener
                val queryMap = extra as String?
                value!!.apply {
                    when (status) {
                        90 -> {
                            try {
                                // Without stored temporary data the response is never read, and
                                // the listener gets null.
                                if (pref.getTmpData() != null && pref.getTmpData()!!.isNotEmpty()) {
                                    val response = data as DataModelResponse?
                                    //Decrypt the response
                                    var decryptData: String? = null
                                    // A null response or null response data leaves decryptData
                                    // null; Gson returns null for a null string, so the listener
                                    // again receives null rather than a failure.
                                    if (response != null) {
                                        if (response.data != null) {
                                            decryptData = AppUtil.decryptAndDecode(
                                                response?.data!!,
                                                pref.getTmpData()
                                            )
                                        }
                                    }
                                    resultListener.onResult(
                                        GsonBuilder().create().fromJson(
                                            decryptData,
                                            HotelAvailabilityModel::class.java
                                        )
                                    )
                                } else {
                                    resultListener.onResult(null)
                                }
                            } catch (e: Exception) {
                                // Exceptions from decryption or parsing are reported to the
                                // listener as a failure. Logging happens only when
                                // isDebug is set.
                                if (pref.isCrashlyticsEnabled())
                                    ErrorLogger2.logDecryptionError(
                                        AppUtil.classTag(PromoCodeContract),
                                        e
                                    )
                                resultListener.onFailed(600, e.message ?: "")
                            }
                        }
                        91 -> {
                            resultListener.onError()
                        }
                        92 -> {
                            // A missing code falls back to 600, the same code used for decryption
                            // failures, and a missing message falls back to an empty string. The
                            // listener is told before anything is logged.
                            resultListener.onFailed(code ?: 600, message ?: "")

                            if (pref.isCrashlyticsEnabled()) {
                                // The logged text includes the server message and the query map
                                // passed in as extra.
                                ErrorLogger2.logApiError(
                                    AppUtil.classTag(PromoCodeContract),
                                    CrashlyticsCustomException("Error fetching referral rewards API EXCEPTION " + message + " and querymap : " + queryMap)
                                )
                            }
                        }
                    }
                }
            }
            else -> {
                val listener = callback as DialogListenerHost.InboxCountListener?
                val postData = extra as HashMap<String?, Any?>
                value!!.apply {
                    when (status) {
                        90 -> {
                            // The stored wishlist is cleared and the sent-to-server flag set
                            // before onSyncSucceeded, and this happens even when there is no
                            // listener.
                            pref.setWishlistedProperties(HashMap())
                            putBooleanPref(pref.prefs,
                                "pref_is_wishlist_property_send_to_server",
                                true
                            )
                            listener?.onSyncSucceeded()
                        }
                        // Status 91 only forwards onLoadStarted; no preferences change.
                        91 -> listener?.onLoadStarted()
                        92 -> {
                            //on updating wishlist
                            if (pref.isCrashlyticsEnabled()) {
                                // The post data is read only here, to put its values and keys into
                                // the log message.
                                ErrorLogger2.logApiError(
                                    AppUtil.classTag(DialogListenerHost),
                                    CrashlyticsCustomException(
                                        "Error saving wishlist items ==  " + message + " ==  " +
                                                "and wishlistPostData value: " + postData!!.values + " " +
                                                "and key:- " + postData!!.keys
                                    )
                                )
                            }
                            // onSyncFailed is called whether or not the error was logged, and the
                            // stored wishlist is left as it was.
                            listener?.onSyncFailed()
                        }
                    }
                }
            }
        }
    }
}

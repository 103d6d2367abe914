/*
 * Handles the result of the referral tags request and forwards it to an EventCallbacks listener
 * under the "get_tags" tag. The status code picks the path: a success path decrypts the payload
 * with the stored temporary data, an error path forwards the code and message, and a close path
 * only signals the end. When Crashlytics is enabled, errors and decryption failures are also
 * logged.
 */
package unnamed

import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.util.CrashlyticsCustomException

class ReferralTagsCallback(
    val callback: EventCallbacks.Listener, val prefs: AppPreferences, val queryMap: HashMap<String, Any?>
) : (Any?) -> Unit {

    val owner = this
    val logTag: String = AppUtil.classTag(this)

    override fun invoke(value: Any?) {
        // The value is cast to a nullable resource and then forced, so a null value throws before
        // any listener call; status codes other than 90, 91 and 92 are ignored.
        val resource = value as Resource2<*>?
        // Handle the response by status: 90 delivers data, 92 reports an error, 91 closes
        when (resource!!.status) {
            90 -> {
                try {
                    var response: String? = null
                    // Decryption needs non-empty temporary data; without it the listener receives
                    // null directly.
                    if (prefs.getTmpData() != null && prefs.getTmpData()!!.isNotEmpty()) {
                        if (null != resource.data) {
                            (resource.data as DataModelResponse?)?.let { res ->
                                if (res.data != null) {
                                    response = AppUtil.decryptAndDecode(res.data, prefs.getTmpData())
                                }
                            }
                        }
                        // When the resource or its inner data is null, the response stays null but
                        // is still logged and delivered as a success.
                        Logger3.log(owner.logTag, "getPropertyDescriptionTag: $response")
                        callback.onMessage(response, "get_tags")
                    } else {
                        callback.onMessage(null, "get_tags")
                    }

                } catch (e: Exception) {
                    // Any exception here is reported to the listener as an error and is logged only with debug enabled.
                    if (prefs.isCrashlyticsEnabled()) ErrorLogger2.logDecryptionError(owner.logTag, e)
                    // Failures are reported with code 600 and an empty message when the exception
                    // has none.
                    callback.onActionTriggered(600, "get_tags", e.message ?: "")
                }

            }

            92 -> {
                val message = resource.message ?: ""
                callback.onActionTriggered(
                    resource.code ?: 600, "get_tags", message
                )
                if (prefs.isCrashlyticsEnabled()) ErrorLogger2.logApiError(owner.logTag, CrashlyticsCustomException(
                        "Error fetching referral rewards API EXCEPTION ${resource.message} and " +
                                "querymap value: ${queryMap.values} and key:- ${queryMap.keys}"
                    ))
            }

            91 -> {
                callback.onClosed()
            }
        }

    }
}

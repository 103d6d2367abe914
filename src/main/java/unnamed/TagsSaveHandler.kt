/*
 * Handles the result of a save-tags request: the resource status picks between delivering a
 * decrypted body, reporting an error code and message, or signalling closure, all to the same
 * listener under the "save_tags" tag.
 */
package unnamed

import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.util.CrashlyticsCustomException

class TagsSaveHandler(
    private val callback: EventCallbacks.Listener,
    private val prefs: AppPreferences
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Any value that is not a Resource2 fails this cast before the status is read.
        val gb = value as Resource2<*>
        // 90: response received, 92: request failed, 91: closed
        when (gb.status) {
            90 -> {
                try {
                    val getTmpData = prefs.getTmpData()
                    // Decryption needs the stored temporary data; when it is null or empty the
                    // listener gets a null body instead.
                    if (getTmpData != null && getTmpData.length > 0) {
                        // A missing response or data field also yields a null body, which is still
                        // delivered.
                        val decryptedBody = (gb.data as DataModelResponse?)?.data?.let {
                            AppUtil.decryptAndDecode(it, prefs.getTmpData())
                        }
                        callback.onMessage(
                            decryptedBody,
                            "save_tags"
                        )
                        Logger3.info(AppUtil.classTag(this), decryptedBody.toString())
                    } else {
                        callback.onMessage(null, "save_tags")
                    }
                } catch (e: Exception) {
                    // Any failure in decryption or the callback is reported to the callback as an
                    // action, and the error is only logged when logging is enabled.
                    if (prefs.isCrashlyticsEnabled()) {
                        ErrorLogger2.logDecryptionError(
                            AppUtil.classTag(this), e
                        )
                    }
                    // A missing code is sent as 600, and a missing message as an empty string.
                    callback.onActionTriggered(
                        gb.code ?: 600,
                        "save_tags",
                        e.message ?: ""
                    )
                }
            }
            92 -> {
                callback.onActionTriggered(
                    gb.code ?: 600,
                    "save_tags",
                    gb.message ?: ""
                )
                // Logging follows the listener call and runs only when crash logging is enabled.
                if (prefs.isCrashlyticsEnabled()) {
                    ErrorLogger2.logApiError(
                        AppUtil.classTag(this),
                        CrashlyticsCustomException("Error fetching referral rewards API EXCEPTION ${gb.message}")
                    )
                }
            }
            91 -> {
                callback.onClosed()
            }
            else -> {
            }
        }
    }
}

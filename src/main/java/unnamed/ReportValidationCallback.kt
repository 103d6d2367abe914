/*
 * Graph request callback where c picks the handler. With 0, t is a list of reports, and their
 * files are deleted after a successful response. Any other value hands t and the response to the
 * device auth dialog.
 */
package unnamed

import com.facebook.GraphRequest
import com.facebook.login.DeviceAuthDialog
import org.json.JSONException

import com.facebook.internal.instrument.crashshield.CrashShieldHandler
class ReportValidationCallback(
    @JvmField val t: Any,
    @JvmField val c: Int
) : GraphRequest.Callback {
    override fun onCompleted(response: GraphResponse) {
        val c = c
        val t = t
        when (c) {
            0 -> {
                val expectedReports = t as List<ValidReport>
                // Does nothing while crash shield has flagged the uploader class.
                if (CrashShieldHandler.isObjectCrashing(AnrReportUploader::class.java)) {
                    return
                }
                try {
                    // Success needs no error and a true success field; a null body counts as
                    // failure.
                    val success =
                        response.error == null && response.body?.getBoolean("success") == true
                    if (success) {
                        for (r in expectedReports) {
                            Assertions.deleteFile(r.file)
                        }
                    }
                } catch (je: JSONException) {
                } catch (e: Throwable) {
                    // Other throwables go to crash shield; JSON errors are swallowed and no files
                    // are deleted.
                    CrashShieldHandler.handleThrowable(e, AnrReportUploader::class.java)
                }
                return
            }
            else -> DeviceAuthDialog.f48klplGtq(t as DeviceAuthDialog, response)
        }
    }
}

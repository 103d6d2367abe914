/*
 * Turns request status updates into UI on the already-checked-in nudge screen: a wait dialog while
 * loading, an uncancellable message dialog, or a decrypted, parsed booking detail handed to
 * check-in visit tracking.
 */
package unnamed

import android.text.TextUtils
import com.google.gson.Gson
import com.belmelio.app.model.BookingDetailModel
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.ui.activity.paylater.AlreadyCheckinNudgeActivity
import kotlin.jvm.functions.Function1

class AlreadyCheckinResultHandler(
    private val activity: AlreadyCheckinNudgeActivity
) : Function1<Resource2<Any?>?, Unit> {

    // 90: data received, 91: loading, 92: show the returned message
    override operator fun invoke(result: Resource2<Any?>?) {
        // A null result throws here, and any status other than 90, 91 or 92 does nothing.
        when (result!!.status) {
            91 -> {
                activity.showWaitDialog(true)
            }

            92 -> {
                activity.dismissProgressDialog()
                UiUtils.showHtmlDialogNoCancel(
                    activity, result.message,
                    CallbackAdapter2(activity, 14)
                )
            }

            90 -> {
                // The dialog is dismissed before the payload checks, so it still closes when the
                // payload is null or empty.
                activity.dismissProgressDialog()
                val dataModelResponse = result.data as DataModelResponse?
                if (dataModelResponse == null || TextUtils.isEmpty(dataModelResponse.data)) {
                    return
                }
                try {
                    // The temporary data held in preferences is passed as the second decryption
                    // argument, and the decrypted string must be JSON for BookingDetailModel.
                    val jsonToParse = AppUtil.decryptAndDecode(dataModelResponse.data, activity.mPref.getTmpData())
                    AlreadyCheckinNudgeActivity.trackCheckInPageVisit(
                        activity,
                        Gson().fromJson(jsonToParse, BookingDetailModel::class.java)
                    )
                } catch (e: Exception) {
                    // Decryption, parsing and tracking failures are swallowed; they are logged
                    // only if preferences exist and Crashlytics is enabled.
                    val prefs = activity.mPref
                    if (prefs != null && prefs.isCrashlyticsEnabled()) {
                        ErrorLogger2.logException(e, AppUtil.classTag(activity))
                    }
                }
            }
        }
    }
}

/*
 * Observes the long-stay detail page's LiveData and acts by type. Type 0 opens the call feedback
 * dialog, but only while the activity flags a pending call feedback and the stored phone
 * permission state is true. The flag is then cleared, so the dialog appears once per pending call.
 * Any other type handles the feedback questions result: it dismisses progress on success or error,
 * passes a non-null question list to the activity, and logs the error message when Crashlytics is
 * enabled.
 */
package unnamed

import com.belmelio.app.longstay.view.activity.LongStayDetailPageActivity
import com.belmelio.app.model.FeedBackQuestion
import com.belmelio.app.model.FeedBackQuestionsResponse
import com.belmelio.app.util.CrashlyticsCustomException
import androidx.lifecycle.Observer

class LongStayFeedbackObserver(val activity: LongStayDetailPageActivity, val type: Int) : Observer<Any?> {

    override fun onChanged(o: Any?) {
        when (type) {
            0 -> {
                var isGranted = o as Boolean?
                if (activity.callFeedbackPending && AppPreferences.getInstance(activity).prefs.getBoolean("PREF_PHONE_PERMISSION_STATE", false)) {
                    FeedbackDialog(activity, "CALL_FEEDBACK_DIALOG", activity, "call_dialog_title", "")
                    activity.callFeedbackPending = false
                }
            }
            else -> {
                var gb = o as Resource2<*>?
                var status: Int? = gb?.status
                // 90: success, 91: loading (ignored), 92: error
                if(status != null && status == 90) {
                    activity.dismissProgressDialog()
                    // Null data or a null longstay_list_feedback leaves the screen as it is, apart
                    // from the dismissed progress dialog.
                    var response = gb?.data as FeedBackQuestionsResponse?
                    if (response != null) {
                        val feedbackList: List<FeedBackQuestion>? = response.longstay_list_feedback
                        if (feedbackList != null) {
                            activity.showFeedbackQuestions(feedbackList)
                        }
                    }
                }else if(status != null && status == 92) {
                    activity.dismissProgressDialog()
                    if (activity.preferences != null && activity.preferences!!.isCrashlyticsEnabled()) {
                        ErrorLogger2()
                        ErrorLogger2.logApiError(AppUtil.classTag(activity), CrashlyticsCustomException("Error fetching kk feedback EXCEPTION------------------" + gb!!.message))
                    }
                }
            }
        }
    }
}

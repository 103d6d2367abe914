/*
 * Reacts to LiveData changes for the long stay detail screen, and eventType, fixed at
 * construction, decides how each value is read. Event 0 reads the value as a QuestionAnswerModel
 * and either fills the Q&A list or hides that section. Any other event reads it as a Resource2
 * that holds the result of a feedback submission. Every change works directly on the activity's
 * binding, cached views, preferences and mDbHelper labels, so those views must exist when a value
 * arrives.
 */
package unnamed

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.belmelio.app.R
import com.belmelio.app.longstay.model.QuestionAnswerModel
import com.belmelio.app.longstay.view.activity.LongStayDetailPageActivity
import com.belmelio.app.model.SubmitFeedBackResponse
import com.belmelio.app.ui.widget.RTextInputLayout
import com.belmelio.app.util.CrashlyticsCustomException

/**
 * Observer for the Q&A data and the feedback result shown in [LongStayDetailPageActivity].
 */
class LongStayObserver(
    private val activity: LongStayDetailPageActivity,
    private val eventType: Int
) : Observer<Any?> {
    /**
     * The value is cast without a type check, so a value of the wrong type for this eventType
     * throws ClassCastException instead of being ignored.
     */
    override fun onChanged(t: Any?) {
        when (eventType) {
            0 -> { // Q&A data
                val quesCategoryData = t as QuestionAnswerModel?

                if (quesCategoryData != null &&
                    quesCategoryData.qa_data != null &&
                    quesCategoryData.qa_data.isNotEmpty()
                ) {
                    // binding is nullable, and when it is null these setup steps and the adapter
                    // assignment are skipped silently.
                    activity.binding?.rvQuestionsAnswer?.setHasFixedSize(true)
                    activity.binding?.rvQuestionsAnswer?.layoutManager = LinearLayoutManager(activity)

                    var listQuesCategory = quesCategoryData.qa_data
                    // Only the first three entries are shown inline. For example, with 5 entries
                    // rows 0 to 2 are shown and the see-all link receives the full list of 5. With
                    // 3 or fewer entries the link is left untouched.
                    if (listQuesCategory.size > 3) {
                        // subList returns a view backed by qa_data, so it is copied into a new
                        // ArrayList to give the adapter its own list.
                        val quesCategoryWithoutThree = listQuesCategory.subList(0, 3)
                        listQuesCategory = ArrayList(quesCategoryWithoutThree)
                        (activity.findCachedViewById(R.id.tvSeeAllQusAns) as TextView)
                            .setVisible(true)
                        (activity.findCachedViewById(R.id.tvSeeAllQusAns) as TextView)
                            .setOnClickListener(SwitchClickListener(1, activity,
                                quesCategoryData.qa_data))
                    }
                    val qaAdapter = QaAdapter(listQuesCategory, activity.mDbHelper, true)
                    activity.binding?.rvQuestionsAnswer?.adapter = qaAdapter
                } else {
                    // A null model, a null qa_data or an empty list hides the divider, the heading
                    // and the list together. Nothing happens here when binding is null.
                    val vb = activity.binding
                    if (vb != null) {
                        vb.view18.setVisible(false)
                        vb.tvQuestionsAndAnswer.setVisible(false)
                        vb.rvQuestionsAnswer.setVisible(false)
                    }
                }
            }
            else -> { // feedback submission result
                // Statuses other than 90 and 92, and a null Resource2, change nothing except
                // hiding the progress bar, which is hidden after every status.
                val res = t as Resource2<*>?
                when (res?.status) {
                    // On status 90 the feedback banner is hidden through preferences, the returned
                    // id is stored, and the thank-you panel replaces the feedback list.
                    90 -> {
                        activity.preferences.hideKkFeedbackBanner()
                        // A null response, or a null id, leaves feedbackId at 0.
                        val submitFeedBackResponse = res!!.data as SubmitFeedBackResponse?
                        activity.feedbackId = submitFeedBackResponse?.id ?: 0
                        // A logged-in user with a phone on record sees the final thank-you with no
                        // input fields. Anyone else is asked for contact details.
                        if (activity.preferences.loginUser != null &&
                            activity.preferences.loginUser?.phone != null
                        ) {
                            (activity.findCachedViewById(R.id.ll_feedback_list) as LinearLayout).visibility = View.GONE
                            (activity.findCachedViewById(R.id.thank_lyt_new_user) as LinearLayout).visibility =
                                View.VISIBLE
                            (activity.findCachedViewById(R.id.thank_sub_header) as TextView).visibility = View.VISIBLE
                            (activity.findCachedViewById(R.id.im_tick) as ImageView).visibility = View.VISIBLE
                            // Headings are filled from label keys through mDbHelper, not from
                            // literal text.
                            activity.mDbHelper
                                .setTextLabel(
                                    activity.findCachedViewById(R.id.thank_heading) as TextView,
                                    "thanku_for_sharing_fb"
                                )
                            activity.mDbHelper
                                .setTextLabel(
                                    activity.findCachedViewById(R.id.thank_sub_header) as TextView,
                                    "after_phone_submit_message"
                                )
                            (activity.findCachedViewById(R.id.input_layout_email) as RTextInputLayout)
                                .visibility = View.GONE
                            (activity.findCachedViewById(R.id.number_email_lyt) as LinearLayout).visibility = View.GONE
                            (activity.findCachedViewById(R.id.done_btn) as Button).visibility = View.GONE
                        } else {
                            (activity.findCachedViewById(R.id.ll_feedback_list) as LinearLayout).visibility = View.GONE
                            (activity.findCachedViewById(R.id.thank_lyt_new_user) as LinearLayout).visibility =
                                View.VISIBLE
                            activity.mDbHelper.setTextLabel(
                                (activity.findCachedViewById(R.id.thank_heading) as TextView),
                                "thanku_for_sharing_fb"
                            )
                            activity.mDbHelper.setTextLabel(
                                (activity.findCachedViewById(R.id.thank_sub_header) as TextView),
                                "pls_share_your_contact_no"
                            )
                            (activity.findCachedViewById(R.id.im_tick) as ImageView).visibility = View.VISIBLE
                            (activity.findCachedViewById(R.id.input_layout_email) as RTextInputLayout)
                                .visibility = View.VISIBLE
                            (activity.findCachedViewById(R.id.number_email_lyt) as LinearLayout).visibility = View.VISIBLE
                            // The email field is only ever filled here and never cleared, so text
                            // already typed stays in place when no login email is known.
                            if (activity.preferences.loginUser != null &&
                                activity.preferences.loginUser?.email != null
                            ) {
                                (activity.findCachedViewById(R.id.input_layout_email) as RTextInputLayout)
                                    .editText?.setText(activity.preferences.loginUser?.email)
                            }
                            (activity.findCachedViewById(R.id.done_btn) as Button).visibility = View.VISIBLE
                            (activity.findCachedViewById(R.id.done_btn) as Button).text = activity.mDbHelper.getLabel("pm_done")
                        }
                    }
                    // On status 92 any non-empty message is shown as a short toast, and the error
                    // is logged when Crashlytics is enabled.
                    92 -> {
                        // msg is passed to CrashlyticsCustomException even when it is null or
                        // empty, so logging does not depend on the toast being shown.
                        val isMsgEmpty: Boolean = res!!.message.isNullOrEmpty()
                        val msg = res.message
                        if (!isMsgEmpty) {
                            Toast.makeText(activity.applicationContext, res.message, Toast.LENGTH_SHORT)
                                .show()
                        }
                        if (activity.preferences != null && activity.preferences.isCrashlyticsEnabled()) {
                            ErrorLogger2.logApiError(
                                AppUtil.classTag(activity),
                                CrashlyticsCustomException(msg),
                            )
                        }
                    }
                }
                (activity.findCachedViewById(R.id.progress_feedback) as ProgressBar).visibility = View.GONE
            }
        }
    }
}

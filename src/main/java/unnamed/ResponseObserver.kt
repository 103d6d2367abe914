/*
 * LiveData observer that runs one of three handlers, chosen by kind, and casts owner, extra and
 * the emitted value to the types that handler needs. Kind 0 takes a schedule-visit Result2 for the
 * contact-details fragment. It shows a confirmation dialog with a coloured date and time span and
 * sends analytics events. Kind 1 passes hotel list Resource2 states to a click listener and resets
 * the view model's LiveData. Every other kind fills a feedback dialog's question list or reports
 * its failure. In that branch status 91 shows the loader, 90 fills the list and 92 handles an
 * error.
 */
package unnamed

import android.app.AlertDialog
import android.app.Dialog
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.longstay.model.ErrorModel
import com.belmelio.app.longstay.model.ScheduleVisit
import com.belmelio.app.longstay.view.fragment.LSScheduleVisitContactDetailsFragment
import com.belmelio.app.model.FeedBackQuestion
import com.belmelio.app.model.FeedBackQuestionsResponse
import com.belmelio.app.model.HotelListModel
import com.belmelio.app.ui.fragment.dialog.BelmelioFeedbackDialog
import com.belmelio.app.util.CrashlyticsCustomException
import androidx.lifecycle.Observer
import android.text.Spanned

// Shared listener and observer; `kind` selects which behaviour runs.
class ResponseObserver : Observer<Any?> {
    /**
     * Must match the real types of owner and extra, since each branch casts them without checking,
     * and a mismatch throws ClassCastException.
     */
    val kind: Int
    val owner: Any?
    val extra: Any?

    constructor(k: Int, o: Any?, e: Any?) {
        this.kind = k
        this.owner = o
        this.extra = e
    }

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val obj = owner as LSScheduleVisitContactDetailsFragment
                val view = extra as View
                // Result2 values other than Success2 and Failure go to the empty else branch and
                // are ignored.
                val ge = value as Result2<ScheduleVisit>
                when (ge) {
                    is Result2.Success2 -> {
                        // s!! throws when data or success is null. A false success does nothing,
                        // so the progress bar stays visible.
                        val s = ge.data?.success
                        if (s!!) {
                            (obj.findCachedViewById(ViewIds.progressBar) as ProgressBar).setVisibility(View.GONE)
                            // Serves only as the parent that supplies layout params, because
                            // attachToRoot is false. The dialog view is never added to it.
                            val decorView = view.findViewById<ViewGroup>(android.R.id.content)
                            val m =
                                LayoutInflater.from(obj.activity).inflate(R.layout.dialog_less_than_seven_days_layout, decorView, false)
                            obj.dbHelper.setTextLabel(m.findViewById<TextView?>(ViewIds.bt_request_call_back), "pm_done")
                            obj.dbHelper.setTextLabel(m.findViewById<TextView?>(ViewIds.tv_header), "res_modal_title")
                            // Only the first two dash-separated parts are used. A null
                            // calendarDate throws at f!!, and a date with no dash throws when f[1]
                            // is read.
                            val f: List<String>? = obj.calendarDate?.split("-")
                            val i: String = obj.dbHelper.getLabel("sec_home_at")
                            val k: String
                            val spanStart: Int
                            val n: Int
                            val visitTimeLength: Int
                            if (!obj.videoVisit) {
                                val label: String = obj.dbHelper.getLabel("res_sch_visit_msg_1")
                                val label1: String = obj.dbHelper.getLabel("res_sch_visit_msg_2")
                                val label2: String = obj.dbHelper.getLabel("res_sch_visit_msg_3")
                                val builder = StringBuilder().append(label).append(' ').append(obj.propertyName).append(' ')
                                    .append(label1).append(' ').append(f?.get(0)).append(' ')
                                k = MiscUtils2.appendAll(
                                    builder.append(f!![1]).append(", ").append(obj.day).append(' ').append(i).append(' '),
                                    obj.visitTime,
                                    ". ",
                                    label2
                                )
                                // Each label counts with its trailing space, so spanStart is the
                                // index where f[0] begins. For example, label 5, propertyName 4
                                // and label1 3 give 6, then 11, then spanStart 15.
                                var offset = label.length + 1
                                offset += obj.propertyName!!.length + 1
                                spanStart = label1.length + offset + 1
                                // n adds the lengths of f[0], f[1], day and i to spanStart. It
                                // leaves out the five separator characters between them (space,
                                // comma and space, space, and the space after i), which spanEnd
                                // adds back.
                                offset = f[1].length + (f[0].length + spanStart)
                                offset += obj.day!!.length
                                n = i.length + offset
                                visitTimeLength = obj.visitTime!!.length
                            } else {
                                val label: String = obj.dbHelper.getLabel("res_sch_video_visit_msg_1")
                                val label1: String = obj.dbHelper.getLabel("res_sch_video_visit_msg_2")
                                val builder = StringBuilder().append(label).append(' ').append(f?.get(0)).append(' ')
                                k = MiscUtils2.appendAll(
                                    builder.append(f!![1]).append(", ").append(obj.day).append(' ').append(i).append(' '),
                                    obj.visitTime,
                                    ". ",
                                    label1
                                )
                                // This message has no property name, so the date begins right
                                // after the first label and its space, at label.length + 1.
                                spanStart = label.length + 1
                                var offset = f[1].length + (f[0].length + spanStart)
                                offset += obj.day!!.length
                                n = i.length + offset
                                visitTimeLength = obj.visitTime!!.length
                            }
                            // Colour the date and time part of the message
                            val spanEnd = visitTimeLength + n + 6
                            // spanEnd is n plus the time length plus 6: five for the separators
                            // left out of n and one more character. For example, n 40 and a
                            // 5-character time give 51.
                            val spannableString = SpannableString(k)
                            // setSpan throws if spanEnd is past the end of k, so the length sums
                            // must match the text exactly.
                            spannableString.setSpan(
                                ForegroundColorSpan(obj.resources.getColor(R.color.kool_kost_theme_color)),
                                spanStart,
                                spanEnd,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            (m.findViewById<TextView?>(ViewIds.tv_info) as TextView).setText(spannableString)
                            val activity: FragmentActivity? = obj.activity
                            // Built on the fragment's activity. If the fragment is detached this
                            // gets null and the dialog cannot be created.
                            val alertDialogBuilder = AlertDialog.Builder(activity)
                            alertDialogBuilder.setView(m)
                            val alertDialog: Dialog = alertDialogBuilder.create()
                            // Back presses and outside touches cannot close the dialog. The button
                            // listener below receives the dialog and the fragment.
                            alertDialog.setCancelable(false)
                            alertDialog.show()
                            (m.findViewById<TextView?>(ViewIds.bt_request_call_back) as TextView).setOnClickListener(
                                CopyClickListener(
                                    2,
                                    alertDialog,
                                    obj
                                )
                            )
                            // propertyName, visitTime, propertyType and getLocation() are all
                            // forced with !!, so any missing one throws before an event is sent.
                            val eventPropertyMap = HashMap<String?, Any?>()
                            eventPropertyMap.put("Hotel name", obj.propertyName!!)
                            eventPropertyMap.put(
                                "Visit Date",
                                AnalyticsUtils3.valueOrNullString(DateUtils.formatDate(obj.calendarDate))
                            )
                            eventPropertyMap.put("Visit time", obj.visitTime!!)
                            eventPropertyMap.put("Property Type", obj.propertyType!!)
                            eventPropertyMap.put("Category", "KOOLKOST")
                            if (obj.videoVisit) {
                                eventPropertyMap.put("type", "video call")
                            } else {
                                eventPropertyMap.put("type", "free visit")
                            }
                            // buildContactData() is called separately for each of these four
                            // fields.
                            eventPropertyMap.put("duration_stay", obj.buildContactData().duration_of_stay)
                            eventPropertyMap.put("shift_time", obj.buildContactData().planning_to_shift)
                            eventPropertyMap.put("negotiate_price", obj.buildContactData().your_price)
                            eventPropertyMap.put("current_price", obj.buildContactData().current_price)
                            eventPropertyMap.put("current_price_currency", obj.currency)
                            eventPropertyMap.put("Location", obj.getLocation()!!)
                            // The same event name and property map go to each of the three
                            // analytics calls.
                            AnalyticsUtils3.trackCleverTapEvent("Visitscheduledpage_visited", eventPropertyMap)
                            AnalyticsUtils3.trackEventMap("Visitscheduledpage_visited", eventPropertyMap)
                            AnalyticsUtils3.logAppsFlyerEvent("Visitscheduledpage_visited", eventPropertyMap)
                        }
                    }

                    is Result2.Failure -> {
                        // A failure clears agreed. A toast appears only for error_id 500; other
                        // errors just hide the progress bar.
                        obj.agreed = false
                        val errorModel: ErrorModel? = ge.error
                        if (errorModel != null && errorModel.error_id == 500) {
                            Toast.makeText(obj.context, errorModel.error, Toast.LENGTH_SHORT).show()
                        }
                        (obj.findCachedViewById(ViewIds.progressBar) as ProgressBar).setVisibility(View.GONE)
                    }

                    else -> {}
                }
            }

            1 -> {
                // Statuses other than 90, 91 and 92 are ignored.
                val obj = owner as HotelListViewModel2
                val ode = extra as HotelListViewModel2.HotelListClickListener
                val resource = value as Resource2<HotelListModel>
                when (resource.status) {
                    // On status 91 the view model's LiveData is cleared. On 92 it is also cleared
                    // and the listener's retry is called.
                    91 -> obj.hotelListLiveData.value = null
                    92 -> {
                        obj.hotelListLiveData.value = null
                        ode.onRetryClicked()
                    }

                    90 -> {
                        val data = resource.data
                        // The listener receives the data with index 0 before the LiveData is set
                        // to a new Resource2 carrying status 90 and the same data.
                        ode.onItemClicked(data, 0)
                        obj.hotelListLiveData.value = Resource2(90, data)
                    }
                }
            }

            else -> {
                // Every kind other than 0 and 1 lands here, so owner must be a
                // BelmelioFeedbackDialog and extra a HashMap, which is used only in the error log.
                val r = owner as BelmelioFeedbackDialog
                @Suppress("UNCHECKED_CAST") val h = extra as java.util.HashMap<String?, Any?>
                // A null value, or a status outside 90 to 92, leaves the dialog unchanged.
                val ve = value as Resource2<FeedBackQuestionsResponse>?
                if (ve?.status == 91) {
                    (r.findCachedViewById(ViewIds.pbLoading) as ProgressBar).setVisibility(View.VISIBLE)
                } else if (ve?.status == 90) {
                    (r.findCachedViewById(ViewIds.pbLoading) as ProgressBar).setVisibility(View.GONE)
                    (r.findCachedViewById(ViewIds2.submitBtn) as Button).setVisibility(View.VISIBLE)
                    var recyclerView = r.findCachedViewById(ViewIds.feedBackQuestionsRV) as RecyclerView
                    recyclerView.setLayoutManager(LinearLayoutManager(r.getContext()))
                    // Each status 90 creates and attaches a fresh adapter, so questions from an
                    // earlier result are not kept.
                    r.feedbackQuestionAdapter = FeedbackQuestionAdapter()
                    var recyclerView_ = r.findCachedViewById(ViewIds.feedBackQuestionsRV) as RecyclerView
                    recyclerView_.setAdapter(r.feedbackQuestionAdapter)
                    // isNegative!! throws when it is unset, and data!! throws when the payload is
                    // null. True shows the response's no questions and false shows the yes
                    // questions.
                    if (r.isNegative!!) {
                        val feedBackQuestionAdapter: FeedbackQuestionAdapter = r.feedbackQuestionAdapter
                        val no: List<FeedBackQuestion> = ve!!.data!!.no
                        feedBackQuestionAdapter.items.addAll(no)
                        feedBackQuestionAdapter.notifyDataSetChanged()
                    } else {
                        val feedBackQuestionAdapter: FeedbackQuestionAdapter = r.feedbackQuestionAdapter
                        val yes: List<FeedBackQuestion> = ve!!.data!!.yes
                        feedBackQuestionAdapter.items.addAll(yes)
                        feedBackQuestionAdapter.notifyDataSetChanged()
                    }
                } else if (ve?.status == 92) {
                    (r.findCachedViewById(ViewIds.pbLoading) as ProgressBar).setVisibility(View.GONE)
                    val errorMessage: String? = ve?.message
                    if (!errorMessage.isNullOrEmpty()) {
                        Toast.makeText(r.getActivity(), errorMessage, Toast.LENGTH_SHORT).show()
                    }
                    // The dialog is dismissed on every error, whether or not a message toast was
                    // shown.
                    r.dismiss()
                    val appPrefs: AppPreferences? = r.appConfig
                    if (appPrefs?.isLoggedIn == true) {
                        ErrorLogger2()
                        val tag: String = AppUtil.classTag(r)
                        // Logged only for logged-in users. The exception text joins the error
                        // message with the keys and values of the map passed as extra.
                        ErrorLogger2.logApiError(
                            tag,
                            CrashlyticsCustomException(
                                "Error fetching BelmelioFeedbackDialog getFeedbackquestions EXCEPTION------------------" + errorMessage + " and--------  keys:- " + h.keys + " and values: " + h.values
                            )
                        )
                    }
                }
            }
        }
    }
}

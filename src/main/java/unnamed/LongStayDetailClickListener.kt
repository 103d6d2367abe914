/*
 * Handles two clicks on the long-stay detail page, chosen by kind. Kind 0 opens a share chooser
 * with the hotel text and records a share event. Any other kind submits list feedback. It requires
 * text when the other field is shown, and it needs a network connection and a non-empty itemCache
 * selection. It then records an analytics event and shows the interest popup. Finally it sends the
 * selection, location and optional feedback as encrypted JSON and watches the result with
 * LongStayObserver.
 */
package unnamed

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import com.google.gson.JsonObject
import com.belmelio.app.longstay.session.LongStaySession
import com.belmelio.app.longstay.view.activity.LongStayDetailPageActivity
import org.json.JSONException

class LongStayDetailClickListener(
    val activity: LongStayDetailPageActivity,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val share = Intent(Intent.ACTION_SEND)
                share.action = Intent.ACTION_SEND
                // The text starts with the result of DrmSupportHelper.appendChar on the
                // share_hotel label and a space. It continues with the hotel name, ". ", the
                // share_click label, a space and newline, and the guest count.
                share.putExtra(
                    Intent.EXTRA_TEXT,
                    DrmSupportHelper.appendChar(
                        activity.dbHelper.getLabel("share_hotel"),
                        ' '
                    )
                        .append(activity.hotelName)
                        .append(". ")
                        .append(activity.dbHelper.getLabel("share_click"))
                        .append(" \n")
                        .append(activity.guestCount)
                        .toString()
                )
                share.type = "text/plain"
                activity.startActivity(
                    Intent.createChooser(
                        share,
                        activity.dbHelper.getLabel("share_using")
                    )
                )
                // This runs after the chooser is started, so an analytics failure never stops the
                // share.
                try {
                    val properties = HashMap<String, String>()
                    properties["Hotel name"] =
                        AnalyticsUtils3.valueOrNullString(activity.hotelName)
                    AnalyticsUtils3.trackCleverTapEvent(
                        "hotelpage_tap_share_clicked",
                        properties
                    )
                } catch (e: JSONException) {
                    // A JSONException is only logged, and only when preferences exist with
                    // crashlytics enabled; otherwise it is dropped.
                    if (activity.preferences != null && activity.preferences!!.isCrashlyticsEnabled()) {
                        ErrorLogger2()
                        ErrorLogger2.logError(AppUtil.classTag(activity), e.message, e)
                    }
                }
            }

            else -> {
                // A visible but empty other field shows the other_required toast and ends the
                // click before any network check or submission.
                if (activity.findViewById<EditText>(ViewIds.other_edittxt).visibility == View.VISIBLE) {
                    if (activity.findViewById<EditText>(ViewIds.other_edittxt).text.length == 0) {
                        Toast.makeText(
                            activity,
                            activity.dbHelper.getLabel("other_required"),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                        return
                    }
                }
                if (VolleyNetworkManager.isNetworkConnected(activity)) {
                    val selectedHash = activity.itemCache
                    // With nothing selected, only the selset_atleat_one toast shows, yet the done
                    // button is still rebound below.
                    if (!selectedHash.isEmpty()) {
                        val feedbackLength =
                            activity.findViewById<EditText>(ViewIds.other_edittxt).text.length.takeIf { it > 0 }
                        // The text is empty when the other field has no text, which later keeps
                        // the feedback key out of the request.
                        val feedbackText = if (feedbackLength != null) {
                            activity.findViewById<EditText>(ViewIds.other_edittxt).text.toString()
                        } else {
                            ""
                        }
                        val properties = HashMap<String, String>()
                        properties["Location Selected"] =
                            LongStaySession.get().mAreaSlugLongStay ?: "null"
                        // Analytics gets the selection map's raw string form, braces included.
                        properties["Feedback"] = selectedHash.toString()
                        properties["Category"] = "KOOLKOST"
                        AnalyticsUtils3.trackCleverTapEvent(
                            "listingpage_feedback_submit",
                            properties
                        )
                        activity.showInterestPopup("leadUser", null, null)
                        val viewModel = activity.viewModel
                        val location = activity.location
                        val query = HashMap<String, Any>()
                        val fields = HashMap<String, String>()
                        val jsonObject = JsonObject()
                        if (!selectedHash.isEmpty()) {
                            var response = selectedHash.toString()
                            // Strip the braces around the map's string form
                            if (response.length > 3) {
                                response = response.substring(1, response.length - 1)
                            }
                            // A selection printed as {a=1, b=2} becomes a=1, b=2 after the strip
                            // and a:1, b:2 here; any = inside a key or value is replaced too.
                            fields["response"] = response.replace("=", ":", false)
                            fields["feedback_type"] = "longstay_list_feedback"
                            // A null location is sent as an empty string.
                            fields["location"] = location ?: ""
                            if (feedbackText.isNotEmpty()) {
                                fields["feedback"] = feedbackText
                            }
                            // Keys reach the JSON in HashMap iteration order, not insertion order.
                            for ((key, value) in fields) {
                                jsonObject.addProperty(key, value)
                            }
                        }
                        val jsonString = jsonObject.toString()
                        val tmpData = viewModel.mPref.getTmpData()
                        // The JSON text goes out only as the result of encryptAndEncode with the
                        // tmp data from viewModel.mPref.
                        query["data"] = AppUtil.encryptAndEncode(jsonString, tmpData)
                        // The result is observed with the activity as lifecycle owner and handled
                        // by LongStayObserver with kind 1.
                        AppUtilities.launchWithResult(SubmitFeedbackRequest(query))
                            .observe(activity, LongStayObserver(activity, 1))
                    } else {
                        Toast.makeText(
                            activity,
                            activity.dbHelper.getLabel("selset_atleat_one"),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                    activity.findViewById<Button>(ViewIds2.done_btn).setOnClickListener(activity)
                } else {
                    // When offline, only the ad_no_network toast shows, and the done button is not
                    // rebound.
                    Toast.makeText(
                        activity,
                        activity.dbHelper.getLabel("ad_no_network"),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }
}

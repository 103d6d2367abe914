/*
 * Shows a feedback dialog in one of two variants, long-stay or standard, combined with a like or
 * dislike mode. onCreate settles the long-stay flag and writes it back into the arguments.
 * onCreateView uses that flag to choose the layout, and onViewCreated uses both flags to choose
 * the label keys, the extra skip button and the request type. A feedback-list request is launched
 * from onViewCreated and its result is observed with this fragment as owner, and onResume widens
 * the window to 95% of the screen.
 */
package com.belmelio.app.ui.fragment.dialog

import unnamed.setVisible
import unnamed.AppUtilities
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import com.belmelio.app.R
import com.belmelio.app.app.BelmeLioApp

import unnamed.ClickDispatcher8
import unnamed.ClickDispatcher10
import unnamed.FeedbackQuestionAdapter
import unnamed.FeedbackListRequest
import unnamed.ClickDispatcher5
import unnamed.ResponseObserver
import unnamed.ViewIds2
import unnamed.ViewIds

class BelmelioFeedbackDialog @JvmOverloads constructor(isLongStay: Boolean = false) :
    BaseDialogFragment() {
    /**
     * Only this class can change the flag after construction; onCreate may switch it on from the
     * arguments.
     */
    var isLongStay: Boolean = isLongStay
        private set
    var isNegative: Boolean? = false
    var bookingSalt: String? = null
    lateinit var feedbackQuestionAdapter: FeedbackQuestionAdapter
    var hotelName: String? = null
    var propertyType: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag is kept in the arguments: a dialog the system recreates comes back through the
        // no-arg constructor, with its arguments.
        arguments?.let {
            // The OR lets either source switch the variant on. A constructor value of false with a
            // stored argument of true gives true, and a constructor value of true is kept even if
            // the argument is absent.
            isLongStay = isLongStay || it.getBoolean("extra_is_long_stay")
            it.putBoolean("extra_is_long_stay", isLongStay)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This relies on onCreate having already merged the argument flag, which the fragment
        // lifecycle guarantees because onCreate runs before onCreateView.
        return if (isLongStay) {
            inflater.inflate(R.layout.layout_longstay_feedback, container, false)
        } else {
            inflater.inflate(R.layout.layout_belmelio_feedback, container, false)
        }
    }

    override fun onResume() {
        super.onResume()

        val params = dialog?.window?.attributes
        params!!.width = (BelmeLioApp.screenWidth * 0.95f).toInt()
        dialog?.window?.attributes = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // getBoolean returns false when the key is absent, so a dialog without this argument shows
        // the "like" texts.
        isNegative = arguments?.getBoolean("extra_is_negative_feedback")
        bookingSalt = arguments?.getString("booking_salt", "")
        hotelName = arguments?.getString("Hotel name", "")
        propertyType = arguments?.getString("Property Type", "")

        // Only the long-stay variant shows the skip button and gives it a click handler; in the
        // standard variant the button keeps whatever visibility the layout gives it.
        if (isLongStay) {
            view.findViewById<Button>(ViewIds.skipBtn).apply {
                this.setVisible(true)
                localizer.setTextLabel(view.findViewById<Button>(ViewIds.skipBtn), "dialog_skip")
                view.findViewById<Button>(ViewIds.skipBtn)
                    .setOnClickListener(ClickDispatcher10(this@BelmelioFeedbackDialog, 7))
            }
        }

        // The two flags select one of four pairs of label keys, one key for the title and one for
        // the heading view.
        if (isLongStay) {
            if (isNegative!!) {
                localizer.setTextLabel(view.findViewById<TextView>(ViewIds.tvTitle), "ls_dislike")
                localizer.setTextLabel(
                    view.findViewById<TextView>(ViewIds.llSavings),
                    "longstay_call_feedback_dislike"
                )
            } else {
                localizer.setTextLabel(view.findViewById<TextView>(ViewIds.tvTitle), "ls_like")
                localizer.setTextLabel(
                    view.findViewById<TextView>(ViewIds.llSavings),
                    "longstay_call_feedback_like"
                )
            }
        } else {
            if (isNegative!!) {
                localizer.setTextLabel(view.findViewById<TextView>(ViewIds.tvTitle), "rc_dislike")
                localizer.setTextLabel(
                    view.findViewById<TextView>(ViewIds.llSavings),
                    "rc_feature_dislike_heading"
                )
            } else {
                localizer.setTextLabel(view.findViewById<TextView>(ViewIds.tvTitle), "rc_like")
                localizer.setTextLabel(view.findViewById<TextView>(ViewIds.llSavings), "rc_features_like_heading")
            }
        }

        localizer.setTextLabel(view.findViewById<Button>(ViewIds2.submitBtn), "submit_feedback")

        // The free-text field gets its hint from the localized "other" label rather than from a
        // key set on the view.
        var text = localizer.getLabel("other")
        view.findViewById<EditText>(ViewIds2.etOther).hint = text
        view.findViewById<EditText>(ViewIds2.etOther).setOnClickListener(ClickDispatcher5(this, 27))

        // The map carries only feedback_type, whose value follows the long-stay flag, and the same
        // map instance is also handed to the response observer.
        val apiRequest = HashMap<String, String>()

        if (isLongStay) {
            apiRequest.put("feedback_type", "longstay_call_feedback")
        } else {
            apiRequest.put("feedback_type", "red_club")
        }

        AppUtilities.launchWithResult(FeedbackListRequest(apiRequest))
            .observe(this, ResponseObserver(2, this, apiRequest))

        // The submit handler is attached last, after the texts are set and the question request
        // has been started.
        view.findViewById<Button>(ViewIds2.submitBtn).setOnClickListener(ClickDispatcher8(this, 4))
    }
}

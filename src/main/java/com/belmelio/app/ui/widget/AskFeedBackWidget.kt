/*
 * Shows a yes/no feedback prompt with a close button, inflated from layout_feedback_on_voucher
 * when the view is built outside the layout editor. Its labels come from DbHelper in
 * refreshLabels, which runs once in init and runs again, posted to the UI thread, each time
 * bindListener sets a listener. A tap on yes or no reports 1 or 2 to the listener and sends an
 * analytics event. A tap on close sets closedByUser and hides the view.
 */
package com.belmelio.app.ui.widget

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.belmelio.app.R

import unnamed.AnalyticsUtils3
import unnamed.DbHelper
import unnamed.LabelUpdatable
import unnamed.ViewIds
import unnamed.ViewIds2

class AskFeedBackWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = DEFAULT_STYLE) : ConstraintLayout(context, attrs, defStyleAttr), LabelUpdatable, View.OnClickListener {
    /**
     * Null until bindListener is called; answers tapped before then still send analytics but reach
     * no listener.
     */
    var listener: FeedbackListener? = null
    /**
     * Set to true only by the close button and never reset in this class.
     */
    var closedByUser = false

    override fun refreshLabels(isLanguageChanged: Boolean) {
        DbHelper.getInstance(context).setTextLabel(findCachedView(ViewIds.btnPositive)!! as Button, "yes_label_key")
        DbHelper.getInstance(context).setTextLabel(findCachedView(ViewIds.btnNegative)!! as Button, "no_label_key")
        val enjoyingFeature = DbHelper.getInstance(context).getLabel("rc_enjoying_feature")
        val redClubMembership = DbHelper.getInstance(context).getLabel("rc_membership_part")
        // The two labels are joined with one space, and the second label is the part shown in
        // bold.
        val feedbackText = "$enjoyingFeature $redClubMembership"
        val tvTitle = findCachedView(ViewIds.tvTitle)!! as TextView
        val styledText = SpannableString(feedbackText)
        // indexOf finds the first occurrence, so if the first label also contains the membership
        // text, the bold span falls inside the first label.
        if (feedbackText.contains(redClubMembership)) {
            val boldSpan = StyleSpan(Typeface.BOLD)
            styledText.setSpan(boldSpan, feedbackText.indexOf(redClubMembership), feedbackText.indexOf(redClubMembership) + redClubMembership.length, 0)
        }
        tvTitle.text = styledText
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnNegative -> {
                // 2 = negative feedback
                listener?.onResult(2)
                AnalyticsUtils3.putAndSend("Enjoying Experience", "no", "voucherpage_redclubfeedback_clicked")
            }
            R.id.btnPositive -> {
                // 1 = positive feedback
                listener?.onResult(1)
                AnalyticsUtils3.putAndSend("Enjoying Experience", "yes", "voucherpage_redclubfeedback_clicked")
            }
            R.id.ibClose -> {
                closedByUser = true
                // Posted, so the view is hidden after this click callback returns rather than
                // during it.
                post { visibility = GONE }
            }
        }
    }

    // The screen that shows the widget: told 1 for a positive answer, 2 for a negative one.
    interface FeedbackListener {
        fun onResult(result: Int)
    }

    fun bindListener(listener: FeedbackListener?) {
        this.listener = listener
        // Posted so the labels are rebuilt on the view's UI thread after any pending messages.
        post { refreshLabels(false) }
    }

    /**
     * Must stay above the init block: Kotlin runs property initializers and init blocks in source
     * order, so moving it below would leave it null when init calls findCachedView.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    fun findCachedView(id: Int): View? {
        // Only non-null results are stored, so an id that is not found is searched for again on
        // every call.
        return viewCache[id] ?: findViewById<View>(id).also { view ->
            if (view != null) viewCache[id] = view
        }
    }

    init {
        if (!isInEditMode) {
            LayoutInflater.from(context).inflate(R.layout.layout_feedback_on_voucher, this, true)
            (findCachedView(ViewIds2.ibClose)!! as ImageButton).setOnClickListener(this)
            (findCachedView(ViewIds.btnPositive)!! as Button).setOnClickListener(this)
            (findCachedView(ViewIds.btnNegative)!! as Button).setOnClickListener(this)
            (findCachedView(ViewIds2.ibClose)!! as ImageButton).setOnClickListener(this)
            refreshLabels(false)
        }
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }
}

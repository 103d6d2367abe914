/*
 * Shows the refund status of one booking in one of two modes, chosen by the "for-refund-info"
 * intent extra. In info mode it fills the timeline adapter with five fixed steps built from
 * localized labels, can personalize the title with the user's first name, and adds a help feedback
 * fragment. Otherwise it sends the encrypted booking salt through RefundStatusRequest, hands the
 * result to LongStayDetailsObserver, and showBookingStatus paints the status header. A RESULT_OK
 * for request 555 sets refundDone and fetches again, and Back then returns RESULT_OK to the
 * caller. The fields are filled from intent extras in onCreate before either mode runs.
 */
package com.belmelio.app.ui.activity

import unnamed.setVisible
import ai.haptik.android.wrapper.sdk.model.Response
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.model.BookingCancellationResponseData
import com.belmelio.app.model.TraceRefundResponse
import com.belmelio.app.ui.activity.help.HelpCommonFeedbackFragment
import org.json.JSONObject
import unnamed.AppUtil
import unnamed.AppUtilities
import unnamed.ClickDispatcher12
import unnamed.LongStayDetailsObserver
import unnamed.RefundStatusRequest
import unnamed.RefundTimelineAdapter
import unnamed.StringUtils2
import unnamed.UiUtils
import unnamed.ViewAnimationHelper
import unnamed.ViewClickDispatcher2

import androidx.core.content.ContextCompat
/**
 * Implementing Function1<Response, Unit> lets an instance be used as a (Response) -> Unit
 * function, and invoke ignores its argument.
 */
class BookingRefundStatusActivity : BaseActivity(), Function1<Response, Unit> {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_refund_status)
        setupToolbar(false, true)
        UiUtils.setBoldTextFont(titleView)
        showTitle(dbHelper.getLabel("bk_refund_status"))
        // Each extra is read only when present, so missing ones keep the field defaults (empty
        // strings, false). A string extra that is present but null also falls back to an empty
        // string.
        if (intent.hasExtra("booking_salt")) {
            bookingSalt = intent.getStringExtra("booking_salt") ?: ""
        }
        if (intent.hasExtra("EXTRA_BOOKING_ID")) {
            bookingId = intent.getStringExtra("EXTRA_BOOKING_ID") ?: ""
        }
        if (intent.hasExtra("for-refund-info")) {
            forRefundInfo = intent.getBooleanExtra("for-refund-info", false)
        }
        if (intent.hasExtra("check in")) {
            checkInDate = intent.getStringExtra("check in") ?: ""
        }
        if (intent.hasExtra("No of Rooms")) {
            numberOfRooms = intent.getStringExtra("No of Rooms") ?: ""
        }
        if (intent.hasExtra("source")) {
            intent.getStringExtra("source")
        }
        // The adapter is created before the branch so that it exists in both modes. The info
        // branch fills it here.
        findViewById<RecyclerView>(R.id.refundStatusRV).layoutManager = LinearLayoutManager(this)
        refundStatusTimeLineAdapter = RefundTimelineAdapter()
        findViewById<RecyclerView>(R.id.refundStatusRV).adapter = refundStatusTimeLineAdapter
        // Info mode builds the timeline locally instead of fetching it. Each Refund is built from
        // two label lookups.
        if (forRefundInfo) {
            val refunds: ArrayList<TraceRefundResponse.Refund> = ArrayList()
            refunds.add(
                TraceRefundResponse.Refund(
                    dbHelper.getLabel("help_booking_cancellled"),
                    dbHelper.getLabel("rs_date_of_cancellation")
                )
            )
            refunds.add(
                TraceRefundResponse.Refund(
                    dbHelper.getLabel("ht_bank_account_submitted"),
                    dbHelper.getLabel("rs_date_of_submit_bank_details")
                )
            )
            refunds.add(
                TraceRefundResponse.Refund(
                    dbHelper.getLabel("ht_refund_request"),
                    dbHelper.getLabel("rs_refund_initiates")
                )
            )
            refunds.add(
                TraceRefundResponse.Refund(
                    dbHelper.getLabel("ht_refund_in_progress"),
                    dbHelper.getLabel("rs_refund_process_time")
                )
            )
            refunds.add(
                TraceRefundResponse.Refund(
                    dbHelper.getLabel("ht_refund_expected"),
                    dbHelper.getLabel("rs_day_of_refund")
                )
            )
            // -1 matches none of the five list positions, 0 to 4.
            refundStatusTimeLineAdapter.selectedIndex = -1
            refundStatusTimeLineAdapter.setRefunds(refunds)

            // The personalized title appears only for a logged-in user with a non-empty first
            // name, which guards the !! below. If the label is missing, nothing is set. Every
            // "###" is replaced, so a label "Hello ###" with first name "X" shows "Hello X".
            if (mPref.isLoggedIn && !mPref.loginUser?.firstName.isNullOrEmpty()) {
                dbHelper.getLabel("help_refund_info_title")?.let { titleLabel ->
                    val replace = titleLabel.replace("###", mPref.loginUser?.firstName!!, false)
                    findViewById<TextView?>(R.id.refundTimeLineTitleTV)?.text = replace
                    ViewAnimationHelper.fade(500, findViewById(R.id.refundTimeLineTitleTV))
                }
            }

            // The feedback fragment receives questionid 0. It is added into llFrameLyt with no tag
            // and without a back-stack entry, so Back leaves the activity instead of removing the
            // fragment.
            val arguments = Bundle()
            arguments.putInt("questionid", 0)
            val fragment: Fragment = HelpCommonFeedbackFragment()
            fragment.arguments = arguments
            supportFragmentManager.beginTransaction().add(
                R.id.llFrameLyt, fragment, null
            ).commit()

            dbHelper.setTextLabel(
                findViewById(R.id.refundTimeLineMessageTV),
                "help_refund_time_message"
            )
            ViewAnimationHelper.fade(500, findViewById(R.id.refundTimeLineMessageTV))

        } else {
            // Live mode asks the server for the status, and the add/select refund button is routed
            // through ClickDispatcher12 with code 9.
            fetchRefundStatus()
            findViewById<Button>(R.id.btnAddSelectRefund)
                .setOnClickListener(ClickDispatcher12(this, 9))
        }

        // The help footer is wired in both modes, with clicks routed through ViewClickDispatcher2
        // code 12. Its visibility changes only in showBookingStatus.
        dbHelper.setTextLabel(findViewById(R.id.bt_still_need_help), "still_need_help")
        val fl_still_need_help = findViewById<FrameLayout>(R.id.fl_still_need_help)

        fl_still_need_help.setOnClickListener(ViewClickDispatcher2(this, 12))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 555 returning RESULT_OK counts as a completed refund, and any other
        // result is ignored.
        if (requestCode == 555 && resultCode == RESULT_OK) {
            refundDone = true
            fetchRefundStatus()
        }
    }

    override fun onBackPressed() {
        // Setting the result before super finishes the activity means the caller receives
        // RESULT_OK. Otherwise the default canceled result stands.
        if (refundDone) {
            setResult(RESULT_OK)
        }
        super.onBackPressed()
    }

    /**
     * The only payload is {"booking_salt": ...}, encrypted with the tmp data as key, encoded, and
     * put under "data". If the tmp data is null or empty, params stays empty and the request still
     * goes out. The result is observed with this activity as the lifecycle owner.
     */
    fun fetchRefundStatus() {
        val params: HashMap<String, String> = HashMap()
        val jsonObject = JSONObject()
        jsonObject.put("booking_salt", bookingSalt)
        if (mPref.getTmpData()?.isNotEmpty() == true) params["data"] =
            AppUtil.encryptAndEncode(jsonObject.toString(), mPref.getTmpData())
        AppUtilities.launchWithResult(RefundStatusRequest(params)).observe(this, LongStayDetailsObserver(this, 3))
    }

    /**
     * Colour and icon come from the first matching test: refundStatus "success" gives green and a
     * check icon, refundType "auto_refund" gives orange and a clock, "initiate" gives red and no
     * icon, and "failure" gives red and the failed icon. Anything else gets a clock icon and keeps
     * the layout background. Tests ignore case, and a null field simply fails its test. For
     * example, status "failure" with type "auto_refund" shows orange, because the type test runs
     * first.
     */
    fun showBookingStatus(response: TraceRefundResponse.Booking) {

        // This local holds the label text and shadows the bookingId field. The id shown comes from
        // the response.
        val bookingId: String = dbHelper.getLabel("bk_booking_id")
        findViewById<TextView>(R.id.bookingIdTV).text =
            getString(R.string.coloned, bookingId, response.bookingId)
        findViewById<TextView>(R.id.bookingStatusTV).text = response.bookingText
        if ("success".equals(response.refundStatus, true)) {
            // Clearing first makes setBackgroundColor install a new ColorDrawable instead of
            // recolouring an existing one.
            findViewById<ConstraintLayout>(R.id.bookingStatusCL).background = null
            findViewById<ConstraintLayout>(R.id.bookingStatusCL).setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.refund_green
                )
            )
            findViewById<ImageView>(R.id.statusIcon).background = null
            findViewById<ImageView>(R.id.statusIcon).background =
                ContextCompat.getDrawable(findViewById<ImageView>(R.id.statusIcon).context, R.drawable.ic_check_green_refund)

        } else if ("auto_refund".equals(response.refundType, true)) {
            findViewById<ConstraintLayout>(R.id.bookingStatusCL).background = null
            findViewById<ConstraintLayout>(R.id.bookingStatusCL).setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.refund_orange
                )
            )
            findViewById<ImageView>(R.id.statusIcon).background = null
            findViewById<ImageView>(R.id.statusIcon).background =
                ContextCompat.getDrawable(findViewById<ImageView>(R.id.statusIcon).context, R.drawable.ic_clock_refund)
        } else if ("initiate".equals(response.refundStatus, true)) {
            findViewById<ConstraintLayout>(R.id.bookingStatusCL).background = null
            findViewById<ConstraintLayout>(R.id.bookingStatusCL).setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.refund_red
                )
            )
            findViewById<ImageView>(R.id.statusIcon).background = null
        } else if ("failure".equals(response.refundStatus, true)) {
            findViewById<ConstraintLayout>(R.id.bookingStatusCL).background = null
            findViewById<ConstraintLayout>(R.id.bookingStatusCL).setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.refund_red
                )
            )
            findViewById<ImageView>(R.id.statusIcon).background = null
            findViewById<ImageView>(R.id.statusIcon).background =
                ContextCompat.getDrawable(findViewById<ImageView>(R.id.statusIcon).context, R.drawable.ic_refund_failed)
        } else {
            // The default branch changes only the icon.
            findViewById<ImageView>(R.id.statusIcon).background = null
            val backgroundDrawable = ContextCompat.getDrawable(findViewById<ImageView>(R.id.statusIcon).context, R.drawable.ic_clock_refund)
            findViewById<ImageView>(R.id.statusIcon).background = backgroundDrawable
        }

        (findViewById<FrameLayout>(R.id.fl_still_need_help)).setVisible(mPref.isHelpCenterEnabled())
        findViewById<CardView>(R.id.trackRefundView).visibility = View.VISIBLE
    }

    lateinit var refundStatusTimeLineAdapter: RefundTimelineAdapter
    /**
     * Set only by a successful 555 result and read on Back.
     */
    var refundDone: Boolean = false
    var refundNote: String? = null
    lateinit var cancellationData: BookingCancellationResponseData

    var forRefundInfo: Boolean = false
    var pendingText: String? = ""
    var bookingSalt: String = ""
    var bookingId: String = ""
    var checkInDate: String = ""
    var numberOfRooms: String = ""
    /** Read by the "Still Need Help" event; no caller hands a refund date in, so it reports "null". */
    var refundDate: String? = null

    override fun invoke(p1: Response) {
    }

}

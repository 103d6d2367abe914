package com.belmelio.app.ui.activity.paylater

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.belmelio.app.ui.activity.BaseActivity
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import unnamed.ActivityArrivalTimeNudgeBinding
import unnamed.AnalyticsUtils3
import unnamed.ClickActionHandler
import unnamed.ClickDispatcher
import unnamed.ClickDispatcher6
import unnamed.DbHelper
import unnamed.TaskRunnable

/**
 * The arrival-time nudge of a pay-at-hotel booking: the guest picks the time range they will
 * arrive in (the ranges are the label lbl_noshow_timeslots, comma separated) and confirms it, or
 * pays now, or cancels the booking. The chosen action ("pay", "cancel") goes back to the caller as
 * the result's "action" extra. The shared dispatchers hold its steps: TaskRunnable 19 / TaskRunnable5
 * 14 fill the time list, ClickActionHandler 23 sends the chosen range, ClickDispatcher6 15 pays,
 * ClickDispatcher 21 cancels, ListenerAdapter2 closes.
 */
class ArrivalTimeNudgeActivity : BaseActivity() {

    companion object {
        const val requestCode = 0
    }

    lateinit var binding: ActivityArrivalTimeNudgeBinding
    lateinit var executor: ExecutorService
    val handler = Handler(Looper.getMainLooper())

    /** The screen's labels (the dispatchers read them under this name too). */
    val labelManager: DbHelper get() = dbHelper

    var bookingId: String = ""
    var source: String = ""
    /** The index of the range chosen before, from the caller ("" when none). */
    var selectedIndex: String = ""
    /** The booked hotel's name (filled into the title label). */
    var pendingReferralCode: String = ""
    /** The time ranges offered, in order; the chosen one is sent as its index. */
    val arrivalTimes = ArrayList<String>()
    var selectedTime: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityArrivalTimeNudgeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        intent?.apply {
            bookingId = getStringExtra("booking_id") ?: ""
            source = getStringExtra("source") ?: ""
            selectedIndex = getStringExtra("selected_index") ?: ""
        }
        setupToolbar(false, true)
        dbHelper.setTextLabel(binding.actionButton, "lbl_confirm")
        dbHelper.setTextLabel(binding.payNowButton, "pay_now")
        dbHelper.setTextLabel(binding.cancelBookingButton, "cancel_booking")
        binding.actionButton.setOnClickListener(ClickActionHandler(this, 23))
        binding.payNowButton.setOnClickListener(ClickDispatcher6(this, 15))
        binding.cancelBookingButton.setOnClickListener(ClickDispatcher(this, 21))
        executor = Executors.newSingleThreadExecutor()
        executor.execute(TaskRunnable(19, this, handler))
        trackAction(" page_visited")
    }

    /** Reports a step of the nudge ("arrival_time_nudge" + [action]) with the booking. */
    fun trackAction(action: String) {
        val params = HashMap<String, String>()
        params["Booking ID"] = bookingId
        params["source"] = source
        AnalyticsUtils3.trackCleverTapEvent("arrival_time_nudge$action", params)
    }

    /** Closes the nudge, telling the caller what the guest chose. */
    fun finishWithResult(action: String) {
        setResult(RESULT_OK, Intent().putExtra("action", action))
        finish()
    }

    /** The guest goes on with [action] ("pay"): the caller continues it. */
    fun proceed(action: String) = finishWithResult(action)

    override fun onDestroy() {
        if (::executor.isInitialized) executor.shutdown()
        super.onDestroy()
    }
}

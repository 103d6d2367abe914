/*
 * Shows a bottom sheet listing help questions for one booking and turns a tap on a question into
 * the matching help screen or dialog. The question list, booking id, booking and category arrive
 * as fragment arguments in onViewCreated and are kept in fields that every later step reads. The
 * list adapter is given this fragment as its ViewHolderBinder, so item events come back into
 * bindViewHolder. That method picks a branch from the question's action string, opens a child
 * dialog, starts an activity or shows an alert, and then logs an analytics event for the tap.
 */
package com.belmelio.app.ui.fragment.dialog

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belmelio.app.R
import com.belmelio.app.model.help.BookingStatusQuesItem
import com.belmelio.app.model.help.CategoryItem
import com.belmelio.app.model.help.UpcomingBooking
import com.belmelio.app.ui.activity.BookingRefundStatusActivity
import com.belmelio.app.ui.activity.BookingsDetailActivity
import com.belmelio.app.ui.activity.NewRateBookingActivity
import com.belmelio.app.ui.activity.RateBookingActivity
import com.belmelio.app.ui.activity.help.HelpActivity
import com.belmelio.app.ui.activity.help.HelpCacellationPolicyActivity
import com.belmelio.app.ui.activity.help.HelpLostItemActivity
import com.belmelio.app.ui.activity.help.ModifyBookingInfoActivity
import com.belmelio.app.ui.dialog.HelpBookingStatusDialog
import com.belmelio.app.ui.dialog.HelpDirectionDialog
import com.belmelio.app.ui.dialog.HelpGenericPopupDialog
import com.belmelio.app.ui.dialog.HelpPaymentStatusDialog
import com.belmelio.app.ui.dialog.HelpcheckincheckoutDialog
import com.belmelio.app.ui.pp.PpStepsActivity
import unnamed.AlertDialogHelper
import unnamed.AppPreferences
import unnamed.BookingStatusQuestionAdapter
import unnamed.DbHelper
import unnamed.PopupCallback
import unnamed.GlideImageLoader
import unnamed.StringBuilderUtils
import unnamed.TypedDispatcher
import unnamed.UiUtils
import unnamed.ViewHolderBinder

import unnamed.AnalyticsUtils3
/**
 * Keeps the parsed arguments as fields so that bindViewHolder, which runs later on each item
 * event, can still read the booking and the translation helper.
 */
class GenericHelpQuestionsDialog : BottomSheetDialogFragment(), ViewHolderBinder {
    /**
     * Supplies only the sheet's title and icon; when it is null, the title text is set to null.
     */
    private var category: CategoryItem? = null
    /**
     * A value of 0 means no booking id was passed, and onViewCreated dismisses the sheet in that
     * case.
     */
    private var bookingId = 0
    /**
     * Source of almost every extra and analytics value below; when it is null, most extras are
     * sent as null and the rate and cancel branches open nothing.
     */
    private var booking: UpcomingBooking? = null
    /**
     * Starts empty and is replaced from the arguments, so the adapter always gets a non-null list.
     */
    private var questions: ArrayList<BookingStatusQuesItem> = ArrayList()
    /**
     * Assigned in onCreateView, which runs before onViewCreated and before any item event; some
     * branches still check isInitialized before reading translations.
     */
    private lateinit var dbHelper: DbHelper
    /**
     * Created on first access from whatever activity is attached at that moment; its type is
     * nullable, so callers null-check it.
     */
    private val userHelper: AppPreferences? by lazy {
        AppPreferences.getInstance(activity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and touches outside do not close the sheet, so the dismissImg button is the
        // only way the user can close it.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Fetched here, before the view exists, so it is ready by the time any question can be
        // tapped.
        dbHelper = DbHelper.getInstance(activity)
        return inflater.inflate(R.layout.dialog_generic_help_questions, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If arguments are absent, every field keeps its default, so bookingId stays 0 and the
        // sheet is dismissed just below.
        arguments?.let {
            questions = it.getParcelableArrayList("carlo_question") ?: ArrayList()
            bookingId = it.getInt("EXTRA_BOOKING_ID")
            booking = it.getParcelable("BookingDataIntent")
            category = it.getParcelable("question_category")
        }
        // dismiss() does not end this method, so the view setup below still runs on a sheet that
        // is closing.
        if (bookingId == 0) {
            dismiss()
        }
        view.findViewById<ImageView>(R.id.dismissImg).setOnClickListener { this.dismiss() }
        // The layout manager is attached before the adapter, so the list can lay out its rows as
        // soon as items arrive.
        this.view?.findViewById<RecyclerView>(R.id.questionsRV)?.let {
            it.layoutManager = LinearLayoutManager(context)
        }
        // Passing this as the binder is what routes item events back into bindViewHolder.
        this.view?.findViewById<RecyclerView>(R.id.questionsRV)?.adapter =
            BookingStatusQuestionAdapter(questions, this)
        // The category's value becomes the sheet title.
        view.findViewById<TextView>(R.id.titleTV).text = category?.value
        // The category's icon_image is loaded into the icon view through the square-image loader.
        GlideImageLoader.loadSquareImage(
            context,
            category?.icon_image,
            view.findViewById<ImageView>(R.id.icon)
        )
    }

    /**
     * Does nothing when the fragment has no context, and in that case no analytics event is sent
     * either. data must be a BookingStatusQuesItem, or the cast fails. The adapter argument is not
     * read.
     */
    override fun bindViewHolder(position: Int, data: Any, adapter: RecyclerView.Adapter<*>) {
        context?.let { mContext ->
            val question = (data as BookingStatusQuesItem)
            // Matches exact, case-sensitive action strings. pay_at_hotel_question and unknown
            // actions open nothing, but the analytics event at the end is still sent.
            when (question.action) {
                "payment_not_complete_question" -> {
                    // The payment dialog receives the whole booking as a parcelable plus the
                    // question id.
                    val args = Bundle()
                    args.putParcelable("help_booking_dta", booking)
                    args.putInt("questionid", question.id)
                    val paymentStatusDialog = HelpPaymentStatusDialog()
                    paymentStatusDialog.arguments = args
                    paymentStatusDialog.isCancelable = false
                    // It is shown on childFragmentManager, so it is tied to this sheet's fragment
                    // manager; the empty tag means it cannot be found again by tag.
                    paymentStatusDialog.show(childFragmentManager, "")
                }
                "rate_your_stay" -> {
                    // first entry tells whether a review may be written, second holds the message shown otherwise
                    if (!booking?.is_eligible_for_review.isNullOrEmpty() && booking?.is_eligible_for_review!![0].toBoolean()) {

                        // Reached only when the first eligibility entry reads as true.
                        // String.toBoolean accepts "true" in any case, so ["True", "msg"] enters
                        // here, while ["false", "msg"] falls through to the later branches.
                        val args = Bundle()
                        args.putString(
                            "booking-id",
                            booking?.booking_id
                        )
                        // toString on a null is_ota_booking gives the text "null", and the + ""
                        // changes nothing.
                        args.putString(
                            "OTA",
                            booking?.is_ota_booking.toString() + ""
                        )
                        args.putString(
                            "hotel_name",
                            booking?.hotel_name
                        )
                        args.putString(
                            "checkout_date",
                            booking?.check_out_date
                        )

                        // The screen is chosen by uiFlow. A value of 0 opens RateBookingActivity,
                        // and any other value, for example 2, opens NewRateBookingActivity with
                        // extra_ui_flow set to 2. booking is non-null here because the eligibility
                        // check already read it.
                        val iRateYourStay: Intent
                        if (booking != null && booking?.uiFlow == 0) {
                            iRateYourStay = Intent(
                                activity,
                                RateBookingActivity::class.java
                            )
                        } else {
                            iRateYourStay = Intent(
                                activity,
                                NewRateBookingActivity::class.java
                            )
                            // Only the newer rating screen receives the flow value.
                            booking?.let {
                                args.putInt(
                                    "extra_ui_flow",
                                    it.uiFlow
                                )
                            }
                        }
                        // Every extra in args reaches the chosen activity through this one call.
                        iRateYourStay.putExtras(args)
                        mContext.startActivity(iRateYourStay)
                    } else if (!booking?.is_eligible_for_review.isNullOrEmpty() && booking?.review != null) {
                        // Used when the list exists, its first entry is not true and the booking
                        // already has a review; the rating dialog is tagged with source
                        // "help-screen". When the eligibility list is null or empty, none of the
                        // three branches runs.
                        val rateBookingDialog = RateBookingDialog()
                        val args = Bundle()
                        args.putString(
                            "EXTRA_BOOKING_ID",
                            booking?.booking_id
                        )
                        args.putString(
                            "extra_hotel_name",
                            booking?.hotel_name
                        )
                        args.putString("source", "help-screen")
                        args.putInt("questionid", question.id)
                        rateBookingDialog.arguments = args
                        rateBookingDialog.show(childFragmentManager, "")
                    } else if (!booking?.is_eligible_for_review.isNullOrEmpty()) {
                        // Shows the list's second entry, which holds the message used when a
                        // review cannot be written, as HTML, together with TypedDispatcher(15) and
                        // a false flag.
                        UiUtils.showHtmlDialogWithFlag(
                            activity,
                            booking?.is_eligible_for_review!![1],
                            TypedDispatcher(15),
                            false
                        )
                    }
                }
                "cancellation_policy" -> {
                    // The cancellation policy screen gets the full booking parcel and the question
                    // id, started from the fragment's context.
                    val iPolicy = Intent(mContext, HelpCacellationPolicyActivity::class.java)
                    val policyArgs = Bundle()
                    policyArgs.putParcelable("help_booking_dta", booking)
                    policyArgs.putInt("questionid", question.id)
                    iPolicy.putExtras(policyArgs)
                    mContext.startActivity(iPolicy)
                }
                "booking_cancel" -> {
                    // A null is_cancellable counts as not cancellable, which leads to the
                    // translated alert in the else branch.
                    if (booking?.is_cancellable != null && booking?.is_cancellable!!) {
                        val currentActivity = activity
                        // Nothing opens unless the host is a HelpActivity, because the detail path
                        // needs that activity's CANCEL_REQUEST_CODE and its result handling.
                        if (currentActivity != null && currentActivity is HelpActivity) {
                            // Pending bookings, compared without regard to case, go to the payment
                            // steps screen with the cancel action; every other cancellable status
                            // goes to the booking detail screen in cancel mode.
                            if (booking?.status.equals("pending", ignoreCase = true)) {
                                val i = Intent(currentActivity, PpStepsActivity::class.java)
                                i.putExtra("booking_salt",booking?.salt)
                                i.putExtra("param_maintain_session", true)
                                i.putExtra("param_payment_type_name", "Bank Transfer")
                                i.putExtra(
                                    "EXTRA_PAYMENT_INST_SOURCE",
                                    "mybooking"
                                )
                                i.putExtra("EXTRA_BOOKING_ACTION", "cancel")
                                // NEW_TASK is added because the start goes through the fragment's
                                // context rather than straight through the activity.
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                mContext.startActivity(i)
                            } else {
                                val upcomingDetailIntent =
                                    Intent(
                                        currentActivity,
                                        BookingsDetailActivity::class.java
                                    )
                                upcomingDetailIntent.putExtra("for-cancel", true)
                                // toString turns a null id into the text "null" rather than
                                // leaving the extra out.
                                upcomingDetailIntent.putExtra("booking_id", booking?.id.toString())
                                upcomingDetailIntent.putExtra(
                                    "EXTRA_BOOKING_DETAIL_SOURCE",
                                    "helpscreen"
                                )
                                // Started from the activity, so the cancel result is delivered to
                                // HelpActivity and not to this fragment.
                                currentActivity.startActivityForResult(
                                    upcomingDetailIntent,
                                    currentActivity.CANCEL_REQUEST_CODE
                                )
                                // Applies the app's enter and exit animations to the detail
                                // screen's transition.
                                currentActivity.overridePendingTransition(
                                    R.anim.anim_activity_enter,
                                    R.anim.anim_activity_exit
                                )
                            }
                        }
                    } else {
                        // The alert text comes from the bk_not_cancellable_alert translation.
                        UiUtils.showOkDialog(activity, dbHelper.getTranslation("bk_not_cancellable_alert"))
                    }
                }
                "booking_status" -> {
                    // Same hand-off as the payment dialog: the booking parcel and question id go
                    // into a child dialog.
                    val questionId = question.id
                    val args = Bundle()
                    args.putParcelable("help_booking_dta", booking)
                    args.putInt("questionid", questionId)
                    val fragmentBookingStatus = HelpBookingStatusDialog()
                    fragmentBookingStatus.arguments = args
                    fragmentBookingStatus.show(childFragmentManager, "")
                }
                "modify_booking" -> {
                    // Upcoming bookings log an event and open the modify screen, pending ones get
                    // an explanatory popup, and any other status opens nothing.
                    if ("upcoming".equals(booking?.status, ignoreCase = true)) {
                        // Missing hotel name and booking id are normalised by valueOrNullString,
                        // while missing dates become empty strings and rooms and status may stay
                        // null.
                        val analyticsParams = HashMap<String, Any?>()
                        analyticsParams["Hotel name"] =
                            AnalyticsUtils3.valueOrNullString(booking?.hotel_name)
                        analyticsParams["Booking ID"] =
                            AnalyticsUtils3.valueOrNullString(booking?.booking_id)
                        analyticsParams["Check in date"] = booking?.check_in_date ?: ""
                        analyticsParams["Check out date"] = booking?.check_out_date ?: ""
                        analyticsParams["rooms"] = booking?.no_of_rooms
                        analyticsParams["status"] = booking?.status
                        AnalyticsUtils3.trackCleverTapEvent(
                            "bookingmodification_help_clicked",
                            analyticsParams
                        )
                        val intentmodifybooking =
                            Intent(mContext, ModifyBookingInfoActivity::class.java)
                        // The terms list is added only when present, so the modify screen can tell
                        // whether it was sent at all.
                        if (booking?.mBookingModifiedTerms != null) {
                            intentmodifybooking.putStringArrayListExtra(
                                "extra_modify_dated_tnc",
                                booking?.mBookingModifiedTerms
                            )
                        }
                        // Salt, dates, hotel name, nights count and the pay_now_button value, sent
                        // as "is-pah", are passed as they are, including nulls.
                        intentmodifybooking.putExtra("booking_salt",booking?.salt)
                        intentmodifybooking.putExtra("extra_checkin_date",booking?.check_in_date)
                        intentmodifybooking.putExtra("extra_checkout_date",booking?.check_out_date)
                        intentmodifybooking.putExtra("extra_hotel_name",booking?.hotel_name)
                        intentmodifybooking.putExtra("is-pah",booking?.pay_now_button)
                        intentmodifybooking.putExtra("extra_nights_count",booking?.no_of_nights)
                        // Starts only while the fragment is attached and not being removed. Result
                        // code 1112 goes to the activity, not to this fragment.
                        if (activity != null && isAdded && !isDetached && !isRemoving) {
                            activity?.startActivityForResult(
                                intentmodifybooking,
                                1112
                            )
                        }
                    } else if ("Pending".equals(booking?.status, ignoreCase = true) && ::dbHelper.isInitialized
                    ) {
                        // The heading is the ry_hello translation plus a space, combined with the
                        // logged-in user's first name and ',' through appendWithSuffix.
                        val heading = StringBuilderUtils.appendWithSuffix(
                            StringBuilder().append(
                                dbHelper.getTranslation("ry_hello") + " "
                            ),
                            AppPreferences.getInstance(mContext).loginUser?.firstName, ','
                        )
                        // The popup carries the help_cant_modify_booking text as its first message
                        // line.
                        val message = dbHelper.getTranslation("help_cant_modify_booking")
                        val args = Bundle()
                        args.putParcelable("help_booking_dta", booking)
                        args.putInt("questionid", question.id)
                        args.putString("heading", heading)
                        args.putString("msg1", message)
                        args.putString("msg2", "")
                        // With action_btn false and an empty msg2, the popup shows only the
                        // heading and one message.
                        args.putBoolean("action_btn", false)
                        val genericPopupDialog = HelpGenericPopupDialog()
                        genericPopupDialog.arguments = args
                        genericPopupDialog.show(childFragmentManager, "")
                    }
                }
                "checkin_checkout" -> {
                    // Mirrors modify_booking: upcoming bookings get the check-in and check-out
                    // dialog, pending ones a popup, and other statuses nothing.
                    if ("upcoming".equals(booking?.status, ignoreCase = true)) {
                        val questionId = question.id
                        val args = Bundle()
                        args.putParcelable("help_booking_dta", booking)
                        args.putInt("questionid", questionId)
                        val fragmentHelpCheckInCheckOut = HelpcheckincheckoutDialog()
                        fragmentHelpCheckInCheckOut.arguments = args
                        fragmentHelpCheckInCheckOut.show(childFragmentManager, "")
                    } else if ("Pending".equals(booking?.status, ignoreCase = true) && ::dbHelper.isInitialized
                    ) {
                        val alertTitle = dbHelper.getTranslation("can_check_in_checkout_late")
                        var alertMessage = dbHelper.getTranslation("help_cant_ec_lc_msg")
                        // The name is used only when the user is logged in and the user, its inner
                        // user and firstName are all present; otherwise an empty string is used.
                        val name =
                            if (userHelper?.isLoggedIn != null && userHelper?.isLoggedIn == true
                                && userHelper?.loginUser != null && userHelper?.loginUser?.user != null
                                && userHelper?.loginUser?.firstName != null
                            ) {
                                AppPreferences.getInstance(mContext).loginUser?.firstName ?: ""
                            } else ""
                        // Every "###" in the message is replaced, case-sensitively. For example,
                        // "Hi ###" with the name Sam becomes "Hi Sam", and with no name it becomes
                        // "Hi ".
                        alertMessage = alertMessage.replace("###", name, ignoreCase = false)
                        val args = Bundle()
                        args.putParcelable("help_booking_dta", booking)
                        args.putInt("questionid", question.id)
                        args.putString("heading", alertTitle)
                        args.putString("msg1", alertMessage)
                        // The second message line comes from its own translation,
                        // help_cant_ec_lc_sub_msg.
                        args.putString("msg2", dbHelper.getTranslation("help_cant_ec_lc_sub_msg"))
                        args.putBoolean("action_btn", false)
                        val genericPopupDialog = HelpGenericPopupDialog()
                        genericPopupDialog.arguments = args
                        genericPopupDialog.show(childFragmentManager, "")
                    }
                }
                "pay_at_hotel_question" -> {

                }
                "hotel_location" -> {
                    // The direction dialog needs only the booking; no question id is passed.
                    val args1 = Bundle()
                    args1.putParcelable("help_booking_dta", booking)
                    val fragmentDirection = HelpDirectionDialog()
                    fragmentDirection.arguments = args1
                    fragmentDirection.show(childFragmentManager, "")
                }
                "payment_instruction" -> {
                    // Sends the same extras as the pending-cancel path but without
                    // EXTRA_BOOKING_ACTION, so the payment steps screen opens without the cancel
                    // action.
                    val i = Intent(activity, PpStepsActivity::class.java)
                    i.putExtra("booking_salt",booking?.salt)
                    i.putExtra("param_maintain_session", true)
                    i.putExtra("param_payment_type_name", "Bank Transfer")
                    i.putExtra("EXTRA_PAYMENT_INST_SOURCE", "mybooking")
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    mContext.startActivity(i)
                }
                "lost_item" -> {
                    val act = Intent(mContext, HelpLostItemActivity::class.java)
                    val arg = Bundle()
                    // The lost-item screen receives the tapped question itself; the booking id is
                    // converted with toInt and is left out when id is null.
                    arg.putParcelable("carlo_question", question)
                    booking?.id?.let {
                        arg.putInt("EXTRA_BOOKING_ID", it.toInt())
                    }
                    act.putExtras(arg)
                    mContext.startActivity(act)
                }
                "refund_status" -> {
                    val iRefundStatus = Intent(mContext, BookingRefundStatusActivity::class.java)
                    iRefundStatus.putExtra("booking_salt", booking?.salt)
                    // for-refund-info is added only when the status is known and is not Cancelled
                    // in any case, so "cancelled" leaves the flag off.
                    if (booking?.status != null && !"Cancelled".equals(booking?.status, ignoreCase = true)
                    ) {
                        iRefundStatus.putExtra("for-refund-info", true)
                    }
                    iRefundStatus.putExtra("check in", booking?.check_in_date ?: "")
                    iRefundStatus.putExtra("Booking ID", booking?.booking_id ?: "")
                    // The same booking_id value is sent under two keys; a missing id becomes an
                    // empty string under both.
                    iRefundStatus.putExtra("EXTRA_BOOKING_ID", booking?.booking_id ?: "")
                    iRefundStatus.putExtra("No of Rooms", booking?.no_of_rooms)
                    mContext.startActivity(iRefundStatus)
                }
                "payment_failed" -> {
                    // The failed-payment alert is shown only when translations can be read;
                    // otherwise the tap only logs analytics.
                    if (::dbHelper.isInitialized) {
                        val retryBooking = dbHelper.getTranslation("retry_booking")
                        val title = dbHelper.getTranslation("help_payment_failed_title")
                        var message = dbHelper.getTranslation("help_payment_failed_info")
                        val preferences = userHelper
                        if (preferences != null && preferences.isLoggedIn) {
                            val user = preferences.loginUser
                            if (user != null && user.user != null) {
                                // The name replaces "###" only for a logged-in user whose user
                                // data and first name exist; otherwise the message keeps the
                                // placeholder.
                                user.firstName?.let { message = message.replace("###", it, ignoreCase = false) }
                            }
                        }
                        activity?.let {
                            val alertDialogHelper = AlertDialogHelper(it)
                            alertDialogHelper.title = title
                            alertDialogHelper.message = message
                            alertDialogHelper.actionText = retryBooking
                            alertDialogHelper.cancelable = false
                            // The alert is not cancelable, so it closes only through its own
                            // buttons, and its listener is a PopupCallback built from this
                            // fragment.
                            alertDialogHelper.listener = PopupCallback(this)
                            alertDialogHelper.show()
                        }
                    }
                }
                else -> {

                }
            }

            // analytics event
            val rank = position + 1
            // Sent after every branch, including those that open nothing. The rank is one-based,
            // so position 0 is reported as "1".
            val analyticsParams = hashMapOf("Question" to question.question)
            // When booking is null, only the question text is sent and there is no rank. Otherwise
            // each missing field is sent as the text "null".
            booking?.also {
                if (it.booking_id != null) {
                    analyticsParams["Booking ID"] = it.booking_id
                } else {
                    analyticsParams["Booking ID"] = "null"
                }
                if (it.check_in_date != null) {
                    analyticsParams["Check-In Date"] = it.check_in_date
                } else {
                    analyticsParams["Check-In Date"] = "null"
                }
                if (it.check_out_date != null) {
                    analyticsParams["Check-Out Date"] = it.check_out_date
                } else {
                    analyticsParams["Check-Out Date"] = "null"
                }
                if (it.hotel_name != null) {
                    analyticsParams["Hotel name"] = it.hotel_name
                } else {
                    analyticsParams["Hotel name"] = "null"
                }
                analyticsParams["rank"] = rank.toString()
                // Comparing with !== against null behaves the same as != here, because it only
                // tests whether the value is null.
                if (it.no_of_rooms !== null) {
                    analyticsParams["rooms"] = it.no_of_rooms
                } else {
                    analyticsParams["rooms"] = "null"
                }
                if (it.status !== null) {
                    analyticsParams["status"] = it.status
                } else {
                    analyticsParams["status"] = "null"
                }
            }
            // The event name is fixed, so the taps from all branches are grouped under one event
            // and told apart by the Question parameter.
            AnalyticsUtils3.trackCleverTapEvent(
                "helpsection_questionoption_clicked",
                analyticsParams
            )
        }

    }

    companion object
}

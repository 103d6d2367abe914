/*
 * Shows the help questions for one booking and routes each question to a dialog or screen based on
 * its action string. newInstance packs the question list, booking id and booking into the
 * arguments, and onActivityCreated reads them back. It then drops the "modify_booking" questions
 * when the booking can't be modified and gives the list to BookingStatusQuestionAdapter, with this
 * fragment as the binder. When the adapter calls bindViewHolder with a position and item, the
 * method dispatches on item.action and then records an analytics event with the question, its
 * 1-based rank and fields of the booking.
 */
package com.belmelio.app.ui.activity.help

import ai.haptik.android.wrapper.sdk.model.Response
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.model.help.BookingStatusQuesItem
import com.belmelio.app.model.help.UpcomingBooking
import com.belmelio.app.ui.activity.BookingRefundStatusActivity
import com.belmelio.app.ui.activity.BookingsDetailActivity
import com.belmelio.app.ui.activity.NewRateBookingActivity
import com.belmelio.app.ui.activity.RateBookingActivity
import com.belmelio.app.ui.dialog.HelpBookingStatusDialog
import com.belmelio.app.ui.dialog.HelpDirectionDialog
import com.belmelio.app.ui.dialog.HelpGenericPopupDialog
import com.belmelio.app.ui.dialog.HelpPaymentStatusDialog
import com.belmelio.app.ui.dialog.HelpcheckincheckoutDialog
import com.belmelio.app.ui.fragment.BaseFragment
import com.belmelio.app.ui.fragment.dialog.RateBookingDialog
import com.belmelio.app.ui.pp.PpStepsActivity
import kotlinx.android.synthetic.main.fragment_help_questions.*
import unnamed.AnalyticsUtils3
import unnamed.AppPreferences
import unnamed.AppUtil
import unnamed.AlertDialogHelper
import unnamed.BookingStatusQuestionAdapter
import unnamed.ConfigurableCallbackHandler
import unnamed.ErrorLogger2
import unnamed.PopupCallback
import unnamed.UiUtils
import unnamed.ViewHolderBinder

import com.belmelio.app.app.BelmeLioApp
import unnamed.DbHelper
/**
 * Acts as the adapter's ViewHolderBinder, so every question the adapter hands back is handled in
 * bindViewHolder using the bookingData read from the arguments.
 */
class HelpQuestionFragment : BaseFragment(), ViewHolderBinder, (Response) -> Unit {
    /**
     * Starts empty and is replaced by the list from the arguments; the adapter receives this same
     * list after any modify entries are removed.
     */
    private var carloQuestions: ArrayList<BookingStatusQuesItem> = arrayListOf()
    /**
     * lateinit, assigned only in onActivityCreated; the adapter is attached after that assignment,
     * so bindViewHolder calls coming from it find the field set.
     */
    private lateinit var bookingData: UpcomingBooking

    companion object{
        val bookingid = 0

        /**
         * The argument keys written here must match the keys read in onActivityCreated, or the
         * non-null assertions there throw.
         */
        fun newInstance(carloList: ArrayList<BookingStatusQuesItem>, booking_id: Int, bookingData: UpcomingBooking): HelpQuestionFragment {
            val args = Bundle()
            args.putParcelableArrayList("carlo_question", carloList)
            args.putInt("EXTRA_BOOKING_ID", booking_id)
            args.putParcelable("BookingDataIntent", bookingData)
            val fragment = HelpQuestionFragment()
            fragment.arguments = args
            return fragment
        }
    }


    /**
     * Runs after onCreateView in the fragment lifecycle, so the synthetic view references used
     * below already point at the inflated layout.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val args = arguments
        if (args != null) {
            // The !! throws if the "carlo_question" entry is missing; the non-null arguments check
            // does not guard against that.
            carloQuestions = args.getParcelableArrayList<BookingStatusQuesItem>("carlo_question")!!
            args.getInt("EXTRA_BOOKING_ID")
            // Read as a plain Parcelable and then cast, so a value of another type stored under
            // this key fails with a ClassCastException.
            bookingData = args.getParcelable<Parcelable>("BookingDataIntent")!! as UpcomingBooking

            // The safe call skips the setup if the RecyclerView isn't in the layout.
            recycleviewHelpQuestions?.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
/* remove modify booking option if flag = false */

            val questionsToRemove = ArrayList<BookingStatusQuesItem>()

            // Any exception from the filtering, the label lookup or the adapter setup is logged
            // together with the question list, and the adapter may then never be attached.
            try {
                if (!bookingData.booking_modified_allowed) {
                    // Matches are gathered first and removed afterwards, because removing from the
                    // list inside this for-loop would throw ConcurrentModificationException. For
                    // example, with three questions where one has the action "MODIFY_BOOKING" (the
                    // match ignores case), two questions remain.
                    for (item in carloQuestions) {
                        if (item.action.equals("modify_booking", true)) {
                            questionsToRemove.add(item)
                        }
                    }

                    carloQuestions.removeAll(questionsToRemove)
                }

                // Fills the heading from a label stored under a key and looked up through
                // DbHelper.
                DbHelper.getInstance(BelmeLioApp.appContext).setTextLabel(txtQuestionHeading, "question_related_to_booking")

                // Passing this fragment makes the adapter route its items to bindViewHolder.
                recycleviewHelpQuestions?.adapter = BookingStatusQuestionAdapter(carloQuestions, this)
            }catch (e:Exception){
                ErrorLogger2.logError(AppUtil.classTag(args), carloQuestions.toString(),e)
            }

        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_help_questions, container, false)
    }

    /**
     * Returns early when the fragment is not attached or is being removed, because the
     * child-fragment dialogs and startActivity calls below need a live host. It also returns when
     * the call does not come from a BookingStatusQuestionAdapter.
     */
    override fun bindViewHolder(position: Int, data: Any, adapter: androidx.recyclerview.widget.RecyclerView.Adapter<*>) {
        if (activity == null || !isAdded || isDetached || isRemoving || adapter !is BookingStatusQuestionAdapter) {
            return
        }
        val context = context ?: return
        // This cast throws if the adapter passes anything other than a BookingStatusQuesItem.
        val item = data as BookingStatusQuesItem
        // Action names are compared exactly and case-sensitively here, whereas the removal filter
        // in onActivityCreated ignores case.
        when (item.action) {
            "pay_at_hotel_question" -> {
            }
            "payment_not_complete_question" -> {
                val index = item.id
                val dialogBundle = Bundle()
                dialogBundle.putParcelable("help_booking_dta", bookingData)
                dialogBundle.putInt("questionid", index)
                val dialog = HelpPaymentStatusDialog()
                dialog.arguments = dialogBundle
                // Set to non-cancelable, so a back press or an outside tap does not close this
                // dialog; it has to be closed through its own controls.
                dialog.isCancelable = false
                dialog.show(childFragmentManager, "")
            }
            "booking_status" -> {
                val id = item.id
                val bundle = Bundle()
                bundle.putParcelable("help_booking_dta", bookingData)
                bundle.putInt("questionid", id)
                val dialog = HelpBookingStatusDialog()
                dialog.arguments = bundle
                dialog.show(childFragmentManager, "")
            }
            "checkin_checkout" -> {
                val id = item.id
                val bundle = Bundle()
                bundle.putParcelable("help_booking_dta", bookingData)
                bundle.putInt("questionid", id)
                val dialog = HelpcheckincheckoutDialog()
                dialog.arguments = bundle
                dialog.show(childFragmentManager, "")
            }
            "payment_instruction" -> {
                val intent = Intent(activity, PpStepsActivity::class.java)
                intent.putExtra("booking_salt", bookingData.salt)
                intent.putExtra("param_maintain_session", true)
                intent.putExtra("param_payment_type_name", "Bank Transfer")
                intent.putExtra("EXTRA_PAYMENT_INST_SOURCE", "mybooking")
                // FLAG_ACTIVITY_NEW_TASK is added because the intent is started through the
                // fragment's context rather than directly from the activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
            "payment_failed" -> {
                // The retry label becomes the action button text, and the other two labels become
                // the title and the message.
                var heading = DbHelper.getInstance(BelmeLioApp.appContext).getLabel("retry_booking")
                val head = DbHelper.getInstance(BelmeLioApp.appContext).getLabel("help_payment_failed_title")
                var msg = DbHelper.getInstance(BelmeLioApp.appContext).getLabel("help_payment_failed_info")
                // "###" in the message is replaced by the logged-in user's first name. If no one
                // is logged in or the first name is null, the placeholder stays as it is.
                if (preferences.isLoggedIn && preferences.loginUser!!.firstName != null) msg = msg.replace("###", preferences.loginUser!!.firstName, false)
                activity?.let {
                    val dialogHelper = AlertDialogHelper(it)
                    dialogHelper.title = head
                    dialogHelper.message = msg
                    dialogHelper.actionText = heading
                    dialogHelper.cancelable = false
                    dialogHelper.listener = PopupCallback(this)
                    dialogHelper.show()
                }
            }

            "rate_your_stay" -> {
                // The first element is parsed with String.toBoolean, which is true only for "true"
                // in any case. The second element holds the HTML shown when rating isn't allowed
                // and no review exists. For example, ["false", html] with a null review opens the
                // HTML dialog.
                val allowedData = bookingData.is_eligible_for_review()
                if (allowedData != null && allowedData.isNotEmpty()) {
                    val allowed = allowedData[0].toBoolean()
                    if (allowed) {
                        val bundle = Bundle()
                        bundle.putString("booking-id", bookingData.booking_id)
                        // The flag is sent as the text "true" or "false".
                        bundle.putString("OTA", bookingData.is_ota_booking().toString() + "")
                        bundle.putString("hotel_name", bookingData.hotel_name)
                        bundle.putString("checkout_date", bookingData.check_out_date)
                        val intent: Intent
                        //open old ui for old flow
                        if (bookingData.uiFlow == 0) {
                            intent = Intent(hostActivity, RateBookingActivity::class.java)
                        } else {
                            // open new ui for new flow
                            intent = Intent(hostActivity, NewRateBookingActivity::class.java)
                            bundle.putInt("extra_ui_flow", bookingData.uiFlow)
                        }
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    } else {
                        // When rating isn't allowed but a review exists, the existing review is
                        // shown in RateBookingDialog.
                        if (bookingData.review != null) {
                            val dialogFragment = RateBookingDialog()
                            val bundle = Bundle()
                            bundle.putString("EXTRA_BOOKING_ID", bookingData.booking_id)
                            bundle.putString("extra_hotel_name", bookingData.hotel_name)
                            bundle.putInt("questionid", item.id)
                            bundle.putString("source", "help-screen")
                            bookingData.review?.let {
                                bundle.putParcelable("extra-review", bookingData.review)
                            }
                            dialogFragment.arguments = bundle
                            dialogFragment.show(childFragmentManager, "")
                        } else {
                            UiUtils.showHtmlDialogWithFlag(activity, allowedData[1], ConfigurableCallbackHandler(20
                                    ), false)
                        }
                    }
                }
            }
            "booking_cancel" -> {
                // is_cancellable returns a nullable value, so only an explicit true counts as
                // cancellable; null or false shows the not-cancellable alert.
                if (bookingData.is_cancellable() != null && bookingData.is_cancellable() == true) {
                    val activity = activity
                    // Nothing happens for a cancellable booking unless the host is a HelpActivity,
                    // because the non-pending path needs that activity's CANCEL_REQUEST_CODE.
                    if (activity != null && activity is HelpActivity) {
                        // This comparison ignores case, as the modify_booking branch does when it
                        // compares "Pending".
                        if (bookingData.status.equals("pending", true)) {
                            val intent = Intent(activity, PpStepsActivity::class.java)
                            intent.putExtra("booking_salt", bookingData.salt)
                            intent.putExtra("param_maintain_session", true)
                            intent.putExtra("param_payment_type_name", "Bank Transfer")
                            intent.putExtra("EXTRA_PAYMENT_INST_SOURCE", "mybooking")
                            intent.putExtra("EXTRA_BOOKING_ACTION", "cancel")
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            context.startActivity(intent)
                        } else {
                            val intent = Intent(activity, BookingsDetailActivity::class.java)
                            intent.putExtra("for-cancel", true)
                            intent.putExtra("booking_id", bookingData.id.toString() + "")
                            intent.putExtra("EXTRA_BOOKING_DETAIL_SOURCE", "helpscreen")
                            val helpActivity = activity
                            // The activity is started from HelpActivity, not from the fragment, so
                            // the result is delivered to HelpActivity's onActivityResult under
                            // CANCEL_REQUEST_CODE.
                            helpActivity.startActivityForResult(intent, helpActivity.CANCEL_REQUEST_CODE)
                            helpActivity.overridePendingTransition(R.anim.anim_activity_enter, R.anim.anim_activity_exit)
                        }
                    }
                } else {
                    val heading = DbHelper.getInstance(BelmeLioApp.appContext).getLabel("bk_not_cancellable_alert")
                    UiUtils.showOkDialog(activity, heading)
                }
            }
            "modify_booking" -> {
                // Only an "upcoming" booking that isn't flagged pending_booking opens the modify
                // flow. A "Pending" status gets an explanatory popup instead, and any other status
                // does nothing.
                if (bookingData.status != null && bookingData.status.equals("upcoming", true) && !bookingData.pending_booking) {
                    val analytics = HashMap<String, Any?>()
                    analytics.put("Hotel name", AnalyticsUtils3.valueOrNullString(bookingData.hotel_name))
                    analytics.put("Booking ID", AnalyticsUtils3.valueOrNullString(bookingData.booking_id))
                    analytics.put("Check in date", bookingData.check_in_date)
                    analytics.put("Check out date", bookingData.check_out_date)
                    analytics.put("rooms", bookingData.no_of_rooms)
                    analytics.put("status", bookingData.status)
                    AnalyticsUtils3.trackCleverTapEvent("bookingmodification_help_clicked", analytics)
                    val intent = Intent(context, ModifyBookingInfoActivity::class.java)
                    // The terms extra is added only when the list is non-null.
                    bookingData.mBookingModifiedTerms?.let {
                        intent.putStringArrayListExtra("extra_modify_dated_tnc", bookingData.mBookingModifiedTerms)

                    }
                    intent.putExtra("booking_salt", bookingData.salt)
                    intent.putExtra("extra_checkin_date", bookingData.check_in_date)
                    intent.putExtra("extra_checkout_date", bookingData.check_out_date)
                    intent.putExtra("extra_hotel_name", bookingData.hotel_name)
                    intent.putExtra("is-pah", bookingData.pay_now_button)
                    intent.putExtra("extra_nights_count", bookingData.no_of_nights)

                    // The modify screen is started from the host activity with request code 1112,
                    // so its result goes to the activity rather than to this fragment.
                    if (activity != null && isAdded && !isDetached && !isRemoving) {
                        activity?.startActivityForResult(intent, 1112)
                    }
                } else if (bookingData.status != null && bookingData.status.equals("Pending", true)) {
                    // The header is the greeting label, a space, the user's first name and a
                    // comma, all joined by string concatenation.
                    val header = (DbHelper.getInstance(BelmeLioApp.appContext).getLabel("ry_hello") + ' '
                            + AppPreferences.getInstance(context).loginUser?.firstName + ',')
                    val msg = DbHelper.getInstance(BelmeLioApp.appContext).getLabel("help_cant_modify_booking")
                    val questionId = item.id
                    val bundle = Bundle()
                    bundle.putParcelable("help_booking_dta", bookingData)
                    bundle.putInt("questionid", questionId)
                    bundle.putString("heading", header)
                    bundle.putString("msg1", msg)
                    // The second message is left empty and action_btn is set to false, so the
                    // generic popup receives no action button flag.
                    bundle.putString("msg2", "")
                    bundle.putBoolean("action_btn", false)
                    val dialog = HelpGenericPopupDialog()
                    dialog.arguments = bundle
                    dialog.show(childFragmentManager, "")
                }
            }
            "hotel_location" -> {
                val bundle = Bundle()
                bundle.putParcelable("help_booking_dta", bookingData)
                HelpDirectionDialog().also { it.arguments = bundle }
                        .show(childFragmentManager, "")
            }
            "lost_item" -> {
                if (context != null) {
                    context?.let {
                        val intentHelpLostItemActivity = Intent(it, HelpLostItemActivity::class.java)
                        intentHelpLostItemActivity.putExtras(Bundle().apply {
                            // The whole tapped item is passed as the question, and the !! on
                            // bookingData.id throws if the booking has no numeric id.
                            putParcelable("carlo_question", data as Parcelable)
                            putInt("EXTRA_BOOKING_ID", bookingData.id!!)
                        })
                        it.startActivity(intentHelpLostItemActivity)
                    }
                }
            }
            "cancellation_policy" -> {
                if (context != null) {
                    context?.let {
                        val intentHelpCacellationPolicyActivity = Intent(it, HelpCacellationPolicyActivity::class.java)
                        intentHelpCacellationPolicyActivity.putExtras(Bundle().apply {
                            putParcelable("help_booking_dta", bookingData)
                            putInt("questionid", item.id)
                        })
                        it.startActivity(intentHelpCacellationPolicyActivity)
                    }
                }
            }
            "refund_status" -> {
                val intent = Intent(context, BookingRefundStatusActivity::class.java)
                intent.putExtra("booking_salt", bookingData.salt)
                // "for-refund-info" is set only when the status is known and is not "Cancelled" in
                // any case. For example, "Upcoming" sets it, while "CANCELLED" or a null status
                // leaves it out.
                if (bookingData.status != null && !bookingData.status.equals("Cancelled", true)) {
                    intent.putExtra("for-refund-info", true)
                }
                // Null dates and booking ids are passed as empty strings, so the extras are always
                // present.
                intent.putExtra("check in", bookingData.check_in_date ?: "")
                intent.putExtra("EXTRA_BOOKING_ID", bookingData.booking_id ?: "")
                intent.putExtra("No of Rooms", bookingData.no_of_rooms)
                context.startActivity(intent)
            }
            else -> {
            }
        }
        // This runs after every branch of the when, including the empty ones and the unmatched
        // actions, so each call is logged whatever the branch did.
        val question = item.question
        // The rank is 1-based: the item at adapter position 0 is reported as "1".
        val pos = position + 1

        val analyticsMap = hashMapOf("Question" to question)
        // Missing booking fields are recorded as the literal text "null" rather than left out of
        // the map.
        analyticsMap.put("Booking ID", if (bookingData.booking_id != null) bookingData.booking_id else "null")
        analyticsMap.put("Check-In Date", if (bookingData.check_in_date != null) bookingData.check_in_date else "null")
        analyticsMap.put("Check-Out Date", if (bookingData.check_out_date != null) bookingData.check_out_date else "null")
        analyticsMap.put("Hotel name", if (bookingData.hotel_name != null) bookingData.hotel_name else "null")
        analyticsMap.put("rank", pos.toString())
        analyticsMap.put("rooms", if (bookingData.no_of_rooms != null) bookingData.no_of_rooms else "null")
        analyticsMap.put("status", if (bookingData.status != null) bookingData.status else "null")
        AnalyticsUtils3.trackCleverTapEvent("helpsection_questionoption_clicked", analyticsMap)
    }

    override fun invoke(response: Response) {

    }
}

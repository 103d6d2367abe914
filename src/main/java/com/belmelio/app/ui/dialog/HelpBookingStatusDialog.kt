/*
 * Shows a booking's status in a bottom sheet, built from an UpcomingBooking passed in the fragment
 * arguments. onCreate must run before onCreateView, because onCreate reads bookingData and
 * questionId and onCreateView uses them to pick one of several layouts from the status and payment
 * model. When showFeedback ends up true, a HelpCommonFeedbackFragment is embedded. A confirm tap
 * starts a check-in through CheckInController2, which reports back to onSuccess or onError.
 * onSuccess updates the booking's flags and posts the booking on the default EventBus.
 */
package com.belmelio.app.ui.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.commit
import com.belmelio.app.R
import com.belmelio.app.model.CheckInModel
import com.belmelio.app.model.help.UpcomingBooking
import com.belmelio.app.network.ErrorModel
import com.belmelio.app.ui.activity.BaseBottomSheetDialog
import com.belmelio.app.ui.activity.help.HelpCommonFeedbackFragment
import unnamed.ApiResponse
import unnamed.AppUtils
import unnamed.CheckInController2
import unnamed.DbHelper
import unnamed.DialogEventListener
import unnamed.UiUtils
import unnamed.UpcomingBookingBinding2
import org.greenrobot.eventbus.EventBus

class HelpBookingStatusDialog : BaseBottomSheetDialog(), View.OnClickListener, DialogEventListener {
    /**
     * Assigned in onCreateView, so setStatusColors and onSuccess throw
     * UninitializedPropertyAccessException if they run before the view exists.
     */
    lateinit var binding: UpcomingBookingBinding2
    var questionId: Int = DEFAULT_QUESTION_ID
    /**
     * Each matching branch in onCreateView sets this. When no branch matches, it keeps its initial
     * true and the feedback fragment is still added.
     */
    var showFeedback: Boolean = true
    /**
     * Set in onCreate; onSuccess changes its confirm and check-in flags in place before posting
     * it.
     */
    lateinit var bookingData: UpcomingBooking
    companion object {
        const val DEFAULT_QUESTION_ID = 0
    }

    /**
     * Color.parseColor needs a form such as "#RRGGBB" and throws IllegalArgumentException
     * otherwise. The safe calls skip views that are absent from the binding.
     */
    fun setStatusColors(iconColor: String, textColor: String) {
        binding.bookingContainer?.setBackgroundColor(Color.parseColor(iconColor))
        binding.subtitleText?.setTextColor(Color.parseColor(textColor))
    }

    /**
     * Closing the error dialog also dismisses this sheet; a null error passes a null message
     * through.
     */
    override fun onError(error: ErrorModel?) {
        dismissProgressDialog()
        UiUtils.showHtmlDialog(context, error?.errorMsg) { dismiss() }
    }

    /**
     * Only the confirm button id is handled; other ids fall through the when silently.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_confirm_booking -> {
                showProgressDialog(false)
                // Disabling the button before the request starts keeps repeated taps from sending
                // more check-ins while one is in flight.
                view?.isEnabled = false
                // Passing this as the DialogEventListener routes the result to onSuccess or
                // onError below.
                val manager = CheckInController2(this)
                manager.doCheckIn(bookingData.booking_id)

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // The !! throws if the key is missing. If arguments itself is null, bookingData stays
            // uninitialized and onCreateView fails on its first read.
            bookingData = this.getParcelable<Parcelable>("help_booking_dta")!! as UpcomingBooking
            questionId = getInt("questionid", 0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.help_booking_status_dialog_lyt,
            container,
            false
        )
        binding.setLifecycleOwner(this)
        binding.viewModel = DbHelper.getInstance(context)
        binding.setUpcomingBooking(bookingData)
        binding.iconImage.setOnClickListener { dismiss() }
        binding.actionButton?.setOnClickListener(this)
        val bookingStatus = bookingData.status
        val paymentModel = bookingData.payment_model
        // Both comparisons ignore case, so "UPCOMING" with "advance payment" takes the first
        // branch.
        var bstatus = bookingStatus.equals("upcoming", true)
        var pModel = paymentModel.equals("Advance Payment", true)
        if(bstatus && pModel) {
            showFeedback = true
            binding.viewModel?.setTextLabel(binding.subtitleText, "help_booking_confirmed")
            binding.titleText.visibility = View.VISIBLE
            binding.dateText.visibility = View.VISIBLE
            val txt = binding.viewModel?.getLabel("payment_has_been_received")
            // Throws if booking_amount is null. The result is the decoded currency symbol, a
            // space, then the formatted amount.
            val amt =
                AppUtils.urlDecode(bookingData.currency_symbol) + " " + AppUtils.formatCurrencyForUser(
                    binding.titleText?.context,
                    bookingData.booking_amount!!.toDouble()
                )
            // Replaces every "#" in the label with the amount; the Pending branch uses "###"
            // instead.
            binding.titleText?.text =
                txt.toString().replace("#", amt, false)
            val drawable = ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_confirmed_big, null
            )
            binding.statusImage.setImageDrawable(drawable)
           setStatusColors("#EDF7E7", "#1BB814")
        } else if(bookingStatus.equals("upcoming", true) && paymentModel.equals("Pay at Hotel", true)){
            // A true value means the guest can still confirm, so the action button is shown and
            // feedback is suppressed.
            if(bookingData.show_confirm_button){
                showFeedback = false
                binding.viewModel?.setTextLabel(binding.subtitleText, "booking_confirmation_awaited")
                binding.titleText?.visibility = View.VISIBLE
                binding.actionButton?.visibility = View.VISIBLE
                val label = binding.viewModel?.getLabel("help_amt_payable_at_hotel") + " : "
                val amount = AppUtils.urlDecode(bookingData.currency_symbol) + " " + AppUtils.formatCurrencyForUser(binding.titleText?.context, bookingData.booking_amount!!.toDouble())
                // Builds label, " : ", a space, then the amount, so two spaces follow the colon.
                binding.titleText?.text = label + " " + amount
                val drawable = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_booking_pending_big, null
                )
                binding.statusImage.setImageDrawable(drawable)
                setStatusColors("#FFF0DE", "#EC8D1F")
            } else {
                showFeedback = true
                binding.viewModel?.setTextLabel(binding.subtitleText, "help_booking_confirmed")
                binding.titleText.visibility = View.VISIBLE
                binding.dateText.visibility = View.VISIBLE
                val label = binding.viewModel?.getLabel("help_amt_payable_at_hotel") + " : "
                // Unlike the other branches, a null booking_amount is tolerated here and leaves
                // the title text unchanged.
                bookingData.booking_amount?.let {
                    val amount = AppUtils.urlDecode(bookingData.currency_symbol) + " " + AppUtils.formatCurrencyForUser(binding.titleText?.context, it.toDouble())
                    binding.titleText?.text = label + " " + amount
                }
                val drawable = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_confirmed_big, null
                )
                binding.statusImage.setImageDrawable(drawable)
                setStatusColors("#EDF7E7", "#1BB814")
            }
        }else if(bookingStatus.equals("Pending", true)){
            showFeedback = true
            binding.viewModel?.setTextLabel(binding.subtitleText, "booking_confirmation_awaited")
            binding.titleText?.visibility = View.VISIBLE
            binding.actionButton?.visibility = View.GONE
            val label = binding.viewModel?.getLabel("help_payment_of_still_pending")
            val amount = AppUtils.urlDecode(bookingData.currency_symbol) + " " + AppUtils.formatCurrencyForUser(binding.titleText?.context, bookingData.booking_amount!!.toDouble())
            binding.titleText?.text = label.toString().replace("###", amount, false)
            val drawable = ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_booking_pending_big, null
            )
            binding.statusImage.setImageDrawable(drawable)
            setStatusColors("#FFF0DE", "#EC8D1F")
        }

        // The lookup avoids adding a second feedback fragment when the view is recreated while
        // child fragments survive.
        if(showFeedback && childFragmentManager.findFragmentById(R.id.ll_frame_lyt) == null) {
            val fragment = HelpCommonFeedbackFragment()
            fragment.arguments = Bundle().apply { putInt("questionid", questionId) }
            childFragmentManager.commit {
                add(R.id.ll_frame_lyt, fragment, null)
            }
        }
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    /**
     * Only requestId 47 is acted on; every other response just closes the progress dialog.
     */
    override fun onSuccess(eventResponse: ApiResponse) {
        dismissProgressDialog()
        when (eventResponse.requestId) {
            47 -> {
                val window = context
                // With no context, the fragment is detached, and the whole update, including the
                // EventBus post, is skipped.
                if (window != null) {
                    val errorMsg = binding.viewModel?.getLabel("rc_confirm_booking_txt")
                    UiUtils.showAlertDialog(
                        window,
                        "",
                        errorMsg,
                        false,
                        { },
                        false
                    )
                    // Clearing this makes the booking take the confirmed pay-at-hotel branch the
                    // next time it is rendered.
                    bookingData.show_confirm_button = false
                    // The cast throws ClassCastException if data is not a CheckInModel.
                    val checkInModel = eventResponse?.data as CheckInModel
                    // Only the first booking's check-in flags are copied, and only when the list
                    // is non-empty.
                    if(checkInModel?.mBookings?.isNotEmpty() == true){
                        bookingData.check_in_button = checkInModel.mBookings[0]?.isOnlineCheckInButtonVisible
                        bookingData.online_check_in = checkInModel.mBookings[0]?.isOnlineCheckInButtonEnabled
                    }
                    val eventBus = EventBus.getDefault()
                    // Subscribers receive the same, now updated, bookingData instance.
                    eventBus.post(bookingData)
                }
            }
        }
    }
}

/*
 * A bottom sheet for booking cancellation that shows one of five screens, chosen by the string
 * argument "type": "0" is the pending prompt, "1" the reasons list, "2" the refund breakdown, "3"
 * the success animation and "4" the failure animation. Factory.newInstance packs the arguments
 * into a Bundle and stores the caller's Callback in the shared companion slot pendingCallback.
 * onCreate reads the arguments back and remembers that callback, onCreateView inflates and binds
 * the views, and onViewCreated wires clicks and visibility for the chosen type. All click handlers
 * read the single static pendingCallback, so building a second dialog replaces the callback that
 * the first one notifies; onDestroy clears the slot only if it still holds this dialog's callback.
 */
package com.belmelio.app.ui.booking

import unnamed.ErrorLogger2
import unnamed.BadFeedbackClickListener
import unnamed.setVisible
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.belmelio.app.R
import com.belmelio.app.bl.framework.vm.BdViewModel
import com.belmelio.app.model.booking.BookingCancelInfoModel
import com.belmelio.app.ui.activity.BaseBottomSheetDialog
import com.belmelio.app.ui.widget.HtmlTextView
import java.util.HashMap
import unnamed.AppPreferences
import unnamed.BookingCancelReasonAdapter
import unnamed.CancellationBottomSheetBinding
import unnamed.DbHelper
import unnamed.UiUtils
import unnamed.makeClickableSpan
import unnamed.RefundAdapter
import unnamed.UiState

import unnamed.AppUtil
import androidx.viewbinding.ViewBindings
import unnamed.AnalyticsUtils3
class CancellationBottomSheetDialog : BaseBottomSheetDialog(),
    BookingCancelReasonAdapter.SelectionChangeListener,
    BookingCancelReasonAdapter.QuestionSelectedListener {


    lateinit var binding: CancellationBottomSheetBinding
    /**
     * Booking data read from the "cancel_booking_refund_model" argument; it supplies the booking
     * id for the reasons request, the charges for the refund list and the analytics properties.
     */
    var refundModel: BookingCancelInfoModel? = null
    /**
     * Outside listener told which reason question was picked; onSelected forwards to it and then
     * dismisses.
     */
    var reasonListener: BookingCancelReasonAdapter.QuestionSelectedListener? = null
    var reasonsAdapter: BookingCancelReasonAdapter? = null
    /**
     * Long-stay flag read from "is_from_long_stay_flow"; it is sent as "is_longstay", passed to
     * the reasons adapter and used for the analytics category.
     */
    private var isComingFromKK: Boolean? = false
    /**
     * Screen selector, "0" to "4"; any other value matches no branch in onViewCreated, so no click
     * handlers or screen content are set up.
     */
    var type: String? = ""
    private var title: String? = ""
    var message: String? = ""
    private var viewModel: BdViewModel? = null

    var dbHelper: DbHelper? = null
    private var appPreferences: AppPreferences? = null
    /**
     * Label text looked up in onViewCreated; bindMessages styles this substring of the message
     * when the message contains it.
     */
    var policyLabel: String? = null
    /**
     * Callback captured in onCreate; it is used only in onDestroy, to tell whether the shared slot
     * still belongs to this dialog.
     */
    private var boundCallback: Callback? = null

    companion object {
        /**
         * One slot shared by every instance; it is written by Factory.newInstance before the
         * dialog exists and read by all click handlers.
         */
        var pendingCallback: Callback? = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dbHelper = DbHelper.getInstance(context)
        appPreferences = AppPreferences.getInstance(context)
        policyLabel = dbHelper?.getLabel("lbl_read_cn_policy")
        activity?.apply {
            val vmFactory = ViewModelProvider(this)
            viewModel = vmFactory.get(BdViewModel::class.java).also {
                // Every state emission resolves against the current shared callback, and each
                // emission replaces the close icon's per-type handler with one that reports
                // dismissal and closes. If the state already holds a value when the observer
                // becomes active, types "1" to "4" lose their own close behaviour.
                it.state?.observe(this@CancellationBottomSheetDialog, Observer<UiState?> { status ->
                    pendingCallback?.let { status?.resolve(it) }
                    binding.iconView.setOnClickListener {
                        pendingCallback?.onDismissed()
                        dismiss()
                    }
                })
            }
        }
        // Close icon: "0" and "3" report a dismissal, "1" reports confirmation after closing, "2"
        // asks for a retry after closing, and "4" only closes.
        when (type) {
            "0" -> {
                binding.iconView.setOnClickListener {
                    pendingCallback?.onDismissed()
                    dismiss()
                }
            }

            "1" -> {
                binding.iconView.setOnClickListener {
                    dismiss()
                    pendingCallback?.onConfirmed()
                }
            }

            "2" -> {
                binding.iconView.setOnClickListener {
                    dismiss()
                    pendingCallback?.onRetry()
                }
            }

            "3" -> {
                binding.iconView.setOnClickListener {
                    dismiss()
                    pendingCallback?.onDismissed()
                }

            }

            "4" -> {
                binding.iconView.setOnClickListener {
                    dismiss()
                }
            }

        }
        // Main button: "0" confirms without closing the sheet, and "1" and "2" go through the
        // feedback listener; "3" and "4" leave it without a handler.
        when (type) {
            "0" -> {
                binding.cancelBtn.setOnClickListener {
                    pendingCallback?.onConfirmed()
                }
            }

            // The reasons sheet ("1") and the refund sheet ("2") send the chosen reason, the sheet's
            // type and the booking on to the callback (BadFeedbackClickListener case 18).
            "1", "2" -> {
                binding.cancelBtn.setOnClickListener(BadFeedbackClickListener(this, 18))
            }

        }
        val showTnCUrl =
            type == "1" || type == "2"
        // On the reasons and refund screens, tapping anywhere on the message opens the terms link
        // label. The span that bindMessages adds only styles the text; this listener does the
        // navigation.
        if (showTnCUrl) {
            binding.cancelMsgTv.setOnClickListener(View.OnClickListener { view1: View? ->
                UiUtils.openUrl(
                    activity,
                    dbHelper?.getLabel("lbl_belmelio_tnc")
                )
            })
        }
        // Secondary button: "0" reports a dismissal and closes, "1" confirms and "2" retries
        // without closing, and "3" and "4" just close.
        when (type) {
            "0" -> {
                binding.dontCancelBtn.setOnClickListener {
                    pendingCallback?.onDismissed()
                    dismiss()
                }
            }

            "1" -> {
                binding.dontCancelBtn.setOnClickListener {
                    pendingCallback?.onConfirmed()
                }
            }

            "2" -> {
                binding.dontCancelBtn.setOnClickListener {
                    pendingCallback?.onRetry()
                }
            }

            "3" -> {
                binding.dontCancelBtn.setOnClickListener {
                    dismiss()
                }
            }

            "4" -> {
                binding.dontCancelBtn.setOnClickListener {
                    dismiss()
                }

            }

        }
        when (type) {
            "0" -> {
                hideAllContent()
                binding.animationGroup.setVisible(false)
                // Same title and message rule as bindMessages, without the clickable policy span.
                if (title.isNullOrEmpty()) {
                    binding.cancelHeaderTv.setVisible(false)
                } else {
                    binding.cancelHeaderTv.setVisible(true)
                    binding.cancelHeaderTv.text = title
                }
                if (message.isNullOrEmpty()) {
                    binding.cancelMsgTv.setVisible(false)
                } else {
                    binding.cancelMsgTv.setVisible(true)
                    binding.cancelMsgTv.text = message
                }
                // Only the pending group is made visible again after everything was hidden, so
                // what shows depends on which views that group references in the layout.
                binding.cancelPendingGrp.setVisible(true)
            }
            "1" -> {
                hideAllContent()
                // false shows the reasons list and hides the price list.
                showRefundDetails(false)
                // The spinner stays visible until the view model's state arrives, or it is hidden
                // at once when no request can be built.
                binding.pbLoading.setVisible(true)
                bindMessages()
                // The request is only made while the fragment is attached and not being removed;
                // otherwise the spinner simply stays.
                if (activity != null && isAdded && !isDetached && !isRemoving) {
                    val bookingId = refundModel?.bookingId.takeUnless { it.isNullOrEmpty() } ?: ""
                    val longStay = isComingFromKK ?: false
                    // The map stays empty when there is no booking id. For example, a null id
                    // gives "", then an empty map, and the failure screen shows. An id "B1" on a
                    // long stay gives {booking_id=B1, is_longstay=true}.
                    val map: HashMap<String, Any>? = if (viewModel != null) {
                        HashMap<String, Any>().apply {
                            if (bookingId.isNotEmpty()) {
                                put("booking_id", bookingId)
                                if (longStay) {
                                    put("is_longstay", "true")
                                } else {
                                    put("is_longstay", "false")
                                }
                            }
                        }
                    } else {
                        null
                    }
                    if (map.isNullOrEmpty()) {
                        binding.pbLoading.setVisible(false)
                        showCancelFailed()
                    } else {
                        // The !! cannot fail here, because isNullOrEmpty was false. The map is
                        // copied only to match the String?/Any? signature.
                        viewModel?.setStateEvent(UiState.Closed, HashMap<String?, Any?>(map!!), null)
                    }
                }
                // Label or adapter failures are logged when the logging preference is on and are
                // otherwise swallowed, so the sheet stays open with whatever was bound.
                try {
                    binding.otherReasonsEt.hint = dbHelper?.getLabel("bk_please_specify")
                    dbHelper?.setTextLabel(binding.refundTitleTv, "reason_for_cancellation")
                    setupReasonsList()
                } catch (e: java.lang.Exception) {
                    if (appPreferences?.isCrashlyticsEnabled() == true) {
                        ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                    }
                }
            }
            "2" -> {
                // This branch does not call hideAllContent; showRefundDetails sets every content
                // view's visibility itself.
                binding.animationGroup.setVisible(false)
                binding.pbLoading.setVisible(false)
                showRefundDetails(true)
                dbHelper?.setTextLabel(binding.refundTitleTv, "cn_refundable_Detail")
                try {
                    // The adapter is built only when there are charges; with none, the price list
                    // is still visible but has no adapter and shows nothing.
                    if (activity != null && isAdded && !isDetached && !isRemoving
                        && !refundModel?.chargesData.isNullOrEmpty()
                    ) {
                        val refundDetailAdapter: RefundAdapter? =
                            refundModel?.chargesData?.let {
                                RefundAdapter(
                                    it,
                                    refundModel?.currency,
                                    refundModel?.currencySymbol
                                )
                            }
                        binding.refundPriceRv.run {
                            layoutManager = LinearLayoutManager(context)
                            setHasFixedSize(true)
                            adapter = refundDetailAdapter
                        }
                    }
                } catch (e: Exception) {
                    if (appPreferences?.isCrashlyticsEnabled() == true) {
                        ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                    }
                }
                bindMessages()

            }


            "3" -> {
                hideAllContent()
                // Success screen: all content is hidden and only the animation group with the
                // confirmation labels remains.
                binding.lottieView.setAnimation(R.raw.confirmation)
                binding.let {
                    dbHelper?.apply {
                        setTextLabel(it.subtitleView, "lbl_cancel_success_message")
                        setTextLabel(it.titleView, "lbl_see_you_soon")
                    }
                    binding.animationGroup.setVisible(true)
                }
            }

            "4" -> {
                showCancelFailed()
            }
        }
        // Button labels are set for every type, even where the buttons are hidden.
        dbHelper?.apply {
            setTextLabel(binding.cancelBtn, "lbl_yes_cancel")
            setTextLabel(binding.dontCancelBtn, "no_label_key")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog window is created.
        setStyle(STYLE_NORMAL, R.style.BottomSheetFloatingDialogStyle)
        // Captured here so that onDestroy can later tell whether a newer dialog has taken over the
        // shared slot.
        boundCallback = pendingCallback
        // Without arguments the type stays "", so if the view is still created, onViewCreated
        // wires nothing for it. The keys read here must match those written by
        // Factory.newInstance.
        if (arguments == null) dismiss() else {
            arguments?.apply {
                type = getString("type")
                title = getString("title")
                message = getString("message")
                isComingFromKK = getBoolean("is_from_long_stay_flow", false)
                refundModel = getParcelable("cancel_booking_refund_model")
            }
        }
    }

    /**
     * Sends an analytics event with booking, hotel, category and cancellation-protection
     * properties. Any failure is logged when the preference allows, and the event is then not
     * sent.
     */
    fun trackCancellationEvent(eventName: String?) {
        val map = HashMap<String, Any>()
        try {
            // A null id, name or code becomes "" before valueOrNullString formats it.
            map["Booking ID"] =
                AnalyticsUtils3.valueOrNullString(refundModel?.bookingId ?: "")
            map["Hotel name"] =
                AnalyticsUtils3.valueOrNullString(refundModel?.hotelName ?: "")
            map["hotel code"] =
                AnalyticsUtils3.valueOrNullString(refundModel?.mHotelCode ?: "")

            map["Category"] = AnalyticsUtils3.fetchAnalyticsCategory(isComingFromKK ?: false)

            // Cancellation Protection Properties
            map["Addon_Cancellation_Protection"] = refundModel?.cancellationAddonAvailable ?: false
            // The add-on properties default to false and 0.0 when the model or its fields are
            // null.
            map["Cancellation_Protection_amount"] = refundModel?.cancellationAddonAmt ?: 0.0

            // AB Test property
            if (context != null) {
                // The A/B property is left out when the fragment has no context. Otherwise it is
                // "B" when the flag is enabled and "A" when it is not.
                map["Cancellation_Protection_abtest"] =
                    if (AnalyticsUtils3.isAbTestFlagEnabled(context, "cancellation_protection_addon")) "B" else "A"
            }
            AnalyticsUtils3.trackCleverTapEvent(eventName, map)
        } catch (e: Exception) {
            if (appPreferences?.isCrashlyticsEnabled() == true) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated with no parent and the container argument is ignored, so root
        // layout params come from the layout itself.
        val view: View =
            layoutInflater.inflate(R.layout.dialog_cancel_booking, null, false)
        // Binds every required child view; yields the id of the first one that is missing
        val missingId = run {
            val animationGroup = ViewBindings.findChildViewById(view, R.id.animationGroup) as Group?
                ?: return@run R.id.animationGroup
            val animationIv = ViewBindings.findChildViewById(view, R.id.animationIv) as LottieAnimationView?
                ?: return@run R.id.animationIv
            val animationSummary = ViewBindings.findChildViewById(view, R.id.animationSummary) as TextView?
                ?: return@run R.id.animationSummary
            val animationTitle = ViewBindings.findChildViewById(view, R.id.animationTitle) as TextView?
                ?: return@run R.id.animationTitle
            // Barriers and topLine are only checked for presence; the binding does not keep them.
            if (ViewBindings.findChildViewById(view, R.id.barrier1) as Barrier? == null) return@run R.id.barrier1
            if (ViewBindings.findChildViewById(view, R.id.barrier2) as Barrier? == null) return@run R.id.barrier2
            if (ViewBindings.findChildViewById(view, R.id.barrier3) as Barrier? == null) return@run R.id.barrier3
            if (ViewBindings.findChildViewById(view, R.id.btnBarrier1) as Barrier? == null) return@run R.id.btnBarrier1
            val cancelBtn = ViewBindings.findChildViewById(view, R.id.cancelBtn) as Button?
                ?: return@run R.id.cancelBtn
            val cancelHeaderTv = ViewBindings.findChildViewById(view, R.id.cancelHeaderTv) as HtmlTextView?
                ?: return@run R.id.cancelHeaderTv
            val cancelMsgTv = ViewBindings.findChildViewById(view, R.id.cancelMsgTv) as TextView?
                ?: return@run R.id.cancelMsgTv
            val cancelPendingGrp = ViewBindings.findChildViewById(view, R.id.cancelPendingGrp) as Group?
                ?: return@run R.id.cancelPendingGrp
            val cancelReasonsRv = ViewBindings.findChildViewById(view, R.id.cancelReasonsRv) as RecyclerView?
                ?: return@run R.id.cancelReasonsRv
            val dontCancelBtn = ViewBindings.findChildViewById(view, R.id.dontCancelBtn) as Button?
                ?: return@run R.id.dontCancelBtn
            val ivClose = ViewBindings.findChildViewById(view, R.id.iv_close) as AppCompatImageView?
                ?: return@run R.id.iv_close
            val otherReasonsEt = ViewBindings.findChildViewById(view, R.id.otherReasonsEt) as EditText?
                ?: return@run R.id.otherReasonsEt
            val pbLoading = ViewBindings.findChildViewById(view, R.id.pbLoading) as ProgressBar?
                ?: return@run R.id.pbLoading
            val refundPriceRv = ViewBindings.findChildViewById(view, R.id.refundPriceRv) as RecyclerView?
                ?: return@run R.id.refundPriceRv
            val refundTitleTv = ViewBindings.findChildViewById(view, R.id.refundTitleTv) as TextView?
                ?: return@run R.id.refundTitleTv
            if (ViewBindings.findChildViewById(view, R.id.rvBarrier4) as Barrier? == null) return@run R.id.rvBarrier4
            if (ViewBindings.findChildViewById<View>(view, R.id.topLine) == null) return@run R.id.topLine
            // The cast throws if the layout's root is not a ConstraintLayout.
            val root = view as ConstraintLayout
            binding = CancellationBottomSheetBinding(
                root, animationGroup, animationIv, animationSummary, animationTitle, cancelBtn,
                cancelHeaderTv, cancelMsgTv, cancelPendingGrp, cancelReasonsRv, dontCancelBtn,
                ivClose, otherReasonsEt, pbLoading, refundPriceRv, refundTitleTv
            )
            // Leaves onCreateView with the bound root; the throw below is reached only when run
            // returned a missing id.
            return root
        }
        // Names the first missing view by its resource name, in the order checked above.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clears the stored arguments and drops the view model reference once the sheet is
        // dismissed; a later read of arguments sees an empty Bundle.
        arguments?.clear()
        viewModel = null

    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared slot only when it still holds this dialog's callback, so a dialog
        // created since then keeps its own.
        if (pendingCallback === boundCallback) pendingCallback = null
        boundCallback = null
    }

    /**
     * Shows the title and message only when they are non-empty. For example, the message "Cancel
     * now? Read policy" with the policy label "Read policy" gets that substring coloured through a
     * span whose click action does nothing.
     */
    private fun bindMessages() {
        if (title.isNullOrEmpty()) {
            binding.cancelHeaderTv.setVisible(false)
        } else {
            binding.cancelHeaderTv.setVisible(true)
            binding.cancelHeaderTv.text = title
        }
        if (message.isNullOrEmpty()) {
            binding.cancelMsgTv.setVisible(false)
        } else {
            binding.cancelMsgTv.setVisible(true)
            try {
                binding.cancelMsgTv.text = if (!message.isNullOrEmpty() && !policyLabel.isNullOrEmpty()
                    && message!!.contains(policyLabel!!)
                ) message!!.makeClickableSpan(
                    policyLabel!!, resources.getColor(R.color.color_red_2),
                    false, {}
                ) else message
            } catch (e: java.lang.Exception) {
                // If building the span fails, the message is hidden rather than shown unstyled.
                binding.cancelMsgTv.setVisible(false)
                if (appPreferences?.isCrashlyticsEnabled() == true) {
                    ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                }
            }
        }
    }

    override fun onSelected(selectedQuestionId: Int?) {
        // Selections arriving after the fragment is detached or being removed are ignored, so
        // nothing is forwarded and dismiss is not called.
        if (activity == null || !isAdded || isDetached || isRemoving) return
        reasonListener?.onSelected(selectedQuestionId)
        dismiss()
    }

    /**
     * Resets the content views to hidden; each screen then turns on only what it needs. The
     * animation group is not touched here.
     */
    private fun hideAllContent() {
        binding.pbLoading.setVisible(false)
        binding.cancelHeaderTv.setVisible(false)
        binding.cancelMsgTv.setVisible(false)
        binding.refundTitleTv.setVisible(false)
        binding.refundPriceRv.setVisible(false)
        binding.cancelBtn.setVisible(false)
        binding.dontCancelBtn.setVisible(false)
        binding.cancelReasonsRv.setVisible(false)
        binding.otherReasonsEt.setVisible(false)
        binding.cancelPendingGrp.setVisible(false)
    }

    /**
     * The warning animation is set before hiding content. The failure labels go into the animation
     * views, and only the animation group is shown.
     */
    private fun showCancelFailed() {
        binding.lottieView.setAnimation(R.raw.warning)
        hideAllContent()
        dbHelper?.apply {
            setTextLabel(binding.subtitleView, "cancellation_booking_failed")
            setTextLabel(binding.titleView, "try_again_later")
        }
        binding.animationGroup.setVisible(true)
    }

    /**
     * true shows the price list and hides the reasons list, and false does the reverse. The
     * free-text field always starts hidden until onChanged shows it.
     */
    private fun showRefundDetails(show: Boolean) {
        binding.cancelPendingGrp.setVisible(true)
        binding.cancelHeaderTv.setVisible(true)
        binding.cancelMsgTv.setVisible(true)
        binding.refundTitleTv.setVisible(true)
        binding.refundPriceRv.setVisible(show)
        binding.cancelBtn.setVisible(true)
        binding.dontCancelBtn.setVisible(true)
        binding.cancelReasonsRv.setVisible(!show)
        binding.otherReasonsEt.setVisible(false)
    }

    /**
     * The adapter gets the long-stay flag, hotel code and booking id. This dialog registers as
     * both of its listeners, so a reason pick reaches onSelected and the checkbox reaches
     * onChanged.
     */
    private fun setupReasonsList() {
        try {
            binding.cancelReasonsRv.layoutManager = LinearLayoutManager(context)
            reasonsAdapter = BookingCancelReasonAdapter(
                isComingFromKK ?: false,
                refundModel?.mHotelCode, refundModel?.bookingId
            )
            binding.cancelReasonsRv.adapter = reasonsAdapter
            reasonsAdapter?.selectionListener = this
            reasonsAdapter?.questionListener = this
        } catch (e: Exception) {
            if (appPreferences?.isCrashlyticsEnabled() == true) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
    }

    /**
     * Shows the free-text reason field while the adapter reports the option as checked, and hides
     * it again when it is unchecked.
     */
    override fun onChanged(isChecked: Boolean) {
        binding.otherReasonsEt.setVisible(isChecked)
    }

    object Factory {
        fun newInstance(
            type: String?,
            title: String?,
            message: String?,
            model: BookingCancelInfoModel?,
            isFromLongStay: Boolean,
            callBack: Callback
        ): CancellationBottomSheetDialog {
            val args = Bundle()
            args.putString("type", type)
            args.putString("title", title)
            args.putString("message", message)
            args.putBoolean("is_from_long_stay_flow", isFromLongStay)
            args.putParcelable("cancel_booking_refund_model", model)
            // The callback is stored before the instance exists, and each later call overwrites it
            // for any dialog still showing.
            pendingCallback = callBack
            return CancellationBottomSheetDialog().apply {
                arguments = args
            }
        }
    }

    /**
     * Caller hooks for the outcomes: confirm, dismiss, retry, and onResult for a result that
     * carries an action code and a data string.
     */
    interface Callback {
        fun onConfirmed()
        fun onDismissed()
        fun onRetry()
        fun onResult(action: Int? = -1, data: String, msg: String? = "", extra: String? = "")
    }
}

/*
 * Shows the payment instructions that follow a purchase (amount, bank, account number, countdown
 * and a list of payment steps) and leads on to the booking voucher. The shared view model
 * ppSharedVm owns the screen state. The three loaded callbacks turn a red club model, a gift card
 * voucher or a booking availability into update objects passed to vm.updateState. The LiveData
 * observers registered in onCreate hand later changes to small handler objects. The fields
 * detailLoaded, bookingLoaded and bookingAction are shared between onHotelDetailLoaded and
 * onAvailabilityLoaded, so that a "cancel" action opens the voucher once both results are in,
 * whichever arrives last.
 */
package com.belmelio.app.ui.pp

import ai.haptik.android.wrapper.sdk.model.Response
import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.belmelio.app.R
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.model.HotelAvailabilityModel
import com.belmelio.app.model.HotelDetailModel
import com.belmelio.app.model.RedClubDataModel
import com.belmelio.app.model.gc.purchase.GiftCardVoucherModel
import com.belmelio.app.ui.activity.BookingVoucherActivity
import com.belmelio.app.util.excp.PaymentException
import kotlinx.coroutines.launch
import unnamed.AccountNumberUpdate
import unnamed.ActivityPpStepsBinding
import unnamed.AppUtils
import unnamed.ApplyLabelsHandler
import unnamed.AvailabilityProcessingJob
import unnamed.BankIconUpdate
import unnamed.BankNameUpdate
import unnamed.CheckInDateHandler
import unnamed.CheckOutDateHandler
import unnamed.CopyAccountClickListener
import unnamed.CountdownTextUpdate
import unnamed.DetailLoadedHandler
import unnamed.ShowHelpButtonHandler as FromMyBookingsHandler
import unnamed.HotelDetailHandler
import unnamed.TranslationLoader
import unnamed.InstructionImageUpdate
import unnamed.LoadingCompleteUpdate
import unnamed.LongStayHandler
import unnamed.ViewClickDispatcher
import unnamed.PaymentErrorTracker
import unnamed.PaymentInstructionAdapter
import unnamed.PaymentOptionsUpdate
import unnamed.PaymentRefNumberUpdate
import unnamed.PpTimeRemainingUpdater
import unnamed.PpStepsTimerHandler
import unnamed.PriceInfoHandler
import unnamed.PurchaseLoggedHandler
import unnamed.RedClubMemberHandler
import unnamed.OnClickHandler as SeeBookingClickListener
import unnamed.ScreenClickListener as SeeGiftCardClickListener
import unnamed.SimpleAnimatorListener
import unnamed.TimerDurationUpdate
import unnamed.TimerVisibilityUpdate
import unnamed.DispatchingClickListener as ToolbarBackClickListener
import unnamed.ToolbarBinding
import unnamed.TotalPriceHandler
import unnamed.ViewAnimationHelper
import unnamed.ViewModelUtils
import unnamed.VoucherVisitEventTask
import unnamed.setVisible as visibleIf
import java.util.concurrent.TimeUnit

import unnamed.ErrorLogger2
import unnamed.AnalyticsUtils3
/**
 * The activity also serves as a callback taking a Response; invoke ignores the value and returns
 * Unit.
 */
class PpStepsActivity : Hilt_PpStepsActivity(), Function1<Response, Unit>{
    companion object {
        const val defaultCount = 0
    }

    /** The toolbar: back, and the title until the booking's own (applyLabels) arrives. */
    private fun setTopLayout() {
        // Every '#' is removed from the title key before it is shown, so "#Payment#" is displayed
        // as "Payment".
        viewBinding.llTopLayout.titleText.text = ppSharedVm.toolbarTitleKey.replace("#", "")
    }

    lateinit var viewBinding: ActivityPpStepsBinding
    /**
     * Set to true once the hotel detail arrives and never reset here; together with bookingLoaded
     * it gates the automatic voucher opening.
     */
    var detailLoaded: Boolean = false
    var bookingLoaded: Boolean = false
    /**
     * Comes from the launching intent. The value "cancel" opens the voucher as soon as detail and
     * booking have both loaded, and openBookingVoucher clears it so that this happens once.
     */
    var bookingAction = ""
    lateinit var topLayoutBinding: ToolbarBinding
    override fun onBookingConfirmed() {}

    override fun onCountdownTick(s: String) {
        val vm = ppSharedVm
        val item = s ?: ""
        // Each countdown tick is pushed into view model state rather than written to a view
        // directly.
        vm.updateState(CountdownTextUpdate(vm, item))
    }
    /**
     * Swaps the shimmer placeholder for the main content. The two overrides below run on every
     * call, whether loading or not, so the bottom buttons stay hidden in those modes even after
     * loading ends.
     */
    fun setLoading(isLoading: Boolean) {
        if (isLoading) viewBinding.ppShimmerView.startShimmer() else viewBinding.ppShimmerView.stopShimmer()
        viewBinding.ppShimmerView.visibleIf(isLoading)
        viewBinding.mainGrp.visibleIf(!isLoading)
        // The `== true` check treats null as false, so the overrides apply only once the flag is
        // actually true. The help button is shown only when the help center preference is on.
        if (ppSharedVm.isFromMyBookings.value == true){
            viewBinding.btmBtnGrp.visibleIf(false)
            if (preferences.isHelpCenterEnabled()) {
                viewBinding.btnNeedHelp.visibleIf(true)
            }
        }
        // A gift card order's steps hide the booking reference and bottom buttons and show the
        // gift card button instead.
        if (ppSharedVm.isLoaded.value == true){
            viewBinding.bookingRefGroup.visibleIf(false)
            viewBinding.btmBtnGrp.visibleIf(false)
            viewBinding.btnSeeGiftCard.visibleIf(true)
        }
    }
    override fun onHotelDetailLoaded(model: HotelDetailModel?) {
        detailLoaded = true
        // Both flags must be exactly false; while either is null or true the bottom group is not
        // slid up and the See booking button is not restyled here.
        if (ppSharedVm.isFromMyBookings.value == false && ppSharedVm.isLoaded.value == false) {
            val listener = object : SimpleAnimatorListener() {
                override fun onAnimationEnd(animation: Animator) {
                    with(viewBinding) {
                        btnSeeBooking.isEnabled = true
                        btnSeeBooking.isClickable = true
                        btnSeeBooking.setBackgroundResource(R.drawable.selector_red_club_red_button)
                        ViewAnimationHelper.highlight(btnSeeBooking)
                        // The same check runs at the end of onAvailabilityLoaded, so whichever of
                        // the two results finishes last opens the voucher for a cancel action.
                        if (bookingAction == "cancel" && detailLoaded && bookingLoaded)
                            openBookingVoucher()
                    }
                }
            }
            ViewAnimationHelper.slideUp(viewBinding.btmBtnGrp, listener)
        }
    }
    override fun onRedClubDataLoaded(model: RedClubDataModel?) {
        val vm = ppSharedVm
        // A null model only posts the generic error; none of the state updates below are sent.
        if (model == null) vm.postError(vm.genericError)
        model?.apply {
            // isRefreshing is shared by all three loaded callbacks as a once-only guard: the visit
            // event goes out on the first load only and later reloads skip it.
            if (!vm.isRefreshing) {
                val attributes: HashMap<String, Any> =
                    HashMap()
                attributes["status"] = AnalyticsUtils3.valueOrNullString(this.status)
                attributes["Payment Channel Code"] = AnalyticsUtils3.valueOrNullString(this.paymentChannel)
                attributes["Total Price"] = AnalyticsUtils3.valueOrNullString(this.amount.toString())
                attributes["Total Price Currency"] = AnalyticsUtils3.valueOrNullString(this.currency)
                attributes["Sub Payment Method"] = AnalyticsUtils3.valueOrNullString(this.bankName)
                attributes["Payment Method"] =
                    AnalyticsUtils3.valueOrNullString(vm.paymentTypeName.value ?: "")
                attributes["Promo code"] =
                    AnalyticsUtils3.valueOrNullString(this.mPromoCode)
                attributes["Promo code discount"] =
                    AnalyticsUtils3.valueOrNullString(this.mPromoAmount)
                attributes["Payment Channel"] =
                    AnalyticsUtils3.valueOrNullString(this.mPaymentChannelName)
                // Marks every event sent from this screen as belonging to the new payment flow.
                attributes["is_new_payment_flow"] = true
                AnalyticsUtils3.trackCleverTapEvent(
                    "Redclub Voucher Visit",
                    attributes
                )
                vm.isRefreshing = true
            }

            // Shows the model's bank name, or an empty one when it has none.
            vm.updateState(BankNameUpdate(vm, this.bankName ?: ""))
            // Every option is collapsed and then the first is expanded, so the instruction list
            // opens with exactly one section visible; for example, three options end up as open,
            // closed, closed.
            this.paymentOptions?.let { payment ->
                if (!payment.isNullOrEmpty()) {
                    for (i in payment) {
                        i.isOpen = false
                    }
                    payment[0].isOpen = true
                    val mainList = PaymentInstructionAdapter(payment)
                    vm.updateState(PaymentOptionsUpdate(vm, mainList))
                }
            }
            vm.setAmount(this.amount.toString(), this.currencySymbol)
            this.accountNumber?.let { if (it.isNotEmpty()) vm.updateState(AccountNumberUpdate(vm, this.accountNumber)) }
            // A null remaining time counts as 0, so the timer is shown only for a positive value;
            // nothing here ever hides it.
            if ((this.paymentTimeRemaining ?: 0) > 0) vm.updateState(TimerVisibilityUpdate(vm, true))

            vm.updateState(BankIconUpdate(vm, this.bankIcon))
            // The remaining time is treated as minutes and converted to milliseconds; for example,
            // 30 becomes 1,800,000. A value of 0 still sends a zero duration.
            this.paymentTimeRemaining?.let { vm.updateState(TimerDurationUpdate(vm, TimeUnit.MINUTES.toMillis(it.toLong()))) }
            // Sent last, after every field above has been pushed.
            vm.updateState(LoadingCompleteUpdate(vm))
        }

    }


    override fun onGiftCardVoucherLoaded(model: GiftCardVoucherModel?) {
        val vm = ppSharedVm
        if (model == null) vm.postError(vm.genericError)
        model?.apply {
            // Gift cards send no visit event; only the shared flag is set.
            if (!vm.isRefreshing) {
                vm.isRefreshing = true
            }

            // Gift card vouchers always show an empty bank name.
            vm.updateState(BankNameUpdate(vm, ""))
            this.paymentOptions?.let { payment ->
                if (!payment.isNullOrEmpty()) {
                    for (i in payment) {
                        // Null entries are skipped when collapsing and dropped before the adapter
                        // is built. If the first entry is null, nothing is expanded: [null, A]
                        // gives an adapter list of [A] with A closed.
                        i?.isOpen = false
                    }
                    payment[0]?.isOpen = true
                    val mainList = PaymentInstructionAdapter(ArrayList(payment.filterNotNull()))
                    vm.updateState(PaymentOptionsUpdate(vm, mainList))
                }
            }
            // A missing currency symbol becomes an empty string.
            vm.setAmount(this.amount.toString(), this.currencySymbol ?: "")
            this.accountNumber?.let { if (it.isNotEmpty()) vm.updateState(AccountNumberUpdate(vm, this.accountNumber)) }
            // The timer is shown only when the remaining time is present and positive.
            this.paymentTimeRemaining?.let { if (it > 0)
                vm.updateState(TimerVisibilityUpdate(vm, true))
            }

            vm.updateState(BankIconUpdate(vm, this.bankIcon))

            this.paymentTimeRemaining?.let { vm.updateState(TimerDurationUpdate(vm, TimeUnit.MINUTES.toMillis(
                it.toLong()))) }
            vm.updateState(LoadingCompleteUpdate(vm))
        }
    }


    override fun onAvailabilityLoaded(model: HotelAvailabilityModel?) {
        val vm = ppSharedVm
        // Without a booking nothing is shown, but bookingLoaded below is still set.
        if (model?.mBooking != null){
            model.mBooking.apply {

                vm.updateState(BankNameUpdate(vm, this.mBankName?:""))
                // VoucherVisitEventTask runs only on the first load, under the same guard used by
                // the other callbacks.
                if (!vm.isRefreshing){
                    vm.runTask(VoucherVisitEventTask(vm, model))
                    vm.isRefreshing = true
                }
                mPaymentMethodList?.let {payment->
                    if (!payment.isNullOrEmpty()) {
                        for (i in payment) {
                            i.isOpen = false
                        }
                        payment[0].isOpen = true
                        val mainList = PaymentInstructionAdapter(payment)
                        vm.updateState(PaymentOptionsUpdate(vm, mainList))
                    }
                }

                // The amount shown is the booking's display net amount with its display currency
                // symbol.
                vm.setAmount(model.mBooking.mDisplayNetAmount, model.mBooking.mDisplayCurrencySymbol)
                vm.updateState(BankIconUpdate(vm, model.mBooking?.mNewBankImageUrl))
                vm.updateState(InstructionImageUpdate(vm, model.mBooking?.mPaymentInstructionImage))

                // The account number is shown when present, otherwise the reference number
                if (!model.mBooking?.mPaymentAccountNumber.isNullOrEmpty()) {
                    vm.updateState(AccountNumberUpdate(vm, model.mBooking?.mPaymentAccountNumber))
                } else if (!model.mBooking?.mRefNo.isNullOrEmpty()) {
                    vm.updateState(AccountNumberUpdate(vm, model.mBooking?.mRefNo))
                }

                vm.updateState(PaymentRefNumberUpdate(vm, model.mBooking?.mPaymentRefNumber))
                // launch returns without waiting for AvailabilityProcessingJob to finish, so the
                // loading-complete update on the next line does not depend on it.
                vm.viewModelScope.launch(block = AvailabilityProcessingJob(vm, model, null))
                vm.updateState(LoadingCompleteUpdate(vm))


                val un = vm.booking.isLongStayFlow
                val prefs = vm.prefs

                // In the long-stay flow the stored Koolkost incomplete booking is cleared as well;
                // the general stored incomplete booking is cleared in every case.
                if (un) {
                    prefs.saveKoolkostIncompleteBooking(null)
                }
                prefs.saveIncompleteBooking(null)
                // Sets an app-wide flag that nothing in this class resets.
                BelmeLioApp.isPremiumFlow = true
            }
        }
        // Set even when the model or its booking is null, so a cancel action can still open the
        // voucher with whatever availability the view model holds.
        bookingLoaded = true
        if (bookingAction == "cancel" && detailLoaded && bookingLoaded)
            openBookingVoucher()
    }
    override fun invoke(p: Response) = Unit
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityPpStepsBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // Called before bindVm and the observers, all of which read ppSharedVm.
        initViewModels()
        viewBinding.bindVm(ppSharedVm, this)
        if (intent.hasExtra("EXTRA_BOOKING_ACTION"))
            // A missing or null extra leaves bookingAction empty, which disables the automatic
            // voucher opening.
            bookingAction = intent.getStringExtra("EXTRA_BOOKING_ACTION") ?: ""

        setTopLayout()
        with(viewBinding){
            copyAccTv.setOnClickListener(CopyAccountClickListener(this@PpStepsActivity, 11))
            btnSeeBooking.setOnClickListener(SeeBookingClickListener(this@PpStepsActivity, 4))
            btnNeedHelp.setOnClickListener(ViewClickDispatcher(this@PpStepsActivity, 17))
            btnSeeGiftCard.setOnClickListener(SeeGiftCardClickListener(this@PpStepsActivity, 10))
        }
        ppSharedVm.run {
            // Translations are requested before the observers are attached. Observers bound to
            // this activity only receive values while it is at least started, and they are removed
            // when it is destroyed.
            runTask(TranslationLoader(this))
            detailLoadedEvent.observe(
                this@PpStepsActivity,
                Observer(DetailLoadedHandler(this@PpStepsActivity))
            )
            applyLabels.observe(
                this@PpStepsActivity,
                Observer(ApplyLabelsHandler(this@PpStepsActivity))
            )
            isFromMyBookings.observe(
                this@PpStepsActivity,
                Observer(FromMyBookingsHandler(this@PpStepsActivity))
            )
            isRedClubMember.observe(
                this@PpStepsActivity,
                Observer(RedClubMemberHandler.INSTANCE)
            )
            hdViewModel.observe(
                this@PpStepsActivity,
                Observer(HotelDetailHandler(this@PpStepsActivity))
            )
            priceInfo.observe(
                this@PpStepsActivity,
                Observer(PriceInfoHandler(this@PpStepsActivity))
            )
            checkInDate.observe(
                this@PpStepsActivity,
                Observer(CheckInDateHandler(this@PpStepsActivity))
            )
            checkOutDate.observe(
                this@PpStepsActivity,
                Observer(CheckOutDateHandler(this@PpStepsActivity))
            )
            isPurchaseLogged.observe(
                this@PpStepsActivity,
                Observer(PurchaseLoggedHandler(this@PpStepsActivity))
            )
            totalPrice.observe(
                this@PpStepsActivity,
                Observer(TotalPriceHandler(this@PpStepsActivity))
            )
            isLongStay.observe(
                this@PpStepsActivity,
                Observer(LongStayHandler(this@PpStepsActivity))
            )
            paymentTimeRemaining.observe(
                this@PpStepsActivity,
                Observer(PpTimeRemainingUpdater(this@PpStepsActivity))
            )
            isTimerVisible.observe(this@PpStepsActivity,
                Observer(PpStepsTimerHandler(this@PpStepsActivity)))
        }
        dbHelper.run {
            // Each label's text is looked up by its key.
            setTextLabel(viewBinding.amountTitle, "amount_to_be_paid")
            setTextLabel(viewBinding.accNumberTitle, "pm_account_number")
            setTextLabel(viewBinding.copyAccTv, "rf_copy")
            setTextLabel(viewBinding.bookingRefNumTitle, "booking_ref_number")
            setTextLabel(viewBinding.copyAccTv, "rf_copy")
            setTextLabel(viewBinding.timeTitle, "pay_within")
            setTextLabel(viewBinding.btnSeeBooking, "view_booking")
            setTextLabel(viewBinding.btnNeedHelp, "need_help")
            setTextLabel(viewBinding.btnSeeGiftCard, "lbl_view_gift_card")
            setTextLabel(viewBinding.paymentInstructionsTitle, "ad_payment_instruction")
        }
        // Opening this screen resets the stored payment timestamp to 0 and, further down, clears
        // the payment-in-progress flag.
        preferences.setPaymentTimestamp(0L)
        // The shimmer stays up until setLoading(false) is called.
        setLoading(true)
        topLayoutBinding = viewBinding.llTopLayout
        with(topLayoutBinding){
            backButton.setOnClickListener(ToolbarBackClickListener(this@PpStepsActivity, 11))
        }
        preferences.setPaymentInProgress(false)
        // Overrides any earlier setting, so at this point the help button follows the help center
        // preference alone.
        viewBinding.btnNeedHelp.visibleIf(preferences.isHelpCenterEnabled())
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop, so each return to the foreground counts as a new screen open.
        AnalyticsUtils3.trackScreenOpen(this, "Booking Voucher Screen")
    }

    override fun onStop() {
        super.onStop()
        AnalyticsUtils3.trackScreenClose(this, "Booking Voucher Screen")
    }
    fun openBookingVoucher() {
        val intent = Intent(
            this,
            BookingVoucherActivity::class.java
        )
        // The voucher screen receives the current availability and hotel detail from the view
        // model, even if either is still null.
        intent.putExtra("extra_voucher_data", ppSharedVm.availability.value)
        intent.putExtra("extra_hotel_data", ppSharedVm.hotelDetail.value)
        intent.putExtra("extra_is_bank_transfer", true)
        intent.putExtra("extra_is_from_payment_instruction", true)
        intent.putExtra("EXTRA_BOOKING_ACTION", bookingAction)
        // Cleared after copying it into the intent, so the automatic cancel path fires once.
        bookingAction = ""
        // True only when the launching intent carries the extra set to true; an absent extra gives
        // false.
        val maintainSession =
            getIntent() != null && getIntent().hasExtra("param_maintain_session") && getIntent().getBooleanExtra(
                "param_maintain_session",
                false
            )
        intent.putExtra("param_maintain_session", maintainSession)
        startActivity(intent)

        val vm = ppSharedVm
        val prefs = vm.prefs
        // Analytics failures are caught so they cannot prevent the finish below. The error is sent
        // to the payment tracker when Crashlytics is enabled, and to ErrorLogger2 when
        // crashLoggingFlag equals "true" ignoring case, so "TRUE" also counts. Both may fire for
        // the same error.
        try {
            val availability = vm.availability.value
            val attributes: HashMap<String, Any> = HashMap()
            val model = vm.hotelDetail.value
            attributes["Hotel name"] = AnalyticsUtils3.valueOrNullString(model?.hotelName)
            attributes["checkin"] = AnalyticsUtils3.valueOrNullString(availability?.mBooking?.mCheckInDate)
            attributes["checkout"] = AnalyticsUtils3.valueOrNullString(availability?.mBooking?.mCheckOutDate)
            attributes["rooms"] =
                AnalyticsUtils3.valueOrNullString(availability?.mBooking?.mNoOfRooms?.toString())
            attributes["status"] =
                AnalyticsUtils3.valueOrNullString(availability?.mBooking?.mBookingStatus)
            attributes["is_new_payment_flow"] = true
            attributes["Booking ID"] =
                AnalyticsUtils3.valueOrNullString(availability?.mBooking?.mMasterConfirmationCode)
            attributes["hotel code"] =
                AnalyticsUtils3.valueOrNullString(prefs.propertyCode)
            AnalyticsUtils3.trackCleverTapEvent(
                "paymentinstruction_seebooking_clicked",
                attributes
            )
        } catch (ex: Exception) {
            if (prefs.isCrashlyticsEnabled()) {
                PaymentErrorTracker().track(
                    ViewModelUtils.getAppContext(vm),
                    PaymentException(ex.message ?: "")
                )
            }
            if (vm.crashLoggingFlag.equals(
                    "true",
                    true
                )
            ) {
                ErrorLogger2.logException(PaymentException(
                        ex.message ?: ""
                    ), null)
            }
        }
        // Unless the launching intent asked to keep the session, this screen finishes, so pressing
        // back on the voucher does not return here.
        if (!maintainSession) {
            finish()
        }
        // The custom enter and exit animations replace the default transition for this switch.
        overridePendingTransition(
            R.anim.anim_activity_enter,
            R.anim.anim_activity_exit
        )
    }
}

/*
 * Base for post-payment screens: it creates activity-scoped view models, routes their LiveData to
 * handler objects, copies launch-intent extras into the shared payment view model and runs a
 * payment countdown. mPpSharedVm and the other view models are lateinit and only set in
 * initViewModels, which onCreate does not call, so a subclass must call it before onStart, back
 * handling, finish or onDestroy reach them. Subclasses supply the abstract callbacks, including
 * onCountdownTick, which receives each formatted countdown value.
 */
package com.belmelio.app.ui.pp

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.belmelio.app.R
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.bl.framework.vm.BdViewModel
import com.belmelio.app.bl.framework.vm.HdViewModel
import com.belmelio.app.bl.framework.vm.PpSharedVm
import com.belmelio.app.datastore.LoyaltyDataStoreViewModel
import com.belmelio.app.model.HotelAvailabilityModel
import com.belmelio.app.model.HotelDetailModel
import com.belmelio.app.model.RedClubDataModel
import com.belmelio.app.model.RedClubMemberDetail
import com.belmelio.app.model.gc.purchase.GiftCardVoucherModel
import com.belmelio.app.ui.activity.MainActivity
import com.belmelio.app.ui.activity.RdBaseActivity
import com.belmelio.app.util.excp.PaymentException
import unnamed.ExperimentIdAction
import unnamed.FunnelSourceAction
import unnamed.GiftCardOrderAction
import unnamed.GiftCardPurchaseAction
import unnamed.GradientTypeAction
import unnamed.GradientValueAction
import unnamed.MaintainSessionAction
import unnamed.MemberDetailAction
import unnamed.MemberIdAction
import unnamed.MoveToHomeAction
import unnamed.PaymentErrorDialog
import unnamed.PaymentEventHandler
import unnamed.PaymentNameAction
import unnamed.PaymentTypeAction
import unnamed.PostPaymentAvailabilityHandler
import unnamed.PostPaymentBookingIdHandler
import unnamed.PostPaymentErrorTitleHandler
import unnamed.PostPaymentHotelDetailHandler
import unnamed.PostPaymentResultHandler2 as PostPaymentHotelResultHandler
import unnamed.PostPaymentPriceHandler
import unnamed.PostPaymentRedClubHandler
import unnamed.PostPaymentRedClubLambda
import unnamed.PostPaymentResultHandler
import unnamed.PostPaymentSessionHandler
import unnamed.PpLongStayDetailCallback
import unnamed.RedClubMoveAction
import unnamed.RedClubVoucherAction
import unnamed.ShowGeneralErrorDialogLambda
import unnamed.formatTime
import unnamed.readBooleanExtra
import unnamed.readStringExtra

import unnamed.ErrorLogger2
import unnamed.AppUtil
abstract class PostPaymentBaseActivity : RdBaseActivity(),
    PaymentErrorDialog.PaymentDialogListener {

    companion object{
        const val DEFAULT_ID=0
    }

    /**
     * On success the main activity is opened before this one closes; on failure the activity just
     * finishes.
     */
    final override fun onAction(success: Boolean, voucherUsed: Boolean) {
        if (success) {
            (application as BelmeLioApp).openMainActivity(this)
        }
        finish()
    }

    lateinit var mPpSharedVm: PpSharedVm
    /**
     * Read-only access to the shared view model; reading it before initViewModels throws, since
     * the backing property is lateinit.
     */
    val ppSharedVm: PpSharedVm get() = mPpSharedVm
    lateinit var bdViewModel: BdViewModel
    lateinit var hdViewModel: HdViewModel
    lateinit var loyaltyDataStoreViewModel: LoyaltyDataStoreViewModel


    /**
     * ViewModelProvider(this) scopes all four view models to this activity, so they survive
     * configuration changes. Every call registers a fresh set of observers on the activity
     * lifecycle, so it should run once per activity instance.
     */
    fun initViewModels() {
        mPpSharedVm = ViewModelProvider(this).get(PpSharedVm::class.java)
        bdViewModel = ViewModelProvider(this).get(BdViewModel::class.java)
        hdViewModel = ViewModelProvider(this).get(HdViewModel::class.java)
        loyaltyDataStoreViewModel = ViewModelProvider(this)
            .get(LoyaltyDataStoreViewModel::class.java)
        bdViewModel.gcVoucher.observe(
            this,
            Observer(PostPaymentHotelDetailHandler(this))
        )
        bdViewModel.hotelAvailability.observe(
            this,
            Observer(PostPaymentResultHandler(this))
        )
        bdViewModel.redClubData.observe(
            this,
            Observer(PostPaymentRedClubHandler(this))
        )

        hdViewModel.hotelDetail2.observe(
            this,
            Observer(PostPaymentHotelResultHandler(this))
        )
        hdViewModel.longStayDetails.observe(
            this,
            Observer(PpLongStayDetailCallback(this))
        )
        // The bound invoke reference is converted to an Observer, so each value goes straight to
        // the lambda object's invoke.
        mPpSharedVm.itemLiveData.observe(
            this,
            Observer(ShowGeneralErrorDialogLambda(this)::invoke)
        )

        mPpSharedVm.redClubDetail.observe(
            this,
            Observer(PostPaymentRedClubLambda(this)::invoke)
        )
        mPpSharedVm.sessionId.observe(
            this,
            Observer(PostPaymentSessionHandler(this))
        )
        mPpSharedVm.errorTitle.observe(
            this,
            Observer(PostPaymentErrorTitleHandler(this))
        )
        mPpSharedVm.bookingId.observe(
            this,
            Observer(PostPaymentBookingIdHandler(this))
        )
        mPpSharedVm.bookingRef.observe(
            this,
            Observer(PaymentEventHandler(this)::invoke)
        )
        mPpSharedVm.availability.observe(
            this,
            Observer(PostPaymentAvailabilityHandler(this))
        )
        mPpSharedVm.hotelDetail.observe(
            this,
            Observer(PostPaymentPriceHandler(this))
        )
    }

    /**
     * The custom transition is applied only when isFromMyBookings is exactly true; false or null
     * keep the default animation.
     */
    final override fun finish() {
        super.finish()
        if (mPpSharedVm.isFromMyBookings.value == true) {
            overridePendingTransition(
                R.anim.anim_activity_left_to_right,
                R.anim.anim_activity_right_to_left
            )
        }
    }

    /**
     * Countdown tick period: one update per second.
     */
    private val tickIntervalMs = 1000L

    fun startCountdown(millis: Long, tv: TextView) {
        // Zero or negative time starts no timer and writes the formatted zero value straight into
        // tv; tv is not touched otherwise.
        if (millis <= DEFAULT_ID) {
            tv.text = formatTime(DEFAULT_ID.toLong())
        } else {
            // The timer is kept in the shared view model so it can be cancelled in onDestroy
            mPpSharedVm.paymentTimer = object : CountDownTimer(millis, tickIntervalMs) {
                // CountDownTimer calls onTick once at start and then about every second, so with
                // millis 3500 the subclass sees roughly 3500, 2500 and 1500 remaining, each
                // formatted; the last partial second gets no tick.
                override fun onTick(millisUntilFinished: Long) {
                    onCountdownTick(formatTime(millisUntilFinished).toString())
                }

                override fun onFinish() {
                }
            }
            mPpSharedVm.paymentTimer?.start()
        }
    }

    abstract fun onCountdownTick(timeString: String)

    override fun onBackPressed() {
        // super runs first, so the usual back handling happens before the redirects below.
        super.onBackPressed()
        // The checks compare against exact Boolean values: a null flag skips the branch, so
        // nothing extra happens until the view model holds the flag.
        if (mPpSharedVm.isVoucherApplied.value == false) {
            if (mPpSharedVm.isFromMyBookings.value == false) {
                (application as BelmeLioApp).openMainActivity(this)
            } else {
                if (mPpSharedVm.isPaymentPending.value == true) {
                    // Coming from My Bookings with a pending payment, MainActivity is brought back
                    // with CLEAR_TOP, dropping activities above it, and receives
                    // extra_from_purchase set to true.
                    val intent = Intent(this, MainActivity::class.java).apply {
                        putExtra("extra_from_purchase", true)
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    }
                    startActivity(intent)
                    finish()
                }
            }
        }
    }

    abstract fun onHotelDetailLoaded(hotelDetail: HotelDetailModel?)
    abstract fun onAvailabilityLoaded(availability: HotelAvailabilityModel?)
    abstract fun onRedClubDataLoaded(data: RedClubDataModel?)
    abstract fun onBookingConfirmed()
    abstract fun onGiftCardVoucherLoaded(voucher: GiftCardVoucherModel?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation, recreation included, setting the booking's add-on id to -1.
        mBooking.booking_add_on_id = -1
    }

    final override fun onDestroy() {
        // Cancelling before super stops ticks from reaching this activity; the anonymous timer
        // calls onCountdownTick on it and lives in a view model that can outlast it.
        mPpSharedVm.paymentTimer?.cancel()
        mPpSharedVm.paymentTimer = null
        super.onDestroy()
    }

    /**
     * Runs on every start, not only the first, so the extras are copied into the shared view model
     * again each time the activity returns to the foreground.
     */
    override fun onStart() {
        super.onStart()

        val vm = mPpSharedVm

        intent?.let { extractIntent ->
            try {
                // Updates run in order and any exception stops the rest, so the extras after the
                // failing one are not applied.
                vm.update(
                    MaintainSessionAction(
                        vm,
                        extractIntent.readBooleanExtra("param_maintain_session", false)
                    )
                )
                vm.update(PaymentTypeAction(vm, extractIntent.readStringExtra("param_payment_type_name")))
                vm.update(FunnelSourceAction(vm, extractIntent.readStringExtra("funnel_source")))
                vm.update(PaymentNameAction(vm, extractIntent.readStringExtra("payment_name")))
                // A voucher extra wins over booking_salt; when both are present only the voucher
                // is handled.
                if (extractIntent.hasExtra("extra_voucher_data")) {
                    vm.handleVoucherIntent(extractIntent)
                } else if (extractIntent.hasExtra("booking_salt")) {
                    vm.handleIntentSalt(extractIntent)
                }
                vm.update(
                    ExperimentIdAction(vm, extractIntent.readStringExtra("pricesensitivity_experimentid"))
                )
                vm.update(
                    GradientTypeAction(vm, extractIntent.readStringExtra("pricesensitivity_gradientType"))
                )
                vm.update(
                    GradientValueAction(vm, extractIntent.readStringExtra("pricesensitivity_gradientValue"))
                )
                vm.update(MemberIdAction(vm, extractIntent.readStringExtra("extra_member_id")))
                // If the member extra holds another type, the cast throws and lands in the catch
                // below.
                vm.update(
                    MemberDetailAction(
                        vm,
                        extractIntent.getSerializableExtra("extra_member_data") as RedClubMemberDetail?
                    )
                )
                vm.update(MoveToHomeAction(vm, extractIntent.readBooleanExtra("extra-move-to-home", false)))
                vm.update(
                    RedClubVoucherAction(
                        vm,
                        extractIntent.readBooleanExtra("extra_is_red_club_voucher", false)
                    )
                )
                vm.update(
                    GiftCardPurchaseAction(
                        vm,
                        extractIntent.readBooleanExtra("extra_gift_card_purchase", false)
                    )
                )
                vm.update(GiftCardOrderAction(vm, extractIntent.readStringExtra("extra_gift_card_order_id")))
                vm.update(
                    RedClubMoveAction(
                        vm,
                        extractIntent.readBooleanExtra("param_redclub_purchase_move", false)
                    )
                )
            } catch (pe: Exception) {
                // The error can be logged twice: once when crash reporting is enabled and again
                // when errorLoggingKey equals true in any letter case; a null message becomes
                // empty.
                if (vm.prefs.isCrashlyticsEnabled()) {
                    ErrorLogger2.logException(PaymentException(pe.message ?: ""), AppUtil.classTag(vm))
                }
                if (vm.errorLoggingKey?.equals("true", true) == true) {
                    ErrorLogger2.logException(
                        PaymentException(pe.message ?: ""),
                        null
                    )
                }
            }
        }
    }
}

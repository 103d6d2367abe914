/*
 * Runs the shared part of a hotel pre-payment screen. It creates three activity-scoped view
 * models, copies the booking values from the launching intent into PnSharedViewModel, and hands
 * most LiveData and flow updates to small observer objects bound to this activity. Payment results
 * come back by two paths: a wallet or bank app's answer reaches processIntent through the
 * DelayedIntentTask listener and is posted as a payment record by sendPaymentResponse, while the
 * Wellaren SDK calls onWellarenPaymentComplete, which posts the order status. setupObservers has
 * to run before onStart and before any other method that reads the lateinit view models; a single
 * loadingDialog reference is shared by the show and dismiss helpers.
 */
package com.belmelio.app.ui.pp

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.startup.AppInitializer

import com.belmelio.app.R
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.bl.framework.vm.BdViewModel
import com.belmelio.app.bl.framework.vm.ExchangeVm
import com.belmelio.app.bl.framework.vm.PnSharedViewModel
import com.belmelio.app.model.PnApiModel
import com.belmelio.app.ui.dialog.FullScreenDialog
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity
import com.belmelio.app.util.excp.PaymentException
import com.belmelio.app.util.initializer.IonInitializer

import unnamed.ApiStateObserver
import unnamed.AppUtil
import unnamed.BookingSessionHolder
import unnamed.BookingTimerObserver
import unnamed.CheckPahObserver
import unnamed.DismissDialogAction
import unnamed.ErrorLogger2
import unnamed.ErrorStateObserver
import unnamed.ExchangeKeys
import unnamed.GenericErrorObserver
import unnamed.LastPaymentMethodObserver
import unnamed.MomoOrderObserver
import unnamed.MomoPaymentResultHandler
import unnamed.OrderNoObserver
import unnamed.OvoErrorHandler
import unnamed.PaymentErrorDialog
import unnamed.PaymentFailObserver
import unnamed.PaymentMethodSelectedAction
import unnamed.PaymentNotOkObserver
import unnamed.PaymentPendingObserver
import unnamed.PaymentStringHandler
import unnamed.PaymentSuccessObserver
import unnamed.PaymentTokenObserver
import unnamed.PhoneVerificationHandler
import unnamed.WellarenPaymentStatusObserver
import unnamed.PnAmountAction
import unnamed.PnAmountToPayAction
import unnamed.PnBookingSaltAction
import unnamed.PnValueUpdater
import unnamed.SetStringValueAction
import unnamed.PnCurrencyAction
import unnamed.PnDealPromoAction
import unnamed.PnForSomeoneAction
import unnamed.PnLongSetAction
import unnamed.PnGiftCardPurchaseAction
import unnamed.PnHotelNameAction
import unnamed.PnHotelPriceAction
import unnamed.PnIsGuestAction
import unnamed.PnLoyaltyIdAction
import unnamed.PnPahAvailabilityAction
import unnamed.PnPassPurchaseAction
import unnamed.PnPayableAction
import unnamed.PnPromoCodeAction
import unnamed.PnPromoDiscountAction
import unnamed.PnPromoMsgAction
import unnamed.PnPromotionIdAction
import unnamed.PnPromotionNameAction
import unnamed.PnRedClubAddedAction
import unnamed.PnRedClubDiscountAction
import unnamed.PnRedClubPaymentAction
import unnamed.PnRoundOffAction
import unnamed.PnSubscriptionIdAction
import unnamed.PnTextAmount
import unnamed.PnTipAction
import unnamed.PnTotalPriceAction
import unnamed.PooOrderStatusObserver
import unnamed.PooResponseObserver
import unnamed.PpStepsNavigator
import unnamed.PrePaymentAmountHandler
import unnamed.PrePaymentBookingHandler
import unnamed.PrePaymentBoolHandler
import unnamed.PrePaymentCallback
import unnamed.PrePaymentDataHandler
import unnamed.PrePaymentDismissHandler
import unnamed.PrePaymentErrorHandler
import unnamed.CloseStateCollectorJob
import unnamed.PrePaymentFlowHandler
import unnamed.PrePaymentInitAction
import unnamed.PrePaymentInitAction2
import unnamed.PrePaymentInitFlag
import unnamed.PrePaymentMethodHandler
import unnamed.PrePaymentRefresher
import unnamed.PrePaymentSelectAction
import unnamed.PrePaymentStepHandler
import unnamed.PrePaymentTimerCallback
import unnamed.PrePaymentTitleHandler
import unnamed.PrePaymentTokenHandler
import unnamed.ScalapayStatusObserver
import unnamed.ShowRedClubMembershipAction
import unnamed.SourceObserver
import unnamed.SubmitOrderObserver
import unnamed.WebViewRedirectObserver
import unnamed.getBooleanExtraSafe
import unnamed.getDoubleExtraSafe
import unnamed.getStringExtraSafe
import unnamed.AppPreferences
import unnamed.DelayedIntentTask
import unnamed.PaymentIntentHandler
import com.belmelio.app.model.BookingSessionModel


import java.util.HashMap

import org.json.JSONObject

import vn.wellaren.paymentsdk.OnWellarenPaymentCompleteListener
import vn.wellaren.paymentsdk.data.model.response.ResponseObject

@Suppress("KotlinConstantConditions", "HardCodedStringLiteral")
abstract class PrePaymentBaseActivity : Hilt_PrePaymentBaseActivity(),
    OnWellarenPaymentCompleteListener, PaymentErrorDialog.PaymentDialogListener {

    @JvmField var loadingDialog: FullScreenDialog? = null

    var countDownTimer: CountDownTimer? = null

    /**
     * The three view models are assigned only in setupObservers, through ViewModelProvider(this),
     * so they live as long as the activity's view model store across configuration changes.
     * Reading any of them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var pnSharedViewModel: PnSharedViewModel
    lateinit var mExchangeViewModel: ExchangeVm
    lateinit var mBdViewModel: BdViewModel

    /** The pay-now page's view models (BookingPayNowActivity reads them through these). */
    fun sharedViewModel(): PnSharedViewModel = pnSharedViewModel
    fun exchangeVm(): ExchangeVm = mExchangeViewModel
    val exchangeViewModel: ExchangeVm get() = mExchangeViewModel

    companion object {

        const val DEFAULT_VALUE = 0
        /** The guest-checkout flag's intent key (PaymentStringHandler reads it). */
        const val EXTRA_GUEST = "EXTRA_IS_JOIN_GUEST"

        @JvmStatic
        fun showLoadingDialog(ppActivity: PrePaymentBaseActivity, loadingText: String) {
            // The first part of the condition always holds, so the choice rests on
            // memberLoggedInLiveData alone. True gives the dialog loadingText, while false or null
            // gives it an empty text.
            ppActivity.loadingDialog = if ("loading".equals(
                    "loading",
                    false
                ) && ppActivity.pnSharedViewModel.memberLoggedInLiveData.value == true
            ) {
                FullScreenDialog(loadingText, "", "loading")
            } else {
                FullScreenDialog("", "", "loading")
            }
            // Nothing is shown once the activity is destroyed or finishing, and an already visible
            // dialog is not shown again. The view model's loading state is updated only when a new
            // show actually happens.
            if (ppActivity.loadingDialog != null
                && !ppActivity.isDestroyed && !ppActivity.isFinishing
            ) {
                if (ppActivity.loadingDialog!!.isVisible.not()) {
                    ppActivity.loadingDialog!!.show(ppActivity.supportFragmentManager, "")
                    ppActivity.pnSharedViewModel.setLoadingVisible(null, "")
                }
            }
        }

        /**
         * Back from a wallet or bank app: the payment status of the order is asked
         * (ExchangeVm GET_PAYMENT_STATUS, answered in paymentStatusStateThree).
         */
        @JvmStatic
        fun onPaymentReturn(ppActivity: PrePaymentBaseActivity, orderNo: String?) {
            // A null or empty order number sends no request, so nothing happens.
            if (!orderNo.isNullOrEmpty()) {
                ppActivity.mExchangeViewModel.setStateEvent(ExchangeKeys.GET_PAYMENT_STATUS, paramMap = hashMapOf<String, Any>("order_no" to orderNo))
            }
        }

        @JvmStatic
        fun showPaymentFailedDialog(
            ppActivity: PrePaymentBaseActivity,
            errorMsg: String
        ) {
            // The loading dialog is closed before the error dialog is built. The activity itself
            // is passed as the dialog's listener.
            ppActivity.dismissLoadingDialog()
            PaymentErrorDialog(
                ppActivity,
                "dialog_payment_failed",
                false,
                errorMsg,
                ppActivity
            )
        }
    }

    /**
     * Reports a wallet or bank app's raw answer to the server as a payment record. It picks one id
     * and one endpoint by the same priority: logged-in member first, then gift-card flow, then
     * guest booking salt. For example, login null, gift card false, salt "s1" and response "{}"
     * give {"pg_response": {}, "booking_salt": "s1"}, posted under PAYMENT_RECORDER_GUEST.
     */
    fun sendPaymentResponse(paymentResponse: String?) {
        // fails early when the exchange view model is not initialised yet
        mExchangeViewModel
        // Every input is read once up front, and a null flag is treated below as neither true nor
        // false.
        val salt = pnSharedViewModel.bookingSalt.value
        val membershipId = getPrefs().redClubMembershipId
        val loginStatus = pnSharedViewModel.memberLoggedInLiveData.value
        val giftCardOrderId =
            getPrefs().prefs.getString("pref_gift_card_order_id", "")
        val isGiftCardFlow = pnSharedViewModel.giftCardFlowLiveData.value

        val postJsonBody: HashMap<String, Any>? = run {

            // No record is built only when the salt is empty and both flags are exactly false. A
            // null flag passes this test, so with an empty salt and a null login flag the body
            // still goes out with an empty booking_salt.
            if (!salt.isNullOrEmpty() || loginStatus != false || isGiftCardFlow != false) {

                // A logged-in member without a stored membership id gets no record at all. The
                // else branch at the end then only dismisses the loading dialog.
                if (membershipId.isNullOrEmpty() && loginStatus == true) {
                    null
                } else {
                    val jsonBody = hashMapOf<String, Any>()

                    if (!paymentResponse.isNullOrEmpty()) {
                        // JSONObject throws JSONException when the answer is not valid JSON, and
                        // nothing in this method catches it.
                        val paymentResponseObj = JSONObject(paymentResponse)
                        jsonBody["pg_response"] = paymentResponseObj
                    }
                    // Exactly one id key is always added, so a built body is never empty. A null
                    // membership id or gift-card order id is sent as "".
                    if (loginStatus == true) {
                        val id = membershipId ?: ""
                        jsonBody["user_club_membership_id"] = id
                    } else if (isGiftCardFlow == true) {
                        val id = giftCardOrderId ?: ""
                        jsonBody["gift_cards_order_id"] = id
                    } else {
                        val id = salt ?: ""
                        jsonBody["booking_salt"] = id
                    }
                    jsonBody
                }

            } else {
                null
            }
        }

        // Only a null body reaches the else branch. That branch closes the loading dialog without
        // the destroyed and visibility checks that dismissLoadingDialog makes.
        if (!postJsonBody.isNullOrEmpty()) {

            when {
                pnSharedViewModel.memberLoggedInLiveData.value == true -> {
                    mExchangeViewModel.postRequest(key = ExchangeKeys.PAYMENT_RECORDER_USER, json = postJsonBody)
                }
                pnSharedViewModel.giftCardFlowLiveData.value == true -> {
                    mExchangeViewModel.postRequest(key = ExchangeKeys.PAYMENT_RECORDER_GIFT_CARD, json = postJsonBody)
                }
                else -> {
                    mExchangeViewModel.postRequest(key = ExchangeKeys.PAYMENT_RECORDER_GUEST, json = postJsonBody)
                }
            }

        } else {
            loadingDialog?.dismiss()
        }
    }


    /**
     * Receives the user's choice from a dialog, after first closing the loading dialog. If dismiss
     * is set, the page returns to the hotel list and closes; dismiss wins when both flags are
     * true. If only shouldFinish is set, the page just closes. Otherwise a logged-in flow goes
     * back to the long-stay or hotel detail page and closes, while a guest stays here with the
     * payment category reset to "All".
     */
    final override fun onAction(dismiss: Boolean, shouldFinish: Boolean) {
        if (loadingDialog != null
            && !isDestroyed && !isFinishing
        ) {
            if (loadingDialog!!.isAdded) {
                if (loadingDialog!!.isVisible) {
                    loadingDialog!!.dismiss()
                }
            }
        }
        if (dismiss) {
            (application as BelmeLioApp).openHotelList(this, false)
            finish()
        } else if (shouldFinish) {
            finish()
        } else {
            if (pnSharedViewModel.isLoggedInFlow) {
                if (bookingModel.isLongStayFlow) {
                    (application as BelmeLioApp).openLongStayDetail(
                        this,
                        longStaySession.mHotelNameLongStay,
                        longStaySession.mHotelSlugLongStay
                    )
                } else {
                    application as BelmeLioApp
                    val hotelName = bookingModel.mHotelName
                    val hotelSlug = bookingModel.mHotelSlug
                    val hotelImageUrl = bookingModel.mHotelImageUrl
                    val detailIntent = Intent(this, HdActivity::class.java)
                    // With FLAG_ACTIVITY_CLEAR_TOP, an HdActivity already in the task is brought
                    // back and the activities above it are removed, instead of a second detail
                    // page being stacked.
                    detailIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    detailIntent.putExtra("extra_hotel_name", hotelName)
                    detailIntent.putExtra("extra_hotel_slug", hotelSlug)
                    detailIntent.putExtra("extra_image_url", hotelImageUrl)
                    startActivity(detailIntent)
                    overridePendingTransition(
                        R.anim.anim_activity_left_to_right,
                        R.anim.anim_activity_right_to_left
                    )
                }
                pnSharedViewModel.isLoggedInFlow = false
                finish()
            } else {
                // Only the guest path keeps this page open.
                pnSharedViewModel.updatePnCategory("All")
            }
        }
    }

    @Throws(Exception::class)
    fun submitPaymentModel(submitOrderRequestModel: PnApiModel?) {
        val json = mExchangeViewModel.buildPromoRequest(submitOrderRequestModel)
        if (!json.isNullOrEmpty()) {
            mExchangeViewModel.postRequest(
                key = ExchangeKeys.PAYMENT_INITIATOR,
                json = json,
                requestTag = submitOrderRequestModel?.pModel?.mEp ?: ""
            )
            pnSharedViewModel.startPayment(submitOrderRequestModel?.pModel?.mChildC ?: "")
        }
    }

    /**
     * Hands the returned intent to PaymentIntentHandler, whose callback passes the extracted
     * answer to sendPaymentResponse. Any exception thrown out of handleIntent closes the loading
     * dialog, so the user is not left waiting on it.
     */
    fun processIntent(intent: Intent) {
        try {
            intentHandler.handleIntent(intent) { paymentResponse ->
                sendPaymentResponse(paymentResponse)
            }
        } catch (e: Exception) {
            // Without Crashlytics enabled, the exception is dropped without a log.
            if (getPrefs().isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
            dismissLoadingDialog()
        }
    }

    /**
     * Dismisses only a dialog that is added and visible while the activity is alive; otherwise it
     * does nothing. It can therefore be called when no dialog was ever shown.
     */
    fun dismissLoadingDialog() {
        if (loadingDialog != null
            && !isDestroyed && !isFinishing
        ) {
            if (loadingDialog!!.isAdded) {
                if (loadingDialog!!.isVisible) {
                    loadingDialog!!.dismiss()
                }
            }
        }
    }

    /**
     * Creates the view models, copies the intent extras and registers the observers, all with this
     * activity as lifecycle owner. LiveData therefore delivers only while the activity is started
     * and drops its observers at destroy. Each call adds a new set of observer objects, so a
     * second call would deliver most updates twice.
     */
    fun setupObservers() {
        pnSharedViewModel = ViewModelProvider(this).get(PnSharedViewModel::class.java)
        mExchangeViewModel = ViewModelProvider(this).get(ExchangeVm::class.java)
        mBdViewModel = ViewModelProvider(this).get(BdViewModel::class.java)

        val viewModel = pnSharedViewModel
        // Missing extras become "", 0.0, 0L or false. All the copies run in order inside one try,
        // so an exception from any of them skips every later extra.
        intent?.run {
            try {
                viewModel.updateSetStringValue(
                    PnTextAmount(viewModel, getStringExtraSafe("EXTRA_BOOKING_AMOUNT") ?: "")
                )
                viewModel.setMemberId(
                    getStringExtraSafe("extra_user_redclub_membership_id") ?: ""
                )
                viewModel.updateSetStringValue(
                    PnSubscriptionIdAction(
                        viewModel,
                        getStringExtraSafe("extra_user_booking_subscription_id") ?: ""
                    )
                )
                viewModel.updateSetStringValue(
                    PnPromoCodeAction(viewModel, getStringExtraSafe("extra_promo_code") ?: "")
                )
                viewModel.updateSetStringValue(
                    PnLoyaltyIdAction(viewModel, getStringExtraSafe("extra_user_loyalty_id") ?: "")
                )
                viewModel.getSource.value = getStringExtraSafe("key-source") ?: ""

                viewModel.updateSetStringValue(
                    PnHotelNameAction(viewModel, getStringExtraSafe("extra_hotel_name") ?: "")
                )
                viewModel.updateSetStringValue(
                    PnValueUpdater(viewModel, getStringExtraSafe("extra_checkin_date") ?: "")
                )
                viewModel.updateSetStringValue(
                    SetStringValueAction(viewModel, getStringExtraSafe("extra_checkout_date") ?: "")
                )
                viewModel.updateSetStringValue(
                    PnCurrencyAction(viewModel, getStringExtraSafe("extra_currency_name") ?: "")
                )
                viewModel.updateSetStringValue(
                    PnAmountToPayAction(viewModel, getStringExtraSafe("extra_amount_to_pay") ?: "")
                )
                viewModel.updateSetStringValue(
                    PnTipAction(viewModel, getDoubleExtraSafe("extra_tip_amount", 0.0))
                )
                viewModel.updateSetStringValue(
                    PnAmountAction(viewModel, getDoubleExtraSafe("extra_amount", 0.0))
                )
                viewModel.updateSetStringValue(
                    PnRedClubPaymentAction(
                        viewModel,
                        getBooleanExtraSafe("extra_red_club_payment", false)
                    )
                )
                viewModel.updateSetStringValue(
                    PnPassPurchaseAction(
                        viewModel,
                        getBooleanExtraSafe("extra_is_booking_pass_purchase", false)
                    )
                )
                viewModel.updateSetStringValue(
                    PnPromoDiscountAction(viewModel, getStringExtraSafe("extra_promo_code_discount") ?: "")
                )
                viewModel.updateSetStringValue(
                    PnRedClubAddedAction(
                        viewModel,
                        getBooleanExtraSafe("extra_is_redclub_added", false)
                    )
                )
                viewModel.updateSetStringValue(
                    PnRedClubDiscountAction(viewModel, getStringExtraSafe("extra_redclub_discount") ?: "")
                )
                viewModel.updateSetStringValue(
                    PnPahAvailabilityAction(
                        viewModel,
                        getBooleanExtraSafe("extra_pah_availability", false)
                    )
                )
                viewModel.updateSetStringValue(
                    PnForSomeoneAction(
                        viewModel,
                        getBooleanExtraSafe("EXTRA_BOOKING_FOR_SOMEONE_ELSE", false)
                    )
                )
                viewModel.updateSetStringValue(
                    PnHotelPriceAction(viewModel, getDoubleExtraSafe("EXTRA_HOTEL_PRICE", 0.0))
                )
                viewModel.updateSetStringValue(
                    PnPromoMsgAction(viewModel, getStringExtraSafe("extra_promo_code_msg") ?: "")
                )
                viewModel.updateSetStringValue(
                    PnTotalPriceAction(viewModel, getDoubleExtraSafe("EXTRA_TOTAL_PRICE", 0.0))
                )
                viewModel.updateSetStringValue(
                    PnPayableAction(viewModel, getDoubleExtraSafe("EXTRA_TOTAL_PAYABLE_AMOUNT", 0.0))
                )
                viewModel.updateSetStringValue(
                    PnRoundOffAction(viewModel, getStringExtraSafe("extra_pah_round_off_amount") ?: "")
                )
                viewModel.updateSetStringValue(
                    PnIsGuestAction(viewModel, getBooleanExtraSafe("is_guest", false))
                )
                viewModel.updateSetStringValue(
                    PnPromotionIdAction(viewModel, getStringExtraSafe("promotion_id") ?: "")
                )
                viewModel.updateSetStringValue(
                    PnPromotionNameAction(viewModel, getStringExtraSafe("promotion_name") ?: "")
                )
                viewModel.updateSetStringValue(
                    PnDealPromoAction(viewModel, getStringExtraSafe("deal_promo_code") ?: "")
                )
                viewModel.updateSetStringValue(
                    PnBookingSaltAction(viewModel, getStringExtraSafe("booking_salt") ?: "")
                )
                // getLongExtra is the platform call and returns the 0L default when the key is
                // absent.
                viewModel.updateSetStringValue(
                    PnLongSetAction(viewModel, getLongExtra("extra_gift_card_order_id", 0L))
                )
                viewModel.updateSetStringValue(
                    PnGiftCardPurchaseAction(
                        viewModel,
                        getBooleanExtraSafe("extra_gift_card_purchase", false)
                    )
                )

                viewModel.cityLogo = getStringExtraSafe("loyalty_redclub_logo") ?: ""
                viewModel.tierName = getStringExtraSafe("loyalty_redclub_tier_name") ?: ""

                viewModel.propertyHotelPrice = getDoubleExtraSafe("extra_property_hotel_price", 0.0)
                viewModel.propertyTotalPrice = getDoubleExtraSafe("extra_property_total_price", 0.0)
                viewModel.propertyCurrency = getStringExtraSafe("extra_property_currency") ?: ""
                viewModel.userCurrency = getStringExtraSafe("extra_user_currency") ?: ""

            } catch (e: Exception) {
                // Logging is the only handling here, and setup goes on with whatever extras were
                // copied before the failure.
                if (viewModel.prefs.isCrashlyticsEnabled()) {
                    ErrorLogger2.logException(
                        AppUtil.classTag(viewModel),
                        PaymentException(e.message ?: "")
                    )
                }
                // A second report is sent, whatever the Crashlytics setting, when
                // lastPaymentMethod equals "true" ignoring case.
                if (viewModel.lastPaymentMethod.equals("true", true)) {
                    ErrorLogger2.logException(PaymentException(e.message ?: ""), null)
                }
            }
        }

        // Each observer object is built with this activity, so it can call back into the
        // activity's methods and view models.
        mBdViewModel.bookingResult.observe(this, BookingTimerObserver(this))
        mExchangeViewModel.resultSet.observe(this, WebViewRedirectObserver(this))
        mExchangeViewModel.dataStateOne.observe(this, PooResponseObserver(this))
        mExchangeViewModel.lastPaymentMethod.observe(this, LastPaymentMethodObserver(this))
        mExchangeViewModel.sourceLiveData.observe(this, SourceObserver(this))
        mExchangeViewModel.dataStateThree.observe(this, MomoPaymentResultHandler(this))
        mExchangeViewModel.dataStateSeven.observe(this, OrderNoObserver(this))
        mExchangeViewModel.dataStateSixteen.observe(this, CheckPahObserver(this))
        mExchangeViewModel.dataStateFive.observe(this, ScalapayStatusObserver(this))
        mExchangeViewModel.dataStateFourteen.observe(this, ApiStateObserver(this))
        mExchangeViewModel.momoOrderLiveData.observe(this, MomoOrderObserver(this))
        mExchangeViewModel.dataStateTwentySix.observe(this, PaymentTokenObserver(this))
        mExchangeViewModel.wellarenPaymentStatusState.observe(this, WellarenPaymentStatusObserver(this))
        // Observers given as ::invoke references stay bound to the one handler instance created on
        // that line.
        mExchangeViewModel.phoneVerificationState.observe(this, PhoneVerificationHandler(this)::invoke)
        mExchangeViewModel.paymentStatusStateOne.observe(this, PooOrderStatusObserver(this))
        mExchangeViewModel.dataStateTwentyOne.observe(this, SubmitOrderObserver(this))
        // Payment status answers are split by outcome: state Three goes to the success observer,
        // Four to the not-OK observer and Two to the fail observer.
        mExchangeViewModel.paymentStatusStateThree.observe(this, PaymentSuccessObserver(this))
        mExchangeViewModel.paymentStatusStateFour.observe(this, PaymentNotOkObserver(this))
        mExchangeViewModel.paymentStatusStateTwo.observe(this, PaymentFailObserver(this))
        pnSharedViewModel.errorStateLiveData.observe(this, ErrorStateObserver(this))
        // The salt flow is collected only while the activity is started. Only non-empty salts
        // overwrite the booking salt copied from the intent, so an empty emission keeps the
        // intent's value.
        lifecycleScope.launchWhenStarted {
            pnSharedViewModel.salt.collect {
                if (!it.isNullOrEmpty()) {
                    pnSharedViewModel.updateSetStringValue(
                        PnBookingSaltAction(pnSharedViewModel, it)
                    )
                }
            }
        }
        pnSharedViewModel.showGenericError.observe(this, GenericErrorObserver(this))
        // PrePaymentInitFlag is passed as one shared object rather than built with this activity.
        pnSharedViewModel.initFlagLiveData.observe(this, PrePaymentInitFlag)
        pnSharedViewModel.memberLoggedInLiveData.observe(this, PrePaymentRefresher(this))
        pnSharedViewModel.showRedClubMembership.observe(this, ShowRedClubMembershipAction(
            this
        ))
        pnSharedViewModel.stepsLiveData.observe(this, PpStepsNavigator(this))
        pnSharedViewModel.selectLiveData.observe(this, PrePaymentSelectAction(this))
        pnSharedViewModel.boolStateLiveData.observe(this, PrePaymentBoolHandler(this)::invoke)
        pnSharedViewModel.callbackLiveData.observe(this, PrePaymentCallback(this)::invoke)
        pnSharedViewModel.stepStateLiveData.observe(this, PrePaymentStepHandler(this))
        pnSharedViewModel.timerLiveData.observe(this, PrePaymentTimerCallback(this))
        pnSharedViewModel.ovoErrorLiveData.observe(this, OvoErrorHandler(this))
        pnSharedViewModel.ovoPaymentLiveData.observe(this, PaymentPendingObserver(this))
        pnSharedViewModel.tokenLiveData.observe(this, PrePaymentTokenHandler(this))
        pnSharedViewModel.dismissLiveData.observe(this,
            PrePaymentDismissHandler(this))
        pnSharedViewModel.dismissDialogLiveData.observe(this,
            DismissDialogAction(this))
        pnSharedViewModel.amountLiveData.observe(this,
            PrePaymentAmountHandler(this))
        pnSharedViewModel.paymentMethodLiveData.observe(this,
            PrePaymentMethodHandler(this))
        pnSharedViewModel.secondInitLiveData.observe(this,
            PrePaymentInitAction2(this))
        pnSharedViewModel.errorLiveData.observe(this, PrePaymentErrorHandler(this))
        pnSharedViewModel.paymentMethodSelectedLiveData.observe(this,
            PaymentMethodSelectedAction(this))
        pnSharedViewModel.paymentDataLiveData.observe(this,
            PrePaymentDataHandler(this))
        pnSharedViewModel.paymentFlowLiveData.observe(this, PrePaymentFlowHandler(this))
        pnSharedViewModel.initActionLiveData.observe(this, PrePaymentInitAction(this))
        pnSharedViewModel.bookingLiveData.observe(this,
            PrePaymentBookingHandler(this))
        pnSharedViewModel.paymentStringLiveData.observe(this, PaymentStringHandler(this))
        pnSharedViewModel.titleLiveData.observe(this, PrePaymentTitleHandler(this))
        // launchWhenCreated keeps collecting until destroy, unlike the salt collection above. A
        // true closeScreen therefore finishes the page even while it is stopped; false is ignored.
        lifecycleScope.launchWhenCreated {
            pnSharedViewModel.closeScreen.collect { close ->
                if (close) {
                    finish()
                }
            }
        }
        // A payment asked without a guest e-mail closes the page with its message (CloseStateCollectorJob).
        lifecycleScope.launchWhenCreated { CloseStateCollectorJob(this@PrePaymentBaseActivity).invokeSuspend() }
    }

    /**
     * The session is cleared after the default back handling, and only when memberLoggedInLiveData
     * holds true. False or null leave it in place.
     */
    final override fun onBackPressed() {
        super.onBackPressed()
        if (pnSharedViewModel.memberLoggedInLiveData.value == true) {
            getPrefs().clearUserSession()
        }
    }

    /** The preferences of the page (RdBaseActivity's pref). */
    fun getPrefs(): AppPreferences = pref

    /** The booking being paid (RdBaseActivity's session model). */
    val bookingModel: BookingSessionModel get() = mBooking

    /** Reads the payment answer that a wallet or bank app returns with. */
    val intentHandler = PaymentIntentHandler()

    /** Set while a card payment runs in the Wellaren SDK; cleared when its result arrives. */
    var paymentFlag = false

    /** Whether a payment sub-channel was chosen on this page (PrePaymentSelectAction). */
    private val formState = unnamed.PrePaymentFormState()

    fun getFormState(): unnamed.PrePaymentFormState = formState

    override fun onCreate(savedInstanceState: Bundle?) {
        // DelayedIntentTask keeps a single result listener, so the most recently created page
        // receives the wallet callbacks. onDestroy empties that slot when the page finishes.
        super.onCreate(savedInstanceState)
        // The wallet app's callback (MerchantReceiver) comes back to this payment.
        DelayedIntentTask.resultListener = DelayedIntentTask.ResultListener { processIntent(it) }

        // IonInitializer is run through AndroidX App Startup only while its own flag is not yet
        // enabled.
        if (!IonInitializer.InitFlag.enabled) {
            AppInitializer.getInstance(this)
                .initializeComponent(IonInitializer::class.java)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return the new intent. This method does not pass
        // it to processIntent.
        setIntent(intent)
    }

    /**
     * Only a response code of 0 with non-null data is handled. For any other result nothing is
     * posted and paymentFlag stays set. For example, orderNo "A1" and Wellaren id "W9" post
     * {"order_no": "A1", "wellaren_order_no": "W9", "status": "success"} under
     * WELLAREN_ORDER_STATUS.
     */
    final override fun onWellarenPaymentComplete(responseCode: Int, responseObject: ResponseObject) {
        if (responseCode == 0 && responseObject.data != null
        ) {
            val id = responseObject.data!!.orderId
            // paymentFlag is cleared even when the ids below turn out empty and nothing is posted.
            this.paymentFlag = false
            // fails early when the exchange view model is not initialised yet
            mExchangeViewModel
            val orderNo = pnSharedViewModel.orderNo
            // The status is posted only when both our order number and the Wellaren order id are
            // non-empty.
            val wellarenOrder = if (!orderNo.isNullOrEmpty() && !id.isNullOrEmpty()) {
                JSONObject().apply {
                    put("order_no", orderNo)
                    put("wellaren_order_no", id)
                    put("status", "success")
                }
            } else {
                null
            }
            if (wellarenOrder != null) {
                mExchangeViewModel.postRequest(ExchangeKeys.WELLAREN_ORDER_STATUS, wellarenOrder)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // isScreenCreated is true only between onStart and onStop. Because this reads
        // pnSharedViewModel, setupObservers must have run by now.
        pnSharedViewModel.isScreenCreated = true
    }

    override fun onDestroy() {
        // On a configuration change isFinishing is false, so the slot keeps the old listener until
        // the recreated page's onCreate replaces it.
        if (DelayedIntentTask.resultListener != null && isFinishing) {
            DelayedIntentTask.resultListener = null
        }
        super.onDestroy()
    }

    override fun onStop() {

        super.onStop()
        pnSharedViewModel.isScreenCreated = false
    }

    /**
     * Marks the session's phone as verified when the stored preferences show it is not. It then
     * refreshes the loading state for the currently selected payment method, which may be null.
     */
    final override fun onRefresh() {
        if (!getPrefs().hasVerifiedPhone()) {
            BookingSessionHolder.getInstance().bookingSessionModel.mIsPhoneNumberVerified = true
        }
        val model = pnSharedViewModel.selectedPaymentMethod.value
        pnSharedViewModel.setLoadingVisible(model, "")
    }
}

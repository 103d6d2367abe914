/*
 * Runs a payment screen that shows a total amount, hosts one fragment per payment-method section
 * and reacts to state from sharedViewModel() and exchangeVm(). In onCreate it inflates the layout,
 * finds or adds six section fragments, then hands most LiveData values to small handler objects
 * that receive this activity. The options request goes from the shared view model through
 * exchangeVm().setStateEvent, and its state returns through PayNowStateHandler. updateAmountView
 * picks one of three cases (red club, gift card, voucher) and opens the apply dialog through
 * showPaymentDialog. Returns from outside payment flows come back as a redirect URI in onNewIntent
 * or as onResume, which starts a background status check for certain parentC values.
 */
package com.belmelio.app.ui.pp

import unnamed.setVisible
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.Observer
import com.belmelio.app.R
import com.belmelio.app.ui.dialog.FullScreenDialog
import com.belmelio.app.util.excp.PaymentException
import org.json.JSONObject
import unnamed.ActivityBookingPayNowNewBinding
import unnamed.ExchangeKeys
import unnamed.AppUtils
import unnamed.ApplyPaymentOptionAction
import unnamed.PayNowApiResponseHandler
import unnamed.BankOffersObserver
import unnamed.BankOfferVisibilityLambda
import unnamed.BookingAmountHandler
import unnamed.BookingDetailsRequest
import unnamed.BookingResultHandler
import unnamed.ErrorEventHandler
import unnamed.HotelDetailsHandler
import unnamed.LoaderStateHandler
import unnamed.BookingConfirmedHandler
import unnamed.PaymentInitiatedHandler
import unnamed.PayAtStoreSuccessHandler
import unnamed.PayNowEventCollector
import unnamed.PayNowStateCollector
import unnamed.PayNowTopLayoutBinding
import unnamed.PnViewState
import unnamed.TranslationLoader2
import unnamed.RefreshPaymentMethodsTask
import unnamed.PaymentStatusCheck
import unnamed.PaymentChannelRequest
import unnamed.PaymentTimerHandler
import unnamed.RecommendedPaymentsHandler
import unnamed.RedClubConfirmHandler
import unnamed.RedClubDetailsHandler
import unnamed.RefreshPaymentOptionsAction
import unnamed.subscribePHdViewState
import androidx.core.content.ContextCompat
import unnamed.AnalyticsUtils3
import unnamed.SelectedPaymentMethodHandler
import unnamed.ShimmerStateHandler
import unnamed.PaymentStatusDialog
import unnamed.PaymentErrorDialog
import unnamed.UpdateStayInfoHandler
import unnamed.WalletLinkResultHandler
import unnamed.PayNowWalletResultHandler as WalletLinkStatusHandler

import unnamed.AppUtil
import unnamed.ErrorLogger2
import androidx.lifecycle.lifecycleScope
/**
 * Implements PaymentStatusDialog.OnDoneListener so a status dialog can call onDone back on this
 * activity, which reloads the options and amount.
 */
class BookingPayNowActivity : Hilt_BookingPayNowActivity(), PaymentStatusDialog.OnDoneListener {

    /**
     * The same name is sent to trackScreenOpen in onStart and trackScreenClose in onStop, so each
     * visible period opens and closes under one name.
     */
    val screenName = "Hotel Payment Screen"

    /**
     * Both bindings are lateinit and set in onCreate before any other step, so reading either
     * earlier, for example from playPayNowTransition, throws UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: ActivityBookingPayNowNewBinding
    lateinit var llTopLayoutViewBinding: PayNowTopLayoutBinding

    /**
     * Each section fragment field holds either the instance the fragment manager restored or the
     * one onCreate added. It stays null if the activity was finishing, or if the find-or-add step
     * threw.
     */
    var bankTransferFragment: BankTransferPayNowFragment?=null
    var ewalletFragment: EwalletFragment?=null

    /**
     * Cached by showLoadingDialog. handlePaymentRedirect dismisses it and sets it to null, so the
     * next showLoadingDialog builds a new instance.
     */
    var loadingDialog2: FullScreenDialog?=null

    var isHandled = false

    var loadingWalletDetail = false

    var recommendedPnFragment: RecommendedPnFragment?=null

    var payAtStoreFragment: PayAtStoreFragment?=null
    var bookNowPayLaterFragment: BookNowPayLaterPaymentFragment?=null
    var creditCardFragment: CreditCardPaymentFragment?=null

    companion object {
        const val UNSET_CODE = 0

        /**
         * JvmStatic makes this a real static method for Java callers. It sets the MotionLayout
         * transition from the start constraint set to the end one, then animates to the end. It
         * needs viewBinding to be set.
         */
        @JvmStatic
        fun playPayNowTransition(activity: BookingPayNowActivity) {
            activity.viewBinding.pnMotionLayout.setTransition(R.id.start, R.id.end)
            activity.viewBinding.pnMotionLayout.transitionToEnd()
        }
    }

    /**
     * Creates the dialog once and reuses it afterwards. It is shown only when it is not already
     * added, so repeated calls do not stack copies.
     */
    fun showLoadingDialog() {
        if (loadingDialog2 == null) {
            loadingDialog2 = FullScreenDialog(dbHelper.getLabel(""), "", "loading")
        }

        if (loadingDialog2?.isAdded == false) {
            loadingDialog2?.showNow(supportFragmentManager, "")
        }

    }

    /**
     * Every argument defaults to an empty string, so each caller in updateAmountView names only
     * the values its case uses. The values are packed into an ApplyPaymentOptionAction and run
     * through doOnUI.
     */
    fun showPaymentDialog(
        paymentMode: String = "",
        voucherCode: String = "",
        clubMembershipId: String = "",
        giftCardPrice: String = "",
        paymentValue: String = ""
    ) {
        doOnUI(ApplyPaymentOptionAction(this, paymentMode, voucherCode, clubMembershipId, giftCardPrice, paymentValue))
    }

    /**
     * Only the first matching case is tried: red club, then gift card, then voucher. For example,
     * isRedClubPayment true with an empty clubMemberId opens no dialog, and the gift card check is
     * skipped.
     */
    fun updateAmountView(amountInfo: PnViewState) {
        val amount = amountInfo.totalPrice

        viewBinding.bookingPriceTv.text = amount
        // The amount group is hidden when totalPrice is null or "", and shown for any other text.
        viewBinding.amountTopGrp.setVisible(!amount.isNullOrEmpty())

        val clubMembershipId = amountInfo.clubMemberId
        val paymentOptionQueryParam = amountInfo.paymentOptionQueryParam

        // The flags are nullable Booleans, so comparing with true makes null act as false.
        if (amountInfo.isRedClubPayment == true) {
            if (!clubMembershipId.isNullOrEmpty()) {
                showPaymentDialog(
                    paymentMode = paymentOptionQueryParam?.paymentMode ?: "",
                    clubMembershipId = clubMembershipId,
                    paymentValue = paymentOptionQueryParam?.amount ?: ""
                )
            }
        } else if (amountInfo.isGiftCardPurchase == true) {
            // In the gift card case the total text becomes giftCardPrice, and paymentValue is the
            // gift card id in text form. If giftCardIdLiveData has no value, paymentValue is "".
            if (amount != null) {
                showPaymentDialog(
                    paymentMode = paymentOptionQueryParam?.paymentMode ?: "",
                    clubMembershipId = clubMembershipId ?: "",
                    giftCardPrice = amount,
                    paymentValue = sharedViewModel().giftCardIdLiveData.value?.toString() ?: ""
                )
            }
        } else {
            // The voucher case opens the dialog only when the query parameter has a non-empty
            // voucher code. Without one, no dialog is shown.
            val voucherCode = paymentOptionQueryParam?.voucherCode
            if (!voucherCode.isNullOrEmpty()) {
                showPaymentDialog(
                    paymentMode = paymentOptionQueryParam?.paymentMode ?: "",
                    voucherCode = paymentOptionQueryParam?.voucherCode ?: "",
                    paymentValue = paymentOptionQueryParam?.amount ?: ""
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding is inflated and set as content before anything below reads a view.
        viewBinding = ActivityBookingPayNowNewBinding.inflate(layoutInflater)

        llTopLayoutViewBinding = viewBinding.llTopLayout

        setContentView(viewBinding.root)

        setupToolbar(false, true)

        setupObservers()

        // Both collectors start only once the lifecycle reaches STARTED and pause whenever it
        // drops below.
        this.lifecycleScope.launchWhenStarted(PayNowStateCollector(this, null))

        this.lifecycleScope.launchWhenStarted(PayNowEventCollector(this, null))

        // What is being paid for (payment_options' hotel_detail, red_club or gift_cards_order).
        this.lifecycleScope.launchWhenStarted { subscribePHdViewState() }

        val model = sharedViewModel()
        try {
            // Translations load through runInBackground. A failure is only logged, so the screen
            // still opens.
            model.runInBackground(TranslationLoader2(model))
        } catch (e: Exception) {
            // This logging pattern repeats below. With the crashlytics preference on, the error is
            // logged with the class tag. If airbrakeKey equals "true" (ignoring case) it is logged
            // again with a null tag, so one failure can be logged twice.
            if (model.pref.isCrashlyticsEnabled()) {
                ErrorLogger2.logException(PaymentException(e.message ?: ""), AppUtil.classTag(model))
            }
            if (model.airbrakeKey.equals("true", true)) {
                ErrorLogger2.logException(PaymentException(e.message ?: ""), null)
            }
        }

        val drawableModel = sharedViewModel()
        // The arrow drawables are stored on the shared view model before the section fragments are
        // attached below.
        drawableModel.upArrowDrawable = ContextCompat.getDrawable(this,
            R.drawable.ic_up_arrow_gray
        )
        drawableModel.downArrowDrawable = ContextCompat.getDrawable(this,
            R.drawable.ic_down_arrow_gray
        )
        ContextCompat.getDrawable(this,
            R.drawable.rc_membership_red
        )

        // Each text is set from a label key looked up through dbHelper.
        dbHelper.setTextLabel(viewBinding.paymentMethodTimeTv,"select_payment_method")
        dbHelper.setTextLabel(llTopLayoutViewBinding.titleTv,"pm_payment")
        dbHelper.setTextLabel(viewBinding.amountTitle,"lbl_total_amount")

        try {
            if (!isDestroyed && !isFinishing) {
                // The fragment is looked up before it is added because after recreation the
                // fragment manager has already restored it, and adding again would put a second
                // copy in the container. The nullable cast returns null when the container is
                // empty. A different fragment type there throws, the error is logged and the field
                // stays null.
                recommendedPnFragment = supportFragmentManager
                    .findFragmentById(
                        R.id.recommendedPnFrag
                    ) as RecommendedPnFragment?
                if (recommendedPnFragment == null) {
                    recommendedPnFragment = RecommendedPnFragment()
                    val fragmentTransaction = supportFragmentManager.beginTransaction()
                    fragmentTransaction.add(R.id.recommendedPnFrag, recommendedPnFragment!!)
                    // commit() is asynchronous, so the fragment is not attached yet when onCreate
                    // goes on to register observers.
                    fragmentTransaction.commit()
                }
            }
        } catch (e: Exception) {
            if (preferences.isCrashlyticsEnabled()) {
                ErrorLogger2.logException(PaymentException(e.message ?: ""), AppUtil.classTag(this))
            }
            if (sharedViewModel().airbrakeKey.equals("true", true)) {
                ErrorLogger2.logException(PaymentException(e.message ?: ""), null)
            }
        }

        try {
            if (!isDestroyed && !isFinishing) {
                // Same find-or-add step for the bank transfer container.
                bankTransferFragment = supportFragmentManager
                    .findFragmentById(
                        R.id.bankPayFrag
                    ) as BankTransferPayNowFragment?
                if (bankTransferFragment == null) {
                    bankTransferFragment = BankTransferPayNowFragment()
                    val fragmentTransaction = supportFragmentManager.beginTransaction()
                    fragmentTransaction.add(R.id.bankPayFrag, bankTransferFragment!!)
                    fragmentTransaction.commit()
                }
            }
        } catch (e: Exception) {
            if (preferences.isCrashlyticsEnabled()) {
                ErrorLogger2.logException(PaymentException(e.message ?: ""), AppUtil.classTag(this))
            }
            if (sharedViewModel().airbrakeKey.equals("true", true)) {
                ErrorLogger2.logException(PaymentException(e.message ?: ""), null)
            }
        }

        try {
            if (!isDestroyed && !isFinishing) {
                // Same find-or-add step for the book-now-pay-later container.
                bookNowPayLaterFragment = supportFragmentManager
                    .findFragmentById(
                        R.id.bookNowPayLaterFrag
                    ) as BookNowPayLaterPaymentFragment?
                if (bookNowPayLaterFragment == null) {
                    bookNowPayLaterFragment = BookNowPayLaterPaymentFragment()
                    val fragmentTransaction = supportFragmentManager.beginTransaction()
                    fragmentTransaction.add(R.id.bookNowPayLaterFrag, bookNowPayLaterFragment!!)
                    fragmentTransaction.commit()
                }
            }
        } catch (e: Exception) {
            if (preferences.isCrashlyticsEnabled()) {
                ErrorLogger2.logException(PaymentException(e.message ?: ""), AppUtil.classTag(this))
            }
            if (sharedViewModel().airbrakeKey.equals("true", true)) {
                ErrorLogger2.logException(PaymentException(e.message ?: ""), null)
            }
        }

        try {
            if (!isDestroyed && !isFinishing) {
                // Same find-or-add step for the credit card container.
                creditCardFragment = supportFragmentManager
                    .findFragmentById(
                        R.id.creditCardFrag
                    ) as CreditCardPaymentFragment?
                if (creditCardFragment == null) {
                    creditCardFragment = CreditCardPaymentFragment()
                    val fragmentTransaction = supportFragmentManager.beginTransaction()
                    fragmentTransaction.add(R.id.creditCardFrag, creditCardFragment!!)
                    fragmentTransaction.commit()
                }
            }
        } catch (e: Exception) {
            if (preferences.isCrashlyticsEnabled()) {
                ErrorLogger2.logException(PaymentException(e.message ?: ""), AppUtil.classTag(this))
            }
            if (sharedViewModel().airbrakeKey.equals("true", true)) {
                ErrorLogger2.logException(PaymentException(e.message ?: ""), null)
            }
        }

        try {
            if (!isDestroyed && !isFinishing) {
                // Same find-or-add step for the e-wallet container.
                ewalletFragment = supportFragmentManager
                    .findFragmentById(
                        R.id.eWalletFrag
                    ) as EwalletFragment?
                if (ewalletFragment == null) {
                    ewalletFragment = EwalletFragment()
                    val fragmentTransaction = supportFragmentManager.beginTransaction()
                    fragmentTransaction.add(R.id.eWalletFrag, ewalletFragment!!)
                    fragmentTransaction.commit()
                }
            }
        } catch (e: Exception) {
            if (preferences.isCrashlyticsEnabled()) {
                ErrorLogger2.logException(PaymentException(e.message ?: ""), AppUtil.classTag(this))
            }
            if (sharedViewModel().airbrakeKey.equals("true", true)) {
                ErrorLogger2.logException(PaymentException(e.message ?: ""), null)
            }
        }

        try {
            if (!isDestroyed && !isFinishing) {
                // Same find-or-add step for the pay-at-store container.
                payAtStoreFragment = supportFragmentManager
                    .findFragmentById(
                        R.id.payAtStoreFrag
                    ) as PayAtStoreFragment?
                if (payAtStoreFragment == null) {
                    payAtStoreFragment = PayAtStoreFragment()
                    val fragmentTransaction = supportFragmentManager.beginTransaction()
                    fragmentTransaction.add(R.id.payAtStoreFrag, payAtStoreFragment!!)
                    fragmentTransaction.commit()
                }
            }
        } catch (e: Exception) {
            if (preferences.isCrashlyticsEnabled()) {
                ErrorLogger2.logException(PaymentException(e.message ?: ""), AppUtil.classTag(this))
            }
            if (sharedViewModel().airbrakeKey.equals("true", true)) {
                ErrorLogger2.logException(PaymentException(e.message ?: ""), null)
            }
        }

        // Each observer is bound to this activity's lifecycle. It receives values only while the
        // activity is started, it is removed on destroy, and on becoming active it receives the
        // latest value.
        sharedViewModel().bankOffers.observe(this,Observer(BankOffersObserver(this)))
        sharedViewModel().showBankOfferLiveData.observe(this,Observer(BankOfferVisibilityLambda(this)))
        sharedViewModel().hotelDetails.observe(this,Observer(HotelDetailsHandler(this)))
        sharedViewModel().paymentTimer.observe(this,Observer(PaymentTimerHandler(this)))
        sharedViewModel().recommendedPayments.observe(this,Observer(RecommendedPaymentsHandler(this)))
        sharedViewModel().redClubDetails.observe(this,Observer(RedClubDetailsHandler(this)))
        sharedViewModel().bookingAmount.observe(this,Observer(BookingAmountHandler(this)))
        sharedViewModel().walletLinkStatus.observe(this,Observer(WalletLinkStatusHandler(this)))
        sharedViewModel().selectedPaymentMethod.observe(this,Observer(SelectedPaymentMethodHandler(this)))
        sharedViewModel().loaderState.observe(this,Observer(LoaderStateHandler(this)))
        sharedViewModel().isPaymentInitiated.observe(this,Observer(PaymentInitiatedHandler(this)))
        sharedViewModel().errorEvent.observe(this,Observer(ErrorEventHandler(this)))
        sharedViewModel().shimmerState.observe(this,Observer(ShimmerStateHandler(this)))
        sharedViewModel().isBookingConfirmed.observe(this,Observer(BookingConfirmedHandler(this)))
        exchangeVm().payAtStoreSuccessResponse.observe(this,Observer(PayAtStoreSuccessHandler(this)))
        exchangeVm().updateStayInfo.observe(this,Observer(UpdateStayInfoHandler(this)))
        exchangeVm().redClubConfirm.observe(this,Observer(RedClubConfirmHandler(this)))
        sharedViewModel().walletLinkResponse.observe(this,Observer(WalletLinkResultHandler(this)))
        exchangeVm().apiResponse.observe(this,Observer(PayNowApiResponseHandler(this)))
        exchangeVm().bookingResult.observe(this,Observer(BookingResultHandler(this)))
        // The payment options: the view model's request goes out through ExchangeVm, its answer fills the sections.
        sharedViewModel().paymentOptionsRequest.observe(this) { exchangeVm().setStateEvent(ExchangeKeys.PaymentOptions, paramMap = HashMap(it)) }
        // The handler's invoke is passed as a function reference, so each new state reaches the
        // handler directly.
        exchangeVm().paymentOptionsState.observe(this, Observer(unnamed.PayNowStateHandler(this)::invoke))
        // Wallet link state is copied into walletLinkResponse, which WalletLinkResultHandler
        // observes above. Observer callbacks run on the main thread, where setting value is
        // allowed.
        exchangeVm().walletLinkState.observe(this) { sharedViewModel().walletLinkResponse.value = it }

        llTopLayoutViewBinding.imgLogo.setVisible(false)

        val methodsModel = sharedViewModel()
        try {
            // These refreshes start only after every observer above is registered. A failure is
            // logged, and onCreate still finishes.
            methodsModel.runOnUi(RefreshPaymentMethodsTask(methodsModel))
        } catch (e: Exception) {
            if (methodsModel.pref.isCrashlyticsEnabled()) {
                ErrorLogger2.logException(PaymentException(e.message ?: ""), AppUtil.classTag(methodsModel))
            }
            if (methodsModel.airbrakeKey.equals("true", true)) {
                ErrorLogger2.logException(PaymentException(e.message ?: ""), null)
            }
        }

        val detailsModel = sharedViewModel()
        try {
            // Booking details refresh with false as the argument. Any exception is logged in the
            // same way.
            detailsModel.refreshBookingDetails(false)
        } catch (e: Exception) {
            if (detailsModel.pref.isCrashlyticsEnabled()) {
                ErrorLogger2.logException(PaymentException(e.message ?: ""), AppUtil.classTag(detailsModel))
            }
            if (detailsModel.airbrakeKey.equals("true", true)) {
                ErrorLogger2.logException(PaymentException(e.message ?: ""), null)
            }
        }
    }

    /**
     * This runs when the status dialog finishes. It shows the loader, refetches the options with
     * no parameters, and applies the current amount again. The current value of amountDetails must
     * be a PnViewState, or the cast throws.
     */
    override fun onDone() {
        showLoadingDialog()
        sharedViewModel().fetchPaymentOptions(HashMap<String, Any>())
        updateAmountView(amountInfo = sharedViewModel().amountDetails.value)
    }

    /** A payment's result came back (PayNowResultHandler): its callback runs on the main thread. */
    fun onPaymentCallbackReceived(callback: () -> Unit) = doOnUI(callback)

    // Handles the deep link that returns from wallet account linking.
    fun handlePaymentRedirect(data: Uri?) {
        // A null URI or one with empty text is ignored. The missing error parameters become "" so
        // they can be tested for emptiness below.
        if (data != null && data.toString().isNotEmpty()) {

            val actionValue = data?.getQueryParameter("action")
            val paymentChannel = data?.getQueryParameter("payment_channel")
            val linkTokenId = data?.getQueryParameter("linked_account_token_id")
            val errCode = data?.getQueryParameter("error")?:""
            val errMsg = data?.getQueryParameter("error_description")?:""
            // Success path: both action and payment_channel are present and there is no error
            // parameter. The channel is then sent to PaymentChannelRequest through doOnIO. If an
            // error parameter is present but error_description is empty, neither branch runs and
            // nothing happens.
            if (!actionValue.isNullOrEmpty() && !paymentChannel.isNullOrEmpty() && errCode.isNullOrEmpty()) {
                doOnIO(PaymentChannelRequest(this, paymentChannel ?: ""))
            } else if (!errMsg.isNullOrEmpty()) {
                // The loader is dismissed and dropped before the error dialog is built, so a later
                // showLoadingDialog starts fresh.
                loadingDialog2?.dismiss()
                loadingDialog2 = null
                val genericInk =
                    dbHelper.getLabel("llbl_inking_was_unccessfull")
                var pType = ""

                // The match is case-sensitive. payment_channel=go_pay gives "Go Pay", while GO_PAY
                // or any other non-empty channel gives "Shopee Pay". A missing channel leaves
                // pType empty, so the message starts with a space.
                if (!TextUtils.isEmpty(paymentChannel) && paymentChannel.equals("go_pay", ignoreCase = false)) {
                    pType = "Go Pay"
                } else if (!TextUtils.isEmpty(paymentChannel)) {
                    pType = "Shopee Pay"
                }

                val finalMessage = "$pType $genericInk"

                PaymentErrorDialog(this, "dialog_wallet_link_error",
                    false,
                    errMsg,
                    this,
                    finalMessage,
                    false)
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The redirect is read from the intent passed in here. getIntent() is not replaced, so it
        // still returns the launch intent.
        handlePaymentRedirect(intent?.data)
    }

    override fun onResume() {
        super.onResume()
        sharedViewModel()

        // For these four parentC values (case-insensitive), every resume reports the return and
        // starts a background status check, whatever awaitingPaymentResult holds. A parentC of
        // "315" is caught here, so it is checked even when the flag is false.
        if (sharedViewModel().parentC.equals("gopay",true) ||
            sharedViewModel().parentC.equals("315",true) ||
            sharedViewModel().parentC.equals("101",true) ||
            sharedViewModel().parentC.equals("303",true)) {
            // The return is reported with the order number first, then PaymentStatusCheck runs in
            // the background.
            PrePaymentBaseActivity.onPaymentReturn(this, sharedViewModel().orderNo)
            val model = sharedViewModel()
            model.runInBackground(PaymentStatusCheck(model))
        } else if (sharedViewModel().awaitingPaymentResult ) {
            // The flag is cleared before the check, so a later resume of this screen does not
            // start a second check for the same payment.
            sharedViewModel().awaitingPaymentResult = false
            if (sharedViewModel().parentC.equals("301",true) ||
                sharedViewModel().parentC.equals("315",true) ||
                sharedViewModel().parentC.equals("shopee_pay",true)) {
                PrePaymentBaseActivity.onPaymentReturn(this, sharedViewModel().orderNo)
                val model = sharedViewModel()
                model.runInBackground(PaymentStatusCheck(model))
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every return from the background, before onResume. The options refresh
        // unless a payment is in progress or the booking is confirmed. Both checks use != true, so
        // an unset value still refreshes on the first start.
        if (sharedViewModel().isPaymentInitiated.value != true &&
            sharedViewModel().isBookingConfirmed.value != true) {
            doOnUI(RefreshPaymentOptionsAction(this))
        }
        AnalyticsUtils3.trackScreenOpen(this, screenName)
    }

    override fun onStop() {
        super.onStop()
        // This is paired with the open event in onStart, using the same screen name.
        AnalyticsUtils3.trackScreenClose(this, screenName)
    }
}

/*
 * Shows a payment confirmation screen built from a PaymentMethodStrategy passed in the fragment
 * arguments, and then runs the payment through two chained network calls. onCreate unpacks the
 * strategy into the bank, fee and pre-order fields, which onViewCreated uses to fill the card,
 * contact and amount views and to wire the next button to submitPayOrder. The fragment never
 * assigns paymentResponse, yet launchWebActivity and submitPayment both read it, so it must be set
 * before either runs. The web screen's result comes back through onActivityResult, which calls
 * submitPayment, and notifyPaymentResult sends a final result either to the SDK's finishWithResult
 * or to the fragment listener, depending on its group type.
 */
package vn.wellaren.paymentsdk.ui

import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView

import io.reactivex.internal.observers.ConsumerSingleObserver
import unnamed.FinishPaymentRequest
import unnamed.LayoutIds
import unnamed.PaymentErrorConsumer
import unnamed.PaymentInfo
import unnamed.WellarenPaymentGateway
import unnamed.PaymentResponseConsumer
import unnamed.PaymentResultConsumer
import unnamed.PaymentResultMapper
import unnamed.PaymentSourceConsumer
import unnamed.ResourceIds
import unnamed.StringIds

import vn.wellaren.paymentsdk.WellarenPaymentSDK
import vn.wellaren.paymentsdk.data.model.Bank
import vn.wellaren.paymentsdk.data.model.BankFee
import vn.wellaren.paymentsdk.data.model.TokenizationInfo
import vn.wellaren.paymentsdk.data.model.response.CreatePreOrderResponse
import vn.wellaren.paymentsdk.data.model.response.PaymentResponse
import vn.wellaren.paymentsdk.data.model.response.ResponseObject
import vn.wellaren.paymentsdk.data.model.type.PaymentMethod
import vn.wellaren.paymentsdk.data.service.ApiTransformer
import vn.wellaren.paymentsdk.ui.base.BaseFragment2
import vn.wellaren.paymentsdk.ui.payment.PaymentMethodStrategy
import vn.wellaren.paymentsdk.ui.widget.WellarenCurrencyTextView
import vn.wellaren.paymentsdk.ui.widget.fontable.WellarenTextView
import vn.wellaren.paymentsdk.util.CurrencyUtils
import vn.wellaren.paymentsdk.util.RxUtils
import android.app.Activity

class PaymentConfirmFragment : BaseFragment2() {
    companion object {
        /**
         * Return code passed to submitPayment on the success paths of onActivityResult, and the
         * value used when the response code is empty.
         */
        const val NO_ERROR = 0

        @JvmStatic
        fun launchWebActivity(fragment: PaymentConfirmFragment) {
            // If the fragment is not attached, activity is null and nothing is launched.
            fragment.activity?.let { activity ->
                val intent = Intent(fragment.activity, WellarenWebActivity::class.java)
                // Reading the lateinit paymentResponse here throws
                // UninitializedPropertyAccessException if it has not been assigned yet.
                intent.putExtra("extra_payment_response", fragment.paymentResponse)
                // Request code 100 must match the check in onActivityResult, or the web result is
                // ignored.
                activity.startActivityFromFragment(fragment, intent, 100)
            }
        }
    }

    /**
     * Assigned only in onCreate, and only when the arguments hold the strategy key; without that
     * key, the first read in onViewCreated throws.
     */
    lateinit var strategy: PaymentMethodStrategy
    var bank: Bank? = null
    lateinit var preOrderResponse: CreatePreOrderResponse
    lateinit var paymentResponse: PaymentResponse
    lateinit var bankFee: BankFee

    override fun getLayoutId(): Int {
        return LayoutIds.fragment_payment_confirm
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { arguments ->
            if (arguments.containsKey("extra_payment_method_strategy")) {
                strategy = arguments.getParcelable<PaymentMethodStrategy>("extra_payment_method_strategy")!!
                bank = strategy.bank
                // The strategy must carry a bank fee; a null fee throws here, before any view is
                // drawn.
                bankFee = strategy.bankFee!!
                preOrderResponse = strategy.response
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(StringIds.screen_title_confirm)
        // Draws card type
        view.requireViewById<AppCompatTextView>(ResourceIds.text_card_type).setText(strategy.paymentMethod.stringResId)
        // Draws bank card number
        view.requireViewById<AppCompatTextView>(ResourceIds.text_card_number).text = strategy.cardInfo!!.maskedCardNumber
        // Draws by paymentMethod
        val layoutExpirationDate = view.requireViewById<LinearLayout>(ResourceIds.layout_expiration_date)
        val layoutCardHolderName = view.requireViewById<LinearLayout>(ResourceIds.layout_card_holder_name)
        val layoutFee = view.requireViewById<LinearLayout>(ResourceIds.layout_fee)
        val layoutEmail = view.requireViewById<LinearLayout>(ResourceIds.layoutEmail)
        val layoutIssuanceDate = view.requireViewById<LinearLayout>(ResourceIds.layout_issuance_date)
        val layoutPeriod = view.requireViewById<LinearLayout>(ResourceIds.layout_period)
        val textCardHolderName = view.requireViewById<AppCompatTextView>(ResourceIds.text_card_holder_name)
        val textPeriod = view.requireViewById<AppCompatTextView>(ResourceIds.text_period)


        // DOMESTIC_CARD never touches the expiration date or period rows, and other methods change
        // none of the card rows, so those rows keep the visibility set in the layout.
        when (strategy.paymentMethod) {
            PaymentMethod.DOMESTIC_CARD -> {
                if (!TextUtils.isEmpty(strategy.cardInfo!!.cardHolderName)) {
                    layoutCardHolderName.visibility = View.VISIBLE
                    textCardHolderName.text = strategy.cardInfo!!.cardHolderName
                } else {
                    layoutCardHolderName.visibility = View.GONE
                }

                if (!TextUtils.isEmpty(strategy.cardInfo!!.issuanceDate)) {
                    layoutIssuanceDate.visibility = View.VISIBLE
                    view.requireViewById<AppCompatTextView>(ResourceIds.text_issuance_date).text = strategy.cardInfo!!.issuanceDate
                } else {
                    layoutIssuanceDate.visibility = View.GONE
                }
            }
            PaymentMethod.INTERNATIONAL_CARD, PaymentMethod.INSTALLMENT -> {
                if (!TextUtils.isEmpty(strategy.cardInfo!!.cardHolderName)) {
                    layoutCardHolderName.visibility = View.VISIBLE
                    textCardHolderName.text = strategy.cardInfo!!.cardHolderName
                } else {
                    layoutCardHolderName.visibility = View.GONE
                }

                layoutExpirationDate.visibility = View.VISIBLE
                view.requireViewById<AppCompatTextView>(ResourceIds.text_expiration_date).text = strategy.cardInfo!!.expirationDate
                if (strategy.paymentMethod == PaymentMethod.INSTALLMENT) {
                    layoutPeriod.visibility = View.VISIBLE
                    // Formats bankKind as a decimal integer with %d, which requires an integral
                    // value; for example, 6 is shown as "6".
                    val period = String.format("%d", strategy.cardInfo!!.bankKind)
                    textPeriod.text = period
                } else {
                    layoutPeriod.visibility = View.GONE
                }
            }
            else -> {
            }
        }

        // customerContact is required here; a null contact throws before the email and phone rows
        // are filled.
        if (TextUtils.isEmpty(strategy.customerContact!!.email)) {
            layoutEmail.visibility = View.GONE
        } else {
            layoutEmail.visibility = View.VISIBLE
            view.requireViewById<AppCompatTextView>(ResourceIds.text_email)
                .text = strategy.customerContact!!.maskedEmail
        }
        view.requireViewById<AppCompatTextView>(ResourceIds.text_phone)
            .text = strategy.customerContact!!.phone

        // Draw payment, fee, total
        val textPayment = view.requireViewById<AppCompatTextView>(ResourceIds.text_payment)

        val textFee = view.requireViewById<AppCompatTextView>(ResourceIds.text_fee)
        val textTotal = view.requireViewById<AppCompatTextView>(ResourceIds.text_total)

        textPayment.text = CurrencyUtils.format(preOrderResponse.cashAmount)

        layoutFee.visibility = View.VISIBLE
        textFee.text = CurrencyUtils.format(bankFee.feeTotal)

        // The total is the pre-order cash amount plus the bank fee; for example, 100000 plus a fee
        // of 2200 shows 102200. The same sum is computed again for the estimate view, in
        // submitPayment and in notifyPaymentResult.
        textTotal.text = CurrencyUtils.format(
                preOrderResponse.cashAmount + bankFee.feeTotal)

        val layoutCopyright = view.requireViewById<View>(ResourceIds.layout_copyright)
        val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(attachedContext)
        layoutCopyright.visibility = if (defaultSharedPreferences.getBoolean("py_should_disable_copyright", false)) View.GONE else View.VISIBLE
        view.requireViewById<WellarenTextView>(ResourceIds.tv_est_title).setText(StringIds.total)

        val estimateAmount = view.requireViewById<WellarenCurrencyTextView>(ResourceIds.tv_est_amount)
        estimateAmount.setCurrency(
                preOrderResponse.cashAmount + bankFee.feeTotal)

        view.requireViewById<Button>(ResourceIds.btn_next).setOnClickListener {
            submitPayOrder()
        }
    }

    // Runs the strategy's payment source; each response passes through PaymentResponseConsumer first
    private fun submitPayOrder() {
        val source = strategy.buildPaymentSource().doOnSuccess(PaymentResponseConsumer(this))
                .compose(progressService.applySingleLoading())
                .compose(RxUtils.applySingleIoTransformer())
        val observer = ConsumerSingleObserver(PaymentSourceConsumer(this), PaymentErrorConsumer(this))
        source.subscribe(observer)
        // ConsumerSingleObserver is itself a Disposable, so adding it to disposables ties this
        // request to the fragment's other subscriptions for disposal.
        disposables.add(observer)
    }

    /**
     * Sends the final payment request, combining the stored payment response, the strategy's card
     * data and the values returned by the web screen, then subscribes in the same way as
     * submitPayOrder.
     */
    fun submitPayment(returnCode: Int, token3DS: String?, xmlData: String?, notifyUrl: String?) {
        val payOption = PaymentInfo(
                paymentResponse.authUrl,
                paymentResponse.onePayPaymentType,
                returnCode)
        // Without a bank, an empty bank code is sent.
        val bankCode = if (bank != null) bank!!.bankCode else ""
        val bankDepositCode = paymentResponse.bankDepositCode
        val cardHolderName = strategy.cardInfo!!.cardHolderName
        val totalAmount = preOrderResponse.cashAmount + bankFee.feeTotal
        var tokenizationData: TokenizationInfo? = null
        // Tokenization data is sent only when the payment response has some; in that case the
        // strategy's tokenization object is used, with its authTokenTemp overwritten by the
        // response's. If the strategy has none, the safe call leaves tokenizationData null.
        if (paymentResponse.tokenizationInfo != null) {
            tokenizationData = strategy.tokenizationInfo
            tokenizationData?.authTokenTemp = paymentResponse.tokenizationInfo!!.authTokenTemp
        }
        val saveCard = strategy.cardInfo!!.isSaveCard
        val cardInfo = strategy.cardInfo
        val paymentMethod = strategy.paymentMethod
        val dataManager = WellarenPaymentSDK.getInstance().dataManager as WellarenPaymentGateway
        val request = FinishPaymentRequest(
                bankCode,
                bankDepositCode,
                cardHolderName,
                totalAmount,
                payOption,
                token3DS,
                xmlData,
                notifyUrl,
                tokenizationData,
                saveCard,
                cardInfo,
                paymentMethod
        )
        // The response passes through ApiTransformer and PaymentResultMapper before the loading
        // and IO transformers are applied, so mapping failures reach PaymentErrorConsumer as
        // errors like any others.
        val source = dataManager.wellarenService.finishPayment(request).compose(ApiTransformer()).map(PaymentResultMapper())
                .compose(progressService.applySingleLoading())
                .compose(RxUtils.applySingleIoTransformer())
        val observer = ConsumerSingleObserver(PaymentResultConsumer(this), PaymentErrorConsumer(this))
        source.subscribe(observer)
        disposables.add(observer)
    }

    fun notifyPaymentResult(paymentGroupType: Int, paymentResponse: ResponseObject) {
        // When the payment method disables the result screen, every group type goes straight to
        // finishWithResult, skipping the checks below.
        if (strategy.paymentMethod.shouldDisablePaymentResult()) {
            WellarenPaymentSDK.getInstance().finishWithResult(this.activity, paymentGroupType, paymentResponse)
        } else if (paymentGroupType != -1 &&
                paymentGroupType != 0 &&
                paymentGroupType != 1) {
            // Only group 2 is finished here; any other group type outside -1, 0 and 1 (for example
            // 5) does nothing when the result screen is enabled.
            if (paymentGroupType == 2)
                WellarenPaymentSDK.getInstance().finishWithResult(this.activity, paymentGroupType, paymentResponse)
        } else {
            // Group types -1, 0 and 1 are handed to the listener together with the total amount
            val bundle = Bundle()
            bundle.putInt("paymentGroupType", paymentGroupType)
            bundle.putParcelable("paymentResponseData", paymentResponse)
            bundle.putDouble("paymentTotalAmount", preOrderResponse.cashAmount + bankFee.feeTotal)
            // listener must be set when this branch runs; action code 10 carries the bundle built
            // above.
            listener!!.onFragmentAction(10, bundle)
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 100 is the one used by launchWebActivity. Any
        // other request or a cancelled result is ignored here.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // A RESULT_OK result must come with an Intent; a null one throws here.
            val xmlData = data!!.getStringExtra("xmlVerifyData")

            if (data.hasExtra("vpc_TxnResponseCode")) {
                // getStringExtra can return null, and TextUtils.isEmpty treats null like an empty
                // string, so a null code also becomes NO_ERROR. For example, "12" is sent as 12,
                // while "abc" parses to null and shows the dialog.
                val codeString = data.getStringExtra("vpc_TxnResponseCode")
                // An empty response code counts as no error
                val code = if (!TextUtils.isEmpty(codeString)) codeString?.toIntOrNull() else NO_ERROR
                // The 3DS token is always sent as an empty string on this path. A code that is not
                // numeric is reported with the default error message.
                if (code != null) {
                    submitPayment(code, "", xmlData, data.getStringExtra("extra_url"))
                } else {
                    showMessageDialog(getString(StringIds.message_error_default))
                }
            } else if (data.hasExtra("response_code")) {
                // Only the presence of response_code is checked; its value is never read, and
                // NO_ERROR is always sent.
                submitPayment(NO_ERROR, "", xmlData, data.getStringExtra("extra_url"))
            } else {
                // A successful result that carries neither response key is reported as a generic
                // error, and no payment is submitted.
                showMessageDialog(getString(StringIds.message_error_default))
            }
        }

    }
}

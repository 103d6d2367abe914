/*
 * Collects domestic card details for a payment: onCreate reads the payment strategy and merchant
 * config, onViewCreated binds the form, and the bank follows the typed card number unless the
 * config pins a bank code. The settings of the chosen bank decide which of the holder name,
 * issuance date and expiration date fields appear. setupCardFields shows those fields, hooks them
 * to the shared text watcher and adds them to textWatchers, the list whose emptiness gates the
 * next button. buildValidator turns the current field contents into one Completable from the
 * SDK-wide ValidationService. That Completable enables or disables the next button, and in
 * submitPayment it must complete before the payment fee is fetched.
 */
package vn.wellaren.paymentsdk.ui

import android.graphics.Bitmap
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import io.reactivex.Completable
import io.reactivex.functions.Action
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.observers.CallbackCompletableObserver
import unnamed.CardFeeConsumer
import unnamed.CardFieldType
import unnamed.CardNumberUtils
import io.reactivex.functions.Consumer
import io.reactivex.internal.observers.ConsumerSingleObserver
import unnamed.DateValidator
import unnamed.DimenRes
import unnamed.FeeErrorConsumer
import unnamed.GridSpacingItemDecoration
import unnamed.LayoutIds
import unnamed.ResourceIds
import unnamed.SimpleTextWatcher
import unnamed.StringIds
import unnamed.ValidationService
import vn.wellaren.paymentsdk.PaymentConfig
import vn.wellaren.paymentsdk.WellarenPaymentSDK
import vn.wellaren.paymentsdk.data.exception.InvalidExpirationDateException
import vn.wellaren.paymentsdk.data.exception.InvalidIssuanceDateException
import vn.wellaren.paymentsdk.data.model.Bank
import vn.wellaren.paymentsdk.data.model.response.CreatePreOrderResponse
import vn.wellaren.paymentsdk.data.model.type.PaymentMethod
import vn.wellaren.paymentsdk.ui.base.BaseFragment2
import vn.wellaren.paymentsdk.ui.payment.PaymentMethodStrategy
import vn.wellaren.paymentsdk.ui.widget.ClearableEditText
import vn.wellaren.paymentsdk.ui.widget.WellarenCardDateEditText
import vn.wellaren.paymentsdk.ui.widget.WellarenCardNumberEditText
import vn.wellaren.paymentsdk.ui.widget.WellarenCurrencyTextView
import vn.wellaren.paymentsdk.util.Ln
import vn.wellaren.paymentsdk.util.RxUtils

/**
 * Expects an argument under extra_payment_method_strategy: onViewCreated and the card number
 * stream read paymentMethodStrategy, a lateinit that is set only from that argument.
 */
class DomesticCardFragment : BaseFragment2() {

    /**
     * Text fields that must be non-empty before the next button is enabled. The phone field joins
     * on view creation, and the card fields join only while their bank enables them. The email
     * field is never added, so email stays optional.
     */
    val textWatchers = ArrayList<TextView>()

    lateinit var paymentMethodStrategy: PaymentMethodStrategy
    lateinit var paymentConfig: PaymentConfig

    var bankListAdapter: BankListAdapter? = null
    lateinit var bankIconView: AppCompatImageView

    lateinit var cardNumberEditText: WellarenCardNumberEditText
    lateinit var cardHolderNameEditText: ClearableEditText
    lateinit var issuanceDateEditText: WellarenCardDateEditText
    lateinit var expirationDateEditText: WellarenCardDateEditText
    lateinit var customerPhoneEditText: ClearableEditText
    lateinit var customerEmailEditText: ClearableEditText

    lateinit var validationService: ValidationService
    /**
     * Card fields switched on by the selected bank's settings, rebuilt by setupCardFields; while
     * null, buildValidator adds no card field checks.
     */
    var enabledCardFields: ArrayList<CardFieldType>? = null
    var preOrderResponse: CreatePreOrderResponse? = null
    var selectedBank: Bank? = null

    lateinit var cardHolderNameLayout: LinearLayout
    lateinit var issuanceDateLayout: LinearLayout
    lateinit var expirationDateLayout: LinearLayout
    lateinit var bankListLayout: LinearLayout
    lateinit var customerInfoLayout: LinearLayout
    lateinit var nextButton: Button

    /**
     * Non-empty only when the arguments set has_bank_code. It then pins the bank from the merchant
     * config, and card number changes no longer replace the bank or the fields.
     */
    var bankCode: String = ""

    override fun getLayoutId(): Int {
        return LayoutIds.fragment_payment_domestic
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        paymentConfig = WellarenPaymentSDK.getInstance().wellarenMerchant.paymentConfig
        val arguments = arguments

        if (arguments != null) {
            if (arguments.containsKey("extra_payment_method_strategy")) {
                // The !! throws if the key exists but holds null.
                paymentMethodStrategy = arguments.getParcelable<PaymentMethodStrategy>("extra_payment_method_strategy")!!
                preOrderResponse = paymentMethodStrategy.response
                selectedBank = paymentMethodStrategy.bank
            }

            if (arguments.getBoolean("has_bank_code", false)) {
                bankCode = paymentConfig.bankCode
            }
        }

        validationService = WellarenPaymentSDK.getInstance().validationService
    }

    override fun onDestroy() {
        // The adapter is created per view; a new view disposes the one before, and the last is
        // disposed here.
        bankListAdapter?.dispose()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Drops references to views of the destroyed hierarchy; onViewCreated refills the list for
        // the next view.
        textWatchers.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Checks what the fields hold on return, so a form filled before pausing can enable the
        // button again; completion enables it, and a validation error logs and disables it.
        val validator = buildValidator()
        val observer = CallbackCompletableObserver(Consumer<Throwable> {
            Ln.w(it)
            nextButton.isEnabled = false
        }, Action { nextButton.isEnabled = true })
        validator.subscribe(observer)
        disposables.add(observer)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbarTitle(StringIds.screen_title_domestic_card_info)

        cardHolderNameLayout = view.requireViewById(ResourceIds.layout_card_holder_name)
        issuanceDateLayout = view.requireViewById(ResourceIds.layout_issuance_date)
        expirationDateLayout = view.requireViewById(ResourceIds.layout_expiration_date)

        bankListLayout = view.requireViewById(ResourceIds.layout_py_bank_list)
        customerInfoLayout = view.requireViewById(ResourceIds.layout_customer_info)
        bankIconView = view.requireViewById(ResourceIds.icon_bank)

        cardNumberEditText = view.requireViewById(ResourceIds.edit_card_number)
        cardHolderNameEditText = view.requireViewById(ResourceIds.edit_card_holder_name)
        issuanceDateEditText = view.requireViewById(ResourceIds.edit_issuance_date)
        expirationDateEditText = view.requireViewById(ResourceIds.edit_card_domestic_expiration_date)
        customerPhoneEditText = view.requireViewById(ResourceIds.edit_customer_phone)
        customerEmailEditText = view.requireViewById(ResourceIds.edit_customer_email)
        nextButton = view.requireViewById(ResourceIds.btn_next)
        val estAmountView = view.requireViewById<WellarenCurrencyTextView>(ResourceIds.tv_est_amount)
        // Shows 0.0 when there is no pre-order response.
        estAmountView.setCurrency(if (preOrderResponse == null) 0.0 else preOrderResponse!!.cashAmount)
        nextButton.setOnClickListener { submitPayment(this) }

        // Card-specific fields are laid out at once only if the bank passed in carries card
        // settings; otherwise they wait for the card number stream.
        selectedBank?.cardSettings?.let { setupCardFields() }

        textWatchers.add(customerPhoneEditText)
        customerEmailEditText.addTextChangedListener(textWatcher)
        customerPhoneEditText.addTextChangedListener(textWatcher)
        // The listeners are attached before these setText calls, so the prefilled values already
        // run the empty-field check.
        customerPhoneEditText.setText(paymentConfig.customerPhone)
        customerEmailEditText.setText(paymentConfig.customerEmail)
        // The keyboard's next action on the email field submits; returning false keeps the default
        // handling of the action.
        customerEmailEditText.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_NEXT -> submitPayment(this)
            }
            false
        }

        // A bank with a logo counts as chosen, so its icon and the customer info show and the bank
        // grid hides; otherwise the grid is shown instead.
        if (selectedBank != null && !TextUtils.isEmpty(selectedBank!!.logoUrl)) {
            bankIconView.visibility = View.VISIBLE
            customerInfoLayout.visibility = View.VISIBLE
            bankListLayout.visibility = View.GONE
            loadBankLogo()
        } else {
            bankIconView.visibility = View.GONE
            customerInfoLayout.visibility = View.GONE
            bankListLayout.visibility = View.VISIBLE
        }

        val shouldDisable = PreferenceManager.getDefaultSharedPreferences(attachedContext)
                .getBoolean("py_should_disable_copyright", false)
        if (shouldDisable) {
            view.requireViewById<View>(ResourceIds.layout_copyright).visibility = View.GONE
        } else {
            view.requireViewById<View>(ResourceIds.layout_copyright).visibility = View.VISIBLE
        }

        val bankListView = view.requireViewById<RecyclerView>(ResourceIds.list)
        // Disposes the adapter of an earlier view of this fragment before replacing it.
        bankListAdapter?.dispose()
        bankListAdapter = BankListAdapter(4, null)
        val layoutManager = GridLayoutManager(attachedContext, 4)
        bankListView.layoutManager = layoutManager
        bankListView.addItemDecoration(
                GridSpacingItemDecoration(resources.getDimensionPixelSize(DimenRes.size_1)))
        bankListAdapter!!.setBanks(paymentMethodStrategy.paymentMethod.banks)
        bankListView.adapter = bankListAdapter

        // Waits for a 200 ms pause in typing before matching the number against the strategy's
        // banks, then moves to the main thread because the result changes views.
        disposables.add(RxUtils.observeTextChanges(cardNumberEditText, true)
                .debounce(200, TimeUnit.MILLISECONDS)
                .map { cardNumber -> ValidationService.findBankByCardNumber(cardNumber, paymentMethodStrategy.paymentMethod.banks) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (bankCode.isEmpty()) {
                        // No match clears the bank and brings back the bank grid.
                        if (it.isEmpty()) {
                            selectedBank = null
                            bankIconView.visibility = View.GONE
                            customerInfoLayout.visibility = View.GONE
                            bankListLayout.visibility = View.VISIBLE
                        } else {
                            // When several banks match, the first in the list is taken.
                            selectedBank = it[0]
                            bankIconView.visibility = View.VISIBLE
                            customerInfoLayout.visibility = View.VISIBLE
                            bankListLayout.visibility = View.GONE
                            loadBankLogo()
                        }
                        // Runs on every match result, because the bank's settings are looked up
                        // per card number, so each new number can change which card fields appear.
                        setupCardFields()
                    }
                }, SubscribeErrorLogger()))
    }

    /**
     * Nothing loads without a selected bank that has a logo URL; a failed load is only logged and
     * leaves the previous icon in place.
     */
    fun loadBankLogo() {
        if (selectedBank != null && !TextUtils.isEmpty(selectedBank!!.logoUrl)) {
            disposables.add(WellarenPaymentSDK.getInstance().imageService
                    .loadImage(selectedBank!!.logoUrl)
                    .compose(RxUtils.applyObservableIoTransformer<Bitmap>())
                    .subscribe({ bankIconView.setImageBitmap(it) }, ImageLoadErrorLogger()))
        }
    }

    fun setupCardFields() {
        if (selectedBank?.cardSettings != null) {
            // The bank's settings for this card number give a bit mask of fields.
            val cardFlag = selectedBank!!.getCardSetting(CardNumberUtils.getCardNumber(cardNumberEditText)).bankSettings
            enabledCardFields = ArrayList()
            for (field in CardFieldType.values()) {
                // A field is enabled only when all bits of its flag are set: with a flag of 2 and
                // a cardFlag of 6, 2 and 6 is 2, so the field is kept; with a flag of 1, 1 and 6
                // is 0, so it is not.
                if ((field.flag and cardFlag) == field.flag) {
                    enabledCardFields!!.add(field)
                }
            }
            // Resetting first keeps listeners from being attached twice. Fields the new bank lacks
            // also drop out of textWatchers.
            resetCardFields()
            for (field in enabledCardFields!!) {
                when (field) {
                    CardFieldType.CARD_HOLDER_NAME -> {
                        cardHolderNameEditText.addTextChangedListener(textWatcher)
                        cardHolderNameLayout.visibility = View.VISIBLE
                        textWatchers.add(cardHolderNameEditText)
                    }
                    CardFieldType.ISSUANCE_DATE -> {
                        issuanceDateEditText.setText(null)
                        issuanceDateEditText.addTextChangedListener(textWatcher)
                        issuanceDateLayout.visibility = View.VISIBLE
                        textWatchers.add(issuanceDateEditText)
                    }
                    CardFieldType.DOMESTIC_EXPIRATION_DATE -> {
                        expirationDateEditText.setText(null)
                        expirationDateEditText.addTextChangedListener(textWatcher)
                        expirationDateLayout.visibility = View.VISIBLE
                        textWatchers.add(expirationDateEditText)
                    }
                    else -> {
                    }
                }
            }
        } else {
            resetCardFields()
        }

        // Revalidates after the field set changes; as in onResume, completion enables the next
        // button and an error disables it.
        val validator = buildValidator()
        val observer = CallbackCompletableObserver(Consumer<Throwable> {
            Ln.w(it)
            nextButton.isEnabled = false
        }, Action { nextButton.isEnabled = true })
        validator.subscribe(observer)
        disposables.add(observer)
    }

    /**
     * Hides, empties and detaches all three optional card fields, taking them out of the
     * empty-field check; setupCardFields brings back the ones the bank enables.
     */
    fun resetCardFields() {
        cardHolderNameLayout.visibility = View.GONE
        issuanceDateLayout.visibility = View.GONE
        expirationDateLayout.visibility = View.GONE
        cardHolderNameEditText.setText(null)
        issuanceDateEditText.setText(null)
        expirationDateEditText.setText(null)
        cardHolderNameEditText.removeTextChangedListener(textWatcher)
        issuanceDateEditText.removeTextChangedListener(textWatcher)
        expirationDateEditText.removeTextChangedListener(textWatcher)
        textWatchers.remove(cardHolderNameEditText)
        textWatchers.remove(issuanceDateEditText)
        textWatchers.remove(expirationDateEditText)
    }

    /**
     * Shared by every watched field. It enables the next button only when no field in textWatchers
     * is empty, without running the full validators.
     */
    val textWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(editable: Editable?) {
            if (ValidationService.hasEmptyField(textWatchers)) {
                nextButton.isEnabled = false
            } else {
                nextButton.isEnabled = true
            }
        }
    }

    /**
     * Queues checks on the shared validationService and combines them with build(). The field
     * texts are read at call time, so call it again after edits to check new input.
     */
    fun buildValidator(): Completable {
        if (enabledCardFields != null) {
            for (cardField in enabledCardFields!!) {
                when (cardField) {
                    // Trimming with it <= ' ' drops spaces and control characters at both ends.
                    CardFieldType.CARD_HOLDER_NAME -> validationService.addNumericValidator(cardHolderNameEditText.text.toString().trim { it <= ' ' })
                    CardFieldType.ISSUANCE_DATE -> {
                        val issuanceDate = issuanceDateEditText.text.toString().trim { it <= ' ' }
                        // defer runs the DateValidator only when the Completable is subscribed,
                        // but the date string is fixed here.
                        validationService.validators.add(Completable.defer(DateValidator(issuanceDate, InvalidIssuanceDateException(), false)))
                    }
                    CardFieldType.DOMESTIC_EXPIRATION_DATE -> {
                        val expirationDate = expirationDateEditText.text.toString().trim { it <= ' ' }
                        validationService.validators.add(Completable.defer(DateValidator(expirationDate, InvalidExpirationDateException(), false)))
                    }
                    else -> {
                    }
                }
            }
        }

        // The card number is checked against the selected bank, which is null when no bank
        // matched.
        validationService.addBankValidators(CardNumberUtils.getCardNumber(cardNumberEditText),
                selectedBank)
        validationService.addLuhnValidator(customerPhoneEditText.text.toString().trim { it <= ' ' })

        // Email is checked only when filled in, in line with its absence from textWatchers.
        if (!customerEmailEditText.text.toString().trim { it <= ' ' }.isEmpty()) {
            validationService.addEmailValidator(customerEmailEditText.text.toString().trim { it <= ' ' })
        }

        // Results arrive on the main thread, where the callers change the next button.
        return validationService.build().observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Logs a failed logo load; handing subscribe an error consumer keeps RxJava from passing the
     * error to its global handler.
     */
    class ImageLoadErrorLogger : Consumer<Throwable> {
        @Throws(Exception::class)
        override fun accept(throwable: Throwable) {
            Ln.w(throwable)
        }

    }

    /**
     * Logs an error from the card number stream, so the error does not reach RxJava's global
     * handler.
     */
    class SubscribeErrorLogger : Consumer<Throwable> {
        @Throws(Exception::class)
        override fun accept(throwable: Throwable) {
            Ln.w(throwable)
        }
    }

    companion object {

        @JvmStatic
        fun submitPayment(instance: DomesticCardFragment) {
            val preOrderResponse = instance.preOrderResponse
            if (preOrderResponse != null) {
                val cardNumber = instance.cardNumberEditText.getCardNumber()
                // Sends at most the first six digits: 1234567890 gives 123456, while a shorter
                // number such as 1234, or an empty one, goes as it is.
                val bin = if (TextUtils.isEmpty(cardNumber) || cardNumber.length < 6) cardNumber else cardNumber.substring(0, 6)

                val validator = instance.buildValidator()
                // With no selected bank, the fee request carries an empty bank code.
                val bank = instance.selectedBank
                val method = PaymentMethod.DOMESTIC_CARD
                val feeSource = WellarenPaymentSDK.getInstance().dataManager
                        .fetchPaymentFee(
                                if (bank != null) bank.bankCode else "",
                                method,
                                preOrderResponse.cashAmount,
                                bin,
                                DEFAULT_FLAG,
                                "",
                                method.type,
                                instance.paymentConfig.transactionType.value)
                // the fee request is only subscribed once the form has passed validation
                val feeRequest = validator.andThen(feeSource)
                        .compose(instance.progressService.applySingleLoading())
                        .compose(RxUtils.applySingleIoTransformer())
                // The observer is added to disposables along with the fragment's other
                // subscriptions.
                val observer = ConsumerSingleObserver(CardFeeConsumer(instance), FeeErrorConsumer(instance))
                feeRequest.subscribe(observer)
                instance.disposables.add(observer)
            }
        }

        /**
         * Sent as the flag argument of every fee request from submitPayment.
         */
        const val DEFAULT_FLAG = 0
    }
}

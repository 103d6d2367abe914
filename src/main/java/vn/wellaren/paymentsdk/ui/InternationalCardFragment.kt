/*
 * Collects international card details and contact info, validates them, and fetches the payment
 * fee before handing a filled payment strategy to the listener. onCreate reads the strategy,
 * selected bank and pre-order from the fragment arguments. onViewCreated wires the views and two
 * debounced text streams: one picks a bank from the typed card number and switches the form
 * layout, the other enables the next button. buildPaymentRequest turns the field values into one
 * validation Completable, which onResume uses to set the button state and submitCardPayment chains
 * before the fee request. A successful fee call reaches showConfirm. All subscriptions go into the
 * base fragment's disposables.
 */
package vn.wellaren.paymentsdk.ui

import android.os.Bundle
import android.preference.PreferenceManager
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.TimeUnit
import android.graphics.Bitmap
import io.reactivex.Completable
import io.reactivex.functions.Consumer
import unnamed.CardNumberUtils
import unnamed.CvvValidator
import unnamed.DataManager
import unnamed.DimenRes
import unnamed.GridSpacingItemDecoration
import unnamed.LayoutIds
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.ResourceIds
import unnamed.StringIds
import unnamed.ValidationService
import io.reactivex.internal.observers.CallbackCompletableObserver
import io.reactivex.Observable
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.disposables.Disposable
import vn.wellaren.paymentsdk.WellarenPaymentSDK
import vn.wellaren.paymentsdk.data.model.Bank
import vn.wellaren.paymentsdk.data.model.BankFee
import vn.wellaren.paymentsdk.data.model.CardInfo
import vn.wellaren.paymentsdk.data.model.CustomerContact
import vn.wellaren.paymentsdk.PaymentConfig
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

class InternationalCardFragment : BaseFragment2() {
    /**
     * Starts as the strategy's bank from the arguments. The card-number stream replaces it with
     * the first bank that matches the typed number, and loadBankLogo and showConfirm read it.
     */
    var selectedBank: Bank? = null
    lateinit var paymentConfig: PaymentConfig
    lateinit var preOrderResponse: CreatePreOrderResponse
    lateinit var validationService: ValidationService

    lateinit var customerInfoLayout: LinearLayout
    lateinit var phoneEditText: ClearableEditText
    lateinit var emailEditText: ClearableEditText

    lateinit var saveCardCheckBox: AppCompatCheckBox

    lateinit var nextButton: Button

    /**
     * Non-empty only when the arguments set has_bank_code to true. While it is non-empty, the
     * card-number stream no longer changes selectedBank or the layout.
     */
    var bankCode: String = ""

    lateinit var paymentMethodStrategy: PaymentMethodStrategy
    lateinit var paymentBankListLayout: LinearLayout
    lateinit var creditCardDateLayout: LinearLayout
    lateinit var cardHolderLayout: LinearLayout
    lateinit var bankIcon: AppCompatImageView

    /**
     * Nullable so onDestroy and onViewCreated can dispose an earlier adapter before the view is
     * built again.
     */
    var bankListAdapter: BankListAdapter? = null

    lateinit var cardNumberEditText: WellarenCardNumberEditText
    lateinit var cardHolderEditText: ClearableEditText
    lateinit var expirationDateEditText: WellarenCardDateEditText
    lateinit var cvvEditText: ClearableEditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        paymentConfig = WellarenPaymentSDK.getInstance().wellarenMerchant.paymentConfig

        // paymentMethodStrategy and preOrderResponse are lateinit and set only when the key is
        // present. onViewCreated and submitCardPayment read them unconditionally, so the arguments
        // must carry the strategy.
        arguments?.let {
            if (it.containsKey("extra_payment_method_strategy")) {
                paymentMethodStrategy = it.getParcelable<PaymentMethodStrategy>("extra_payment_method_strategy")!!
                selectedBank = paymentMethodStrategy.bank
                preOrderResponse = paymentMethodStrategy.response
            }

            if (it.getBoolean("has_bank_code", false)) {
                bankCode = paymentConfig.bankCode
            }
        }

        validationService = WellarenPaymentSDK.getInstance().validationService
    }

    override fun onDestroy() {
        if (bankListAdapter != null) {
            bankListAdapter!!.dispose()
        }

        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        val compositeDisposable = disposables
        val validation = buildPaymentRequest()
        // The first lambda handles a validation error and the second runs on completion. The next
        // button therefore reflects whether the current field values pass every validator.
        val validationObserver = CallbackCompletableObserver({
            Ln.w(it)
            nextButton.isEnabled = false
        },
            {
                nextButton.isEnabled = true
            }
        )
        validation.subscribe(validationObserver)
        // Adding the observer to disposables ties this validation run to the fragment's
        // subscriptions, so it can be cancelled with them.
        compositeDisposable.add(validationObserver)
    }

    override fun getLayoutId(): Int {
        return LayoutIds.fragment_payment_international
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbarTitle(StringIds.screen_title_international_card_info)

        bankIcon = view.requireViewById(ResourceIds.icon_bank)
        cardNumberEditText = view.requireViewById(ResourceIds.edit_card_number)
        cardHolderEditText = view.requireViewById(ResourceIds.edit_card_holder_name)
        expirationDateEditText = view.requireViewById(ResourceIds.edit_card_credit_expiration_date)
        cvvEditText = view.requireViewById(ResourceIds.edit_card_cvv)
        phoneEditText = view.requireViewById(ResourceIds.edit_customer_phone)
        emailEditText = view.requireViewById(ResourceIds.edit_customer_email)
        nextButton = view.requireViewById(ResourceIds.btn_next)

        val tvEstAmount = view.requireViewById<WellarenCurrencyTextView>(ResourceIds.tv_est_amount)
        tvEstAmount!!.setCurrency(paymentMethodStrategy.response.cashAmount)

        saveCardCheckBox = view.requireViewById(ResourceIds.checkbox_save_card)
        paymentBankListLayout = view.requireViewById(ResourceIds.layout_py_bank_list)
        creditCardDateLayout = view.requireViewById(ResourceIds.layout_credit_card_date)
        customerInfoLayout = view.requireViewById(ResourceIds.layout_customer_info)
        cardHolderLayout = view.requireViewById(ResourceIds.layout_card_holder_name)

        nextButton.setOnClickListener { submitCardPayment() }

        phoneEditText.setText(paymentConfig.customerPhone)
        emailEditText.setText(paymentConfig.customerEmail)

        emailEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                submitCardPayment()
            }

            false
        }

        // Sets the starting layout. A bank that has a logo URL shows the card form and hides the
        // bank grid; with no bank, or with an empty logo URL, the grid shows and the form hides.
        if (selectedBank != null && !TextUtils.isEmpty(selectedBank!!.logoUrl)) {
            bankIcon.visibility = View.VISIBLE
            cardHolderLayout.visibility = View.VISIBLE
            creditCardDateLayout.visibility = View.VISIBLE
            customerInfoLayout.visibility = View.VISIBLE
            paymentBankListLayout.visibility = View.GONE

            loadBankLogo()
        } else {
            bankIcon.visibility = View.GONE
            cardHolderLayout.visibility = View.GONE
            creditCardDateLayout.visibility = View.GONE
            customerInfoLayout.visibility = View.GONE
            paymentBankListLayout.visibility = View.VISIBLE
        }

        view.requireViewById<View>(ResourceIds.layout_copyright).visibility =
            if (PreferenceManager.getDefaultSharedPreferences(attachedContext).getBoolean("py_should_disable_copyright", false)) View.GONE else View.VISIBLE

        val bankListView = view.requireViewById<RecyclerView>(ResourceIds.list)
        bankListAdapter?.dispose()
        // The adapter is given 4, and the grid also uses a span count of 4.
        bankListAdapter = BankListAdapter(4, null)
        bankListView.layoutManager = GridLayoutManager(attachedContext, 4)
        bankListView.addItemDecoration(
            GridSpacingItemDecoration(resources.getDimensionPixelSize(DimenRes.size_1))
        )
        bankListAdapter!!.setBanks(paymentMethodStrategy.paymentMethod.banks)
        bankListView.adapter = bankListAdapter

        // The save-card box appears only when the method supports tokens and a user id is
        // configured, and it then starts checked.
        if (paymentMethodStrategy.paymentMethod.isTokenSupported &&
            !TextUtils.isEmpty(paymentConfig.userId)
        ) {
            saveCardCheckBox.visibility = View.VISIBLE
            saveCardCheckBox.isChecked = true
        } else {
            saveCardCheckBox.visibility = View.GONE
        }

        val compositeDisposable = disposables
        // Holds both subscriptions so they can be registered together once both are built.
        val subscriptions = arrayOfNulls<Disposable>(2)

        val cardNumberTextChanges: Observable<String> = RxUtils.observeTextChanges(cardNumberEditText, true)
        // debounce waits until typing has paused for 200 ms and then emits on RxJava's computation
        // scheduler. The bank lookup in map therefore runs off the main thread, and observeOn
        // brings the result back before any view is touched.
        subscriptions[0] =
            cardNumberTextChanges.debounce(200, TimeUnit.MILLISECONDS)
                .map { cardNumber ->
                    val tempBankList = paymentMethodStrategy.paymentMethod.banks
                    ValidationService.findBankByCardNumber(cardNumber, tempBankList)
                }.observeOn(AndroidSchedulers.mainThread()).subscribe({
                    // An empty match list goes back to the bank grid. Otherwise the first match
                    // becomes selectedBank, the form is shown and its logo is loaded.
                    if (bankCode.isEmpty()) {
                        if (it.isEmpty()) {
                            bankIcon.visibility = View.GONE
                            cardHolderLayout.visibility = View.GONE
                            creditCardDateLayout.visibility = View.GONE
                            customerInfoLayout.visibility = View.GONE
                            paymentBankListLayout.visibility = View.VISIBLE
                        } else {
                            selectedBank = it[0]
                            bankIcon.visibility = View.VISIBLE
                            cardHolderLayout.visibility = View.VISIBLE
                            creditCardDateLayout.visibility = View.VISIBLE
                            customerInfoLayout.visibility = View.VISIBLE
                            paymentBankListLayout.visibility = View.GONE

                            loadBankLogo()
                        }
                    }
                }, {
                    Ln.w(it)
                })

        // Merges the six fields into one stream, so an edit in any field re-runs the completeness
        // check below.
        val textStreams = RxUtils.observeTextChanges(
            cardNumberEditText,
            expirationDateEditText,
            cvvEditText,
            cardHolderEditText,
            phoneEditText,
            emailEditText
        )

        subscriptions[1] =
            textStreams.debounce(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Email is left out of this list, so a blank email never disables the button
                    // here.
                    val editTextList = arrayOf<AppCompatEditText>(
                        cardNumberEditText,
                        expirationDateEditText,
                        cvvEditText,
                        cardHolderEditText,
                        phoneEditText
                    )
                    // The next button stays disabled while any required field is blank.
                    var isDataComplete = false
                    // The range 0..4 covers exactly the five fields in editTextList.
                    // Whitespace-only text counts as blank because of the trim.
                    for (i in 0..4) {
                        if (TextUtils.isEmpty(editTextList[i].text.toString().trim { it <= ' ' })) {
                            isDataComplete = true
                            break
                        }
                    }

                    // isDataComplete is true once a blank field is found. For example, a blank CVV
                    // sets it true and disables the button.
                    nextButton.isEnabled = !isDataComplete
                }, { Ln.w(it) })

        // Register both subscriptions at once; if the container is already disposed, they are
        // disposed instead.
        compositeDisposable.addAll(subscriptions[0]!!, subscriptions[1]!!)
    }

    /**
     * Requires a non-null selectedBank. Both callers reach it only after setting a bank that
     * passed their checks.
     */
    fun loadBankLogo() {
        // applyObservableIoTransformer sets the threads for the image load. The bitmap is then set
        // on bankIcon, and load errors are only logged.
        disposables.add(
            WellarenPaymentSDK.getInstance().imageService.loadImage(selectedBank!!.logoUrl)
                .compose(RxUtils.applyObservableIoTransformer<Bitmap>())
                .subscribe({ result ->
                    bankIcon.setImageBitmap(result)
                }, { Ln.w(it) })
        )
    }

    /**
     * Reads each field's current trimmed text and registers a validator for it with
     * validationService, then returns validationService.build() observed on the main thread. It
     * reads the views at call time, so it must run after onViewCreated.
     */
    fun buildPaymentRequest(): Completable {
        validationService.addBankValidators(
            CardNumberUtils.getCardNumber(cardNumberEditText),
            selectedBank
        )
        validationService.addTextValidator(expirationDateEditText.text.toString().trim { it <= ' ' })
        validationService.validators.add(
            Completable.defer(CvvValidator(cvvEditText.text.toString().trim { it <= ' ' }))
        )
        validationService.addNumericValidator(cardHolderEditText.text.toString().trim { it <= ' ' })
        validationService.addLuhnValidator(phoneEditText.text.toString().trim { it <= ' ' })
        // The email validator is added only for non-blank input, so email stays optional.
        if (!emailEditText.text.toString().trim { it <= ' ' }.isEmpty()) {
            validationService.addEmailValidator(emailEditText.text.toString().trim { it <= ' ' })
        }

        return validationService.build().observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Validates the fields, then fetches the fee for the card's leading digits. A successful fee
     * result leads to showConfirm; any failure goes to showError.
     */
    fun submitCardPayment() {
        var numberPrefix = cardNumberEditText.getCardNumber()
        // Only the first six digits are sent. For example, 4111111111111111 becomes 411111, while
        // a shorter number such as 4111 is sent whole.
        if (!TextUtils.isEmpty(numberPrefix) && numberPrefix.length >= 6) {
            numberPrefix = numberPrefix.substring(0, 6)
        }

        val cardNumber = numberPrefix

        val compositeDisposable = disposables
        val validation = buildPaymentRequest()
        val dataManager: DataManager = WellarenPaymentSDK.getInstance().dataManager

        // Without a selected bank, the fee request gets an empty bank code.
        var tempBankCode = ""
        if (selectedBank != null) {
            tempBankCode = selectedBank!!.bankCode
        }

        val paymentFee = dataManager.fetchPaymentFee(
            tempBankCode,
            PaymentMethod.INTERNATIONAL_CARD,
            preOrderResponse.cashAmount,
            cardNumber,
            0,
            "",
            PaymentMethod.INTERNATIONAL_CARD.type,
            paymentConfig.transactionType.value
        )

        // The fee request only runs after the input validation completes.
        val paymentRequest = validation.andThen(paymentFee)
            .compose(progressService.applySingleLoading())
            .compose(RxUtils.applySingleIoTransformer())
        // The success consumer receives the fee list and passes it to showConfirm; the error
        // consumer passes any failure, whether from validation or the fee call, to showError.
        val paymentObserver = ConsumerSingleObserver(
            Consumer<List<BankFee>> { showConfirm(it) },
            Consumer<Throwable> { showError(it) }
        )
        paymentRequest.subscribe(paymentObserver)
        compositeDisposable.add(paymentObserver)
    }

    /**
     * With the fee agreed, the card and the customer's contact go to the confirm screen (5): the
     * card number and CVV are encrypted by CardInfo, and the card is saved when the box is
     * checked.
     */
    fun showConfirm(fees: List<BankFee>) {
        val cardNumber = cardNumberEditText.getCardNumber()
        // The card setting is looked up on selectedBank using the digits of the typed number. It
        // is null when there is no bank, which gives a card type of -1 and a null card code below.
        val cardSetting = selectedBank?.getCardSetting(CardNumberUtils.getCardNumber(cardNumberEditText))
        val cardBuilder = CardInfo.CardInfoBuilder()
        cardBuilder.bankCode = selectedBank?.bankCode ?: ""
        cardBuilder.bankId = selectedBank?.bankId ?: 0L
        cardBuilder.cardHolderName = cardHolderEditText.text.toString().trim { it <= ' ' }
        cardBuilder.cardNumber = cardNumber
        cardBuilder.cardType = cardSetting?.bankType ?: -1
        cardBuilder.cardCode = cardSetting?.cardCode
        cardBuilder.cvv = cvvEditText.text.toString().trim { it <= ' ' }
        cardBuilder.expirationDate = expirationDateEditText.text.toString().trim { it <= ' ' }
        // The card is saved only while the box is both visible and checked. A hidden box never
        // saves, even if it is still checked.
        cardBuilder.saveCard = saveCardCheckBox.visibility == View.VISIBLE && saveCardCheckBox.isChecked
        val contactBuilder = CustomerContact.ContactBuilder()
        contactBuilder.phone = phoneEditText.text.toString().trim { it <= ' ' }
        contactBuilder.email = emailEditText.text.toString().trim { it <= ' ' }
        // Re-attaches the bank to the strategy, because the card-number stream may have replaced
        // the one read in onCreate.
        if (selectedBank != null) {
            paymentMethodStrategy.withBank(selectedBank!!)
        }
        // Only the first entry of the fee list is used.
        val bundle = paymentMethodStrategy.withBankFee(fees[0])
            .withCardInfo(CardInfo(cardBuilder))
            .withCustomerContact(CustomerContact(contactBuilder))
            .toBundle()
        listener?.onFragmentAction(5, bundle)
    }
}

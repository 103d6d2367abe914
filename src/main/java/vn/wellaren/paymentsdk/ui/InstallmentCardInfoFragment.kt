/*
 * Collects the card details, customer contact and repayment period for an installment payment,
 * then hands them on for the fee check and confirmation. As the card number is typed, a debounced
 * stream looks up matching banks and makes the first one selectedBank. That bank's card-setting
 * bit mask decides which date, holder and CVV fields are shown, and the bank also sets the logo
 * and the period spinner. One shared text watcher and the textFieldViews list gate the next button
 * on empty fields, while buildValidationRequest builds a Completable chain on the shared
 * validation service. Submitting runs that chain and then the fee request, and showConfirm bundles
 * the result for fragment action 5. Views are bound in onViewCreated, and every other method
 * dereferences them with !!, so none may run before it.
 */
package vn.wellaren.paymentsdk.ui

import android.graphics.Bitmap
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import unnamed.CardFieldType
import unnamed.CardNumberUtils
import io.reactivex.internal.observers.CallbackCompletableObserver
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.functions.Consumer
import unnamed.CvvValidator
import unnamed.DimenRes
import unnamed.GridSpacingItemDecoration
import unnamed.InstallmentAmountCheck
import unnamed.InstallmentExpirationValidator
import unnamed.LayoutIds
import unnamed.PaymentFeeErrorConsumer
import unnamed.PaymentFeeSuccessConsumer
import unnamed.ResourceIds
import unnamed.StringIds
import unnamed.SimpleTextWatcher
import unnamed.ValidationService
import unnamed.DateValidator
import io.reactivex.Completable

import vn.wellaren.paymentsdk.WellarenPaymentSDK
import vn.wellaren.paymentsdk.PaymentConfig
import vn.wellaren.paymentsdk.data.exception.InvalidIssuanceDateException
import vn.wellaren.paymentsdk.data.model.Bank
import vn.wellaren.paymentsdk.data.model.BankFee
import vn.wellaren.paymentsdk.data.model.CardInfo
import vn.wellaren.paymentsdk.data.model.CustomerContact
import vn.wellaren.paymentsdk.data.model.CardSetting
import vn.wellaren.paymentsdk.data.model.response.CreatePreOrderResponse
import vn.wellaren.paymentsdk.data.model.type.PaymentMethod
import vn.wellaren.paymentsdk.ui.base.BaseFragment2
import vn.wellaren.paymentsdk.ui.payment.PaymentMethodStrategy
import vn.wellaren.paymentsdk.ui.widget.ClearableEditText
import vn.wellaren.paymentsdk.ui.widget.WellarenCardDateEditText
import vn.wellaren.paymentsdk.ui.widget.WellarenCardNumberEditText
import vn.wellaren.paymentsdk.ui.widget.WellarenCurrencyTextView
import vn.wellaren.paymentsdk.util.CurrencyUtils
import vn.wellaren.paymentsdk.util.Ln
import vn.wellaren.paymentsdk.util.RxUtils

open class InstallmentCardInfoFragment : BaseFragment2() {
    private var paymentConfig: PaymentConfig? = null
    private var cardNumberEditText: WellarenCardNumberEditText? = null
    private var cardHolderEditText: ClearableEditText? = null
    private var issuanceDateEditText: WellarenCardDateEditText? = null
    private var domesticExpirationEditText: WellarenCardDateEditText? = null
    private var creditExpirationEditText: WellarenCardDateEditText? = null
    private var cvvEditText: ClearableEditText? = null
    private var phoneEditText: ClearableEditText? = null
    private var emailEditText: ClearableEditText? = null
    private var nextButton: Button? = null
    private var cardNumberErrorView: AppCompatTextView? = null
    private var paymentMethodStrategy: PaymentMethodStrategy? = null
    private var preOrderResponse: CreatePreOrderResponse? = null
    private var cardHolderLayout: LinearLayout? = null
    private var issuanceDateLayout: LinearLayout? = null
    private var domesticExpirationLayout: LinearLayout? = null
    private var creditCardDateLayout: LinearLayout? = null
    private var bankListLayout: LinearLayout? = null
    private var customerInfoLayout: LinearLayout? = null
    private var bankIconView: AppCompatImageView? = null
    private var bankAdapter: BankListAdapter? = null
    private var validationService: ValidationService? = null
    private var visibleFieldTypes: ArrayList<CardFieldType>? = null
    private var selectedBank: Bank? = null
    /**
     * Empty unless onCreate finds has_bank_code, in which case it holds the configured bank code;
     * while it is non-empty, card-number changes no longer change selectedBank or the visible
     * fields.
     */
    private var presetBankCode: String? = ""
    private var periodSpinner: Spinner? = null
    /**
     * Stays 0 until the period spinner reports a selection; it is sent as bankKind in showConfirm
     * and as the period in the fee request.
     */
    private var selectedPeriod: Int = 0
    private var periodLayout: LinearLayout? = null


    /**
     * One instance is shared by every field so that hideCardFields can detach it by identity;
     * attaching a separate watcher per field would leave old watchers behind.
     */
    private val textWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(editable: Editable?) {
            // The button needs every tracked field non-empty and the card number not matching the
            // bank prefix check; for example, a cleared phone field disables it even when the card
            // fields are filled.
            val valid = ValidationService.hasEmptyField(textFieldViews).not()
            val matchesBankPrefix =
                selectedBank != null && ValidationService.matchesBankPrefix(
                    cardNumberEditText!!.getCardNumber(),
                    selectedBank!!
                )

            nextButton!!.isEnabled = valid && !matchesBankPrefix
        }
    }

    /**
     * The fields whose emptiness gates the button: phone always, plus whichever card fields
     * setupCardFields shows; email is watched but never listed, so it may stay empty. The watcher
     * above reads this list only when text changes, so being initialised after it is harmless.
     */
    private val textFieldViews = ArrayList<TextView>()

    /**
     * Rebuilds the visible card fields from the selected bank's card setting, then re-runs full
     * validation to set the button; it is called on every bank lookup, so it must be safe to
     * repeat.
     */
    private fun setupCardFields() {
        if (selectedBank == null || selectedBank!!.cardSettings == null) {
            hideCardFields()
        } else {
            val cardSettings =
                selectedBank!!.getCardSetting(CardNumberUtils.getCardNumber(cardNumberEditText!!))
            val allSettings = cardSettings.bankSettings

            visibleFieldTypes = ArrayList()
            // A field type is shown only when all bits of its flag are set in bankSettings, e.g.
            // flag 0b0100 with bankSettings 0b0110 gives 0b0100 == flag, so it is included.
            for (fieldType in CardFieldType.values()) {
                val flag = fieldType.flag
                if (flag and allSettings == flag) {
                    visibleFieldTypes!!.add(fieldType)
                }
            }

            // Hiding first detaches the watcher and empties the card fields out of textFieldViews,
            // so repeated calls never attach the watcher twice or list a field twice.
            hideCardFields()

            // Set only by the holder-name branch; when that field is not shown, its text is
            // cleared below so a name typed for an earlier bank is not sent by showConfirm.
            var expirationDateRequired = false

            for (fieldType in visibleFieldTypes!!) {
                val textFieldViews = this.textFieldViews
                val textWatcher = this.textWatcher

                when (fieldType) {
                    CardFieldType.CARD_HOLDER_NAME -> {
                        expirationDateRequired = true
                        cardHolderEditText!!.addTextChangedListener(textWatcher)
                        cardHolderLayout!!.visibility = View.VISIBLE
                        textFieldViews.add(cardHolderEditText!!)
                    }
                    CardFieldType.ISSUANCE_DATE -> {
                        issuanceDateEditText!!.addTextChangedListener(textWatcher)
                        issuanceDateLayout!!.visibility = View.VISIBLE
                        textFieldViews.add(issuanceDateEditText!!)
                    }
                    CardFieldType.DOMESTIC_EXPIRATION_DATE -> {
                        // -1 is the value used when there are no settings; its bits are all set,
                        // so the explicit check keeps it from counting as having bit 0x20. With
                        // the bit set, the domestic field stays hidden and the credit date field
                        // is used instead.
                        val hasOption =
                            allSettings != -1 && allSettings and 0x20 == 0x20
                        if (!hasOption) {
                            domesticExpirationEditText!!.addTextChangedListener(textWatcher)
                            domesticExpirationLayout!!.visibility = View.VISIBLE
                            textFieldViews.add(domesticExpirationEditText!!)
                        }
                    }
                    // The credit date and the CVV share one layout, so both become required
                    // together.
                    CardFieldType.CREDIT_CARD_DATE -> {
                        creditExpirationEditText!!.addTextChangedListener(textWatcher)
                        cvvEditText!!.addTextChangedListener(textWatcher)
                        creditCardDateLayout!!.visibility = View.VISIBLE
                        textFieldViews.add(creditExpirationEditText!!)
                        textFieldViews.add(cvvEditText!!)
                    }
                    else -> {
                    }
                }
            }

            if (!expirationDateRequired) {
                cardHolderEditText!!.setText(null)
            }
        }

        // This result overrides whatever the watcher last set: any validator error disables the
        // button and completion enables it, and the subscription is kept in disposables with the
        // others.
        val validation = buildValidationRequest()
        val observer = CallbackCompletableObserver(Consumer<Throwable> {
            Ln.w(it)
            nextButton!!.isEnabled = false
        }, Action {
            nextButton!!.isEnabled = true
        })
        validation.subscribe(observer)
        disposables.add(observer)
    }

    /**
     * Only the four card layouts and their fields are reset; phone and email keep the watcher and
     * phone stays in textFieldViews.
     */
    private fun hideCardFields() {
        cardHolderLayout!!.visibility = View.GONE
        issuanceDateLayout!!.visibility = View.GONE
        domesticExpirationLayout!!.visibility = View.GONE
        creditCardDateLayout!!.visibility = View.GONE

        val textWatcher = this.textWatcher
        cardHolderEditText!!.removeTextChangedListener(textWatcher)
        issuanceDateEditText!!.removeTextChangedListener(textWatcher)
        domesticExpirationEditText!!.removeTextChangedListener(textWatcher)
        creditExpirationEditText!!.removeTextChangedListener(textWatcher)
        cvvEditText!!.removeTextChangedListener(textWatcher)

        textFieldViews.remove(cardHolderEditText!!)
        textFieldViews.remove(issuanceDateEditText!!)
        textFieldViews.remove(domesticExpirationEditText!!)
        textFieldViews.remove(creditExpirationEditText!!)
        textFieldViews.remove(cvvEditText!!)
    }

    /**
     * When showing, selectedBank must be non-null. The earlier period is reselected if the new
     * bank offers it, e.g. selectedPeriod 6 with periods [3, 6, 12] selects index 1. Hiding leaves
     * selectedPeriod at its last value.
     */
    private fun setPeriodVisible(visible: Boolean) {
        if (visible) {
            var indexOf = selectedBank!!.periods.indexOf(this.selectedPeriod)
            val periodAdapter = ArrayAdapter(
                attachedContext!!,
                LayoutIds.item_periods,
                selectedBank!!.periods
            )
            periodSpinner!!.adapter = periodAdapter
            periodSpinner!!.setSelection(indexOf)
            periodLayout!!.visibility = View.VISIBLE
        } else {
            periodSpinner!!.adapter = null
            periodLayout!!.visibility = View.GONE
        }
    }


    /**
     * Adds validators to the shared validation service and returns its built chain. Field values
     * are read now, so the chain checks the text present at build time, while Completable.defer
     * postpones each check until subscription.
     */
    private fun buildValidationRequest(): Completable {
        if (visibleFieldTypes != null) {
            // Uses the same -1 fallback as setupCardFields so the 0x20 test below reads the
            // setting the same way.
            val allSettings =
                if (selectedBank == null || selectedBank!!.cardSettings == null) -1
                else selectedBank!!.getCardSetting(
                    CardNumberUtils.getCardNumber(cardNumberEditText!!)
                ).bankSettings

            for (fieldType in visibleFieldTypes!!) {

                when (fieldType) {
                    CardFieldType.CARD_HOLDER_NAME -> {
                        val holderName = cardHolderEditText!!.text!!.toString().trim { it <= ' ' }
                        validationService!!.addNumericValidator(holderName)
                    }
                    CardFieldType.ISSUANCE_DATE -> {
                        val payDateStr = issuanceDateEditText!!.text!!.toString().trim { it <= ' ' }
                        // The issuance date is checked by DateValidator, which fails with
                        // InvalidIssuanceDateException.
                        validationService!!.validators.add(
                            Completable.defer(
                                DateValidator(payDateStr, InvalidIssuanceDateException(), false)
                            )
                        )
                    }
                    CardFieldType.DOMESTIC_EXPIRATION_DATE -> {
                        // with the 0x20 option the expiration date is taken from the credit card date field
                        val payDateStr =
                            creditExpirationEditText!!.text!!.toString().trim { it <= ' ' }
                        val hasOption =
                            allSettings != -1 && allSettings and 0x20 == 0x20
                        // With the bit, the credit date field must be non-empty and is also
                        // checked against the bank and the spinner's current period, which is 0
                        // when nothing is selected.
                        if (hasOption) {
                            validationService!!.addTextValidator(payDateStr)
                            validationService!!.validators.add(
                                Completable.defer(
                                    InstallmentExpirationValidator(
                                        validationService!!,
                                        payDateStr,
                                        selectedBank,
                                        if (periodSpinner!!.selectedItem == null) 0 else periodSpinner!!.selectedItem as Int
                                    )
                                )
                            )
                        } else {
                            validationService!!.addTextValidator(
                                domesticExpirationEditText!!.text!!.toString().trim { it <= ' ' })
                        }
                    }
                    CardFieldType.CREDIT_CARD_DATE -> {
                        // The CVV is validated only when the credit card date field type is
                        // visible.
                        val cvv = cvvEditText!!.text.toString().trim { it <= ' ' }
                        validationService!!.validators.add(Completable.defer(CvvValidator(cvv)))
                    }
                    else -> {
                    }
                }
            }
        }

        // Bank validators run on every build, even with no bank selected or no visible fields.
        validationService!!.addBankValidators(
            CardNumberUtils.getCardNumber(cardNumberEditText!!),
            selectedBank
        )

        validationService!!.addLuhnValidator(phoneEditText!!.text.toString().trim { it <= ' ' })

        // The amount check gets the pre-order cash amount, or 0.0 when no pre-order response was
        // passed in.
        validationService!!.validators.add(
            Completable.defer(
                InstallmentAmountCheck(
                    validationService!!,
                    selectedBank,
                    preOrderResponse?.cashAmount ?: 0.0
                )
            )
        )

        // Email is optional: it is validated only when something is typed.
        if (emailEditText!!.text.toString().trim { it <= ' ' }.isNotEmpty()) {
            validationService!!.addEmailValidator(
                emailEditText!!.text.toString().trim { it <= ' ' })
        }

        // Subscription happens on the Android main thread.
        return validationService!!.build().subscribeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Requires selectedBank non-null; the image is fetched through the IO transformer and a
     * failure is only logged, leaving the previous icon in place.
     */
    private fun loadBankLogo() {
        disposables.add(WellarenPaymentSDK.getInstance().imageService.loadImage(selectedBank!!.logoUrl)
            .compose(RxUtils.applyObservableIoTransformer())
            .subscribe(Consumer<Bitmap> { bankIconView!!.setImageBitmap(it) }, Consumer<Throwable>
            { Ln.w(it) }))
    }

    // Returns the banned prefix or range start of the card setting that the card number begins with
    private fun findBannedPrefix(cardNumber: String, cardSetting: CardSetting?): String? {
        try {
            // Spaces are removed and the list is split on commas. Each item is either one prefix
            // or a "start-end" numeric range, which is walked one integer at a time. For example,
            // "9704 00-970402" with card 9704011234 tries 970400, then returns "970401".
            val ranges = Pattern.compile(",").split(cardSetting!!.banNumber.replace(" ", ""))
            for (range in ranges) {
                val bounds = Pattern.compile("-").split(range)
                if (bounds.size == 2) {
                    var prefix = Integer.parseInt(bounds[0])
                    val end = Integer.parseInt(bounds[1])
                    while (prefix <= end) {
                        if (cardNumber.startsWith(prefix.toString())) {
                            return prefix.toString()
                        }
                        prefix++
                    }
                } else if (cardNumber.startsWith(bounds[0])) {
                    return bounds[0]
                }
            }
        } catch (e: Exception) {
        }
        return null
    }

    /**
     * The strategy argument supplies the pre-order response and any preselected bank.
     * has_bank_code fixes the bank to the configured code for the rest of the screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        paymentConfig = WellarenPaymentSDK.getInstance().wellarenMerchant.paymentConfig

        val bundle = arguments
        if (bundle != null) {
            if (bundle.containsKey("extra_payment_method_strategy")) {
                paymentMethodStrategy =
                    bundle.getParcelable("extra_payment_method_strategy")
                if (paymentMethodStrategy != null) {
                    preOrderResponse = paymentMethodStrategy!!.response
                    selectedBank = paymentMethodStrategy!!.bank
                }
            }
            if (bundle.getBoolean("has_bank_code", false)) {
                presetBankCode = paymentConfig!!.bankCode
            }
        }

        validationService = WellarenPaymentSDK.getInstance().validationService
    }

    /**
     * The bank adapter is disposed only here, with the fragment.
     */
    override fun onDestroy() {
        if (bankAdapter != null) {
            bankAdapter!!.dispose()
        }

        super.onDestroy()
    }

    /**
     * A recreated view builds a fresh list; without this, fields from the old view would still
     * gate the button.
     */
    override fun onDestroyView() {
        textFieldViews.clear()
        super.onDestroyView()
    }

    /**
     * Re-runs validation each time the screen returns, so the button reflects the current field
     * values.
     */
    override fun onResume() {
        super.onResume()

        val validation = buildValidationRequest()
        val observer = CallbackCompletableObserver(Consumer<Throwable> {
            Ln.w(it)
            nextButton!!.isEnabled = false
        }, Action {
            nextButton!!.isEnabled = true
        })
        validation.subscribe(observer)
        disposables.add(observer)
    }

    override fun getLayoutId(): Int {
        return LayoutIds.fragment_payment_installment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbarTitle(StringIds.screen_title_installment_card_info)

        // Saving the card is not offered on this screen.
        view.requireViewById<View>(ResourceIds.checkbox_save_card).visibility = View.GONE

        cardHolderLayout = view.requireViewById(ResourceIds.layout_card_holder_name)
        issuanceDateLayout = view.requireViewById(ResourceIds.layout_issuance_date)
        domesticExpirationLayout = view.requireViewById(ResourceIds.layout_expiration_date)
        creditCardDateLayout = view.requireViewById(ResourceIds.layout_credit_card_date)
        bankListLayout = view.requireViewById(ResourceIds.layout_py_bank_list)
        periodLayout = view.requireViewById(ResourceIds.layoutPeriod)
        customerInfoLayout = view.requireViewById(ResourceIds.layout_customer_info)
        bankIconView = view.requireViewById(ResourceIds.icon_bank)

        cardNumberEditText = view.requireViewById(ResourceIds.edit_card_number)
        cardHolderEditText = view.requireViewById(ResourceIds.edit_card_holder_name)
        issuanceDateEditText = view.requireViewById(ResourceIds.edit_issuance_date)
        domesticExpirationEditText =
                view.requireViewById(ResourceIds.edit_card_domestic_expiration_date)
        creditExpirationEditText =
                view.requireViewById(ResourceIds.edit_card_credit_expiration_date)
        phoneEditText = view.requireViewById(ResourceIds.edit_customer_phone)
        emailEditText = view.requireViewById(ResourceIds.edit_customer_email)
        cvvEditText = view.requireViewById(ResourceIds.edit_card_cvv)

        cardNumberErrorView = view.requireViewById(ResourceIds.err_card_number)

        val issueExpirationErrorView = view.requireViewById<AppCompatTextView>(ResourceIds.err_issuance_date)
        val domesticExpirationErrorView =
                view.requireViewById<AppCompatTextView>(ResourceIds.err_card_domestic_expiration_date)
        val creditExpirationErrorView =
                view.requireViewById<AppCompatTextView>(ResourceIds.err_card_credit_expiration_date)

        nextButton = view.requireViewById(ResourceIds.btn_next)

        val totalAmountTextView = view.requireViewById<WellarenCurrencyTextView>(ResourceIds.tv_est_amount)
        // Shows the pre-order cash amount, or 0.0 when there is none.
        totalAmountTextView.setCurrency(preOrderResponse?.cashAmount ?: 0.0)

        nextButton!!.setOnClickListener { submitCardInfo(this) }

        view.requireViewById<View>(ResourceIds.layout_copyright).visibility =
                if (PreferenceManager.getDefaultSharedPreferences(attachedContext!!).getBoolean(
                        "py_should_disable_copyright", false
                    )
                ) View.GONE else View.VISIBLE
        periodSpinner = view.requireViewById(ResourceIds.spnPeriods)
        periodSpinner!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

            // Maps the spinner position into selectedBank.periods, which is the list the adapter
            // was built from; with no bank the choice is ignored.
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                val bank = selectedBank
                if (bank != null) {
                    selectedPeriod = bank.periods[position]
                }
            }
        }

        // A bank preselected through the arguments gets its fields and periods at once, before any
        // card number is typed.
        if (selectedBank == null || selectedBank!!.cardSettings == null)
            setPeriodVisible(false)
        else {
            setupCardFields()
            setPeriodVisible(true)
        }

        // Phone is always required, whatever bank is chosen.
        textFieldViews.add(phoneEditText!!)

        val textWatcher = this.textWatcher
        emailEditText!!.addTextChangedListener(textWatcher)
        phoneEditText!!.addTextChangedListener(textWatcher)

        // The watchers are attached first, so setting the configured phone and email here triggers
        // afterTextChanged and sets the button state.
        phoneEditText!!.setText(paymentConfig!!.customerPhone)
        emailEditText!!.setText(paymentConfig!!.customerEmail)

        // Returning false keeps the keyboard's default handling after the submit starts.
        emailEditText!!.setOnEditorActionListener { textView, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                submitCardInfo(this@InstallmentCardInfoFragment)
            }
            false
        }

        // Without a bank or a logo URL, the bank list is shown in place of the card-detail,
        // contact and logo sections.
        if (selectedBank == null || TextUtils.isEmpty(selectedBank!!.logoUrl)) {
            bankIconView!!.visibility = View.GONE
            customerInfoLayout!!.visibility = View.GONE
            creditCardDateLayout!!.visibility = View.GONE
            bankListLayout!!.visibility = View.VISIBLE
        } else {
            bankIconView!!.visibility = View.VISIBLE
            customerInfoLayout!!.visibility = View.VISIBLE
            creditCardDateLayout!!.visibility = View.VISIBLE
            bankListLayout!!.visibility = View.GONE
            loadBankLogo()
        }

        val bankList = view.requireViewById<RecyclerView>(ResourceIds.list)
        // Disposes an adapter left from an earlier view before replacing it.
        bankAdapter?.dispose()
        bankAdapter =
                BankListAdapter(CARDS_PER_ROW, object : BankListAdapter.OnBankClickListener {
                    override fun onBankClick(bank: Bank) {
                        if (bank.isDisableInstallment) {
                            showMessageDialog(
                                resources.getString(
                                    StringIds.installment_min_amount,
                                    bank.bankName,
                                    CurrencyUtils.format(bank.minAmount)
                                )
                            )
                        }
                    }
                })

        // Both the adapter and the grid use CARDS_PER_ROW so the columns match.
        bankList.layoutManager = GridLayoutManager(context, CARDS_PER_ROW)
        bankList.addItemDecoration(
            GridSpacingItemDecoration(
                resources
                    .getDimensionPixelSize(DimenRes.size_1)
            )
        )
        // Requires the strategy argument; without it this line throws.
        bankAdapter!!.setBanks(paymentMethodStrategy!!.paymentMethod.banks)
        bankList.adapter = bankAdapter


        // Debounce waits for a 200 ms pause in typing, and by RxJava's default it emits on the
        // computation scheduler, so the lookup runs there and the UI work is moved back to the
        // main thread.
        disposables.add(RxUtils.observeTextChanges(cardNumberEditText!!)
            .debounce(200, TimeUnit.MILLISECONDS)
            .map {
                ValidationService.findBankByCardNumber(it, paymentMethodStrategy!!.paymentMethod.banks)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                // Any earlier banned-number message is cleared on every lookup.
                cardNumberErrorView!!.text = null
                cardNumberErrorView!!.visibility = View.GONE
                if (presetBankCode!!.isEmpty()) {
                    // No matching bank resets selection and falls back to the bank list.
                    if (it.isEmpty()) {
                        selectedBank = null

                        bankIconView!!.visibility = View.GONE
                        customerInfoLayout!!.visibility = View.GONE
                        creditCardDateLayout!!.visibility = View.GONE
                        bankListLayout!!.visibility = View.VISIBLE

                        setPeriodVisible(false)
                    } else {
                        // When several banks match, the first one in the list wins.
                        selectedBank = it[0]
                        val cardNumber = cardNumberEditText!!.getCardNumber()

                        // A prefix match keeps the bank selected but shows the banned message
                        // naming the matched prefix or range value; the watcher keeps the button
                        // disabled.
                        if (ValidationService.matchesBankPrefix(cardNumber, selectedBank!!)) {
                            val bank = selectedBank!!
                            val bannedCardNumber = cardNumberEditText!!.text.toString()
                                .replace(" ", "").trim { it <= ' ' }
                            val cardSetting =
                                bank.getCardSetting(cardNumberEditText!!.text.toString().trim { it <= ' ' })
                            cardNumberErrorView!!.text =
                                    getString(
                                        StringIds.message_card_number_banned,
                                        bank.bankName,
                                        findBannedPrefix(bannedCardNumber, cardSetting)
                                    )
                            cardNumberErrorView!!.visibility = View.VISIBLE
                        }

                        bankIconView!!.visibility = View.VISIBLE
                        customerInfoLayout!!.visibility = View.VISIBLE
                        creditCardDateLayout!!.visibility = View.VISIBLE
                        bankListLayout!!.visibility = View.GONE

                        loadBankLogo()

                        // Set Period Layout
                        setPeriodVisible(true)
                    }

                    // Runs after either branch; with no bank it just hides the card fields and
                    // re-validates.
                    setupCardFields()
                }
            }, Consumer<Throwable> { Ln.w(it) }))
    }

    /**
     * With the fee for the chosen period agreed, the card (its period in bankKind, shown by the
     * confirm screen) and the customer's contact go to the confirm screen (5).
     */
    fun showConfirm(fees: List<BankFee>) {
        val cardNumber = cardNumberEditText!!.getCardNumber()
        // The card setting may be null here, hence the -1 card type and null card code below.
        val cardSetting = selectedBank!!.getCardSetting(CardNumberUtils.getCardNumber(cardNumberEditText!!))
        val cardBuilder = CardInfo.CardInfoBuilder()
        cardBuilder.bankCode = selectedBank!!.bankCode
        cardBuilder.bankId = selectedBank!!.bankId
        cardBuilder.bankKind = selectedPeriod
        // The holder name is cleared by setupCardFields when that field is hidden, so it may be
        // empty.
        cardBuilder.cardHolderName = cardHolderEditText!!.text.toString().trim { it <= ' ' }
        cardBuilder.cardNumber = cardNumber
        cardBuilder.cardType = cardSetting?.bankType ?: -1
        cardBuilder.cardCode = cardSetting?.cardCode
        cardBuilder.issuanceDate = issuanceDateEditText!!.text.toString().trim { it <= ' ' }
        // Without the 0x20 option the ATM expiry field is the one shown.
        val expirationEditText =
            if (domesticExpirationLayout!!.visibility == View.VISIBLE) domesticExpirationEditText else creditExpirationEditText
        cardBuilder.expirationDate = expirationEditText!!.text.toString().trim { it <= ' ' }
        cardBuilder.cvv = cvvEditText!!.text.toString().trim { it <= ' ' }
        val contactBuilder = CustomerContact.ContactBuilder()
        contactBuilder.phone = phoneEditText!!.text.toString().trim { it <= ' ' }
        contactBuilder.email = emailEditText!!.text.toString().trim { it <= ' ' }
        // fees must not be empty; only its first fee is passed on.
        val bundle = paymentMethodStrategy!!.withBank(selectedBank!!)
            .withBankFee(fees[0])
            .withCardInfo(CardInfo(cardBuilder))
            .withCustomerContact(CustomerContact(contactBuilder))
            .toBundle()
        // Nothing is sent when no listener is attached.
        listener?.onFragmentAction(5, bundle)
    }

    companion object {

        /**
         * Column count for both the bank grid and its adapter.
         */
        private val CARDS_PER_ROW = 4
        const val DEFAULT_VALUE = 0

        /**
         * Takes the fragment as a parameter and reads its private state directly. It returns
         * quietly without a pre-order response or a selected bank.
         */
        private fun submitCardInfo(strategy: InstallmentCardInfoFragment) {
            // Load payment fee
            if (strategy.preOrderResponse == null) return

            val cardNumber: String

            // Only the first six digits are used for the fee lookup, e.g. 9704001234567890 gives
            // 970400, while fewer than six digits give an empty string.
            if (TextUtils.isEmpty(strategy.cardNumberEditText!!.getCardNumber()) || strategy.cardNumberEditText!!.getCardNumber().length < 6) {
                cardNumber = ""
            } else {
                cardNumber = strategy.cardNumberEditText!!.getCardNumber().substring(0, 6)
            }

            if (strategy.selectedBank == null) return

            // This looks the setting up by the six-digit prefix, whereas the other methods pass
            // the full card number.
            val cardSetting = strategy.selectedBank!!.getCardSetting(cardNumber)
            val disposables = strategy.disposables
            val validation = strategy.buildValidationRequest()
            val paymentFee = WellarenPaymentSDK.getInstance().dataManager.fetchPaymentFee(
                strategy.selectedBank!!.bankCode,
                PaymentMethod.INSTALLMENT,
                strategy.preOrderResponse!!.cashAmount,
                cardNumber,
                strategy.selectedPeriod,
                cardSetting.cardCode,
                cardSetting.bankType, strategy.paymentConfig!!.transactionType.value
            )
            // The fee request starts only after every validator completes; the first validator
            // error skips it and goes to PaymentFeeErrorConsumer. The loading indicator wraps the
            // chain, and the IO transformer sets its threads.
            val single = validation.andThen(paymentFee)
                .compose(strategy.progressService.applySingleLoading())
                .compose(RxUtils.applySingleIoTransformer())
            val observer = ConsumerSingleObserver(
                PaymentFeeSuccessConsumer(strategy),
                PaymentFeeErrorConsumer(strategy)
            )
            single.subscribe(observer)
            // The subscription joins the fragment's disposables.
            disposables.add(observer)
        }
    }
}

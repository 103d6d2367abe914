/*
 * Collects the customer's email and phone before a payment goes ahead. onCreate reads the payment
 * strategy, pre-order response and bank from the arguments, and onViewCreated wires the two inputs
 * and prefills them from the merchant's payment config. Text watchers enable the continue button
 * from whether the fields are blank, and onResume also sets it from the validation service's
 * result. Continue, or the keyboard's next action on the email field, fetches the payment fee with
 * a loading indicator. On success showConfirm adds the first fee and the contact to the strategy
 * and passes the bundle to the listener, and every Rx subscription goes into the base fragment's
 * composite disposable.
 */
package vn.wellaren.paymentsdk.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import unnamed.SimpleTextWatcher;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import unnamed.DataManager;
import io.reactivex.disposables.CompositeDisposable;
import unnamed.LayoutIds;
import unnamed.ResourceIds;
import unnamed.StringIds;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.ValidationService;

import vn.wellaren.paymentsdk.PaymentConfig;
import vn.wellaren.paymentsdk.WellarenPaymentSDK;
import vn.wellaren.paymentsdk.data.model.Bank;
import vn.wellaren.paymentsdk.data.model.BankFee;
import vn.wellaren.paymentsdk.data.model.CustomerContact;
import vn.wellaren.paymentsdk.data.model.response.CreatePreOrderResponse;
import vn.wellaren.paymentsdk.ui.base.BaseFragment2;
import vn.wellaren.paymentsdk.ui.payment.PaymentMethodStrategy;
import vn.wellaren.paymentsdk.ui.widget.ClearableEditText;
import vn.wellaren.paymentsdk.ui.widget.WellarenCurrencyTextView;
import vn.wellaren.paymentsdk.util.Ln;
import vn.wellaren.paymentsdk.util.RxUtils;

public class CustomerInfoFragment extends BaseFragment2 {

    /**
     * Fields checked by updateButtonState. They are added in onViewCreated and cleared in
     * onDestroyView, so a recreated view does not leave stale fields in the list.
     */
    public final ArrayList<ClearableEditText> inputFields = new ArrayList<>();

    /**
     * Comes from the strategy in onCreate and stays null when the argument is missing;
     * submitPayment returns early in that case.
     */
    public CreatePreOrderResponse preOrderResponse;

    public PaymentConfig paymentConfig;

    public PaymentMethodStrategy paymentStrategy;

    public Button continueButton;

    public ClearableEditText emailInput;

    public ClearableEditText phoneInput;

    public ValidationService validationService;

    public Bank selectedBank;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Supplies the prefill phone and email and the transaction type sent with the fee request.
        this.paymentConfig = WellarenPaymentSDK.getInstance().getWellarenMerchant().getPaymentConfig();

        Bundle args = getArguments();
        // Without this argument, paymentStrategy, preOrderResponse and selectedBank all remain
        // null.
        if (args != null && args.containsKey("extra_payment_method_strategy")) {
            this.paymentStrategy = args.getParcelable("extra_payment_method_strategy");
            this.preOrderResponse = paymentStrategy.getResponse();

            this.selectedBank = paymentStrategy.getBank();
        }

        this.validationService = WellarenPaymentSDK.getInstance().getValidationService();
    }

    @Override
    public final void onDestroyView() {
        // The views in this list belong to the destroyed view hierarchy, so they must not be kept
        // for the next onViewCreated.
        inputFields.clear();
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();

        CompositeDisposable disposables = getDisposables();

        // onResume runs after onViewCreated, so both inputs exist here; the validators get the
        // trimmed text as it stands at resume time, not later edits.
        validationService.addEmailValidator(emailInput.getText().toString().trim());
        validationService.addLuhnValidator(phoneInput.getText().toString().trim());
        Completable validation = validationService.build();
        Scheduler scheduler = AndroidSchedulers.mainThread();
        // The result is observed on the main thread because both callbacks change the continue
        // button.
        Completable validator = validation.observeOn(scheduler);

        // A validation error is logged and disables continue, while completion enables it.
        CallbackCompletableObserver observerHelper = new CallbackCompletableObserver(throwable -> {
            Ln.w(throwable);
            continueButton.setEnabled(false);
        }, () -> continueButton.setEnabled(true));

        validator.subscribe(observerHelper);

        // Adding the observer lets it be disposed along with the fragment's other subscriptions.
        disposables.add(observerHelper);
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setToolbarTitle(StringIds.screen_title_customer_info);

        view.findViewById(ResourceIds.line).setVisibility(View.GONE);

        ((WellarenCurrencyTextView) view.findViewById(ResourceIds.text_estimated_amount)).setCurrency(preOrderResponse.getCashAmount());

        continueButton = (Button) view.findViewById(ResourceIds.button_continue);
        // Continue goes through the same static submitPayment used by the keyboard action.
        continueButton.setOnClickListener(v -> submitPayment(this));

        phoneInput = (ClearableEditText) view.findViewById(ResourceIds.edit_customer_phone);
        emailInput = (ClearableEditText) view.findViewById(ResourceIds.edit_customer_email);

        inputFields.add(emailInput);
        inputFields.add(phoneInput);

        // Each edit to either field recomputes the button state from all fields in inputFields.
        emailInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public final void afterTextChanged(Editable editable) {
                updateButtonState(CustomerInfoFragment.this);
            }
        });

        phoneInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public final void afterTextChanged(Editable editable) {
                updateButtonState(CustomerInfoFragment.this);
            }
        });

        // Prefilling happens after the watchers are registered, so the button state already
        // reflects the prefilled values.
        phoneInput.setText(paymentConfig.getCustomerPhone());
        emailInput.setText(paymentConfig.getCustomerEmail());

        emailInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Submits only when continue is enabled. Returning false leaves the event
                // unconsumed, so the default handling for the action still runs.
                if (actionId == EditorInfo.IME_ACTION_NEXT && continueButton.isEnabled())
                    submitPayment(CustomerInfoFragment.this);

                return false;
            }
        });
    }

    public static void updateButtonState(CustomerInfoFragment fragment) {
        boolean isEnabled = true;
        for (ClearableEditText input : fragment.inputFields) {
            String text = input.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                isEnabled = false;
                break;
            }
        }

        fragment.continueButton.setEnabled(isEnabled);
    }

    public static void submitPayment(CustomerInfoFragment fragment) {
        // Nothing is sent without a strategy and a pre-order response.
        if (fragment.paymentStrategy == null || fragment.preOrderResponse == null)
            return;

        // binCode stays "" when the card number is empty or shorter than six characters. For
        // example, "1234567890" gives "123456".
        String binCode = "";

        // The first six digits of the card number identify the issuer
        if (!TextUtils.isEmpty(fragment.paymentStrategy.getCardInfo().getCardNumber())
                && fragment.paymentStrategy.getCardInfo().getCardNumber().length() >= 6) {
            binCode = fragment.paymentStrategy.getCardInfo().getCardNumber().substring(0, 6);
        }

        CompositeDisposable disposables = fragment.getDisposables();
        DataManager data = WellarenPaymentSDK.getInstance().getDataManager();
        Bank selectedBank = fragment.selectedBank;

        // An empty bank code is sent when no bank was selected.
        Single<List<BankFee>> feeHandler = data.fetchPaymentFee(
            selectedBank != null ? selectedBank.getBankCode() : "",
            fragment.paymentStrategy.getPaymentMethod(),
            fragment.preOrderResponse.getCashAmount(),
            binCode,
            0,
            "",
            fragment.paymentStrategy.getPaymentMethod().getType(),
            fragment.paymentConfig.getTransactionType().getValue()
        )
            .compose(fragment.getProgressService().applySingleLoading())
            .compose(RxUtils.INSTANCE.applySingleIoTransformer());

        // A successful fee list goes to showConfirm and an error goes to showError.
        ConsumerSingleObserver<List<BankFee>> observerHelper = new ConsumerSingleObserver<>(fragment::showConfirm, fragment::showError);
        feeHandler.subscribe(observerHelper);
        disposables.add(observerHelper);
    }

    /**
     * With the fee agreed, the customer's phone and email go with the card to the confirm screen
     * (5).
     */
    public final void showConfirm(List<BankFee> fees) {
        // The contact is built from the fields' current trimmed text. Only the first fee is used,
        // so the fee list must not be empty.
        CustomerContact.ContactBuilder contactBuilder = new CustomerContact.ContactBuilder();
        contactBuilder.phone = phoneInput.getText().toString().trim();
        contactBuilder.email = emailInput.getText().toString().trim();
        Bundle bundle = paymentStrategy.withBankFee(fees.get(0))
                .withCustomerContact(new CustomerContact(contactBuilder))
                .toBundle();
        getListener().onFragmentAction(5, bundle);
    }

    @Override
    public final int getLayoutId() {
        // Layout inflated by the base fragment for this screen.
        return LayoutIds.fragment_payment_customer;
    }
}

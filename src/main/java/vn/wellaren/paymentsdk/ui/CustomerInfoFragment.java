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

import unnamed.AfterTextChangedWatcher;
import unnamed.CallbackCompletionObserver;
import unnamed.CallbackSingleObserver;
import unnamed.Completion;
import unnamed.CompletionSource;
import unnamed.DataManager;
import unnamed.DataManagerImpl;
import unnamed.DisposableBag;
import unnamed.LayoutIds;
import unnamed.ObserveOnCompletion;
import unnamed.PaymentErrorHandler;
import unnamed.PaymentSuccessHandler;
import unnamed.ResourceIds;
import unnamed.SingleTask;
import unnamed.StringIds;
import unnamed.TaskScheduler;
import unnamed.UiSchedulers;
import unnamed.ValidationService;

import vn.wellaren.paymentsdk.PaymentConfig;
import vn.wellaren.paymentsdk.WellarenPaymentSDK;
import vn.wellaren.paymentsdk.data.model.Bank;
import vn.wellaren.paymentsdk.data.model.response.CreatePreOrderResponse;
import vn.wellaren.paymentsdk.ui.base.BaseFragment2;
import vn.wellaren.paymentsdk.ui.payment.PaymentMethodStrategy;
import vn.wellaren.paymentsdk.ui.widget.ClearableEditText;
import vn.wellaren.paymentsdk.ui.widget.WellarenCurrencyTextView;
import vn.wellaren.paymentsdk.util.Ln;
import vn.wellaren.paymentsdk.util.RxUtils;

public class CustomerInfoFragment extends BaseFragment2 {

    public final ArrayList<ClearableEditText> inputFields = new ArrayList<>();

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

        this.paymentConfig = WellarenPaymentSDK.getInstance().getWellarenMerchant().getPaymentConfig();

        Bundle args = getArguments();
        if (args != null && args.containsKey("extra_payment_method_strategy")) {
            this.paymentStrategy = args.getParcelable("extra_payment_method_strategy");
            this.preOrderResponse = paymentStrategy.getPreOrderResponse();

            this.selectedBank = paymentStrategy.getBank();
        }

        this.validationService = WellarenPaymentSDK.getInstance().getValidationService();
    }

    @Override
    public final void onDestroyView() {
        inputFields.clear();
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();

        DisposableBag disposables = getDisposables();

        validationService.addEmailValidator(emailInput.getText().toString().trim());
        validationService.addPhoneValidator(phoneInput.getText().toString().trim());
        CompletionSource validation = validationService.build();
        TaskScheduler scheduler = UiSchedulers.mainThread();
        Completion validator = new ObserveOnCompletion(validation, scheduler);

        CallbackCompletionObserver observerHelper = new CallbackCompletionObserver(throwable -> {
            Ln.w((Throwable) throwable);
            continueButton.setEnabled(false);
        }, () -> continueButton.setEnabled(true));

        validator.subscribe(observerHelper);

        disposables.add(observerHelper);
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setToolbarTitleRes(StringIds.screen_title_customer_info);

        view.findViewById(ResourceIds.line).setVisibility(View.GONE);

        ((WellarenCurrencyTextView) view.findViewById(ResourceIds.text_estimated_amount)).setCurrency(preOrderResponse.getCashAmount());

        continueButton = (Button) view.findViewById(ResourceIds.button_continue);
        continueButton.setOnClickListener(v -> submitPayment(this));

        phoneInput = (ClearableEditText) view.findViewById(ResourceIds.edit_customer_phone);
        emailInput = (ClearableEditText) view.findViewById(ResourceIds.edit_customer_email);

        inputFields.add(emailInput);
        inputFields.add(phoneInput);

        emailInput.addTextChangedListener(new AfterTextChangedWatcher() {
            @Override
            public final void afterTextChanged(Editable editable) {
                updateButtonState(CustomerInfoFragment.this);
            }
        });

        phoneInput.addTextChangedListener(new AfterTextChangedWatcher() {
            @Override
            public final void afterTextChanged(Editable editable) {
                updateButtonState(CustomerInfoFragment.this);
            }
        });

        phoneInput.setText(paymentConfig.getCustomerPhone());
        emailInput.setText(paymentConfig.getCustomerEmail());

        emailInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT)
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
        if (fragment.paymentStrategy == null || fragment.preOrderResponse == null)
            return;

        String binCode = "";

        // The first six digits of the card number identify the issuer
        if (!TextUtils.isEmpty(fragment.paymentStrategy.getCardInfo().getCardNumber())
                && fragment.paymentStrategy.getCardInfo().getCardNumber().length() >= 6) {
            binCode = fragment.paymentStrategy.getCardInfo().getCardNumber().substring(0, 6);
        }

        DisposableBag disposables = fragment.getDisposables();
        DataManager data = WellarenPaymentSDK.getInstance().getDataManager();
        Bank selectedBank = fragment.selectedBank;

        SingleTask feeHandler = ((DataManagerImpl) data).fetchPaymentFee(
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

        PaymentSuccessHandler successObserver = new PaymentSuccessHandler(fragment);

        PaymentErrorHandler errorObserver = new PaymentErrorHandler(fragment);

        CallbackSingleObserver observerHelper = new CallbackSingleObserver<>(successObserver, errorObserver);
        feeHandler.subscribe(observerHelper);
        disposables.add(observerHelper);
    }

    @Override
    public final int getLayoutId() {
        return LayoutIds.fragment_payment_customer;
    }
}

/*
 * Shared base for payment strategies: it supplies no-op builder methods and null getters, and
 * turns whatever a subclass overrides into a single pay call. Construction pulls the data manager
 * and locale from the SDK singleton, so the SDK must be set up before any strategy is built or
 * unparceled. buildPaymentSource reads the method, contact, card, fee and tokenization data
 * through the getters and packs them with the pre-order response into a request. It then chains
 * the gateway call, an ApiTransformer and a response mapper.
 */
package vn.wellaren.paymentsdk.ui.payment;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.Locale;

import io.reactivex.Single;
import unnamed.DataManager;
import unnamed.PayRequest;
import unnamed.PaymentResponseMapper;
import unnamed.WellarenPaymentGateway;

import vn.wellaren.paymentsdk.WellarenPaymentSDK;
import vn.wellaren.paymentsdk.data.model.Bank;
import vn.wellaren.paymentsdk.data.model.BankFee;
import vn.wellaren.paymentsdk.data.model.CardInfo;
import vn.wellaren.paymentsdk.data.model.CustomerContact;
import vn.wellaren.paymentsdk.data.model.TokenizationInfo;
import vn.wellaren.paymentsdk.data.model.response.CreatePreOrderResponse;
import vn.wellaren.paymentsdk.data.model.response.PaymentResponse;
import vn.wellaren.paymentsdk.data.model.type.PaymentMethod;
import vn.wellaren.paymentsdk.data.model.type.SDKTransactionType;
import vn.wellaren.paymentsdk.data.service.ApiTransformer;

public abstract class PaymentMethodBase implements PaymentMethodStrategy {
    public final DataManager dataManager;
    public final Locale locale;
    public CreatePreOrderResponse response;

    public PaymentMethodBase() {
        dataManager = WellarenPaymentSDK.getInstance().getDataManager();
        locale = WellarenPaymentSDK.getInstance().getWellarenMerchant().getPaymentConfig().getLocale();
    }

    /**
     * Calls this() first, so the SDK-derived fields are set before the response is stored.
     */
    public PaymentMethodBase(CreatePreOrderResponse response) {
        this();
        this.response = response;
    }

    /**
     * The default with* methods return this without keeping their argument, so a subclass that
     * needs the value must override both the with* method and its getter.
     */
    @Override
    public PaymentMethodStrategy withCardInfo(@NonNull CardInfo card) {
        return this;
    }

    @Override
    public PaymentMethodStrategy withBankFee(@NonNull BankFee bankFee) {
        return this;
    }

    /**
     * Null from these getters goes straight into the PayRequest built by buildPaymentSource, so
     * methods that don't override them send no card, contact, fee or token data.
     */
    @Override
    public CardInfo getCardInfo() {
        return null;
    }

    @NonNull
    @Override
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Stores the object itself, so a reader must use this same key and restore the object
        // through the subclass CREATOR.
        bundle.putParcelable("extra_payment_method_strategy", this);
        return bundle;
    }

    @NonNull
    @Override
    public final Single<PaymentResponse> buildPaymentSource() {
        String itemCode = WellarenPaymentSDK.getInstance().getWellarenMerchant().getPaymentConfig().getItemCode();
        response.setItemCode(itemCode);
        PaymentMethod method = getPaymentMethod();
        CustomerContact contact = getCustomerContact();
        CardInfo cardInfo = getCardInfo();
        BankFee bankFee = getBankFee();
        TokenizationInfo tokenizationInfo = getTokenizationInfo();
        // The cast assumes the data manager is a WellarenPaymentGateway; any other implementation
        // throws ClassCastException here.
        WellarenPaymentGateway gateway = (WellarenPaymentGateway) dataManager;
        SDKTransactionType transactionType = WellarenPaymentSDK.getInstance().getWellarenMerchant().getPaymentConfig()
                .getTransactionType();
        PayRequest request = new PayRequest(response, method, contact, cardInfo, bankFee, tokenizationInfo,
                transactionType);
        // The mapper gets the same card info that was sent in the request, plus resources taken
        // from the gateway's context.
        PaymentResponseMapper mapper = new PaymentResponseMapper(gateway.context.getResources(), cardInfo);
        return gateway.wellarenService.pay(request).compose(new ApiTransformer<>()).flatMap(mapper);
    }

    @NonNull
    @Override
    public final CreatePreOrderResponse getResponse() {
        return response;
    }

    @Override
    public CustomerContact getCustomerContact() {
        return null;
    }

    @Override
    public BankFee getBankFee() {
        return null;
    }

    @Override
    public PaymentMethodStrategy withTokenizationInfo(TokenizationInfo info) {
        return this;
    }

    @Override
    public PaymentMethodStrategy withCustomerContact(CustomerContact customerContact) {
        return this;
    }

    @Override
    public PaymentMethodStrategy withBank(@NonNull Bank bank) {
        return this;
    }

    @Override
    public Bank getBank() {
        return null;
    }

    @Override
    public int getFlags() {
        return 0;
    }

    @Override
    public TokenizationInfo getTokenizationInfo() {
        return null;
    }
}

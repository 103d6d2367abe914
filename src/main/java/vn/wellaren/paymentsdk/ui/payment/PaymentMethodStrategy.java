/*
 * Contract for one payment method. Callers set it up through chainable with* calls and read its
 * data back through getters. They then either run buildPaymentSource for a network payment or call
 * deliverResult to report an outcome through PaymentCallback. It extends Parcelable so that
 * toBundle can pass the whole strategy between screens.
 */
package vn.wellaren.paymentsdk.ui.payment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import io.reactivex.Single;

import vn.wellaren.paymentsdk.data.model.Bank;
import vn.wellaren.paymentsdk.data.model.BankFee;
import vn.wellaren.paymentsdk.data.model.CardInfo;
import vn.wellaren.paymentsdk.data.model.CustomerContact;
import vn.wellaren.paymentsdk.data.model.TokenizationInfo;
import vn.wellaren.paymentsdk.data.model.response.CreatePreOrderResponse;
import vn.wellaren.paymentsdk.data.model.response.PaymentResponse;
import vn.wellaren.paymentsdk.data.model.type.PaymentMethod;

/*
* Defines template methods required for creating a payment method.
* */
public interface PaymentMethodStrategy extends Parcelable {
    PaymentMethod getPaymentMethod();

    /**
     * Each with* returns a strategy so calls can be chained, and the returned object may simply be
     * this.
     */
    PaymentMethodStrategy withCardInfo(@NonNull CardInfo card);

    PaymentMethodStrategy withBankFee(@NonNull BankFee bankFee);

    PaymentMethodStrategy withBank(@NonNull Bank bank);

    PaymentMethodStrategy withCustomerContact(CustomerContact customerContact);

    CardInfo getCardInfo();

    @NonNull
    CreatePreOrderResponse getResponse();

    CustomerContact getCustomerContact();

    Bank getBank();

    BankFee getBankFee();

    void deliverResult(@NonNull PaymentCallback callback);

    TokenizationInfo getTokenizationInfo();

    int getFlags();

    PaymentMethodStrategy withTokenizationInfo(TokenizationInfo info);

    /*
     * Builds the payment call together with its response mapper.
     * */
    @NonNull
    Single<PaymentResponse> buildPaymentSource();

    /*
     * Serializes this object to a bundle.
     * */
    @NonNull
    Bundle toBundle();


    /**
     * Receiver for payment progress, with separate calls for start, pending, success, dismissal
     * and raw activity-result events; extras arrive as Bundles.
     */
    interface PaymentCallback {
        void onStart();

        void onActivityResult(@NonNull Intent data);

        void onPending(@NonNull Bundle extras);

        void onSuccess(@NonNull Bundle extras);

        void onDismiss();
    }
}

package vn.wellaren.paymentsdk.data.converter;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import unnamed.PaymentData;

import vn.wellaren.paymentsdk.data.model.Order;

/**
 * Supplied by the merchant (WellarenMerchant.Builder.converter): turns the merchant's payment data
 * into the signed order that WellarenPaymentSDK.startPayment sends to the gateway.
 */
@Keep
public interface OrderConverter {
    @NonNull
    Order convert(@NonNull PaymentData data);
}

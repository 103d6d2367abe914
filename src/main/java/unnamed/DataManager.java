/*
 * Each method returns an RxJava Single, which on subscription emits one value or one error.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.List;

import io.reactivex.Single;

import vn.wellaren.paymentsdk.data.model.Bank;
import vn.wellaren.paymentsdk.data.model.BankFee;
import vn.wellaren.paymentsdk.data.model.Order;
import vn.wellaren.paymentsdk.data.model.response.CreatePreOrderResponse;
import vn.wellaren.paymentsdk.data.model.type.PaymentMethod;

/**
 * The SDK's access to the gateway, held by WellarenPaymentSDK.getDataManager();
 * WellarenPaymentGateway is the implementation.
 */
public interface DataManager {
    /**
     * The caller passes the methods it supports, and the result is a list of PaymentMethod.
     */
    @NonNull
    Single<List<PaymentMethod>> fetchPaymentMethods(List<PaymentMethod> supportedPaymentMethods);

    @NonNull
    Single<List<Bank>> fetchSupportedBanks(PaymentMethod paymentMethod, Order order);

    /**
     * bankCode and paymentMethod are annotated non-null. The other arguments, including amount as
     * a double and the int period, card type and transaction type, carry no annotation.
     */
    @NonNull
    Single<List<BankFee>> fetchPaymentFee(@NonNull String bankCode, @NonNull PaymentMethod paymentMethod, double amount,
                                          String binCode, int period, String cardCode, int cardType, int transactionType);

    /**
     * All four arguments are non-null; the result is the pre-order response.
     */
    @NonNull
    Single<CreatePreOrderResponse> createPayment(@NonNull String service, @NonNull String bankCode,
                                                 @NonNull Order order, @NonNull PaymentMethod paymentMethod);
}

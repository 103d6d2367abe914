package vn.wellaren.paymentsdk.data.model.type;

import androidx.annotation.Keep;

/**
 * The kind of transaction a payment is sent as (TransactionType in the gateway's requests);
 * PaymentConfig derives its service from it.
 */
@Keep
public enum SDKTransactionType {
    ECOMMERCE(1),
    PAYBILL(2),
    TOPUP(3),
    PAYCODE(4);

    private final int value;

    SDKTransactionType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

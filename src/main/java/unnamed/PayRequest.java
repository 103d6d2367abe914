/*
 * Holds the body sent to pay an opened pre-order. The constructor keeps the SDK objects as they
 * are passed in and reduces the payment method and transaction type enums to their integer codes.
 * Gson writes each field under its serialized name. Every field carries @Expose, so a Gson that
 * writes only exposed fields still sends all of them.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import vn.wellaren.paymentsdk.data.model.BankFee;
import vn.wellaren.paymentsdk.data.model.CardInfo;
import vn.wellaren.paymentsdk.data.model.CustomerContact;
import vn.wellaren.paymentsdk.data.model.TokenizationInfo;
import vn.wellaren.paymentsdk.data.model.response.CreatePreOrderResponse;
import vn.wellaren.paymentsdk.data.model.type.PaymentMethod;
import vn.wellaren.paymentsdk.data.model.type.SDKTransactionType;

/**
 * Pays an opened pre-order (PaymentMethodStrategy.buildPaymentSource): the card (number and CVV
 * encrypted), the customer's contact, the agreed fee and, for a saved card, its token.
 */
public final class PayRequest extends BaseRequest {
    @Expose
    @SerializedName("PreOrder")
    private final CreatePreOrderResponse preOrder;
    @Expose
    @SerializedName("PaymentMethod")
    private final int paymentMethod;
    @Expose
    @SerializedName("Customer")
    private final CustomerContact customer;
    @Expose
    @SerializedName("Card")
    private final CardInfo card;
    @Expose
    @SerializedName("Fee")
    private final BankFee fee;
    @Expose
    @SerializedName("Tokenization")
    private final TokenizationInfo tokenization;
    @Expose
    @SerializedName("TransactionType")
    private final int transactionType;

    public PayRequest(CreatePreOrderResponse preOrder, PaymentMethod paymentMethod, CustomerContact customer,
                      CardInfo card, BankFee fee, TokenizationInfo tokenization, SDKTransactionType transactionType) {
        this.preOrder = preOrder;
        // The integer code is read at construction, so a null payment method throws
        // NullPointerException here rather than when the body is serialized.
        this.paymentMethod = paymentMethod.getType();
        this.customer = customer;
        this.card = card;
        this.fee = fee;
        this.tokenization = tokenization;
        this.transactionType = transactionType.getValue();
    }
}

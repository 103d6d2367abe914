/*
 * A request body carrying a payment method, an item code and a transaction type, serialized by
 * Gson under the names given in SerializedName.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import vn.wellaren.paymentsdk.data.model.type.PaymentMethod;
import vn.wellaren.paymentsdk.data.model.type.SDKTransactionType;

public final class PaymentRequest extends BaseRequest {

    @SerializedName("PaymentMethod")
    @Expose
    private final int paymentMethod;

    @SerializedName("ItemCode")
    @Expose
    private final String itemCode;

    @SerializedName("TransactionType")
    @Expose
    private final int transactionType;

    public PaymentRequest(PaymentMethod paymentMethod,
                          String itemCode,
                          SDKTransactionType transactionType) {
        // Method and transaction type are stored as the ints from getType() and getValue(), so the
        // JSON holds numbers rather than names.
        this.paymentMethod = paymentMethod.getType();
        this.itemCode = itemCode;
        this.transactionType = transactionType.getValue();
    }
}

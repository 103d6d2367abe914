/*
 * Request body whose three fields Gson writes as OrderID, ShopID and TransactionType; shopId is a
 * boxed Long and may be null, while transactionType is always an int.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class TransactionRequest extends BaseRequest {
    @Expose
    @SerializedName("OrderID")
    private String orderId;

    @Expose
    @SerializedName("ShopID")
    private Long shopId;

    @Expose
    @SerializedName("TransactionType")
    private int transactionType;

    public TransactionRequest(String orderId, Long shopId, int transactionType) {
        this.orderId = orderId;
        this.shopId = shopId;
        this.transactionType = transactionType;
    }
}

package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import vn.wellaren.paymentsdk.data.model.Order;
import vn.wellaren.paymentsdk.data.model.type.PaymentMethod;

/**
 * Opens a payment at the gateway for the merchant's signed order, with the chosen method and
 * bank code ("" without a bank), or with a saved card's token.
 */
public final class PreOrderRequest extends BaseRequest {
    @Expose
    @SerializedName("Order")
    private final Order order;
    @Expose
    @SerializedName("PaymentMethod")
    private final int paymentMethod;
    @Expose
    @SerializedName("BankCode")
    private final String bankCode;
    @Expose
    @SerializedName("PaymentTokenID")
    private final String paymentTokenId;

    public PreOrderRequest(Order order, PaymentMethod paymentMethod, String bankCode) {
        this(order, paymentMethod, bankCode, null);
    }

    /** A payment with a saved card (PaymentCreator). */
    public PreOrderRequest(Order order, PaymentMethod paymentMethod, String bankCode, String paymentTokenId) {
        this.order = order;
        this.paymentMethod = paymentMethod.getType();
        this.bankCode = bankCode;
        this.paymentTokenId = paymentTokenId;
    }
}

package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import vn.wellaren.paymentsdk.data.model.Order;
import vn.wellaren.paymentsdk.data.model.type.PaymentMethod;

/**
 * Opens a payment at the gateway for the merchant's signed order, with the chosen method and
 * bank code ("" without a bank).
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

    public PreOrderRequest(Order order, PaymentMethod paymentMethod, String bankCode) {
        this.order = order;
        this.paymentMethod = paymentMethod.getType();
        this.bankCode = bankCode;
    }
}

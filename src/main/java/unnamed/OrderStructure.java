package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The signed order that the server returns with a card payment (PaymentDataModel.mOrderStructure,
 * "order_structure"): the order text, its checksum and the amount. It is the app's PaymentData
 * that WellarenPaymentSDK.startPayment takes, and WellarenConverter turns it into the SDK's Order.
 */
public class OrderStructure implements PaymentData {
    @SerializedName("order_info")
    public String orderInfo;

    @SerializedName("checksum")
    public String checksum;

    @SerializedName("cash_amount")
    public double cashAmount;
}

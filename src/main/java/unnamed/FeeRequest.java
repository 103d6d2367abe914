/*
 * Request body for a card fee query. The constructor copies each argument into a final field, and
 * Gson writes each field under its SerializedName key. Every field carries Expose, so a Gson that
 * serializes only exposed fields still sends all ten.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import vn.wellaren.paymentsdk.data.model.type.PaymentMethod;

/**
 * Asks the gateway for the fee of paying amount with a bank's card: the card's first six digits,
 * the installment period (0 without one), the card code and type.
 */
public final class FeeRequest extends BaseRequest {
    @Expose
    @SerializedName("BankCode")
    private final String bankCode;
    @Expose
    @SerializedName("PaymentMethod")
    private final int paymentMethod;
    @Expose
    @SerializedName("Amount")
    private final double amount;
    @Expose
    @SerializedName("ItemCode")
    private final String itemCode;
    @Expose
    @SerializedName("BinCode")
    private final String binCode;
    @Expose
    @SerializedName("Period")
    private final int period;
    @Expose
    @SerializedName("CardCode")
    private final String cardCode;
    @Expose
    @SerializedName("CardType")
    private final int cardType;
    @Expose
    @SerializedName("TransactionType")
    private final int transactionType;
    /**
     * shopId is a boxed Long, so it may be null; Gson's default settings then leave the ShopID key
     * out of the JSON.
     */
    @Expose
    @SerializedName("ShopID")
    private final Long shopId;

    public FeeRequest(String bankCode, PaymentMethod paymentMethod, double amount, String itemCode, String binCode,
                      int period, String cardCode, int cardType, int transactionType, Long shopId) {
        this.bankCode = bankCode;
        // Only the enum's numeric type is stored, so PaymentMethod goes out as an int. A null
        // paymentMethod throws NullPointerException here, before any other field is read.
        this.paymentMethod = paymentMethod.getType();
        this.amount = amount;
        this.itemCode = itemCode;
        this.binCode = binCode;
        this.period = period;
        this.cardCode = cardCode;
        this.cardType = cardType;
        this.transactionType = transactionType;
        this.shopId = shopId;
    }
}

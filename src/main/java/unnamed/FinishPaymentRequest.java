/*
 * Holds the body of a request that finishes a payment, as immutable fields that Gson turns into
 * JSON under the names in their SerializedName annotations, such as BankCode or Token3DS. The
 * constructor copies every argument unchanged except the payment method, which it reduces to its
 * numeric type.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import vn.wellaren.paymentsdk.data.model.CardInfo;
import vn.wellaren.paymentsdk.data.model.TokenizationInfo;
import vn.wellaren.paymentsdk.data.model.type.PaymentMethod;

/**
 * Finishes a payment after its verification step (the one-time code, or the 3-D Secure page with
 * the page's answer and the address it ended on).
 */
public final class FinishPaymentRequest extends BaseRequest {
    /**
     * Expose takes effect only when the Gson instance is built to exclude fields that lack it.
     */
    @Expose
    @SerializedName("BankCode")
    private final String bankCode;
    @Expose
    @SerializedName("BankDepositCode")
    private final String bankDepositCode;
    @Expose
    @SerializedName("CardHolderName")
    private final String cardHolderName;
    /**
     * A primitive, so it is always written, even when zero. The reference fields are left out of
     * the JSON when null, unless the Gson instance is set to serialize nulls.
     */
    @Expose
    @SerializedName("TotalAmount")
    private final double totalAmount;
    @Expose
    @SerializedName("PayOption")
    private final PaymentInfo payOption;
    @Expose
    @SerializedName("Token3DS")
    private final String token3DS;
    @Expose
    @SerializedName("XmlData")
    private final String xmlData;
    @Expose
    @SerializedName("NotifyUrl")
    private final String notifyUrl;
    @Expose
    @SerializedName("Tokenization")
    private final TokenizationInfo tokenization;
    @Expose
    @SerializedName("IsSaveCard")
    private final boolean saveCard;
    @Expose
    @SerializedName("Card")
    private final CardInfo card;
    @Expose
    @SerializedName("PaymentMethod")
    private final int paymentMethod;

    public FinishPaymentRequest(String bankCode, String bankDepositCode, String cardHolderName, double totalAmount,
                                PaymentInfo payOption, String token3DS, String xmlData, String notifyUrl,
                                TokenizationInfo tokenization, boolean saveCard, CardInfo card,
                                PaymentMethod paymentMethod) {
        this.bankCode = bankCode;
        this.bankDepositCode = bankDepositCode;
        this.cardHolderName = cardHolderName;
        this.totalAmount = totalAmount;
        this.payOption = payOption;
        this.token3DS = token3DS;
        this.xmlData = xmlData;
        this.notifyUrl = notifyUrl;
        this.tokenization = tokenization;
        this.saveCard = saveCard;
        this.card = card;
        // The constructor calls getType on the enum, so a null payment method throws a
        // NullPointerException here. The JSON carries that number, not the enum's name.
        this.paymentMethod = paymentMethod.getType();
    }
}

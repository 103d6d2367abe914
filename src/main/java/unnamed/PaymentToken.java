package unnamed;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A card the customer saved with the gateway (the saved-card list): its id, the masked number and
 * holder, the method it pays with, and whether the gateway wants the CVV again for it.
 */
@Keep
public final class PaymentToken {
    @Expose
    @SerializedName("PaymentTokenID")
    private String id;
    @Expose
    @SerializedName("CardNumber")
    private String cardNumber;
    @Expose
    @SerializedName("CardHolderName")
    private String cardHolderName;
    @Expose
    @SerializedName("BankCode")
    private String bankCode;
    @Expose
    @SerializedName("PaymentMethod")
    private int paymentType;
    @Expose
    @SerializedName("RequireCvv")
    private boolean requireCvv;

    public String getId() {
        return id;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCardHolderName() {
        return cardHolderName;
    }

    public String getBankCode() {
        return bankCode;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public boolean requiresCvv() {
        return requireCvv;
    }
}

package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Names the payment being finished: the verification page it was sent to (the gateway's AuthUrL),
 * its payment type and the code the verification step returned.
 */
public final class PaymentInfo {
    @Expose
    @SerializedName("AuthUrl")
    private final String authUrl;
    @Expose
    @SerializedName("PaymentType")
    private final int paymentType;
    @Expose
    @SerializedName("ReturnCode")
    private final int returnCode;

    public PaymentInfo(String authUrl, int paymentType, int returnCode) {
        this.authUrl = authUrl;
        this.paymentType = paymentType;
        this.returnCode = returnCode;
    }
}

/*
 * Gson model of a bank payment support response. Each field is read from the JSON key named in its
 * SerializedName, and Expose keeps it in when Gson is set to exclude fields without that
 * annotation. Only four of the nine values have getters here; the card and account strings, the
 * tokenization flag and both payment limits stay private.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class BankPaymentSupport {

    @Expose
    @SerializedName("OffPaymentResult")
    private int offPaymentResult;
    @Expose
    @SerializedName("MethodSupport")
    private int methodSupport;
    @Expose
    @SerializedName("BanSupportedCard")
    private String banSupportedCard;
    @Expose
    @SerializedName("MinBankPayment")
    private double minBankPayment;
    @Expose
    @SerializedName("OffCopyright")
    private boolean offCopyright;
    @Expose
    @SerializedName("IsSupportTokenization")
    private boolean supportTokenization;
    @Expose
    @SerializedName("BanSupportedAccount")
    private String banSupportedAccount;
    @Expose
    @SerializedName("MaxBankPayment")
    private double maxBankPayment;
    @Expose
    @SerializedName("MethodSupportType")
    private int methodSupportType;

    public int getOffPaymentResult() {
        return offPaymentResult;
    }

    public boolean getOffCopyright() {
        return offCopyright;
    }

    public int getMethodSupportType() {
        return methodSupportType;
    }

    public int getMethodSupport() {
        return methodSupport;
    }
}

/*
 * Holds a payment result as Gson reads it: amounts, fee, limits, a retry flag, a redirect URL,
 * secure info and nested tokenization data. It extends Response and overrides getMessage to return
 * its own message field. As a Parcelable, writeToParcel writes fifteen values and the Parcel
 * constructor reads them back in the same order. A field added to one side must go at the same
 * position in the other.
 */
package vn.wellaren.paymentsdk.data.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import unnamed.SecureInfo;

import vn.wellaren.paymentsdk.data.model.TokenizationInfo;

public class PaymentResponse extends Response implements Parcelable {
    public static final Parcelable.Creator<PaymentResponse> CREATOR = new Parcelable.Creator<PaymentResponse>() {
        @Override
        public PaymentResponse createFromParcel(Parcel in) {
            return new PaymentResponse(in);
        }

        @Override
        public PaymentResponse[] newArray(int size) {
            return new PaymentResponse[size];
        }
    };
    /**
     * Gson matches JSON keys case-sensitively, so only the exact key AuthUrL fills this field. Any
     * other casing leaves authUrl null.
     */
    @Expose
    @SerializedName("AuthUrL")
    private String authUrl;

    @Expose
    @SerializedName("BankDepositCode")
    private String bankDepositCode;

    @Expose
    @SerializedName("CanRetry")
    private boolean canRetry;

    @Expose
    @SerializedName("CashAmount")
    private double cashAmount;

    @Expose
    @SerializedName("Description")
    private String description;

    @Expose
    @SerializedName("GroupType")
    private int groupType;

    @Expose
    @SerializedName("MoneyLimit")
    private int moneyLimit;

    @Expose
    @SerializedName("NumberOfTransactionLimit")
    private int transactionLimit;

    @Expose
    @SerializedName("OnePayPaymentType")
    private int onePayPaymentType;

    @Expose
    @SerializedName("PaymentFee")
    private double paymentFee;

    @Expose
    @SerializedName("SecureInfo")
    private SecureInfo secureInfo;

    @Expose
    @SerializedName("TimeLimit")
    private int timeLimit;

    @Expose
    @SerializedName("TokenizationInfo")
    private TokenizationInfo tokenizationInfo;

    @Expose
    @SerializedName("TotalAmount")
    private double totalAmount;

    public String message;

    @Override
    public final String getMessage() {
        return message;
    }

    public final TokenizationInfo getTokenizationInfo() {
        return this.tokenizationInfo;
    }

    public final int getMoneyLimit() {
        return this.moneyLimit;
    }

    public final int getGroupType() {
        return this.groupType;
    }

    public final int getTimeLimit() {
        return this.timeLimit;
    }

    public final int getTransactionLimit() {
        return this.transactionLimit;
    }

    public final double getPaymentFee() {
        return this.paymentFee;
    }

    public final double getTotalAmount() {
        return this.totalAmount;
    }

    public final boolean isCanRetry() {
        return this.canRetry;
    }

    public final int getOnePayPaymentType() {
        return this.onePayPaymentType;
    }

    public final String getBankDepositCode() {
        return this.bankDepositCode;
    }

    public final SecureInfo getSecureInfo() {
        return this.secureInfo;
    }

    public final String getAuthUrl() {
        return this.authUrl;
    }

    /**
     * Gson creates instances through this no-arg constructor before filling the annotated fields.
     */
    public PaymentResponse() {
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(authUrl);
        dest.writeString(bankDepositCode);
        // Stores the flag as a byte, 1 for true and 0 for false. The constructor treats any
        // nonzero byte as true.
        dest.writeByte(canRetry ? (byte) 1 : (byte) 0);
        dest.writeDouble(cashAmount);
        dest.writeString(description);
        dest.writeInt(groupType);
        dest.writeInt(moneyLimit);
        dest.writeInt(transactionLimit);
        dest.writeInt(onePayPaymentType);
        dest.writeDouble(paymentFee);
        // writeSerializable takes a Serializable, so SecureInfo must be one. The constructor casts
        // the object it reads back to SecureInfo.
        dest.writeSerializable(secureInfo);
        dest.writeInt(timeLimit);
        // writeParcelable records the class name along with the data, so the constructor can
        // rebuild it through TokenizationInfo's CREATOR using that class's loader. A null
        // tokenizationInfo is written and read back as null.
        dest.writeParcelable(tokenizationInfo, flags);
        dest.writeDouble(totalAmount);
        dest.writeString(message);
    }

    public PaymentResponse(Parcel in) {
        authUrl = in.readString();
        bankDepositCode = in.readString();
        canRetry = in.readByte() != 0;
        cashAmount = in.readDouble();
        description = in.readString();
        groupType = in.readInt();
        moneyLimit = in.readInt();
        transactionLimit = in.readInt();
        onePayPaymentType = in.readInt();
        paymentFee = in.readDouble();
        secureInfo = (SecureInfo) in.readSerializable();
        timeLimit = in.readInt();
        tokenizationInfo = in.readParcelable(TokenizationInfo.class.getClassLoader());
        totalAmount = in.readDouble();
        message = in.readString();
    }
}

/*
 * Holds the result of creating a pre-order, as Gson parses it from keys such as CashAmount,
 * PaymentURL and PreOrderID. Getters expose the amount, order id, payment code, expiry and URL.
 * itemCode is the one field with a setter, so callers can attach it after parsing. As a
 * Parcelable, its Parcel constructor reads the nine fields in the same order writeToParcel writes
 * them.
 */
package vn.wellaren.paymentsdk.data.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class CreatePreOrderResponse implements Parcelable {
    public static final Parcelable.Creator<CreatePreOrderResponse> CREATOR = new Parcelable.Creator<CreatePreOrderResponse>() {
        public CreatePreOrderResponse createFromParcel(Parcel in) {
            return new CreatePreOrderResponse(in);
        }

        public CreatePreOrderResponse[] newArray(int size) {
            return new CreatePreOrderResponse[size];
        }
    };
    @Expose
    @SerializedName(value = "CashAmount")
    private double cashAmount;

    @Expose
    @SerializedName("OrderID")
    private String orderId;

    @Expose
    @SerializedName("PaymentCode")
    private String paymentCode;

    @Expose
    @SerializedName("PaymentExpired")
    private Date paymentExpired;

    /**
     * Starts as an empty string, so a response whose JSON lacks a PaymentURL key still returns a
     * non-null URL. Gson replaces the value only when the key is present.
     */
    @Expose
    @SerializedName("PaymentURL")
    @NonNull
    private String paymentUrl = "";

    @Expose
    @SerializedName("PreOrderDesc")
    private String preOrderDesc;

    @Expose
    @SerializedName("PreOrderIDChecksum")
    private String preOrderIdChecksum;

    @Expose
    @SerializedName("PreOrderID")
    private String preOrderId;

    @Expose
    @SerializedName("ItemCode")
    private String itemCode;

    public final double getCashAmount() {
        return this.cashAmount;
    }

    public final String getOrderId() {
        return this.orderId;
    }

    public final Date getPaymentExpired() {
        return this.paymentExpired;
    }

    @NonNull
    public final String getPaymentUrl() {
        return this.paymentUrl;
    }

    public final void setItemCode(String s) {
        this.itemCode = s;
    }

    public final String getPaymentCode() {
        return this.paymentCode;
    }

    /**
     * Gson builds instances through this no-arg constructor, so field initializers such as the
     * empty paymentUrl apply before parsing.
     */
    public CreatePreOrderResponse() {
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(cashAmount);
        dest.writeString(orderId);
        dest.writeString(paymentCode);
        // Writes the expiry with writeSerializable, which also accepts null. readSerializable in
        // the constructor then returns null for a missing date, and the result is cast back to
        // Date.
        dest.writeSerializable(paymentExpired);
        dest.writeString(paymentUrl);
        dest.writeString(preOrderDesc);
        dest.writeString(preOrderIdChecksum);
        dest.writeString(preOrderId);
        dest.writeString(itemCode);
    }

    public CreatePreOrderResponse(Parcel in) {
        cashAmount = in.readDouble();
        orderId = in.readString();
        paymentCode = in.readString();
        paymentExpired = (Date) in.readSerializable();
        paymentUrl = in.readString();
        preOrderDesc = in.readString();
        preOrderIdChecksum = in.readString();
        preOrderId = in.readString();
        itemCode = in.readString();
    }
}

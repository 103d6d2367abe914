/*
 * Immutable summary of a payment outcome: auth token, checksum, customer email, order id, order
 * XML, payment code, fee, total and expiry. Instances are built through two create factories and
 * passed between components as a Parcelable. The fields carry @Expose without @SerializedName, so
 * Gson uses the Java field names as JSON keys under its default naming. The Parcel constructor
 * reads the nine values in the same order writeToParcel writes them.
 */
package vn.wellaren.paymentsdk.data.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;

import java.util.Date;

@Keep
public class ResponseData implements Parcelable {
    @Expose
    private final String authToken;
    @Expose
    private final String checksum;
    @Expose
    private final String customerEmail;
    @Expose
    private final String orderId;
    @Expose
    private final String orderXML;
    @Expose
    private final String paymentCode;
    @Expose
    private final double paymentFee;
    @Expose
    private final double totalAmount;
    @Expose
    private final Date paymentExpired;

    /**
     * Private, so callers must use one of the two create overloads. Each overload fills a
     * different subset of fields and leaves the rest null or zero.
     */
    private ResponseData(
            String authToken,
            String checksum,
            String customerEmail,
            String orderId,
            String orderXML,
            String paymentCode,
            double paymentFee,
            double totalAmount,
            Date paymentExpired) {
        this.authToken = authToken;
        this.checksum = checksum;
        this.customerEmail = customerEmail;
        this.orderId = orderId;
        this.orderXML = orderXML;
        this.paymentCode = paymentCode;
        this.paymentFee = paymentFee;
        this.totalAmount = totalAmount;
        this.paymentExpired = paymentExpired;
    }

    public ResponseData(Parcel in) {
        authToken = in.readString();
        checksum = in.readString();
        customerEmail = in.readString();
        orderId = in.readString();
        orderXML = in.readString();
        paymentCode = in.readString();
        paymentFee = in.readDouble();
        totalAmount = in.readDouble();
        // A null expiry, as the second create overload produces, comes back here as null.
        paymentExpired = (Date) in.readSerializable();
    }

    public static final Creator<ResponseData> CREATOR = new Creator<ResponseData>() {
        @Override
        public ResponseData createFromParcel(Parcel in) {
            return new ResponseData(in);
        }

        @Override
        public ResponseData[] newArray(int size) {
            return new ResponseData[size];
        }
    };

    /**
     * Builds a payment-code result in which authToken, checksum, customerEmail and orderXML are
     * null and paymentFee is 0.0. Arguments come as paymentCode then orderId, the reverse of the
     * constructor's order. For example, create("PC1", "O1", 150000.0, date) stores orderId "O1"
     * and paymentCode "PC1".
     */
    public static ResponseData create(String paymentCode, String orderId, double totalAmount, Date paymentExpired) {
        return new ResponseData(null, null, null, orderId, null, paymentCode, 0.0, totalAmount, paymentExpired);
    }

    /**
     * Builds a full result without an expiry. paymentExpired stays null and is written to the
     * parcel as a null serializable.
     */
    public static ResponseData create(String authToken, String checksum, String customerEmail, String orderId, String orderXML, String paymentCode, double paymentFee, double totalAmount) {
        return new ResponseData(authToken, checksum, customerEmail, orderId, orderXML, paymentCode, paymentFee, totalAmount, null);
    }

    /**
     * Lists all nine fields in declaration order. A null expiry prints as null.
     */
    @Override
    public String toString() {
        return "ResponseData{" +
                "authToken='" + authToken + '\'' +
                ", checksum='" + checksum + '\'' +
                ", customerEmail='" + customerEmail + '\'' +
                ", orderId='" + orderId + '\'' +
                ", orderXML='" + orderXML + '\'' +
                ", paymentCode='" + paymentCode + '\'' +
                ", paymentFee=" + paymentFee +
                ", totalAmount=" + totalAmount +
                ", paymentExpired=" + paymentExpired +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(authToken);
        dest.writeString(checksum);
        dest.writeString(customerEmail);
        dest.writeString(orderId);
        dest.writeString(orderXML);
        dest.writeString(paymentCode);
        dest.writeDouble(paymentFee);
        dest.writeDouble(totalAmount);
        dest.writeSerializable(paymentExpired);
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getChecksum() {
        return checksum;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderXML() {
        return orderXML;
    }

    public String getPaymentCode() {
        return paymentCode;
    }

    public double getPaymentFee() {
        return paymentFee;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public Date getPaymentExpired() {
        return paymentExpired;
    }
}

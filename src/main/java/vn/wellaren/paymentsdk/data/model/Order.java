/*
 * Represents a merchant order that callers assemble with a fluent Builder: get one from
 * newBuilder, set values, then call build. build copies the Builder's current values into this
 * object. Gson writes the order as CheckSum and OrderInfo, and the Parcel form carries those two
 * strings plus cashAmount in the same order on write and read.
 */
package vn.wellaren.paymentsdk.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Order implements Parcelable {
    @Expose
    @SerializedName("CheckSum")
    private final String checksum;
    @Expose
    @SerializedName("OrderInfo")
    private final String orderInfo;

    private double cashAmount;

    public Order(@NonNull Builder builder) {
        this.checksum = builder.checksum;
        this.orderInfo = builder.orderInfo;
        this.cashAmount = builder.cashAmount;
    }

    public Order(Parcel in) {
        checksum = in.readString();
        orderInfo = in.readString();
        cashAmount = in.readDouble();
    }

    public static final Creator<Order> CREATOR = new Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel in) {
            return new Order(in);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };

    public static Builder newBuilder() {
        return new Builder();
    }

    @NonNull
    @Override
    public String toString() {
        // Prints checksum and orderInfo only; cashAmount does not appear in the text.
        return "Order{" +
                "checksum='" + checksum + '\'' +
                ", orderInfo='" + orderInfo + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(checksum);
        dest.writeString(orderInfo);
        dest.writeDouble(cashAmount);
    }

    public double getCashAmount() {
        return cashAmount;
    }

    public String getChecksum() {
        return checksum;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    @Keep
    public static class Builder {
        String checksum, orderInfo;
        double cashAmount;

        public Builder checksum(@NonNull String checksum) {
            this.checksum = checksum;
            return this;
        }

        public Builder orderInfo(@NonNull String orderInfo) {
            this.orderInfo = orderInfo;
            return this;
        }

        public Builder cashAmount(double cashAmount) {
            this.cashAmount = cashAmount;
            return this;
        }

        public Order build() {
            return new Order(this);
        }
    }
}

/*
 * Carries an auth token, a temporary auth token, a payment token id and a user id, which Gson
 * reads from AuthToken, AuthTokenTemp, PaymentTokenID and UserID. Instances pass between
 * components as a Parcelable. An instance can also be seeded from a TokenizationSource, which
 * supplies only the user id and auth token. The temporary token can be filled in later through
 * setAuthTokenTemp.
 */
package vn.wellaren.paymentsdk.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TokenizationInfo implements Parcelable {
    public static final Parcelable.Creator<TokenizationInfo> CREATOR = new Parcelable.Creator<TokenizationInfo>() {
        public TokenizationInfo createFromParcel(Parcel in) {
            return new TokenizationInfo(in);
        }

        public TokenizationInfo[] newArray(int size) {
            return new TokenizationInfo[size];
        }
    };
    @Expose
    @SerializedName("AuthToken")
    private String authToken;

    @Expose
    @SerializedName("AuthTokenTemp")
    private String authTokenTemp;

    @Expose
    @SerializedName("PaymentTokenID")
    private String paymentTokenId;

    @Expose
    @SerializedName("UserID")
    private String userId;

    public final String getAuthTokenTemp() {
        return this.authTokenTemp;
    }

    public final void setAuthTokenTemp(String dupplicatableAuthToken) {
        this.authTokenTemp = dupplicatableAuthToken;
    }

    public final String getAuthToken() {
        return this.authToken;
    }

    public final String getPaymentTokenId() {
        return this.paymentTokenId;
    }

    /**
     * Starts authTokenTemp and paymentTokenId as null. A null source throws NullPointerException
     * on the first field access.
     */
    public TokenizationInfo(TokenizationSource source) {
        this.authToken = source.authToken;
        this.authTokenTemp = null;
        this.paymentTokenId = null;
        this.userId = source.userId;
    }

    public final int describeContents() {
        return 0;
    }

    /**
     * Writes the four strings in declaration order, and the Parcel constructor reads them back in
     * the same order. Parcel carries null strings, so the nulls left by the source constructor
     * survive the round trip.
     */
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(authToken);
        dest.writeString(authTokenTemp);
        dest.writeString(paymentTokenId);
        dest.writeString(userId);
    }

    public TokenizationInfo(Parcel in) {
        authToken = in.readString();
        authTokenTemp = in.readString();
        paymentTokenId = in.readString();
        userId = in.readString();
    }

    public static final class TokenizationSource {
        public String userId;
        public String authToken;
    }
}

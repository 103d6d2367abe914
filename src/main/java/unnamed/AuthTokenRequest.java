/*
 * Request body carrying an auth token, a payment token id and a user id, each serialized by Gson
 * under the PascalCase key given in its annotation.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class AuthTokenRequest extends BaseRequest {
    @Expose
    @SerializedName("AuthToken")
    private String authToken;
    @Expose
    @SerializedName("PaymentTokenID")
    private String paymentTokenId;
    @Expose
    @SerializedName("UserID")
    private String userId;

    public AuthTokenRequest(String authToken, String paymentTokenId, String userId) {
        this.authToken = authToken;
        this.paymentTokenId = paymentTokenId;
        this.userId = userId;
    }
}

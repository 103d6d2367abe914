/*
 * Request body that pairs an AuthorizeData object with a request data string. Gson writes them
 * under the keys Authorize and RequestData, and both are fixed at construction.
 */
package vn.wellaren.paymentsdk.data.model.request;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import unnamed.AuthorizeData;

public class AuthorizeRequest {
    @Keep
    @Expose
    @SerializedName("Authorize")
    private final AuthorizeData authorize;

    @Keep
    @Expose
    @SerializedName("RequestData")
    private final String requestData;

    public AuthorizeRequest(@NonNull AuthorizeData authorize, String requestData) {
        this.authorize = authorize;
        this.requestData = requestData;
    }
}

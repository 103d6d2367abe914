/*
 * Immutable request body whose user ID and token Gson writes under the keys UserID and AuthToken.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class AuthCredentials
    extends BaseRequest
{
    @Expose
    @SerializedName("AuthToken")
    private final String authToken;

    @Expose
    @SerializedName("UserID")
    private final String userId;

    /**
     * Takes the user ID first, the reverse of the field declaration order.
     */
    public AuthCredentials(final String userId, final String authToken)
    {
        this.userId = userId;
        this.authToken = authToken;
    }
}

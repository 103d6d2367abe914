/*
 * Stand-in for the app's backend, written from the app's calls.
 *
 * A refused request. The router turns it into {"error": message, "error_id": errorId} with the
 * given HTTP status, or into {"data": encrypted that object} when encryptWith is set.
 */
package stubs.server;

final class ApiError extends RuntimeException {
    private static final long serialVersionUID = 1L;

    static final String INVALID_TOKEN = "OAuth error: The access token is invalid";

    final int status;
    final int errorId;
    final String encryptWith;

    ApiError(int status, int errorId, String message) {
        this(status, errorId, message, null);
    }

    ApiError(int status, int errorId, String message, String encryptWith) {
        super(message);
        this.status = status;
        this.errorId = errorId;
        this.encryptWith = encryptWith;
    }

    /** 422 with the message the app shows as it is. */
    static ApiError refused(String message) {
        return new ApiError(422, 422, message);
    }

    /** The exact text that NetworkModule and BaseAdHandler match to drop or refresh a token. */
    static ApiError invalidToken() {
        return new ApiError(401, 401, INVALID_TOKEN);
    }

    Resp toResp() {
        if (encryptWith != null) {
            return Resp.encrypted(status, Resp.errorBody(getMessage(), errorId), encryptWith);
        }
        return Resp.json(status, Resp.errorBody(getMessage(), errorId));
    }
}

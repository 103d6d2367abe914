/*
 * Carries one failed request's outcome: the id of the request that failed, an error code, a
 * display message and the raw response body.
 */
package com.belmelio.app.network;

import android.text.TextUtils;

public class ErrorModel {

    /**
     * 401 and 429 are the HTTP Unauthorized and Too Many Requests statuses; -11 is negative, so it
     * cannot clash with an HTTP status.
     */
    public static int AUTH_ERROR = 401;

    public static int AUTH_TOO_MANY_REQS = 429;

    public static int NETWORK_UNAVAILABLE = -11;

    private String error;

    private int errorId;

    private String errorMsg;

    private String errorResp;

    private int requestId;

    public ErrorModel(int requestId, int errorId, String errorMsg, String errorResp) {
        this.requestId = requestId;
        this.errorId = errorId;
        this.errorMsg = errorMsg;
        this.errorResp = errorResp;
    }

    public String getError() {
        return error;
    }

    public int getErrorId() {
        return errorId;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /**
     * Returns "" for both null and empty bodies, so callers can use the result without a null
     * check.
     */
    public String getErrorResp() {
        return TextUtils.isEmpty(errorResp) ? "" : errorResp;
    }

    public int getRequestId() {
        return requestId;
    }

}

/*
 * WellarenException holding a status code and the ResponseObject; statusCode is separate from
 * getCode(), which stays 0, and the text falls back to message_error_default.
 */
package vn.wellaren.paymentsdk.data.exception;

import vn.wellaren.paymentsdk.data.model.response.ResponseObject;

public class ResponseErrorException extends WellarenException {
    public final ResponseObject response;
    public final int statusCode;

    public ResponseErrorException(int statusCode, ResponseObject response) {
        this.statusCode = statusCode;
        this.response = response;
    }
}

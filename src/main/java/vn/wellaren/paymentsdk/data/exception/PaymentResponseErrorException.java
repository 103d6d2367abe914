/*
 * WellarenException that exposes the PaymentResponse to handlers; it sets no message, so its text
 * resolves to message_error_default.
 */
package vn.wellaren.paymentsdk.data.exception;

import vn.wellaren.paymentsdk.data.model.response.PaymentResponse;

public class PaymentResponseErrorException extends WellarenException {
    public final PaymentResponse paymentResponse;

    public PaymentResponseErrorException(PaymentResponse paymentResponse) {
        this.paymentResponse = paymentResponse;
    }
}

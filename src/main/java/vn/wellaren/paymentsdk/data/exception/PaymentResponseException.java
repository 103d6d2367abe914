/*
 * WellarenException that exposes a PaymentResponse to handlers; it sets no message or resource, so
 * its text is message_error_default.
 */
package vn.wellaren.paymentsdk.data.exception;

import vn.wellaren.paymentsdk.data.model.response.PaymentResponse;

public class PaymentResponseException extends WellarenException {
    public final PaymentResponse paymentResponse;

    public PaymentResponseException(PaymentResponse paymentResponse) {
        this.paymentResponse = paymentResponse;
    }
}

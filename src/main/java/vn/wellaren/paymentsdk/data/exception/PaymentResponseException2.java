/*
 * Exception that carries a PaymentResponse object in a public final field and passes no message to
 * the base class.
 */
package vn.wellaren.paymentsdk.data.exception;

import vn.wellaren.paymentsdk.data.model.response.PaymentResponse;

public class PaymentResponseException2 extends WellarenException {

  public final PaymentResponse response;

  public PaymentResponseException2(PaymentResponse response) {
    this.response = response;
  }
}

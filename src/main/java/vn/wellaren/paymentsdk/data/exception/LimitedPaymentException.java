/*
 * WellarenException whose text resolves from the payment_limited_payment string resource.
 */
package vn.wellaren.paymentsdk.data.exception;

import unnamed.StringIds;

public class LimitedPaymentException extends WellarenException {
    public LimitedPaymentException() {
        super(StringIds.payment_limited_payment);
    }
}

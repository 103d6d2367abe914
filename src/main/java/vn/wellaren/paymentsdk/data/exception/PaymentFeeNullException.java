/*
 * WellarenException whose text resolves from the payment_payment_fee_null string resource.
 */
package vn.wellaren.paymentsdk.data.exception;

import unnamed.StringIds;

public class PaymentFeeNullException extends WellarenException {
    public PaymentFeeNullException() {
        super(StringIds.payment_payment_fee_null);
    }
}

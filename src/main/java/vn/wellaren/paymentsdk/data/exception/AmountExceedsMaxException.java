/*
 * WellarenException whose text resolves from the payment_amount_greater_max string resource.
 */
package vn.wellaren.paymentsdk.data.exception;

import unnamed.StringIds;

public class AmountExceedsMaxException extends WellarenException {
    public AmountExceedsMaxException() {
        super(StringIds.payment_amount_greater_max);
    }
}

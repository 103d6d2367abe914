/*
 * WellarenException whose text resolves from the payment_amount_under_min string resource.
 */
package vn.wellaren.paymentsdk.data.exception;

import unnamed.StringIds;

public class AmountBelowMinException extends WellarenException {
    public AmountBelowMinException() {
        super(StringIds.payment_amount_under_min);
    }
}

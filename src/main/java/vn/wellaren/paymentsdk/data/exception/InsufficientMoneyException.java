/*
 * WellarenException whose text resolves from the payment_money_not_enough string resource.
 */
package vn.wellaren.paymentsdk.data.exception;

import unnamed.StringIds;

public class InsufficientMoneyException extends WellarenException {
    public InsufficientMoneyException() {
        super(StringIds.payment_money_not_enough);
    }
}

/*
 * WellarenException whose text resolves from the payment_invalid_account string resource.
 */
package vn.wellaren.paymentsdk.data.exception;

import unnamed.StringIds;

public class InvalidAccountException extends WellarenException {
    public InvalidAccountException() {
        super(StringIds.payment_invalid_account);
    }
}

/*
 * WellarenException whose text resolves from the payment_locked_account string resource.
 */
package vn.wellaren.paymentsdk.data.exception;

import unnamed.StringIds;

public class LockedAccountException extends WellarenException {
    public LockedAccountException() {
        super(StringIds.payment_locked_account);
    }
}

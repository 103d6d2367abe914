/*
 * WellarenException whose text resolves from the payment_locked_card string resource.
 */
package vn.wellaren.paymentsdk.data.exception;

import unnamed.StringIds;

public class LockedCardException extends WellarenException {
    public LockedCardException() {
        super(StringIds.payment_locked_card);
    }
}

/*
 * WellarenException whose text resolves from the payment_expired_token string resource.
 */
package vn.wellaren.paymentsdk.data.exception;

import unnamed.StringIds;

public class ExpiredTokenException extends WellarenException {
    public ExpiredTokenException() {
        super(StringIds.payment_expired_token);
    }
}

/*
 * WellarenException whose text resolves from the
 * message_invalid_expiration_date_please_enter_again string resource, with code left 0.
 */
package vn.wellaren.paymentsdk.data.exception;

import unnamed.StringIds;

public class InvalidExpirationDateException extends WellarenException {
    public InvalidExpirationDateException() {
        super(StringIds.message_invalid_expiration_date_please_enter_again);
    }
}

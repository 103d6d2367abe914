/*
 * WellarenException whose text resolves from the message_invalid_issuance_date_please_enter_again
 * string resource, code left 0.
 */
package vn.wellaren.paymentsdk.data.exception;

import unnamed.StringIds;

public class InvalidIssuanceDateException extends WellarenException {
    public InvalidIssuanceDateException() {
        super(StringIds.message_invalid_issuance_date_please_enter_again);
    }
}

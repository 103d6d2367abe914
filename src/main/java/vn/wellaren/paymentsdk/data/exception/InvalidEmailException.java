/*
 * WellarenException whose text resolves from the message_invalid_email_please_enter_again string
 * resource.
 */
package vn.wellaren.paymentsdk.data.exception;

import unnamed.StringIds;

public class InvalidEmailException extends WellarenException {
    public InvalidEmailException() {
        super(StringIds.message_invalid_email_please_enter_again);
    }
}

/*
 * WellarenException whose text resolves from the phone_invalid string resource.
 */
package vn.wellaren.paymentsdk.data.exception;

import unnamed.StringIds;

public class InvalidPhoneException extends WellarenException {
    public InvalidPhoneException() {
        super(StringIds.phone_invalid);
    }
}

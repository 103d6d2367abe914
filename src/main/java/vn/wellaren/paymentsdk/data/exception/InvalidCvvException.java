/*
 * WellarenException whose text resolves from the cvv_invalid string resource.
 */
package vn.wellaren.paymentsdk.data.exception;

import unnamed.StringIds;

public class InvalidCvvException extends WellarenException {
    public InvalidCvvException() {
        super(StringIds.cvv_invalid);
    }
}

/*
 * WellarenException whose text resolves from the holder_name_invalid string resource.
 */
package vn.wellaren.paymentsdk.data.exception;

import unnamed.StringIds;

public class InvalidHolderNameException extends WellarenException {
    public InvalidHolderNameException() {
        super(StringIds.holder_name_invalid);
    }
}

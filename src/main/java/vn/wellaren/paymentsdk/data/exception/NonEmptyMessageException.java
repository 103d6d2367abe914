/*
 * WellarenException carrying a non-null literal message that is returned before any resource
 * lookup.
 */
package vn.wellaren.paymentsdk.data.exception;

import androidx.annotation.NonNull;

public class NonEmptyMessageException extends WellarenException {
    public NonEmptyMessageException(@NonNull String message) {
        super(message);
    }
}

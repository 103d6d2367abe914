package unnamed;

import android.text.TextUtils;
import android.util.Patterns;

import java.util.concurrent.Callable;

/**
 * Validates the email address and returns the result:
 * {@link CompletedCompletable} when valid, an error from {@link RxCompletable} otherwise.
 */
public final class EmailValidationCall implements Callable {

    public final String email;

    public EmailValidationCall(String email) {
        this.email = email;
    }

    @Override
    public Object call() throws Exception {
        // A null or empty email fails before the pattern match.
        if (!TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            return CompletedCompletable.INSTANCE;
        } else {
            // The error is returned, not thrown, so callers see it as a failed Completable.
            return RxCompletable.error(new vn.wellaren.paymentsdk.data.exception.j());
        }
    }
}

package unnamed;

import android.text.TextUtils;
import android.util.Patterns;

import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;

import vn.wellaren.paymentsdk.data.exception.InvalidEmailException;

/**
 * Validates the email address and returns the result:
 * a completed Completable when valid, a failed one otherwise.
 */
public final class EmailValidationCall implements Callable<CompletableSource> {

    public final String email;

    public EmailValidationCall(String email) {
        this.email = email;
    }

    @Override
    public CompletableSource call() throws Exception {
        // A null or empty email fails before the pattern match.
        if (!TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            return Completable.complete();
        } else {
            // The error is returned, not thrown, so callers see it as a failed Completable.
            return Completable.error(new InvalidEmailException());
        }
    }
}

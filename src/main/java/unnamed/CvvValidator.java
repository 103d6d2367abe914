/*
 * Checks a CVV lazily, as a Callable whose result is a CompletableSource: call returns a completed
 * source or an error source.
 */
package unnamed;

import android.text.TextUtils;

import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;

import vn.wellaren.paymentsdk.data.exception.InvalidCvvException;

/**
 * Checks a card's CVV: three digits, else InvalidCvvException.
 */
public final class CvvValidator implements Callable<CompletableSource> {
    public final String cvv;

    public CvvValidator(String cvv) {
        this.cvv = cvv;
    }

    @Override
    public final CompletableSource call() {
        // matches needs the whole text to be exactly three digits, so "1234" or " 123" fail; null
        // and empty fail before matches runs.
        if (!TextUtils.isEmpty(cvv) && cvv.matches("\\d{3}")) {
            return Completable.complete();
        }
        return Completable.error(new InvalidCvvException());
    }
}

/*
 * Callable that checks a name string, yielding a completing Completable only when the text is
 * non-empty, at most 50 characters long and contains a space, and an InvalidHolderNameException
 * error otherwise.
 */
package unnamed;

import android.text.TextUtils;

import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;

import vn.wellaren.paymentsdk.data.exception.InvalidHolderNameException;

public final class SearchQueryValidator implements Callable<CompletableSource> {
    public final String text;

    public SearchQueryValidator(String str) {
        this.text = str;
    }

    @Override
    public final CompletableSource call() throws Exception {
        String str = this.text;
        // Example: "Ann" fails for lacking a space; "Ann Lee" passes.
        return (TextUtils.isEmpty(str) || str.length() > 50 || !str.contains(" ")) ? Completable.error(new InvalidHolderNameException()) : Completable.complete();
    }
}

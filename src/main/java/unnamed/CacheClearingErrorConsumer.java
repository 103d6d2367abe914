/*
 * An RxJava error consumer that ignores the Throwable it receives and empties the validators
 * collection of the ValidationService passed to its constructor.
 */
package unnamed;

import io.reactivex.functions.Consumer;

public final class CacheClearingErrorConsumer implements Consumer<Throwable> {
    public final ValidationService cache;

    @Override
    public final void accept(Throwable th) throws Exception {
        cache.validators.clear();
    }

    public CacheClearingErrorConsumer(ValidationService card) {
        this.cache = card;
    }
}

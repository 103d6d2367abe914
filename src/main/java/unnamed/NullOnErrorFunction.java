/*
 * Error-mapping function that discards the throwable and returns null for any input.
 */
package unnamed;

import io.reactivex.functions.Function;

public final class NullOnErrorFunction implements Function<Throwable, Object> {
    @Override
    public final Object apply(Throwable o) throws Exception {
        return null;
    }
}

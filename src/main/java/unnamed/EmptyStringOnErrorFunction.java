/*
 * Error fallback that ignores the throwable and always yields an empty string.
 */
package unnamed;

import io.reactivex.functions.Function;

public final class EmptyStringOnErrorFunction implements Function<Throwable, String> {
    @Override
    public final String apply(Throwable o) throws Exception {
        return "";
    }
}

/*
 * Unchecked Error that carries a non-null message and cause.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class InitializationError extends Error {
    public InitializationError(@NotNull String str, @NotNull Throwable th) {
        super(str, th);
    }
}

/*
 * A typed callback that can be resolved and that reports the callbacks it depends on.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface Dependable<T> extends TypedCallback<T> {
    @NotNull
    void resolve();

    @NotNull
    TypedCallback<?>[] getDependencies();
}

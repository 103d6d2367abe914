/*
 * Holds shared state for a fixed number of parallel children: a coroutine context, one result slot
 * and one mf7 slot per position, both created empty at the given size, and a mutable index that
 * starts at 0.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

public final class ParallelState {
    @NotNull
    public final CoroutineContext context;
    @NotNull
    public final Object[] results;
    @NotNull
    public final mf7<Object>[] children;
    public int index;

    public ParallelState(@NotNull CoroutineContext context, int size) {
        this.context = context;
        this.results = new Object[size];
        this.children = new mf7[size];
    }

}

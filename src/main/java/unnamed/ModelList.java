/*
 * Concrete ModelListBase for DelayedRunnable elements, with no members of its own.
 */
package unnamed;

public final class ModelList extends ModelListBase<DelayedRunnable> {}

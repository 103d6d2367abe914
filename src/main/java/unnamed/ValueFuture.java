/*
 * Adds no members, so subclasses get all their behaviour from FutureBase.
 */
package unnamed;

public abstract class ValueFuture<V>
        extends FutureBase<V> {
}

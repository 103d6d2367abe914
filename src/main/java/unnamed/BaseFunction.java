/*
 * Marker subinterface of KCallable that adds no members of its own.
 */
package unnamed;

public interface BaseFunction<V> extends KCallable<V> {
}

/*
 * Joins ValueObserver and Disposable into one type with no members of its own.
 */
package unnamed;

public interface ReplayingSource<T> extends ValueObserver<T>, Disposable {}

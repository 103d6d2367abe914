/*
 * Empty generic interface over R that declares no methods.
 */
package unnamed;

public interface Marker6<R> {
}

/*
 * Supplies an object on demand through one untyped method.
 */
package unnamed;

public interface Provider2 {
    Object provide();
}

/*
 * Adds no members to TypedBase; it only gives that type a distinct name.
 */
package unnamed;

public interface TypedCallback<T> extends TypedBase<T> {
}

/*
 * Holder subtype that adds no members of its own.
 */
package unnamed;

public interface Handle<T> extends Holder<T> {

}

/*
 * Declares no members of its own, so it offers exactly SimpleQueue's contract.
 */
package unnamed;

public interface ExtendedRepository<T> extends SimpleQueue<T> {
}

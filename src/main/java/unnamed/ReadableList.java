/*
 * Combines CoroutineScope2 and ReadableSequence of E into one type and adds no members.
 */
package unnamed;

public interface ReadableList<E> extends CoroutineScope2, ReadableSequence<E> {
}

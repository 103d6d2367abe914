/*
 * Turns any sequence into a new iterator from its iterator().
 */
package unnamed

object SequenceIteratorFunction : Function1<Sequence<*>, Iterator<*>> {
    override fun invoke(sequence: Sequence<*>): Iterator<*> = sequence.iterator()
}

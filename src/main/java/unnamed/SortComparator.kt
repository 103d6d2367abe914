/*
 * A single comparator whose ordering depends on kind: ranked candidates, ordered elements,
 * sortable events, sequenced queue entries, or priority slots. Each branch casts both arguments to
 * its type, so arguments of another type throw ClassCastException.
 */
package unnamed


import com.facebook.internal.instrument.crashshield.CrashShieldHandler
class SortComparator(kind0: Int) : Comparator<Any> {

    val kind: Int = kind0

    override fun compare(a: Any, b: Any): Int {

        val kindX = kind

        when (kindX) {

            0 -> {
                val ab = a as RankedList.Candidate
                val abc = b as RankedList.Candidate
                return RankedList.Candidate.compare(ab, abc)
            }

            1 -> {
                val context = a as OrderedList.Element
                val attachedView = b as OrderedList.Element
                // For example, orders 2 and 5 give -3, so the lower order sorts first.
                return context.order - attachedView.order
            }

            2 -> {
                val context = a as SortableEvent
                val attachedView = b as SortableEvent

                // When CrashShieldHandler is enabled for EventSorter, or compareTo throws, the pair counts
                // as equal instead of failing the sort.
                if (!CrashShieldHandler.isObjectCrashing(EventSorter::class.java)) {
                    try {
                        val comparison: Int = context.compareTo(attachedView)
                        return comparison
                    } catch (ex22: Throwable) {
                        //report exception
                        CrashShieldHandler.handleThrowable(ex22, EventSorter::class.java)
                    }
                }

                return 0

            }

            3 -> {
                val ac = a as SequencedQueue.Entry
                val ag = b as SequencedQueue.Entry
                // Ordering follows the queue's own sequenceDistance between the two sequence
                // numbers, not a plain difference.
                val distance: Int = SequencedQueue.sequenceDistance(ac.packet.sequence, ag.packet.sequence)
                return distance
            }

            else -> {
                val adapter = a as PriorityList.Slot
                val aAdapter = b as PriorityList.Slot
                // Ascending by priority under its natural ordering.
                return adapter.item.priority.compareTo(aAdapter.item.priority)
            }

        }

    }
}

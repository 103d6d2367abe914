/*
 * A predicate that is true only for entries that are TargetEntry instances.
 */
package unnamed

object InstanceOfPredicate : Function1<ListEntry, Boolean> {
    override fun invoke(value: ListEntry): Boolean = value is TargetEntry
}

/*
 * Function object that returns the given MemberScope's getDescriptors() result.
 */
package unnamed

internal object ItemIdMapper : (MemberScope) -> Any {
    override operator fun invoke(it: MemberScope): Any {
        return it.getDescriptors()
    }
}

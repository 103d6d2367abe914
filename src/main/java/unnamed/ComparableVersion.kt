/*
 * Orders all instances as equal, because compareTo returns zero for every pair.
 */
package unnamed

class ComparableVersion : Comparable<ComparableVersion> {

    override fun compareTo(other: ComparableVersion): Int {
        return 0
    }
    companion object

}

/*
 * Appends each reported fake override to the supplied list, and throws IllegalStateException on
 * any reported conflict.
 */
package unnamed

class OverrideConflictCollector(
    val fakeOverrides: ArrayList<mh0>,
    val scope: ou1
) : hl4() {

    override fun u8DNSCV9wE(fromSuper: bm, fromCurrent: bm) {
        error(
            "Conflict in scope of ${scope.vZAIUmffYj}: $fromSuper vs $fromCurrent"
        )
    }

    /**
     * xx4.l6BZxWyjBs runs before the list is appended.
     */
    override fun vZAIUmffYj(fakeOverride: bm) {
        xx4.l6BZxWyjBs(
            fakeOverride,
            null
        )

        fakeOverrides.add(fakeOverride)
    }
}

package unnamed

object MapEntryReleaser : (MutableMap<*, *>) -> Unit {
    // Releases every value held in the map
    override fun invoke(it: MutableMap<*, *>) {
        // A value that is not an AnimationTarget throws ClassCastException, leaving later values
        // unreleased.
        for (target in it.values) {
            (target as AnimationTarget).release()
        }
    }
}

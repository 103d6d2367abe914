/*
 * Calls close on every AnimationTarget in the map's values and ignores the keys.
 */
package unnamed

object CloseEntriesAction : Function1<Map<*, AnimationTarget>, Unit> {
    override fun invoke(p1: Map<*, AnimationTarget>) {
        val aniTargets = p1.values

        aniTargets.forEach { aniTarget ->
            aniTarget.close()
        }
    }
}

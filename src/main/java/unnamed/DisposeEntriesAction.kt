/*
 * Calls dispose on every AnimationTarget in the map's values; the map's keys are never read.
 */
package unnamed

object DisposeEntriesAction : Function1<Map<*, AnimationTarget>, Unit> {
    override fun invoke(p1: Map<*, AnimationTarget>) {
        val aniTargets = p1.values
        aniTargets.forEach { aniamtionTarget ->
            aniamtionTarget.dispose()
        }
    }
}

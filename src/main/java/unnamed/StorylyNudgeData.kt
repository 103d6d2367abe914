/*
 * Pairs optional nudge settings with a list of story groups.
 */
package unnamed

data class StorylyNudgeData(
    val settings: NudgeSettings?,
    val groups: List<StoryGroup>
)

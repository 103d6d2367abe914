/*
 * Appends every not-seen icon border color from the config's group settings, as hex, to the given
 * l23.
 */
package unnamed

import com.fentavio.storyly.config.StorylyConfig

class IconBorderColorsWriter(
    val config: StorylyConfig
) : (l23) -> Unit {

    override fun invoke(it: l23) {
        config.group.iconBorderColorNotSeen.forEach { color ->
            it.appendValue(color.toHexColor())
        }
    }
}

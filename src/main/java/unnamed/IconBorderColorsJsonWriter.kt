/*
 * Adds each seen icon border color from the config to the builder as a hex string.
 */
package unnamed

import com.fentavio.storyly.config.StorylyConfig

class IconBorderColorsJsonWriter(val config: StorylyConfig) : (l23) -> Unit {
    override fun invoke(builder: l23) {
        for (color in config.group.iconBorderColorSeen) {
            builder.addJsonString(color.toHexColor())
        }
    }
}

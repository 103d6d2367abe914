/*
 * Observable property that vetoes every change by throwing once the options' yUlEn2vg80_4 flag is
 * set; until then any new value is accepted.
 */
package unnamed

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class ReadOnlyOptionProperty(
    value: Any?, private val options: rp0
) : ObservableProperty<Any?>(value) {
    override fun beforeChange(property: KProperty<*>, oldValue: Any?, newValue: Any?): Boolean {
        return when {
            options.yUlEn2vg80_4 -> error("Cannot modify readonly DescriptorRendererOptions")
            else -> true
        }
    }
}

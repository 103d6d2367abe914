/*
 * Wraps a color int; its serializer reads a string and turns it into the int with
 * Color.parseColor, which throws on unrecognized strings.
 */
package unnamed

import android.graphics.Color

data class ColorWrapper(val color: Int) {
    object ColorWrapperSerializer : TypedCallback<ColorWrapper> {
        override val descriptor = CoroutineLauncher.createDescriptor("ColorWrapper", lh5.StringKind)
        override fun deserialize(decoder: ValueDecoder): ColorWrapper {
            val colorString = decoder.decodeString()
            return ColorWrapper(Color.parseColor(colorString))
        }
    }
}

/*
 * Reads versions from a binary stream: Reader2 takes an int count, then that many ints, and wraps
 * them in Metadata2, while the companion keeps 1.0.7 as metadataVersion.
 */
package unnamed

import java.io.DataInputStream
import java.io.InputStream

class Metadata2(vararg numbers: Int) : BinaryVersion(*numbers) {
    object Reader2 {
        @JvmStatic
        fun read(stream: InputStream): Metadata2 {
            val input = DataInputStream(stream)
            // A count of zero or less makes an empty range, so no more ints are read and the
            // version is empty.
            val numbers = (1..input.readInt()).map { input.readInt() }.toIntArray()
            return Metadata2(*numbers)
        }
    }

    companion object {
        @JvmField
        val metadataVersion =
            Metadata2(1, 0, 7)

        init {
            // Empty version, built but not kept
            Metadata2()
        }
    }
}

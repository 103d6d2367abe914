package unnamed

import com.fentavio.storyly.exoplayer2.common.metadata.Metadata
import java.nio.ByteBuffer

import com.google.android.exoplayer2.util.Assertions
/**
 * Base class for [MetadataDecoder2] implementations.
 */
abstract class MetadataDecoderBase : MetadataDecoder2 {
    open fun recordOverridden(member: CacheItem, overridden: Collection<*>) {
        member.addOverridden(overridden)
    }

    abstract fun collectOverridden(member: CacheItem)

    abstract fun copyOverridden(target: CacheItem, os: CacheItem)

    override fun decode(x: MetadataInput): Metadata? {
        val data = x.data!!
        // Callers must pass a buffer at position 0 with an accessible backing array at offset 0,
        // so decodeBuffer can read the array directly.
        Assertions.checkArgument(data.position() == 0 && data.hasArray() && data.arrayOffset() == 0)
        // Decode-only buffers are never decoded and yield null.
        return if (x.isDecodeOnly) null else decodeBuffer(x, data)
    }

    /**
     * Called when decoding is required.
     *
     * @param x The x to decode. Not decode-only.
     * @param data Contents of x. Has position 0, a zero arrayOffset and an accessible array.
     * @return The decoded metadata object.
     */
    abstract fun decodeBuffer(x: MetadataInput, data: ByteBuffer): Metadata
}

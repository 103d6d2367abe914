/*
 * Shared decoder instance whose decodeMetadata returns null for every buffer it is given, so it
 * never yields metadata.
 */
package unnamed;

import com.fentavio.storyly.exoplayer2.common.metadata.Metadata;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

public final class NoOpMetadataDecoder extends MetadataDecoderBase {
    @NotNull
    public static final NoOpMetadataDecoder INSTANCE;

    static {
        INSTANCE = new NoOpMetadataDecoder();
    }

    protected Metadata decodeMetadata(@NotNull MetadataInputBufferDecoderBase inputBuffer, @NotNull ByteBuffer buffer) {
        return null;
    }
}

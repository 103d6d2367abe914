/*
 * Declares a byte sink that writes raw bytes, byte arrays, strings as UTF-8 and numbers, and that
 * is also a ByteStream and a WritableByteChannel. Every write method returns a ByteSink, so writes
 * can be chained in one expression.
 */
package unnamed;

import java.io.IOException;
import java.nio.channels.WritableByteChannel;

import org.jetbrains.annotations.NotNull;

public interface ByteSink extends ByteStream, WritableByteChannel {

    /**
     * In this method and in writeBytesRange, the two int arguments come before the string or array
     * they apply to.
     */
    @NotNull ByteSink writeUtf8Range(int paramInt1, int paramInt2, @NotNull String paramString)
        throws IOException;

    @NotNull ByteSink writeDecimalLong(long paramLong) throws IOException;

    @NotNull ByteSink emitCompleteSegments() throws IOException;

    /**
     * Unlike the chained writers, this one returns a long rather than the sink.
     */
    long writeAll(@NotNull ByteSource paramSource) throws IOException;

    @Override
    void flush() throws IOException;

    @NotNull Buffer3 getBuffer();

    @NotNull ByteSink writeBytesRange(int arg1, int arg2, @NotNull byte[] arg3)
        throws IOException;

    @NotNull ByteSink writeByte(int arg1) throws IOException;

    @NotNull ByteSink writeUtf8(@NotNull String arg1) throws IOException;

    @NotNull ByteSink writeLong(long arg1) throws IOException;

    @NotNull ByteSink writeInt(int arg1) throws IOException;

    @NotNull ByteSink writeByteString(@NotNull ByteString2 arg1) throws IOException;

    @NotNull ByteSink write(@NotNull byte[] arg1) throws IOException;

    @NotNull ByteSink writeDecimalInt(int num) throws IOException;
}

/*
 * Handles a 2-byte field header read from a stream parser. It optionally feeds those bytes into
 * the owner's checksum, decodes the field length, and queues a read of that many bytes for a
 * FieldBytesCallback. For example, bytes 0x10 0x00 queue 16 bytes, and 0xFF 0xFF queue 65535
 * rather than a negative length.
 */
package unnamed;

import java.nio.ByteOrder;

public final class ShortReadCallback implements StreamParser.ReadCallback<byte[]> {
    public final HeaderInputFilter.HeaderReadCallback target;

    public ShortReadCallback(HeaderInputFilter.HeaderReadCallback headerCallback) {
        this.target = headerCallback;
    }

    @Override
    public final void onRead(byte[] header) {
        HeaderInputFilter.HeaderReadCallback callback = target;
        if (callback.updateChecksum) {
            callback.owner.checksum.update(header, 0, 2);
        }
        // unsigned little-endian 16-bit length of the bytes to read next
        int length = HeaderInputFilter.peekShort(header, ByteOrder.LITTLE_ENDIAN) & 65535;
        FieldBytesCallback next = new FieldBytesCallback(this);
        callback.parser.waiters.add(new StreamParser.PendingRead(length, next));
    }
}

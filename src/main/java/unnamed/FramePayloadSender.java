/*
 * Asynchronous action that decodes a frame's payload as text, runs it through the codec's
 * transformer and writes the resulting bytes to a sink, reporting to the callback.
 */
package unnamed;

public final class FramePayloadSender implements AsyncAction
{
    public final FramePacket packet;
    public final FrameCodec codec;
    public final DataSink sink;
    
    public FramePayloadSender(final FramePacket packet, final FrameCodec codec, final DataSink sink) {
        this.packet = packet;
        this.codec = codec;
        this.sink = sink;
    }
    
    @Override
    public final void execute(final CompletionCallback callback) throws Exception {
        // The first two bytes of the payload are skipped
        final byte[] array = this.packet.payload;
        // Both decoding and getBytes use the platform default charset, and a payload shorter than
        // two bytes gives a negative length, which throws.
        final byte[] bytes = this.codec.transformer.transform(new String(array, 2, array.length - 2)).getBytes();
        StreamUtils.writeAll(this.sink, bytes, callback);
    }
}

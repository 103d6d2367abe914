package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Collects incoming bytes and passes each completed line to a listener
 */
public final class LineDecoder implements DataHandler {

    /**
     * Interface to notify client of a new line
     */
    public interface LineListener {
        void onLine(String line);
    }

    public LineDecoder.LineListener listener;
    public Listener2 buffer = new Listener2();
    @Override
    public final void onRead(FetchResult result, Listener2 source) {
        // Sized to every remaining byte, so put cannot overflow even when no newline arrives.
        ByteBuffer scratch = ByteBuffer.allocate(source.remaining);
        while (source.remaining > 0) {
            byte b = source.take(1).get();
            source.remaining--;
            // The newline is dropped. The bytes before it, together with partial data from earlier
            // calls, form the line.
            if (b == '\n') {
                ((Buffer) scratch).flip();
                buffer.add(scratch);
                String line = buffer.readString();
                buffer.reset();
                listener.onLine(line);
                buffer = new Listener2();
                // Stops after one line; any further bytes stay in source
                return;
            }
            scratch.put(b);
        }
        ((Buffer) scratch).flip();
        // With no newline yet, the partial bytes are kept for the next call.
        buffer.add(scratch);
    }
}

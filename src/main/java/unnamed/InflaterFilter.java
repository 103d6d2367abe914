/*
 * Decompresses each batch of incoming buffers with a java.util.zip.Inflater, collects the inflated
 * bytes in its own output Listener2 and hands that to CoroutineCanceller.complete; any exception
 * goes to report, which ends the inflater.
 */
package unnamed;

import com.koushikdutta.async.http.filter.DataRemainingException;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.zip.Inflater;

public class InflaterFilter extends ConnectionHandler {
    public final Listener2 output;
    public final Inflater inflater;

    public InflaterFilter(Inflater inflater) {
        output = new Listener2();
        this.inflater = inflater;
    }

    @Override
    public void onDataAvailable(FetchResult result, Listener2 buffer) {
        Inflater inflater = this.inflater;
        try {
            // Output starts at twice the pending compressed size, so 100 bytes pending gives a 200
            // byte buffer.
            ByteBuffer output = Listener2.obtain(buffer.remaining * 2);
            while (buffer.queue.size() > 0) {
                ByteBuffer compressed = buffer.remove();
                if (!compressed.hasRemaining()) {
                    Listener2.recycle(compressed);
                    continue;
                }
                int remaining = compressed.remaining();
                // array() requires array-backed buffers; a buffer without one throws, and the
                // catch routes that to report.
                inflater.setInput(compressed.array(), compressed.arrayOffset() + compressed.position(), compressed.remaining());
                while (true) {
                    remaining = inflater.inflate(output.array(), output.arrayOffset() + output.position(), output.remaining());
                    ((Buffer) output).position(output.position() + remaining);
                    // A full buffer is flipped for reading, queued, and replaced by one of twice
                    // its capacity: 200, then 400.
                    if (!output.hasRemaining()) {
                        ((Buffer) output).flip();
                        this.output.add(output);
                        output = Listener2.obtain(output.capacity() * 2);
                    }
                    if (inflater.needsInput() || inflater.finished()) {
                        break;
                    }
                }
                Listener2.recycle(compressed);
            }
            ((Buffer) output).flip();
            this.output.add(output);
            CoroutineCanceller.complete(this, this.output);
        } catch (Exception e) {
            report(e);
        }
    }

    @Override
    public final void report(Exception e) {
        Inflater inflater = this.inflater;
        inflater.end();
        // A non-null failure is wrapped when the inflater still reports unread input.
        if (e != null && inflater.getRemaining() > 0) e = new DataRemainingException(e);
        super.report(e);
    }
}

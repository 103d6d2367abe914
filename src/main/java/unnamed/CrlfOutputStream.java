/*
 * Converts lone line feeds to CR LF pairs on their way to a buffered stream. The lastWasCr flag
 * carries state from one call to the next, and array writes pass each byte through write(int), so
 * all three entry points share that state.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;

// Writes a CR before every LF that does not already follow one.
public final class CrlfOutputStream extends FilterOutputStream {
    /**
     * Set only after a CR (13) is written and cleared after any other byte, so a CR at the end of
     * one call still pairs with an LF at the start of the next.
     */
    public boolean lastWasCr = false;

    public CrlfOutputStream(BufferedOutputStream outputStream) {
        super(outputStream);
    }

    @Override
    public final synchronized void write(int value) throws IOException {
        // Example: the bytes a, LF come out as a, CR, LF, while CR, LF pass through unchanged
        // because the flag is already set.
        if(value != 10) {
            if(value == 13) {
                this.lastWasCr = true;
                this.out.write(13);
                return;
            }
        }
        else if(!this.lastWasCr) {
            this.out.write(13);
        }

        this.lastWasCr = false;
        this.out.write(value);
    }

    @Override
    public final synchronized void write(byte[] buffer) throws IOException {
        this.write(buffer, 0, buffer.length);
    }

    @Override
    public final synchronized void write(byte[] buffer, int offset, int count) throws IOException {
        // The loop goes one byte at a time so that each byte updates the flag.
        while(count > 0) {
            this.write(buffer[offset]);
            --count;
            ++offset;
        }
    }
}

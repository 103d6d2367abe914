package unnamed;

import com.fentavio.storyly.exoplayer2.decoder.DecoderInputBuffer;

/**
 * An input buffer with an extra time value.
 */
public class TimedInputBuffer extends DecoderInputBuffer {

    // The buffer's time.
    public long timeUs;

    public TimedInputBuffer() {
        // timeUs starts at zero until a caller assigns it.
        super(DecoderInputBuffer.BUFFER_REPLACEMENT_MODE_NORMAL);
    }

}

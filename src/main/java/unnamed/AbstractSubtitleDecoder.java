package unnamed;

import com.fentavio.storyly.exoplayer2.extractor.text.SubtitleDecoderException;

import java.nio.ByteBuffer;

/**
 * A base class for subtitle decoders.
 */
public abstract class AbstractSubtitleDecoder
        extends
        ow6<TimedInputBuffer, na7, SubtitleDecoderException>
        implements ha7 {
    /**
     * Creates a new instance.
     */
    public AbstractSubtitleDecoder() {
        // Two input and two output buffers; the state check confirms every input buffer is free
        // before each one is prepared below.
        super(new TimedInputBuffer[2],
                new na7[2]);
        Logger3.checkState(availableInputBufferCount == availableInputBuffers.length);
        for (TimedInputBuffer inputBuffer : availableInputBuffers) {
            inputBuffer.gCVa3kcuVT(1024);
        }
    }

    /**
     * Playback position is ignored; decoding does not depend on it.
     */
    @Override
    public final void setPositionUs(long positionUs) {}

    @Override
    public final SubtitleDecoderException decode(
            TimedInputBuffer inputBuffer, na7 outputBuffer, boolean reset) {
        try {
            ByteBuffer inputData = inputBuffer.data;
            // Only bytes up to the buffer limit are parsed, and the data buffer must be backed by
            // an accessible array.
            fa7 subtitle = createSubtitle(inputData.limit(), reset, inputData.array());
            outputBuffer.setContent(inputBuffer.subsampleOffsetUs, subtitle, inputBuffer.timeUs);
            // Clear the highest flag bit.
            outputBuffer.flags &= 0x7fffffff;
            return null;
        } catch (SubtitleDecoderException e) {
            // Parse failures are returned instead of thrown; a null result means the output buffer
            // was filled.
            return e;
        }
    }

    /**
     * Decodes a subtitle.
     *
     * @param size             The size of the data.
     * @param reset            The reset flag passed to {@link #decode}.
     * @param data             The data to parse.
     * @return The parsed subtitle.
     * @throws SubtitleDecoderException If a problem occurs parsing the data.
     */
    public abstract fa7 createSubtitle(int size, boolean reset, byte[] data)
            throws SubtitleDecoderException;
}

/*
 * Holds timestamp and scratch-buffer state for a stream, with a fixed chunkSize of 112800. The
 * three timestamps start at -9223372036854775807, which is Long.MIN_VALUE + 1.
 */
package unnamed;

public final class PositionTracker {
    public final int chunkSize;
    public boolean isEnabled;
    public boolean isStreamOpen;
    public long lastTimestampUs;
    public boolean scratchWritten;
    public long seekTimestampUs;
    public final TimestampAdjuster timestampAdjuster;
    public long firstTimestampUs = -9223372036854775807L;
    public final ParsableByteArray scratchBuffer = new ParsableByteArray();

    public PositionTracker() {
        this.timestampAdjuster = new TimestampAdjuster(0L);
        this.lastTimestampUs = -9223372036854775807L;
        this.seekTimestampUs = -9223372036854775807L;
        this.chunkSize = 112800;
    }

    /**
     * Points the scratch buffer at the full length of Util.silenceBytes, marks it as written, and
     * rewinds the input's read position to 0.
     */
    public final void onSeek(DefaultExtractorInput defaultExtractorInput) {
        byte[] data = Util.silenceBytes;
        ParsableByteArray parsableByteArray = this.scratchBuffer;
        parsableByteArray.reset(data.length, data);
        this.scratchWritten = true;
        defaultExtractorInput.readPosition = 0;
    }
}

/*
 * Reads an MPEG audio elementary stream into a track output one frame at a time, using a
 * three-state machine that keeps working when data is split across consume calls. State 0 scans
 * for the frame sync, state 1 gathers the 4-byte header and decodes it through headerHolder, and
 * state 2 copies the frame body. The first valid header also sets the track format and the frame
 * duration. init must run before consume, and samples get timestamps only after onTimeUpdate
 * supplies a time.
 */
package unnamed;

import com.fentavio.storyly.exoplayer2.common.Format;

public final class Mp3FrameReader implements SampleReader {
    /**
     * Holds the 4 header bytes, with byte 0 preset to 0xFF because the sync scan stores only the
     * second sync byte.
     */
    public final ParsableByteArray headerBuffer;
    public final Mp3HeaderParser.HeaderHolder headerHolder;
    public final String language;
    public int state = 0;
    public int frameSize;
    public int bytesRead;
    /**
     * Records whether the last scanned byte was 0xFF, so a sync that is split across two consume
     * calls is still found.
     */
    public boolean lastByteFF;
    public long timeUs;
    public String formatId;
    public TrackOutputHandle trackOutput;
    public long frameDurationUs;
    public boolean formatWritten;

    public Mp3FrameReader(String language) {
        headerBuffer = new ParsableByteArray(4);
        headerBuffer.data[0] = (byte) 0xFF;
        headerHolder = new Mp3HeaderParser.HeaderHolder();
        // The value -9223372036854775807 serves as the unset-time sentinel throughout this class.
        timeUs = -9223372036854775807L;
        this.language = language;
    }

    @Override
    public void init(ExtractorOutput extractorOutput, ElementaryStreamReader.TrackIdGenerator idGenerator) {
        // A new id is generated before currentIdString and trackId are read, so the format id and
        // the track id come from the same generation.
        idGenerator.generateNewId2();
        idGenerator.ensureIdGenerated();
        formatId = idGenerator.currentIdString;
        idGenerator.ensureIdGenerated();
        // Track type 1 is audio
        trackOutput = extractorOutput.track(idGenerator.trackId, 1);
    }

    @Override
    public void packetFinished() {
        // Do nothing.
    }

    @Override
    public void seek() {
        // A seek drops any partly read header or frame and forgets the time until the next
        // onTimeUpdate.
        state = 0;
        bytesRead = 0;
        lastByteFF = false;
        timeUs = -9223372036854775807L;
    }

    @Override
    public void consume(ParsableByteArray data) {
        Logger3.checkNotNull(trackOutput);

        readLoop:
        while (data.limit - data.position > 0) {
            switch (state) {
                case 0: {
                    // Look for the frame sync: a 0xFF byte followed by a byte with its top three bits set
                    byte[] bytes = data.data;
                    int endOffset = data.limit;
                    for (int i = data.position; i < endOffset; i++) {
                        byte b = bytes[i];
                        boolean byteIsFF = (b & 0xFF) == 0xFF;
                        // For example, 0xFF followed by 0xFB is a sync, because 0xFB & 0xE0 equals
                        // 0xE0.
                        boolean foundSyncword = lastByteFF && (b & 0xE0) == 0xE0;
                        lastByteFF = byteIsFF;
                        if (foundSyncword) {
                            data.setPosition(i + 1);
                            lastByteFF = false;
                            headerBuffer.data[1] = bytes[i];
                            // bytesRead starts at 2 because header bytes 0 and 1 are already in
                            // place.
                            bytesRead = 2;
                            state = 1;
                            continue readLoop;
                        }
                    }
                    // When this chunk holds no sync, all of it is skipped and lastByteFF carries
                    // over to the next call.
                    data.setPosition(endOffset);
                    break;
                }
                case 1: {
                    // Only the bytes still missing from the header are read, so a header split
                    // across calls picks up where it stopped.
                    int bytesToRead = Math.min(data.limit - data.position, 4 - bytesRead);
                    data.readBytes(bytesRead, bytesToRead, headerBuffer.data);
                    bytesRead += bytesToRead;
                    if (bytesRead < 4) {
                        break; // We haven't read the full header yet.
                    }

                    headerBuffer.setPosition(0);
                    int headerValue = headerBuffer.readInt();
                    if (!headerHolder.setFromHeader(headerValue)) {
                        bytesRead = 0;
                        state = 1;
                        break;
                    }

                    frameSize = headerHolder.frameSize;
                    if (!formatWritten) {
                        // For example, 1152 samples at 44100 Hz gives 1152 * 1000000 / 44100 =
                        // 26122 microseconds after integer division.
                        frameDurationUs = headerHolder.samplesPerFrame * 1000000L / headerHolder.sampleRate;
                        Format.Builder builder = new Format.Builder();
                        builder.id = formatId;
                        builder.sampleMimeType = headerHolder.mimeType;
                        builder.maxInputSize = 4096;
                        builder.channelCount = headerHolder.channelCount;
                        builder.sampleRate = headerHolder.sampleRate;
                        builder.language = language;
                        Format format = new Format(builder);
                        trackOutput.format(format);
                        formatWritten = true;
                    }

                    headerBuffer.setPosition(0);
                    // The header is written before the frame body, so the sample in the output
                    // holds the whole frame.
                    trackOutput.appendData(4, headerBuffer);
                    state = 2;
                    break;
                }
                case 2: {
                    // bytesRead is still 4 from the header, so copying stops once header and body
                    // together reach frameSize, which is the sample size given to sampleMetadata.
                    int bytesToRead = Math.min(data.limit - data.position, frameSize - bytesRead);
                    trackOutput.appendData(bytesToRead, data);
                    bytesRead += bytesToRead;
                    if (bytesRead < frameSize) {
                        break; // We haven't read the full frame yet.
                    }

                    // Frames that finish before any time is known are still appended but get no
                    // sample metadata.
                    if (timeUs != -9223372036854775807L) {
                        // Flag 1 marks a key frame
                        trackOutput.sampleMetadata(timeUs, 1, frameSize, 0, null);
                        // The time advances by the fixed duration worked out from the first
                        // header, once per frame.
                        timeUs += frameDurationUs;
                    }
                    bytesRead = 0;
                    state = 0;
                    break;
                }
                default:
                    throw new IllegalStateException();
            }
        }
    }

    @Override
    public void onTimeUpdate(int offset, long timeUs) {
        // An unset time is ignored, so the running timestamp is kept.
        if (timeUs != -9223372036854775807L) {
            this.timeUs = timeUs;
        }
    }
}

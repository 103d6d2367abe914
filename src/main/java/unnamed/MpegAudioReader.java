/*
 * Splits an MPEG audio stream into frames and writes each frame as one sample to a single output
 * track. consume runs a state machine: state 0 scans for sync, state 1 collects and parses the
 * four-byte header, and state 2 copies the rest of the frame. The machine keeps its place between
 * calls, so a frame may span many buffers. createTracks must run before consume. The format is
 * sent once, from the first valid header. Sample times start from setTimestamp and advance by one
 * frame duration per frame.
 */
package unnamed;

import com.google.android.exoplayer2.Format;

public final class MpegAudioReader implements StreamPayloadReader {
    /**
     * This counts the header bytes too. It is 2 right after sync because both sync bytes are
     * stored in headerScratch.
     */
    public int frameBytesRead;
    public int frameSize;
    public final ParsableBytes headerScratch;
    public final MpegHeaderParser.Header headerReader;
    public SampleOutput trackOutput;
    public String trackId;
    /**
     * Carried between calls, so a sync pattern split across two buffers is still found.
     */
    public boolean previousFfByte;
    public boolean formatSent;
    public final String language;
    /**
     * This is the time of the next frame. The constructor and seek set the marker value that
     * setTimestamp ignores, and no sample metadata is written while it holds that value.
     */
    public long timeUs;
    public int state;
    public long frameDurationUs;
    @Override
    public final void createTracks(FrameSink output, TsPayloadSpec.TrackIdSource idGenerator) {
        idGenerator.prepare();
        idGenerator.validate();
        trackId = idGenerator.trackId;
        idGenerator.validate();
        trackOutput = output.createTrack(idGenerator.index, 1);
    }

    public MpegAudioReader(final String language) {
        super();
        state = 0;
        headerScratch = new ParsableBytes(4);
        // Byte 0 is fixed here because the sync scan only copies the second sync byte.
        headerScratch.data[0] = -1;
        headerReader = new MpegHeaderParser.Header();
        timeUs = -9223372036854775807L;
        this.language = language;
    }

    @Override
    public final void seek() {
        // Drops any partial frame and sync state. formatSent and frameDurationUs are kept.
        state = 0;
        frameBytesRead = 0;
        previousFfByte = false;
        timeUs = -9223372036854775807L;
    }

    @Override
    public final void packetFinished() {
    }

    @Override
    public final void setTimestamp(final int flags, final long timeUs) {
        // The marker value is ignored, so the running time from earlier frames stays.
        if (timeUs != -9223372036854775807L) {
            this.timeUs = timeUs;
        }
    }

    @Override
    public final void consume(final ParsableBytes source) {
        // Fails if createTracks has not run.
        Checks.checkNotNull(trackOutput);
    scan:
        while (true) {
            final int limit = source.limit;
            final int position = source.position;
            final int i = limit - position;
            // Returns when the buffer is used up. The state stays, so the next call resumes
            // mid-frame.
            if (i <= 0) {
                return;
            }
            switch (state) {
                default: {
                    throw new IllegalStateException();
                }
                case 0: {
                    // Look for the frame sync: a 0xFF byte followed by a byte with its top three bits set.
                    final byte[] data = source.data;
                    for (int j = position; j < limit; ++j) {
                        final byte b = data[j];
                        final boolean isFfByte = (b & 0xFF) == 0xFF;
                        final boolean foundSync = previousFfByte && (b & 0xE0) == 0xE0;
                        previousFfByte = isFfByte;
                        if (foundSync) {
                            source.setPosition(j + 1);
                            previousFfByte = false;
                            headerScratch.data[1] = data[j];
                            frameBytesRead = 2;
                            state = 1;
                            continue scan;
                        }
                    }
                    // With no sync in this buffer, all of it is skipped, but a trailing 0xFF is
                    // remembered in previousFfByte.
                    source.setPosition(limit);
                    continue;
                }
                case 1: {
                    // Reads only what is missing of the four header bytes. For example, with 2
                    // already read and 1 byte available, n = 1.
                    final int n = Math.min(i, 4 - frameBytesRead);
                    source.readBytes(frameBytesRead, n, headerScratch.data);
                    if ((frameBytesRead += n) < 4) {
                        continue;
                    }
                    headerScratch.setPosition(0);
                    final int headerData = headerScratch.readInt();
                    final MpegHeaderParser.Header headerReader = this.headerReader;
                    if (!headerReader.parseHeader(headerData)) {
                        // After a bad header, the next four bytes are read as a fresh header
                        // without another sync scan.
                        frameBytesRead = 0;
                        state = 1;
                        continue;
                    }
                    frameSize = headerReader.frameSize;
                    if (!formatSent) {
                        // For example, 1152 samples at 44100 Hz gives 1152 * 1000000 / 44100 =
                        // 26122 microseconds, using integer division.
                        frameDurationUs = headerReader.samplesPerFrame * 1000000L / headerReader.sampleRate;
                        final Format.Builder builder = new Format.Builder();
                        builder.id = trackId;
                        builder.sampleMimeType = headerReader.mimeType;
                        builder.maxInputSize = 4096;
                        builder.channelCount = headerReader.channels;
                        builder.sampleRate = headerReader.sampleRate;
                        builder.language = language;
                        trackOutput.format(new Format(builder));
                        formatSent = true;
                    }
                    headerScratch.setPosition(0);
                    // The four header bytes are the start of the sample, so frameSize includes
                    // them and state 2 continues from frameBytesRead 4.
                    trackOutput.sampleData(4, headerScratch);
                    state = 2;
                    continue;
                }
                case 2: {
                    // Copies at most the rest of the frame. For example, frameSize 417 with 4 read
                    // and 1000 bytes available copies 413.
                    final int n = Math.min(i, frameSize - frameBytesRead);
                    trackOutput.sampleData(n, source);
                    if ((frameBytesRead += n) < frameSize) {
                        continue;
                    }
                    final long timeUs = this.timeUs;
                    if (timeUs != -9223372036854775807L) {
                        // The metadata spans the whole frame, header included. Frames that arrive
                        // before any timestamp get no metadata.
                        trackOutput.sampleMetadata(timeUs, 1, frameSize, 0, null);
                        this.timeUs += frameDurationUs;
                    }
                    frameBytesRead = 0;
                    state = 0;
                    continue;
                }
            }
        }
    }
}

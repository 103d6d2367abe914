/*
 * Splits an AC-4 elementary stream, which arrives in chunks of any size through consume, into
 * samples for one track output. A state machine in state moves through three steps: it scans for a
 * two-byte sync word, fills a 16-byte header buffer, then copies the rest of the frame. The parsed
 * header gives the frame size and sample rate. The header and frame go to the output, stamped with
 * a running timestamp. createTracks must run before consume, which asserts that an output exists.
 * packetStarted supplies timestamps, and seek resets the parsing state.
 */
package unnamed;

import com.fentavio.storyly.exoplayer2.common.DAXN0HBf7c;

public final class Ac4Reader implements SampleReader {
    public final String language;
    /**
     * Last format sent to the output. Each parsed header is compared with it, so an unchanged
     * stream does not republish its format.
     */
    public DAXN0HBf7c format;
    /**
     * Set from each header as samplesPerFrame * 1000000 / sample rate, using integer division. For
     * example, 2048 samples at 48000 Hz gives 42666 µs.
     */
    public long sampleDurationUs;
    public String formatId;
    /**
     * Total bytes of the current frame, counting the 16 header bytes that were already sent.
     * bytesRead stays at 16 when the sample state begins.
     */
    public int sampleSize;
    public TrackOutputHandle output;
    /**
     * 16 matches the header length that state 1 collects before parsing.
     */
    public final BitReader2 headerScratchBits = new BitReader2(new byte[16], 0, null);
    public final ParsableByteArray headerScratchBytes = new ParsableByteArray(headerScratchBits.data);

    // 0 = looking for sync word, 1 = reading header, 2 = reading sample
    public int state = 0;

    /**
     * Counts bytes of the current header and then of the current sample; it is not reset between
     * the two. It is set to 2 when a sync word is found, because both sync bytes are already in
     * the header.
     */
    public int bytesRead = 0;
    /**
     * Carried across consume calls, so a sync word split between two chunks is still recognised.
     */
    public boolean lastByteWasAc = false;
    public boolean hasCrc = false;
    /**
     * Timestamp of the next sample. While it holds this sentinel, completed samples are written
     * but get no metadata.
     */
    public long timeUs = -9223372036854775807L;

    public Ac4Reader(String str) {
        this.language = str;
    }

    @Override // unnamed.SampleReader
    public final void consume(ParsableByteArray parsableByteArray) {
        // Fails if createTracks has not set the output yet.
        Assertions.checkNotNull(this.output);
        while (true) {
            int bytesLeft = parsableByteArray.limit - parsableByteArray.position;
            if (bytesLeft <= 0) {
                return;
            }
            int currentState = this.state;
            ParsableByteArray scratch = this.headerScratchBytes;
            if (currentState != 0) {
                if (currentState != 1) {
                    if (currentState == 2) {
                        // Copies only the bytes still missing from the frame. With sampleSize 100,
                        // bytesRead 16 and 50 bytes available, 50 are copied and bytesRead becomes
                        // 66.
                        int min = Math.min(bytesLeft, this.sampleSize - this.bytesRead);
                        this.output.sampleData(min, parsableByteArray);
                        int read = this.bytesRead + min;
                        this.bytesRead = read;
                        if (read == this.sampleSize) {
                            // The sample is committed only once the whole frame has been copied
                            // and only with a known timestamp. Advancing by one frame duration
                            // gives later frames in the same packet consecutive times.
                            long j = this.timeUs;
                            if (j != -9223372036854775807L) {
                                this.output.sampleMetadata(j, 1, this.sampleSize, 0, null);
                                this.timeUs += this.sampleDurationUs;
                            }
                            // bytesRead is left as it is here, because the next sync match
                            // overwrites it with 2.
                            this.state = 0;
                        }
                    }
                } else {
                    byte[] header = scratch.data;
                    // Starts at bytesRead, which is 2 after a sync match, so the chunk never
                    // overwrites the sync bytes.
                    int min2 = Math.min(bytesLeft, 16 - this.bytesRead);
                    parsableByteArray.readBytes(this.bytesRead, min2, header);
                    int read = this.bytesRead + min2;
                    this.bytesRead = read;
                    if (read == 16) {
                        BitReader2 bitReader2 = this.headerScratchBits;
                        // Rewinds to bit 0 because the reader is reused for every header.
                        bitReader2.setPosition(0);
                        bookingModel.Config parseConfig = bookingModel.parseConfig(bitReader2);
                        DAXN0HBf7c currentFormat = this.format;
                        int sampleRate = parseConfig.sampleRate;
                        // Only publish a new format when channel count, sample rate or mime type changed
                        if (currentFormat == null || 2 != currentFormat.HhQc40wegd || sampleRate != currentFormat.aFMUNm7moj || !"audio/ac4".equals(currentFormat.gdEqxjFvvW)) {
                            DAXN0HBf7c.yUlEn2vg80 builder = new DAXN0HBf7c.yUlEn2vg80();
                            builder.yUlEn2vg80 = this.formatId;
                            builder.mqroZ5Ketj = "audio/ac4";
                            builder.hRswiB6Npj = 2;
                            builder.eeCMkibgkg = sampleRate;
                            builder.F8qdfC7KDZ = this.language;
                            DAXN0HBf7c newFormat = new DAXN0HBf7c(builder);
                            this.format = newFormat;
                            this.output.format(newFormat);
                        }
                        // frameSize includes the header, which is why the copy in state 2
                        // continues from bytesRead = 16.
                        this.sampleSize = parseConfig.frameSize;
                        // By this point the stored format is either newly built or matched the
                        // header's sample rate in the check above.
                        this.sampleDurationUs = (parseConfig.samplesPerFrame * 1000000L) / this.format.aFMUNm7moj;
                        // Rewinds the scratch buffer, so the sample sent to the output starts with
                        // the sync word and the full header, not with the payload alone.
                        scratch.setPosition(0);
                        this.output.sampleData(16, scratch);
                        this.state = 2;
                    }
                }
            } else {
                // Search for the sync word 0xAC40 or 0xAC41 (the latter with CRC)
                boolean found = false;
                while (true) {
                    if (parsableByteArray.limit - parsableByteArray.position <= 0) {
                        break;
                    }
                    // lastByteWasAc is updated before the match test, so an input of 172, 172, 64
                    // still syncs on the second 172.
                    if (this.lastByteWasAc) {
                        int readUnsignedByte = parsableByteArray.readUnsignedByte();
                        this.lastByteWasAc = readUnsignedByte == 172;
                        if (readUnsignedByte == 64 || readUnsignedByte == 65) {
                            this.hasCrc = readUnsignedByte == 65;
                            found = true;
                            break;
                        }
                    } else {
                        this.lastByteWasAc = parsableByteArray.readUnsignedByte() == 172;
                    }
                }
                // If no match is found, the input is used up and the outer loop returns at its
                // length check.
                if (found) {
                    this.state = 1;
                    byte[] header = scratch.data;
                    // The sync bytes were consumed from the input, so they are rebuilt here. -84
                    // is 172 as a signed byte, and the second byte records whether CRC was
                    // signalled.
                    header[0] = -84;
                    header[1] = (byte) (this.hasCrc ? 65 : 64);
                    this.bytesRead = 2;
                }
            }
        }
    }

    @Override // unnamed.SampleReader
    public final void createTracks(ExtractorOutput extractorOutput, ElementaryStreamReader.IdGenerator idGenerator) {
        // The id generator must produce an id before either the format id or the track id is read
        // from it.
        idGenerator.generateNewId2();
        idGenerator.ensureIdGenerated();
        this.formatId = idGenerator.currentIdString;
        idGenerator.ensureIdGenerated();
        // Track type 1 is passed as it stands. The returned output is required by consume.
        this.output = extractorOutput.track(idGenerator.trackId, 1);
    }

    @Override // unnamed.SampleReader
    public final void packetFinished() {
    }

    @Override // unnamed.SampleReader
    public final void packetStarted(int flags, long j) {
        // A packet without a timestamp keeps the previous value, so timestamps extrapolated from
        // the frame durations carry on.
        if (j != -9223372036854775807L) {
            this.timeUs = j;
        }
    }

    @Override // unnamed.SampleReader
    public final void seek() {
        // Clears the sync, header and timestamp state but keeps format and output, so resuming the
        // same stream republishes no format.
        this.state = 0;
        this.bytesRead = 0;
        this.lastByteWasAc = false;
        this.hasCrc = false;
        this.timeUs = -9223372036854775807L;
    }
}

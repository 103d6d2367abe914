/*
 * Groups audio samples into chunks of up to 16 before reporting them, but only after a header
 * match has been peeked. consumeSample adds each sample to the open chunk. flushSamples writes one
 * metadata entry for that chunk and starts a new one. Until headerFound is set, consumeSample
 * reports nothing.
 */
package unnamed;

import java.io.IOException;

public final class TrueHdSampleBuffer {
    public final byte[] headerBuffer = new byte[10];
    public boolean headerFound;
    public int sampleCount;
    public int sampleFlags;
    public long sampleTimeUs;
    public int sampleOffset;
    public int sampleSize;

    public TrueHdSampleBuffer() {
    }

    // Peeks the stream header; once a TrueHD sync frame is seen, samples are grouped into chunks.
    public final void peekSyncHeader(ExtractorInput input) throws IOException {
        int samplesPerFrame;
        if (!this.headerFound) {
            byte[] headerBuffer = this.headerBuffer;
            input.peekFully(0, headerBuffer.length, headerBuffer);
            // Resetting the peek position leaves the input unconsumed, so the same bytes are read
            // again later.
            input.resetPeekPosition();
            byte[] headerBuffer2 = this.headerBuffer;
            int rateBits = 0;
            if (headerBuffer2[4] == -8 && headerBuffer2[5] == 114 && headerBuffer2[6] == 111 && (headerBuffer2[7] & 254) == 186) {
                int rateIndex = 9;
                // Byte 7 passes the check above when it is 186 or 187. A value of 187 takes the
                // rate from byte 9, and 186 takes it from byte 8.
                if ((headerBuffer2[7] & 255) != 187) {
                    rateIndex = 8;
                }
                rateBits = headerBuffer2[rateIndex] >> 4;
                // A rate byte of 0x20 gives rateBits 2 and 40 << 2 = 160. Every value from 0 to 7
                // gives a non-zero result, so a match always sets headerFound.
                samplesPerFrame = 40 << (rateBits & 7);
            } else {
                samplesPerFrame = 0;
            }
            if (samplesPerFrame != 0) {
                this.headerFound = true;
            }
        }
    }

    public final void consumeSample(TrackOutputHandle output, long timeUs, int sampleFlags, int sampleSize, int offset, TrackOutputHandle.CryptoData cryptoData) {
        // The stored offset must not pass this sample's end. A previous offset of 100, with size
        // 20 at offset 70 (end 90), throws.
        if (this.sampleOffset > sampleSize + offset) {
            throw new IllegalStateException("TrueHD chunk samples must be contiguous in the sample queue.");
        }
        if (this.headerFound) {
            int i = this.sampleCount;
            this.sampleCount = i + 1;
            // The first sample of a chunk fixes its time and flags and restarts the size total.
            if (i == 0) {
                this.sampleTimeUs = timeUs;
                this.sampleFlags = sampleFlags;
                this.sampleSize = 0;
            }
            this.sampleSize += sampleSize;
            this.sampleOffset = offset;
            // Write the chunk out once 16 samples have been collected.
            if (this.sampleCount >= 16) {
                flushSamples(output, cryptoData);
            }
        }
    }

    public final void flushSamples(TrackOutputHandle output, TrackOutputHandle.CryptoData cryptoData) {
        if (this.sampleCount > 0) {
            // The chunk is reported with its first sample's time and flags, its summed size and
            // its last sample's offset.
            output.sampleMetadata(this.sampleTimeUs, this.sampleFlags, this.sampleSize, this.sampleOffset, cryptoData);
            this.sampleCount = 0;
        }
    }
}

/*
 * Decodes the header of one AC-3 or E-AC-3 sync frame from a BitReader into a SyncInfo holding
 * MIME type, channel count, sample rate, frame size and samples per frame. parseSyncInfo first
 * peeks at five bits 40 bits into the frame to pick a branch, restores the reader position, then
 * walks the header in order. It reads the fields it needs and skips the rest so that later fields
 * land at the right offsets. The AC-3 branch gets its frame size from getFrameSize, which combines
 * the sample rate code with the bitrate tables, and both branches index the shared constant
 * tables.
 */
package unnamed;

/**
 * Ac3 frame header parsing util.
 */
public final class Ac3SyncParser {

    /**
     * Holds sampleRate, channelCount, frameSize and sampleCount extracted from an ac3 sync frame header.
     */
    public static final class SyncInfo {

        /**
         * Null for an AC-3 frame whose sample rate code is 3; otherwise audio/ac3, audio/eac3 or
         * audio/eac3-joc.
         */
        public final String mimeType;
        public final int channelCount;
        /**
         * -1 for an AC-3 frame with sample rate code 3, alongside the null MIME type.
         */
        public final int sampleRate;
        /**
         * -1 when getFrameSize rejects the AC-3 codes.
         */
        public final int frameSize;
        public final int sampleCount;

        public SyncInfo(
                String mimeType, int channelCount, int sampleRate, int frameSize, int sampleCount) {
            this.mimeType = mimeType;
            this.channelCount = channelCount;
            this.sampleRate = sampleRate;
            this.frameSize = frameSize;
            this.sampleCount = sampleCount;
        }
    }

    /**
     * Reads an AC-3 or E-AC-3 sync frame header from {@code bitReader} and returns the audio format
     * it describes.
     */
    public static SyncInfo parseSyncInfo(BitReader bitReader) {
        int numBaseAc3Blocks;

        // The start is remembered so the peek at bit 40 can be undone and both branches parse from
        // the frame's first bit.
        int offset = bitReader.getPosition();
        bitReader.skipBits(40);
        // isEac3 : 1 for eac3, 0 for ac3
        boolean isEac3 = bitReader.readBits(5) > 10;
        bitReader.setPosition(offset);

        String mimeType;
        int sampleRate;
        int channelCount;
        int frameSize;
        int sampleCount;
        if (isEac3) { // E-AC3
            bitReader.skipBits(16); // syncword
            int fscod = bitReader.readBits(2);
            // Set from the two bits read into fscod: 0, 1 and 2 carry over unchanged and 3 leaves
            // -1, which turns off every later branch that tests substreamid.
            int substreamid = -1;
            if (fscod == 0) {
                substreamid = 0;
            }
            else if (fscod == 1) {
                substreamid = 1;
            }
            else if (fscod == 2) {
                substreamid = 2;
            }
            bitReader.skipBits(3);
            // The 11-bit field is one less than half the size, so a field of 767 gives (767 + 1) *
            // 2 = 1536.
            frameSize = (bitReader.readBits(11) + 1) * 2;
            int samplesPerBlockIndex = bitReader.readBits(2);
            int scrmodIndex;
            // Index 3 fixes six blocks and takes the rate from HALF_SAMPLE_RATES via two more
            // bits; those bits must be 0 to 2, because the table has three entries and 3 would
            // throw ArrayIndexOutOfBoundsException.
            if (samplesPerBlockIndex == 0x03) {
                numBaseAc3Blocks = 6;
                scrmodIndex = 3;
                sampleRate = HALF_SAMPLE_RATES[bitReader.readBits(2)];
            } else {
                // Otherwise the next two bits index BLOCK_COUNTS, so a value of 2 gives 3 blocks
                // and 3 * 256 = 768 samples.
                scrmodIndex = bitReader.readBits(2);
                numBaseAc3Blocks = BLOCK_COUNTS[scrmodIndex];
                sampleRate = SAMPLE_RATES[samplesPerBlockIndex];
            }
            sampleCount = numBaseAc3Blocks * 256;
            int channelModeIndex = bitReader.readBits(3);
            boolean lfeon = bitReader.readBit();
            // CHANNEL_COUNTS has eight entries, so any 3-bit mode is a valid index; mode 7 with
            // the flag set gives 5 + 1 = 6.
            channelCount = CHANNEL_COUNTS[channelModeIndex] + (lfeon ? 1 : 0);
            bitReader.skipBits(10);
            if (bitReader.readBit()) {
                bitReader.skipBits(8); // compr
            }
            if (channelModeIndex == 0) {
                bitReader.skipBits(5); // dialnorm2
                if (bitReader.readBit()) {
                    bitReader.skipBits(8); // compr2
                }
            }
            // The substreamid test comes first so the flag bit is read only when it applies; with
            // the operands swapped a bit would be consumed in every case and all later fields
            // would shift.
            if (substreamid == 1 && bitReader.readBit()) {
                bitReader.skipBits(16); // chanmap
            }
            // Each flag read inside this block gates an optional field of fixed width, and a wrong
            // width would misalign everything after it, including the final bits that choose the
            // MIME type.
            if (bitReader.readBit()) {
                if (channelModeIndex > 2) {
                    bitReader.skipBits(2);
                }
                if ((channelModeIndex & 0x01) != 0 && channelModeIndex > 2) {
                    bitReader.skipBits(6);
                }
                if ((channelModeIndex & 0x04) != 0) {
                    bitReader.skipBits(6);
                }
                if (lfeon && bitReader.readBit()) {
                    bitReader.skipBits(5);
                }
                if (substreamid == 0) {
                    if (bitReader.readBit()) {
                        bitReader.skipBits(6);
                    }
                    if (channelModeIndex == 0 && bitReader.readBit()) {
                        bitReader.skipBits(6);
                    }
                    if (bitReader.readBit()) {
                        bitReader.skipBits(6);
                    }
                    // Two bits choose what follows: nothing for 0, 5 or 12 fixed bits for 1 or 2,
                    // and for 3 a section whose length is read next.
                    int numMixConfigs = bitReader.readBits(2);
                    if (numMixConfigs == 1) {
                        bitReader.skipBits(5);
                    } else if (numMixConfigs == 2) {
                        bitReader.skipBits(12);
                    } else if (numMixConfigs == 3) {
                        int mixDataLength = bitReader.readBits(5);
                        if (bitReader.readBit()) {
                            bitReader.skipBits(5);
                            if (bitReader.readBit()) {
                                bitReader.skipBits(4);
                            }
                            if (bitReader.readBit()) {
                                bitReader.skipBits(4);
                            }
                            if (bitReader.readBit()) {
                                bitReader.skipBits(4);
                            }
                            if (bitReader.readBit()) {
                                bitReader.skipBits(4);
                            }
                            if (bitReader.readBit()) {
                                bitReader.skipBits(4);
                            }
                            if (bitReader.readBit()) {
                                bitReader.skipBits(4);
                            }
                            if (bitReader.readBit()) {
                                bitReader.skipBits(4);
                            }
                            if (bitReader.readBit()) {
                                if (bitReader.readBit()) {
                                    bitReader.skipBits(4);
                                }
                                if (bitReader.readBit()) {
                                    bitReader.skipBits(4);
                                }
                            }
                        }
                        if (bitReader.readBit()) {
                            bitReader.skipBits(5);
                            if (bitReader.readBit()) {
                                bitReader.skipBits(7);
                                if (bitReader.readBit()) {
                                    bitReader.skipBits(8);
                                }
                            }
                        }
                        // After the flagged fields, (mixDataLength + 2) * 8 bits are skipped, so a
                        // length of 4 skips 48 bits, before byteAlign is called.
                        bitReader.skipBits((mixDataLength + 2) * 8);
                        bitReader.byteAlign();
                    }
                    if (channelModeIndex < 2) {
                        if (bitReader.readBit()) {
                            bitReader.skipBits(14);
                        }
                        if (channelModeIndex == 0 && bitReader.readBit()) {
                            bitReader.skipBits(14);
                        }
                    }
                    if (bitReader.readBit()) {
                        if (scrmodIndex == 0) {
                            bitReader.skipBits(5);
                        } else {
                            // One flag per block, so the number of bits read here grows with
                            // numBaseAc3Blocks.
                            for (int i = 0; i < numBaseAc3Blocks; i++) {
                                if (bitReader.readBit()) {
                                    bitReader.skipBits(5);
                                }
                            }
                        }
                    }
                }
            }
            if (bitReader.readBit()) {
                bitReader.skipBits(5);
                if (channelModeIndex == 2) {
                    bitReader.skipBits(4);
                }
                if (channelModeIndex >= 6) {
                    bitReader.skipBits(2);
                }
                if (bitReader.readBit()) {
                    bitReader.skipBits(8);
                }
                if (channelModeIndex == 0 && bitReader.readBit()) {
                    bitReader.skipBits(8);
                }
                if (samplesPerBlockIndex < 3) {
                    bitReader.skipPaddingBit();
                }
            }
            // Frames with scrmodIndex 3 do not reach this skip.
            if (substreamid == 0 && scrmodIndex != 3) {
                bitReader.skipPaddingBit();
            }
            // With scrmodIndex 3 the 6 bits are skipped without a flag, because the ||
            // short-circuits before readBit.
            if (substreamid == 2
                    && (scrmodIndex == 3 || bitReader.readBit())) {
                bitReader.skipBits(6);
            }

            // Each test short-circuits, so reading stops at the first mismatch. A clear flag
            // consumes 1 bit and a 6-bit value other than 1 consumes 7. Only the values 1 and 1,
            // over 15 bits in all, select the joc type.
            boolean convsync = bitReader.readBit()
                    && bitReader.readBits(6) == 1
                    && bitReader.readBits(8) == 1;

            mimeType = convsync ? "audio/eac3-joc" : "audio/eac3";
        } else { // AC3
            // Skips 32 bits to reach the sample rate code.
            bitReader.skipBits(32);
            int fscod = bitReader.readBits(2);
            // Code 3 has no entry in SAMPLE_RATES, so this frame gets a null type, a rate of -1
            // and a frame size of -1 from getFrameSize.
            mimeType = (fscod == 0x03) ? null : "audio/ac3";
            frameSize = getFrameSize(fscod, bitReader.readBits(6));
            bitReader.skipBits(8); // bsid, bsmod
            int channelModeIndex = bitReader.readBits(3);
            // Only modes 3, 5 and 7 are odd and not 1, so only they carry these 2 bits; modes 4 to
            // 7 carry the next 2 bits and mode 2 the last 2.
            if ((channelModeIndex & 0x01) != 0 && channelModeIndex != 1) {
                bitReader.skipBits(2); // cmixlev
            }
            if ((channelModeIndex & 0x04) != 0) {
                bitReader.skipBits(2); // surmixlev
            }
            if (channelModeIndex == 2) {
                bitReader.skipBits(2); // dsurmod
            }
            sampleRate = fscod < 3 ? SAMPLE_RATES[fscod] : -1;
            boolean lfeon = bitReader.readBit();
            channelCount = CHANNEL_COUNTS[channelModeIndex] + (lfeon ? 1 : 0);
            // AC-3 frames always count six blocks of 256, that is 1536 samples.
            sampleCount = NUM_BLOCKS * 256;
        }

        return new SyncInfo(mimeType, channelCount, sampleRate, frameSize, sampleCount);
    }

    private static final int NUM_BLOCKS = 6;
    /**
     * Indexed by a 2-bit field, so all four possible values have an entry.
     */
    public static final int[] BLOCK_COUNTS =
            new int[] {1, 2, 3, 6};
    public static final int[] SAMPLE_RATES = new int[] {48000, 44100, 32000};
    public static final int[] HALF_SAMPLE_RATES = new int[] {24000, 22050, 16000};
    public static final int[] CHANNEL_COUNTS = new int[] {2, 1, 2, 3, 3, 4, 4, 5};

    /**
     * Nineteen entries, matching the bitrateIndex bound in getFrameSize; BITRATES_44100 lines up
     * with it index for index.
     */
    public static final int[] BITRATES_STANDARD = new int[] {
            32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384, 448, 512, 576, 640};
    public static final int[] BITRATES_44100 = new int[] {
            69, 87, 104, 121, 139, 174, 208, 243, 278, 348, 417, 487, 557, 696, 835, 975, 1114, 1253, 1393};

    public static int getFrameSize(int fscod, int frmsizecod) {
        // Two neighbouring size codes share a bitrate; the low bit of frmsizecod counts only at
        // 44100 Hz.
        int bitrateIndex = frmsizecod / 2;
        // Codes 0 to 37 pass. Codes 38 and up give an index of 19 or more and return -1, as does a
        // negative code or a sample rate code outside 0 to 2.
        if (fscod < 0 || fscod >= SAMPLE_RATES.length
                || frmsizecod < 0 || bitrateIndex >= 19) {
            return -1;
        }
        int sampleRate = SAMPLE_RATES[fscod];
        if (sampleRate == 44100) {
            // For example, frmsizecod 9 gives index 4 and (139 + 1) * 2 = 280.
            return (BITRATES_44100[bitrateIndex] + (frmsizecod % 2)) * 2;
        }
        // For example, frmsizecod 8 gives bitrate 64, which yields 384 at 32000 Hz and 256 at
        // 48000 Hz.
        int bitrate = BITRATES_STANDARD[bitrateIndex];
        if (sampleRate == 32000) {
            // For 32kHz streams the frame size is 50% larger.
            return 6 * bitrate;
        } else {
            // Else sampleRate == 48000.
            return 4 * bitrate;
        }
    }
}

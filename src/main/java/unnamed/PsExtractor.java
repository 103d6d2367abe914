/*
 * Supplies BinarySeeker with a reader that scans a window of up to 20000 bytes from the reader's
 * position for pack start codes. It converts each pack's SCR value to a time through the
 * TimestampConverter and compares it with the target passed to readSeek. Between start codes it
 * skips whole packs, their optional system header and the units after them. It returns either a
 * byte position near the target or a time with an offset.
 */
package unnamed;

import java.io.IOException;

public final class PsExtractor extends BinarySeeker {

    public PsExtractor(TimestampConverter bpsDatal, long deuratl, long durationiK) {
        super(new BinarySeeker.DefaultConverter(), new PsReader(bpsDatal), deuratl, deuratl + 1, 0, durationiK,
                188L, 1000);
    }

    public static final class PsReader implements BinarySeeker.TimestampSeeker {

        public final TimestampConverter dataSource;
        public final ParsableBuffer packetBuffer;

        public PsReader(TimestampConverter bpsDatal) {
            dataSource = bpsDatal;
            packetBuffer = new ParsableBuffer();
        }

        @Override
        public final BinarySeeker.SearchResult readSeek(BufferedDataReader reader, long startPosition) throws IOException {
            // The window is capped by the bytes left in the reader, so fewer bytes are scanned
            // near the end.
            final int maxLimit = (int)Math.min(20000L, reader.length - reader.position);
            final long startPos = reader.position;
            ParsableBuffer data = packetBuffer;
            data.reset(maxLimit);


            reader.peekFully(data.data, 0, maxLimit, false);

            int startOfLastPacketPosition = -1;
            // -9223372036854775807L marks an unset timestamp
            long lastPacketBelowTargetTimeUs = -9223372036854775807L;
            int endOfLastPacketBelowTargetPosition = -1;

            while (true) {
                if (data.limit - data.position < 4) {
                    // Out of data: if some pack was below the target, report its time with the
                    // offset just after the last pack skipped; otherwise report NOT_FOUND.
                    return lastPacketBelowTargetTimeUs != -9223372036854775807L
                            ? new BinarySeeker.SearchResult(lastPacketBelowTargetTimeUs, startPos + startOfLastPacketPosition, -2)
                            : BinarySeeker.SearchResult.NOT_FOUND;
                }

                // Advance byte by byte until a pack start code is found
                if (readInt32(data.position, data.data) != 442) {
                    data.skipBytes(1);
                    continue;
                }
                data.skipBytes(4);
                final long scrValue = ScrReader.readScrValue(data);
                if (scrValue != -9223372036854775807L) {
                    final long scrTimeUs = dataSource.adjustTimestamp(scrValue);
                    // Example with target 500000: packs at 300000 then 700000 give a position at
                    // the end of the 300000 pack's SCR, while a first pack at 700000 returns that
                    // time with the window start.
                    if (scrTimeUs > startPosition) {
                        return lastPacketBelowTargetTimeUs == -9223372036854775807L
                                ? new BinarySeeker.SearchResult(scrTimeUs, startPos, -1)
                                : BinarySeeker.SearchResult.atPosition(startPos + endOfLastPacketBelowTargetPosition);
                    }
                    // A pack less than 100000 below the target is close enough: with target
                    // 500000, a pack at 450000 returns the position just after its SCR.
                    if (100000L + scrTimeUs > startPosition) {
                        return BinarySeeker.SearchResult.atPosition(startPos + data.position);
                    }
                    endOfLastPacketBelowTargetPosition = data.position;
                    lastPacketBelowTargetTimeUs = scrTimeUs;
                }

                // Find the position just beyond the current packet.
                int limit = data.limit;
                skipPack:
                {
                    if (limit - data.position < 10) {
                        data.setPosition(limit);
                    } else {
                        // skip to the number of stuffing bytes
                        data.skipBytes(9);

                        // Only the low three bits of this byte count the stuffing bytes that
                        // follow.
                        int stuffingLength = data.readUnsignedByte() & 0x07;

                        if (data.limit - data.position < stuffingLength) {
                            data.setPosition(limit);
                        } else {
                            data.skipBytes(stuffingLength);
                            if (data.limit - data.position >= 4) {
                                final int potentialSystemHeaderStartCode = readInt32(data.position, data.data);
                                // A system header's two-byte length gives the bytes to skip, and a
                                // header cut off by the window ends the scan.
                                if (potentialSystemHeaderStartCode == 443) {
                                    data.skipBytes(4);
                                    final int systemHeaderLength = data.readUnsignedShort();

                                    if (data.limit - data.position < systemHeaderLength) {
                                        data.setPosition(limit);
                                        break skipPack;
                                    }
                                    data.skipBytes(systemHeaderLength);
                                }
                                while (data.limit - data.position >= 4) {
                                    final int peekIntValue = readInt32(data.position, data.data);
                                    // Stop at the next pack start code, at 441, or at any word
                                    // whose top three bytes are not 00 00 01. Other start codes
                                    // are skipped along with the two-byte length after them,
                                    // clamped to the window end.
                                    if (peekIntValue == 442
                                            || peekIntValue == 441
                                            || peekIntValue >>> 8 != 1) {
                                        break;
                                    }
                                    data.skipBytes(4);

                                    if (data.limit - data.position < 2) {
                                        data.setPosition(limit);
                                        break;
                                    }
                                    int pesLength = data.readUnsignedShort();
                                    data.setPosition(Math.min(data.limit, data.position + pesLength));
                                }
                            } else {
                                data.setPosition(limit);
                            }
                        }
                    }
                }
                // Remembers where the next pack would begin, for the out-of-data result.
                startOfLastPacketPosition = data.position;
            }
        }

        @Override
        public final void reset() {
            // Points the scan buffer at the empty array with size 0.
            final byte[] data = ByteUtil.EMPTY_BYTES;
            ParsableBuffer packetBuffer = this.packetBuffer;
            int size = data.length;
            packetBuffer.setData(size, data);
        }
    }

    /**
     * Reads four bytes at offset as a big-endian int; for example, 00 00 01 BA gives 442. offset +
     * 3 must be inside data.
     */
    public static int readInt32(final int offset, final byte[] data) {
        return (data[offset] & 0xFF) << 24 | (data[offset + 1] & 0xFF) << 16
                | (data[offset + 2] & 0xFF) << 8 | (data[offset + 3] & 0xFF);
    }
}

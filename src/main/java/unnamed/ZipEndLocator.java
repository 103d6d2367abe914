/*
 * Finds a zip file's end of central directory record by scanning backwards from the end of the
 * file, then returns the central directory's size and offset from that record.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.ZipException;

public final class ZipEndLocator {
    public static final class EndRecord {
        public long centralDirectorySize;
        public long centralDirectoryOffset;
    }

    public static EndRecord findEndRecord(RandomAccessFile raf) throws IOException, ZipException {
        // 22 is the record size with an empty comment, so the scan starts where such a record
        // would begin.
        long offset = raf.length() - 22;
        if (offset < 0) {
            throw new ZipException("File too short to be a zip file: " + raf.length());
        }
        // The scan looks back at most 65536 bytes, which spans any comment length that a 16-bit
        // field can hold.
        long stopOffset = Math.max(0, offset - 65536);
        // Zip fields are little-endian while readInt reads big-endian, so the signature is
        // byte-reversed before it is compared.
        int endMagic = Integer.reverseBytes(0x06054b50);

        do {
            raf.seek(offset);
            if (raf.readInt() == endMagic) {
                break;
            }
        } while (--offset >= stopOffset);

        // offset falls below stopOffset only when the loop ends without finding a match.
        if (offset < stopOffset) {
            throw new ZipException("End Of Central Directory signature not found");
        }

        raf.skipBytes(2); // diskNumber
        raf.skipBytes(2); // diskWithCentralDir
        raf.skipBytes(2); // numEntries.
        raf.skipBytes(2); // totalNumEntries
        EndRecord endRecord = new EndRecord();
        // Masking with 0xFFFFFFFFL reads the 32-bit field as unsigned.
        endRecord.centralDirectorySize = Integer.reverseBytes(raf.readInt()) & 0xFFFFFFFFL;
        endRecord.centralDirectoryOffset = Integer.reverseBytes(raf.readInt()) & 0xFFFFFFFFL;

        return endRecord;
    }
}

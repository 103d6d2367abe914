/*
 * Produces random test payloads of a requested size, either as bytes in memory or written into a
 * new temporary file. Both are filled in chunks of 64000 random bytes plus a smaller final chunk.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Random;

public final class RandomPayload {
    /**
     * Holds only the most recently created file; deleteTempFile removes that one.
     */
    public File tempFile;
    public final Random random = new Random();

    public final RandomAccessFile createRandomFile(int size) throws IOException {

        tempFile = File.createTempFile("speed-test-random", ".tmp");

        RandomAccessFile file;

        // Create a randomized file
        file = new RandomAccessFile(tempFile.getAbsolutePath(), "rw");
        file.setLength(size);

        int buffer = 64000;
        // For example, a size of 150000 gives two full chunks of 64000 and a leftover of 22000.
        int numBuffers = size / buffer;
        int leftover = size % buffer;
        int index;
        byte[] rndBytes;

        for (index = 0; index < numBuffers; index++) {
            rndBytes = new byte[buffer];
            this.random.nextBytes(rndBytes);
            file.write(rndBytes);
        }

        if (leftover > 0) {
            rndBytes = new byte[leftover];
            this.random.nextBytes(rndBytes);
            file.write(rndBytes);
        }

        // The file is still open, with its pointer after the written bytes; closing it is left to
        // the caller.
        return file;
    }

    public final byte[] randomBytes(int size) {
        byte[] bytes = new byte[size];

        int buffer = 64000;
        int numBuffers = size / buffer;
        int leftover = size % buffer;
        int index;
        byte[] temp;

        for (index = 0; index < numBuffers; index++) {
            temp = new byte[buffer];
            this.random.nextBytes(temp);
            // Chunk i starts at offset i times 64000, and the leftover fills in after the last
            // full chunk.
            System.arraycopy(temp, 0, bytes, index * buffer, buffer);
        }

        if (leftover > 0) {
            temp = new byte[leftover];
            this.random.nextBytes(temp);
            System.arraycopy(temp, 0, bytes, numBuffers * buffer, leftover);
        }

        return bytes;

    }

    public final void deleteTempFile(){
        if (tempFile != null){
            tempFile.delete();
        }
    }

}

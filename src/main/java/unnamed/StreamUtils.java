/*
 * Holds the int constant ZERO, set to 0 when the class initializes. The same static block builds
 * an OutputStream whose write methods discard bytes after checking their arguments.
 */
package unnamed;

import java.io.OutputStream;

public final class StreamUtils {
    public static final int ZERO;

    static {
        ZERO = 0;
        new OutputStream() {
            @Override // java.io.OutputStream
            public final void write(int i3) {
            }

            @Override // java.io.OutputStream
            public final void write(byte[] bArr) {
                // The only effect is a NullPointerException for a null array.
                bArr.getClass();
            }

            @Override // java.io.OutputStream
            public final void write(byte[] bArr, int i3, int i4) {
                bArr.getClass();
                // Passes the start i3, the end i3 + i4 and the array length to
                // AppUtils3.checkFromToIndex; the bytes are then dropped.
                AppUtils3.checkFromToIndex(i3, i3 + i4, bArr.length);
            }

            @Override
            public final String toString() {
                return "ByteStreams.nullOutputStream()";
            }
        };
    }
}

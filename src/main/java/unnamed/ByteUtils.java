/*
 * Holds shared byte constants and a hash for long values that folds the high 32 bits into the low
 * 32 bits by XOR.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public final class ByteUtils {
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public static final byte[] EMPTY_BYTES = new byte[0];

    static {
        Charset.forName("US-ASCII");
        Charset.forName("ISO-8859-1");
        ByteBuffer.wrap(EMPTY_BYTES);
    }

    public static int hashLong(long value) {
        return (int) (value ^ value >>> 32);
    }
}

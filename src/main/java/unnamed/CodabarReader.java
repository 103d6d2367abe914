/*
 * Holds two twenty-entry tables and contains, a linear scan that returns true at the first equal
 * char and false for no match or an empty array.
 */
package unnamed;

public final class CodabarReader extends LinearBarcodeReader {
    public static final int[] PATTERNS = {
        3, 6, 9, 96, 18, 66, 33, 36, 48, 72, 12, 24, 69, 81, 84, 21, 26, 41, 11, 14,
    };

    public static final char[] ALPHABET = "0123456789-$:/.+ABCD".toCharArray();

    public static boolean contains(char[] arr, char e) {
        for (char x : arr) {
            if (x == e) return true;
        }
        return false;
    }
}

/*
 * Hex encoder with uppercase digits. The constructor builds a 512-entry table once, and encodeTo
 * looks up each byte's two characters in it and appends them high nibble first.
 */
package unnamed;

import java.io.IOException;

public final class Base16Encoding extends AlphabetEncoding {
    public final char[] encodedChars = new char[512];

    public Base16Encoding() {
        this(new EncodingAlphabet("base16()", "0123456789ABCDEF".toCharArray()));
    }

    private Base16Encoding(EncodingAlphabet alphabet) {
        super(alphabet, null);
        char[] chars = alphabet.chars;
        // Each nibble indexes the alphabet directly, so any alphabet that does not have exactly
        // sixteen characters is rejected.
        if (chars.length != 16) {
            throw new IllegalArgumentException();
        }
        // Lower half holds the high-nibble digit of each byte, upper half the low-nibble digit
        for (int i = 0; i < 256; i++) {
            this.encodedChars[i] = chars[i >>> 4];
            this.encodedChars[i | 0x100] = chars[i & 15];
        }
    }

    @Override
    public void encodeTo(StringBuilder builder, byte[] bytes, int length) throws IOException {
        Logger3.checkPositionIndexes(0, length, bytes.length);
        for (int i = 0; i < length; i++) {
            // Masking maps a signed byte into 0..255. For example, byte -1 becomes 255, which is
            // appended as "F" and then "F".
            int b = bytes[i] & 255;
            ((Appendable) builder).append(this.encodedChars[b]);
            ((Appendable) builder).append(this.encodedChars[b | 0x100]);
        }
    }
}

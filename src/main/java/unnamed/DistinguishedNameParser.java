/*
 * Walks the RFC 2253 string of an X500Principal with one cursor, reading attribute types and
 * decoding backslash escapes inside values. Every method shares pos. nextKeyword leaves pos on the
 * first character of a value. getEscapedChar expects pos on a backslash and leaves it on the last
 * character it consumed, so calls must follow the order of the text. Truncated or malformed input
 * ends in an IllegalStateException that carries the whole name.
 */
package unnamed;

import javax.security.auth.x500.X500Principal;

public final class DistinguishedNameParser {
    public int beg;
    public int pos;
    public int end;
    public char[] chars;
    public int decodePos;
    public final String name;
    public final int length;

    /**
     * The name is fixed here, and chars and length are taken from it once; pos starts at 0.
     */
    public DistinguishedNameParser(X500Principal principal) {
        name = principal.getName(X500Principal.RFC2253);
        length = name.length();
        chars = name.toCharArray();
    }

    // Reads the next attribute type, dropping an "OID." prefix.
    public final String nextKeyword()  {
        while ((pos < length) && (chars[pos] == ' ')) {
            pos++;
        }
        if (pos == length) {
            return null;
        }
        beg = pos;
        
        pos++;
        while ((pos < length) && (chars[pos] != '=') 
                && (chars[pos] != ' ')) {
            pos++;
        }
        // Reaching the end before any '=' means the type has no value, and that is rejected.
        if (pos >= length) {
            throw new IllegalStateException(
                    "Unexpected end of DN: " + name);
        }
        end = pos;
        if (chars[pos] == ' ') {

            while ((pos < length) && (chars[pos] != '=') 
                    && (chars[pos] == ' ')) {
                pos++;
            }

            if (chars[pos] != '=' || pos == length) {
                throw new IllegalStateException(
                        "Unexpected end of DN: " + name);
            }
        }

        // Steps past '=' and any spaces after it, so pos rests on the value's first character.
        pos++; 
        
        while ((pos < length) && (chars[pos] == ' ')) {
            pos++;
        }
        if ((end - beg > 4) && (chars[beg + 3] == '.') 
                && (chars[beg] == 'O' || chars[beg] == 'o')
                && (chars[beg + 1] == 'I' || chars[beg + 1] == 'i')
                && (chars[beg + 2] == 'D' || chars[beg + 2] == 'd')) {
            beg += 4;
        }

        return new String(chars, beg, end - beg);
    }

    // Decodes an escaped character; hex escapes may form a UTF-8 sequence, invalid ones yield '?'.
    public final char getEscapedChar() {
        pos++;
        if (pos == length) {
            throw new IllegalStateException(
                    "Unexpected end of DN: " + name);
        }
        
        switch (chars[pos]) {
        case ' ':
        case '%':
        case '\\':
        case '_':
        case '\"':
        case '#':
        case '=':
        case '+':
        case ',':
        case ';':
        case '<':
        case '>':
        case '*':
            return chars[pos];
        }

        // Anything other than the listed specials must be two hex digits; after this step pos is
        // on the second digit.
        int i = hexByte(pos);
        pos++;
        if (i < 128) {
            return (char) i;
        } else if (i < 192 || i > 247) {

            return 63; 
        }

        
        int nbytes, utf8;
        // The lead byte sets the count of continuation bytes and the payload bits kept: 192–223
        // gives one byte and 5 bits, 224–239 two and 4, 240–247 three and 3.
        if (i <= 223) {
            nbytes = 1;
            utf8 = i & 31;
        } else if (i <= 239) {
            nbytes = 2;
            utf8 = i & 15;
        } else {
            nbytes = 3;
            utf8 = i & 7;
        }
        // Each continuation must be another backslash-hex pair in the range 128–191, and its low
        // six bits are appended. For "\C3\A9", 0xC3 gives 3 and 0xA9 adds 41, so (3 << 6) + 41 =
        // 233, which is 'é'.
        for (int j = 0; j < nbytes; j++) {
            pos++;
            if ((pos == length) || (chars[pos] != '\\')) {
                return 63; 
            }
            pos++;
            i = hexByte(pos);
            pos++;
            if ((i & 0xC0) != 0x80) {
                return 63; 
            }
            utf8 = (utf8 << 6) + (i & 0x3F);
        }
        return (char) utf8;
    }
    
    /**
     * Reads the hex digits at p and p + 1 in either case and returns 0–255, so "4f" gives 79; pos
     * is left unchanged.
     */
    public final int hexByte(int p) {
        
        if ((p + 1) >= length) {
            throw new IllegalStateException(
                    "Malformed DN: " + name);
        }
        int b1, b2;
        
        if (chars[p] >= '0' && chars[p] <= '9') {
            b1 = chars[p] - '0';
        } else if (chars[p] >= 'a' && chars[p] <= 'f') {
            b1 = chars[p] - 'a' + 10;
        } else if (chars[p] >= 'A' && chars[p] <= 'F') {
            b1 = chars[p] - 'A' + 10;
        } else {
            throw new IllegalStateException(
                    "Malformed DN: " + name);
        }
        
        p++;
        if (chars[p] >= '0' && chars[p] <= '9') {
            b2 = chars[p] - '0';
        } else if (chars[p] >= 'a' && chars[p] <= 'f') {
            b2 = chars[p] - 'a' + 10;
        } else if (chars[p] >= 'A' && chars[p] <= 'F') {
            b2 = chars[p] - 'A' + 10;
        } else {
            throw new IllegalStateException(
                    "Malformed DN: " + name);
        }
        
        return (b1 << 4) + b2;
    }

}

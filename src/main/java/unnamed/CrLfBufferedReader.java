/*
 * A BufferedReader whose readLine ends a line only at a carriage return followed by a line feed. A
 * lone CR or LF stays in the returned text.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public final class CrLfBufferedReader extends BufferedReader {
    public CrLfBufferedReader(InputStreamReader inputStreamReader) {
        super(inputStreamReader);
    }

    @Override
    public final String readLine() throws IOException {
        StringBuilder sb = new StringBuilder();
        synchronized (super.lock) {
            boolean afterCarriageReturn = false;
            while (true) {
                int read = read();
                if (read != -1) {
                    if (afterCarriageReturn) {
                        if (read == 10) {
                            // On an LF right after a CR, the CR already appended is dropped and
                            // the LF is never appended. For example, "ab\r\n" yields "ab", and
                            // "\r\n" alone yields "".
                            return sb.substring(0, sb.length() - 1);
                        }
                    }
                    afterCarriageReturn = read == 13;
                    sb.append((char) read);
                } else {
                    break;
                }
            }
        }
        String line = sb.toString();
        // At the end of the stream any remaining text is returned without a line ending. If
        // nothing was read, null signals the end.
        if (line.length() == 0) {
            line = null;
        }
        return line;
    }
}

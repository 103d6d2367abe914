/*
 * Declares the abstract token operations of a streaming JSON reader and keeps the nesting stack
 * they share. That stack is three parallel arrays, scopes, pathNames and pathIndices, with valid
 * entries at indexes below stackSize. push opens a level and grows all three arrays together.
 * getPath renders the open levels as a path such as $.items[2], and syntaxError appends that path
 * to its message. Options, which is passed to selectName, keeps the candidate names together with
 * a Trie built over their quoted, escaped forms.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.Arrays;

/**
 * Reads a JSON encoded value as a stream of tokens and tracks the path of the current position.
 */
public abstract class JsonWriterBase implements Closeable {

    /*
     * Escapes for the control characters (U+0000 through U+001F), the quotation mark and the
     * reverse solidus.
     */
    public static final String[] ESCAPE_TABLE = new String[128];

    static {
        // Every code from 0 through 31 first gets a six-character escape: a backslash, u, then
        // four hex digits, e.g. 001f for 31. The lines below then replace the common ones with
        // short forms such as n for newline.
        for (int i = 0; i <= 0x1f; i++) {
            ESCAPE_TABLE[i] = String.format("\\u%04x", (int) i);
        }
        ESCAPE_TABLE['"'] = "\\\"";
        ESCAPE_TABLE['\\'] = "\\\\";
        ESCAPE_TABLE['\t'] = "\\t";
        ESCAPE_TABLE['\b'] = "\\b";
        ESCAPE_TABLE['\n'] = "\\n";
        ESCAPE_TABLE['\r'] = "\\r";
        ESCAPE_TABLE['\f'] = "\\f";
    }

    /**
     * Holds the scope kind of each open level; slots at or past stackSize are stale. In getPath,
     * kinds 1 and 2 print as array indices, kinds 3 to 5 print as object names, and any other kind
     * prints nothing.
     */
    public int[] scopes = new int[32];
    /**
     * Holds the name recorded at each level. A null name prints as a bare dot.
     */
    public String[] pathNames = new String[32];
    /**
     * Holds the element index at each level, which is printed only for array scopes.
     */
    public int[] pathIndices = new int[32];
    /**
     * Counts the open levels and is also the next free slot in all three arrays.
     */
    public int stackSize;

    public abstract boolean hasNext() throws IOException;

    public abstract int peek() throws IOException;

    public abstract void beginArray() throws IOException;

    public abstract void endArray() throws IOException;

    public abstract void beginObject() throws IOException;

    public abstract void endObject() throws IOException;

    public abstract int selectName(Options options) throws IOException;

    public abstract void skipName() throws IOException;

    public abstract String nextString() throws IOException;

    public abstract boolean nextBoolean() throws IOException;

    public abstract double nextDouble() throws IOException;

    public abstract int nextInt() throws IOException;

    public abstract void skipValue() throws IOException;

    /**
     * Names that have been quoted and escaped up front for matching.
     */
    public static final class Options {
        public final String[] strings;
        public final Trie doubleQuoted;

        public Options(String[] strings, Trie doubleQuoted) {
            this.strings = strings;
            this.doubleQuoted = doubleQuoted;
        }

        public static Options of(String... strings) {
            try {
                // Holds one encoded name per input string, in the same order as strings.
                ByteString2[] result = new ByteString2[strings.length];
                // One buffer is reused for every name, and each name is read back out in full
                // before the next one is written.
                Buffer3 buffer = new Buffer3();
                for (int i = 0; i < strings.length; i++) {
                    buffer.writeByte('"');
                    int last = 0;
                    int length = strings[i].length();
                    String p;
                    // Copies each run of unescaped characters in one write and emits an escape
                    // only where one is needed; last marks the start of the pending run.
                    for (int j = 0; j < length; j++) {
                        char c = strings[i].charAt(j);
                        // An ASCII character is escaped only if ESCAPE_TABLE has an entry for it.
                        // U+2028 and U+2029 are escaped as well, and every other non-ASCII
                        // character passes through unchanged.
                        if (c < 0x80) {
                            p = ESCAPE_TABLE[c];
                            if (p == null) {
                                continue;
                            }
                        } else if (c == '\u2028') {
                            p = "\\u2028";
                        } else if (c == '\u2029') {
                            p = "\\u2029";
                        } else {
                            continue;
                        }
                        // Flushes the run before c. For the name a, tab, b: at j=1 it writes "a"
                        // and the tab escape and sets last to 2, and after the loop it writes "b".
                        if (last < j) {
                            buffer.writeUtf8(last, j, strings[i]);
                        }
                        buffer.writeUtf8(p);
                        last = j + 1;
                    }
                    if (last < length) {
                        buffer.writeUtf8(last, length, strings[i]);
                    }
                    buffer.writeByte('"');
                    // Each stored form is the escaped name followed by its closing quote.
                    buffer.readByte(); // Remove the leading double quote.
                    result[i] = buffer.readByteString();
                }
                // Keeps a copy of the caller's array, so later changes to that array do not reach
                // these options.
                return new Options(strings.clone(), Trie.Factory.build(result));
            } catch (IOException e) {
                // The checked IOException from the buffer calls is rethrown as an AssertionError,
                // so of declares no checked exception.
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Full arrays double in size, going from 32 to 64, 128 and 256. Once 256 levels are open, a
     * further push throws JsonNestingException instead of growing the arrays.
     */
    public final void push(int newTop) {
        int stackSize = this.stackSize;
        if (stackSize == this.scopes.length) {
            if (stackSize == 256) {
                throw new JsonNestingException("Nesting too deep at " + getPath());
            }
            this.scopes = Arrays.copyOf(this.scopes, this.scopes.length * 2);
            this.pathNames = Arrays.copyOf(this.pathNames, this.pathNames.length * 2);
            this.pathIndices = Arrays.copyOf(this.pathIndices, this.pathIndices.length * 2);
        }
        this.scopes[this.stackSize++] = newTop;
    }

    /**
     * Walks levels 0 through stackSize-1. For example, scopes {3,1} with pathNames[0] "items" and
     * pathIndices[1] 2 give $.items[2].
     */
    public final String getPath() {

        int stackSize = this.stackSize;
        int[] scopes = this.scopes;
        String[] pathNames = this.pathNames;
        int[] pathIndices = this.pathIndices;
        StringBuilder result = new StringBuilder().append('$');
        for (int i = 0; i < stackSize; i++) {
            switch (scopes[i]) {
                case 1:
                case 2: {
                    result.append('[').append(pathIndices[i]).append(']');
                    break;
                }
                case 3:
                case 4:
                case 5: {
                    result.append('.');
                    if (pathNames[i] != null) {
                        result.append(pathNames[i]);
                    }
                    break;
                }
                default: {
                    break;
                }
            }
        }
        return result.toString();

    }

    /**
     * Throws a syntax error with the given message followed by the current path.
     */
    public final void syntaxError(String message) throws JsonSyntaxException {
        // Always throws, and the path reflects the stack at the moment of the call.
        throw new JsonSyntaxException(StringBuilders.concatTwo(message, " at path ").append(getPath()).toString());
    }
}

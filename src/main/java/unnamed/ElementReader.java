/*
 * Holds the state of an element reader: a callback, a queue of pending element headers pairing an
 * id with a size, a payload reader, an eight-byte buffer and bit counters.
 */
package unnamed;

import java.util.ArrayDeque;

public final class ElementReader implements ElementSource {

    public ElementCallback input;

    /**
     * ArrayDeque rejects null headers.
     */
    public final ArrayDeque<ElementHeader> pending = new ArrayDeque<>();

    public final PayloadReader payload = new PayloadReader();

    public final byte[] buffer = new byte[8];

    public int bitOffset;

    public long bits;

    public int bitCount;

    public static final class ElementHeader {

        public final int elementId;

        public final long elementSize;

        public ElementHeader(int elementId, long elementSize) {
            this.elementId = elementId;
            this.elementSize = elementSize;
        }
    }
}

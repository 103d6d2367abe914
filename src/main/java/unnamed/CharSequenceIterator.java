/*
 * Walks the wrapped StringValue's text one char at a time and returns each char as a new
 * single-character StringValue. The index only moves forward, so one iterator gives one pass over
 * the text.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class CharSequenceIterator implements Iterator {

    public final StringValue sequence;

    public int index = 0;

    public CharSequenceIterator(StringValue sequence) {
        this.sequence = sequence;
    }

    public boolean hasNext() {
        return this.index < this.sequence.value.length();
    }

    public Object next() {
        if (this.index >= sequence.value.length()) {
            throw new NoSuchElementException();
        } else {
            char c = sequence.value.charAt(this.index++);
            return new StringValue(String.valueOf(c));
        }
    }

}

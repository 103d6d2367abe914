/*
 * Value object over a list of tracestate entries. It rejects a null list, treats as equal any
 * SizeLimitedList whose entries are equal, and derives its hash from the list's hash.
 */
package unnamed;

import java.util.List;

public final class TracestateImpl extends SizeLimitedList {
    public final List<Object> entries;

    public TracestateImpl(List<Object> entries) {
        // The list reference is stored as given, so later changes made by the caller show through
        // getEntries, equals and hashCode.
        if (entries == null) {
            throw new NullPointerException("Null entries");
        } else {
            this.entries = entries;
        }
    }

    @Override
    public final List<Object> getEntries() {
        return this.entries;
    }

    @Override
    public final String toString() {
        return "Tracestate{entries=" + this.entries + "}";
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof SizeLimitedList) {
            final SizeLimitedList that = (SizeLimitedList) o;
            return this.entries.equals(that.getEntries());
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        // With list hash h the result is 1000003 ^ h.
        h$ ^= this.entries.hashCode();
        return h$;
    }
}

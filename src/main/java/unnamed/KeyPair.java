/*
 * Value object of a name and a boxed timestamp whose equals and hashCode use both fields, so equal
 * pairs share a hash code.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class KeyPair {

    public final Long timestamp;

    @NonNull
    public final String name;

    /**
     * The long argument is autoboxed, so objects built here never have a null timestamp.
     */
    public KeyPair(long timestamp, @NonNull String name) {
        this.name = name;
        this.timestamp = timestamp;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof KeyPair)) return false;
        KeyPair pair = (KeyPair) o;
        if (!name.equals(pair.name)) return false;
        // Null-safe comparison: two null timestamps count as equal.
        return timestamp != null ? timestamp.equals(pair.timestamp) : pair.timestamp == null;
    }

    @Override
    public final int hashCode() {
        int result = name.hashCode();
        result = 31 * result + (timestamp != null ? timestamp.hashCode() : 0);
        return result;
    }

}

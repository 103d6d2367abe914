/*
 * Immutable wrapper around a non-null encoding name; two Encodings are equal exactly when their
 * names are equal.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class Encoding {
    public final String name;

    public Encoding(@NonNull String name) {
        // Null is rejected here, so equals and hashCode can use name without checks.
        if (name == null) {
            throw new NullPointerException("name is null");
        }
        this.name = name;
    }

    @Override
    @NonNull
    public final String toString() {
        StringBuilder sb = new StringBuilder("Encoding{name=\"");
        return StringConcat.concatTail(sb, this.name, "\"}");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Encoding)) {
            return false;
        }
        return this.name.equals(((Encoding) obj).name);
    }

    @Override
    public final int hashCode() {
        // Example: name "a" hashes to 97, and 1000003 ^ 97 = 999970.
        return 1000003 ^ this.name.hashCode();
    }
}

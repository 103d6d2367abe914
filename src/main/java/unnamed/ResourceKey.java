/*
 * Value key of a name and an index. Two keys are equal when both fields match.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class ResourceKey {
    public final @NonNull String name;
    public final int index;

    public ResourceKey(@NonNull final String name, final int index) {
        super();
        this.name = name;
        this.index = index;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ResourceKey)) {
            return false;
        }
        final ResourceKey resourceKey = (ResourceKey) o;
        return index == resourceKey.index && name.equals(resourceKey.name);
    }

    @Override
    public final int hashCode() {
        // For example, a name hashing to 10 with index 2 gives 31 * 10 + 2 = 312. Equal keys
        // always get equal hashes.
        return 31 * name.hashCode() + index;
    }
}

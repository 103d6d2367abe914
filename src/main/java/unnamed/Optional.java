/*
 * Holder for a possibly absent value, where a null field marks absence.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class Optional<T> {
    public final T value;

    public Optional() {
        this.value = null;
    }

    /**
     * Rejects null, so an empty holder comes only from the no-argument constructor.
     */
    public Optional(T value) {
        if(value != null)
            this.value = value;
        else
            throw new NullPointerException("value for optional is empty.");
    }

    public final T get() {
        T value = this.value;
        // Throws rather than returning null when empty, so callers check isPresent first.
        if (value == null)
            throw new NoSuchElementException("No value present");
        else
            return value;
    }

    public final boolean isPresent() {
        return this.value != null;
    }
}

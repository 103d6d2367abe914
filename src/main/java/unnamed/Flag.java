package unnamed;

/**
 * This is an immutable boolean holder. Both constructors produce the same state.
 */
public final class Flag {
    public final boolean enabled;

    public Flag(boolean enabled) {
        this.enabled = enabled;
    }

    // The int argument is ignored.
    public Flag(boolean enabled, int unused) {
        this.enabled = enabled;
    }
}

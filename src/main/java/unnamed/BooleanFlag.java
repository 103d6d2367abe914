/*
 * Immutable holder of a single boolean value.
 */
package unnamed;

public final class BooleanFlag {
    public final boolean enabled;

    public BooleanFlag(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * The int argument is never read, so both constructors behave alike.
     */
    public BooleanFlag(boolean enabled, int ignored) {
        this.enabled = enabled;
    }
}

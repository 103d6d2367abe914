/*
 * Holds one ValueHolder, rejected at construction when null.
 */
package unnamed;

public final class NonNullHolder {
    public final ValueHolder value;

    public NonNullHolder(ValueHolder value) {
        Preconditions.checkNotNull(value);
        this.value = value;
    }
}

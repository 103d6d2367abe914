/*
 * An optional that always holds a value: isValid is true and getValue returns that value.
 */
package unnamed;

public final class PresentOptional extends ResultHolder3 {
    public final Object value;

    public PresentOptional(Object value) {
        this.value = value;
    }

    @Override
    public final boolean isValid() {
        return true;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof PresentOptional) {
            // Equal only to another PresentOptional whose value is equal.
            return this.value.equals(((PresentOptional) object).value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash follows the value's hash, shifted by a fixed offset.
        return this.value.hashCode() + 1502476572;
    }

    @Override
    public final String toString() {
        // A value of 5 prints as Optional.of(5).
        return "Optional.of(" + this.value + ")";
    }
}

/*
 * ValueSupplier that returns the same object given at construction on every call.
 */
package unnamed;

public final class ValueHolder4 implements ValueSupplier {
    public final Object value;

    public ValueHolder4(Object value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }
}

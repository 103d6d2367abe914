package unnamed;

/**
 * Provider that reads owner.value each time get is called, so it returns the current value, not
 * the value at construction time.
 */
public final class FieldSupplier implements Provider3 {
    public final ValueHolder owner;

    @Override
    public final Object get() {
        return owner.value;
    }

    public FieldSupplier(ValueHolder owner) {
        this.owner = owner;
    }
}

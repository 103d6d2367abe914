/*
 * Returns the registry flag's current value, cast to an int and boxed, freshly read on each call.
 */
package unnamed;

public final class ConstantSupplier implements Supplier2 {
    public static final ConstantSupplier INSTANCE = new ConstantSupplier();

    @Override
    public final Object get() {
        return (int) ((NumericFlag) FlagRegistry.INSTANCE.supplier.get()).getValue();
    }
}

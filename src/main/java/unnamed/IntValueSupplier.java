package unnamed;

import java.util.List;

public final class IntValueSupplier implements Supplier2 {
    public static final IntValueSupplier instance = new IntValueSupplier();

    @Override
    public Object get() {
        // Reads the list first so that its class is initialized.
        List flags = FlagList.flags;
        // Narrows the located value to int; it is returned boxed as an Integer.
        return (int) ServiceLocator4.instance.get().getValue();
    }
}

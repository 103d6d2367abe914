package unnamed;

import java.util.List;

public final class IntSupplier implements Supplier2 {
    public static final IntSupplier INSTANCE = new IntSupplier();

    @Override
    public final Object get() {
        // Reads the shared list before the lookup; the value itself is not used.
        List entries = ConfigHolder2.ENTRIES;
        // The long is narrowed to int, so values outside int range wrap around.
        return (int)ServiceLocator4.INSTANCE.current().readLong();
    }
}

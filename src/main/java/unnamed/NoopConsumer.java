package unnamed;

public final class NoopConsumer implements ItemHandler {
    public static final NoopConsumer INSTANCE = new NoopConsumer();

    @Override
    public void accept(HandledItem item) {
        // The getClass() call throws NullPointerException on a null item.
        item.getClass();
        // Every call ends in an exception. A non-null item still throws NullPointerException here.
        throw null;
    }
}

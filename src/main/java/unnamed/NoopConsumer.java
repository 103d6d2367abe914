package unnamed;

public final class NoopConsumer implements ItemHandler {
    public static final NoopConsumer INSTANCE = new NoopConsumer();

    @Override
    public void accept(HandledItem item) {
        // The getClass() call throws NullPointerException on a null item.
        item.getClass();
        // A non-null item is ignored and the call returns normally.
        return;
    }
}

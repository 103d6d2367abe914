package unnamed;

public final class CrlfWriter implements TaskRunner2 {
    public final HandlerRegistry2 handlerRegistry;
    public final MembershipPresenter presenter;

    @Override
    public final void writeTo(TaskHandle handle) throws Exception {
        // Writes the two bytes 13 and 10. The default charset encodes these ASCII characters
        // identically.
        byte[] bytes = "\r\n".getBytes();
        CoroutineCanceller.write(this.presenter, bytes, handle);
    }

    public CrlfWriter(HandlerRegistry2 handlerRegistry, MembershipPresenter presenter) {
        this.handlerRegistry = handlerRegistry;
        this.presenter = presenter;
    }
}

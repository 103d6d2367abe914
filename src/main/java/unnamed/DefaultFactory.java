/*
 * Both constructors hand ProtoMessage's default instance to BaseSubscriber, and the int
 * constructor discards its argument.
 */
package unnamed;

public final class DefaultFactory extends BaseSubscriber implements MessageOrBuilder {

    public DefaultFactory() {
        super(ProtoMessage.getDefaultInstance());
    }

    public DefaultFactory(int i) {
        super(ProtoMessage.getDefaultInstance());
    }
}

/*
 * Built on the ProtoRecord default instance; the int constructor ignores its argument and behaves
 * the same as the other.
 */
package unnamed;

public final class DefaultProtoMessage extends BaseSubscriber implements i0a {
    public DefaultProtoMessage() {
        super(ProtoRecord.getDefaultInstance());
    }

    public DefaultProtoMessage(int defaultImplConstructorMarker) {
        super(ProtoRecord.getDefaultInstance());
    }
}

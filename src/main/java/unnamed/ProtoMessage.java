/*
 * A generated-style message with one string field. A single default instance is created and
 * registered when the class loads, and dynamicMethod answers requests from the message runtime by
 * numeric id.
 */
package unnamed;

public final class ProtoMessage extends GeneratedMessage2 implements i0a {
    private static final ProtoMessage defaultInstance;
    private int bitField0;
    private boolean hasValue;
    private String text = "";

    static {
        ProtoMessage protoInfo = new ProtoMessage();
        defaultInstance = protoInfo;
        GeneratedMessage2.registerDefaultInstance(ProtoMessage.class, protoInfo);
    }

    private ProtoList unknownFields = EmptyProtoLists.EMPTY;

    @Override
    public final Object dynamicMethod(int methodId) {
        // Ids are shifted by one: 1 gives the byte 1, 2 gives null, 3 gives a ProtoMessageInfo
        // built from the default instance, 4 gives a new message, 5 gives a new
        // ProtoMessageBuilder and 6 gives the default instance. Any other id gives null.
        switch (methodId - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                Object[] objArr = new Object[]{"", "", "", ProtoEntry.class, ""};
                ProtoMessage defaultInstanceBorrowed = defaultInstance;
                return new ProtoMessageInfo(
                        defaultInstanceBorrowed,
                        "", objArr);
            case 3:
                return new ProtoMessage();
            case 4:
                return new ProtoMessageBuilder();
            case 5:
                return defaultInstance;
        }
        return null;
    }

    public static ProtoMessage getDefaultInstance() {
        return defaultInstance;
    }

    public final String getText() {
        return this.text;
    }
}

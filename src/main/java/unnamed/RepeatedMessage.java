/*
 * Message type with one list field whose behaviour is chosen through dynamicMethod's integer
 * codes. A single default instance is built and registered with GeneratedMessage2 when the class
 * loads, and both static accessors return it. The list starts as the shared EmptyProtoLists.EMPTY,
 * so a new message reports zero elements.
 */
package unnamed;

public final class RepeatedMessage extends GeneratedMessage2 implements LiteMessageOrBuilder {
    private static final RepeatedMessage DEFAULT_INSTANCE;

    /**
     * Every new instance starts with this same EMPTY reference, and getElements returns the field
     * itself.
     */
    private ProtoList items = EmptyProtoLists.EMPTY;

    static {
        RepeatedMessage defaultInstance = new RepeatedMessage();
        DEFAULT_INSTANCE = defaultInstance;
        // Registration happens in the static initializer, so the default instance is known to
        // GeneratedMessage2 as soon as this class is initialized.
        GeneratedMessage2.registerDefaultInstance(RepeatedMessage.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Codes are shifted down by one before matching. For example, method 4 lands on case 3 and
        // returns a fresh RepeatedMessage, and method 6 returns the shared default. Codes below 1
        // or above 6 return null.
        switch (method - 1) {
            case 0:
                // Code 1 answers with the byte 1.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Code 3 builds schema info from the default instance, a string and an object
                // array that includes ServiceHelper.class.
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", ServiceHelper.class});
            case 3:
                return new RepeatedMessage();
            case 4:
                return new RepeatedMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static RepeatedMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RepeatedMessage getInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getElementCount() {
        return this.items.size();
    }

    public final ProtoList getElements() {
        return this.items;
    }
}

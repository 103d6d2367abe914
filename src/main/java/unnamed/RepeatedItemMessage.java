/*
 * A protobuf-style message that holds one repeated list of ItemMessage values. A default instance
 * is built and registered when the class loads, and newBuilder and getDefaultInstance both rely on
 * it. dynamicMethod answers numbered requests from the message runtime, and addItem copies the
 * list on write so that the shared empty list is never changed.
 */
package unnamed;

public final class RepeatedItemMessage extends GeneratedMessage2 implements MessageOrBuilder {
    private static final RepeatedItemMessage DEFAULT_INSTANCE;
    /**
     * Starts as the shared ProtoArrayList.EMPTY_LIST and is swapped for a mutable copy on the
     * first add.
     */
    private ProtoList field_1_items;

    public RepeatedItemMessage() {
        this.field_1_items = ProtoArrayList.EMPTY_LIST;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // The switch uses method minus one: dynamicMethod(4) hits case 3 and returns a new empty
        // message, and dynamicMethod(6) hits case 5 and returns the default instance. Method 2 and
        // any unknown number return null.
        switch (method - 1) {
            case 0:
                return (byte)1;
            case 1:
            default:
                return null;
            case 2:
                // Lists ItemMessage as the element class of the repeated field for the runtime's
                // schema.
                Object[] objects = new Object[]{"", ItemMessage.class};
                return new MessageInfo2(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new RepeatedItemMessage();
            case 4:
                return new RepeatedItemBuilder(0);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public static RepeatedItemBuilder newBuilder() {
        return (RepeatedItemBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static RepeatedItemMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final ProtoList getItemsList() {
        return this.field_1_items;
    }

    /**
     * Assumes the list holds at least one item.
     */
    public final ItemMessage getFirstItem() {
        return (ItemMessage) this.field_1_items.get(0);
    }

    public static void addItem(RepeatedItemMessage message, ItemMessage item) {
        ProtoList items = message.field_1_items;
        // An immutable list, such as the initial shared empty one, is replaced by a mutable copy
        // before the add, so other messages that share the old list are not affected.
        if (!items.isMutable()) {
            message.field_1_items = GeneratedMessage2.mutableCopy(items);
        }

        message.field_1_items.add(item);
    }

    static {
        // Runs once at class load, so the default instance exists before newBuilder or
        // getDefaultInstance can be called.
        RepeatedItemMessage instance = new RepeatedItemMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage2.registerDefaultInstance(RepeatedItemMessage.class, instance);
    }

}

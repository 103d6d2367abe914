/*
 * A protobuf-lite style message holding one optional int, whose presence is tracked by bit 1 of a
 * bit field, and a repeated list of longs. A single default instance is registered with the base
 * class at class load, and newBuilder and getDefaultInstance both start from it. The static
 * mutators write to the message passed in. addAllItems first copies any list that is not mutable,
 * such as the initial empty one, so that a shared list is not changed in place.
 */
package unnamed;

import java.util.List;

public final class ProtoListMessage extends GeneratedMessage2 implements ProtoMessageOrBuilder {

    private static final ProtoListMessage DEFAULT_INSTANCE = new ProtoListMessage();
    private int bitField0;
    private int value;
    private ExtendedMarker items = LongItemList.EMPTY;

    static {
        GeneratedMessage2.registerDefaultInstance(ProtoListMessage.class, DEFAULT_INSTANCE);
    }

    public static void addAllItems(ProtoListMessage foo, List list) {
        ExtendedMarker extendedMarker2 = foo.items;
        if (!((ProtoListBase) extendedMarker2).isMutable) {
            foo.items = GeneratedMessage2.mutableCopy(extendedMarker2);
        }
        MessageLiteBase.addAll(list, foo.items);
    }

    public static ProtoListMessageBuilder newBuilder() {
        return (ProtoListMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setValue(ProtoListMessage foo, int i) {
        foo.bitField0 = 1 | foo.bitField0;
        foo.value = i;
    }

    public static ProtoListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Returns, by kind: 1 a byte flag, 3 the schema info, 4 a new message,
    // 5 a new builder, 6 the default instance; otherwise null.
    @Override
    public final Object dynamicMethod(int i) {
        // The kind is decremented before matching. Kind 1 becomes 0 and returns the flag, while
        // kind 2 becomes 1, matches nothing and yields null, as do 0 and anything above 6.
        if (--i != 0) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) {
                            return null;
                        } else {
                            return DEFAULT_INSTANCE;
                        }
                    } else {
                        return new ProtoListMessageBuilder(0);
                    }
                } else {
                    return new ProtoListMessage();
                }
            } else {
                Object[] objectArray = {"", "", ""};
                ProtoListMessage defaultInstance2 = DEFAULT_INSTANCE;
                return new MessageSchemaInfo(defaultInstance2, "", objectArray);
            }
        } else {
            return (byte) 1;
        }
    }

    public final boolean hasValue() {
        int i;
        i = this.bitField0 & 1;
        return i != 0;
    }

    /**
     * Bounds-checks the index against the list before reading its backing array; the cast requires
     * items to be a LongItemList.
     */
    public final long getItemAt(int i) {
        LongItemList longList = (LongItemList) this.items;
        longList.checkIndex(i);
        return longList.values[i];
    }

    public final int getItemsCount() {
        return this.items.size();
    }

    public final List getItemsList() {
        return this.items;
    }

    public final int getValue() {
        return this.value;
    }

}

/*
 * Implements a lite protobuf message with four repeated fields: two ExtendedMarker lists and two
 * ProtoList lists. Each starts as a shared empty instance. The static add and remove helpers first
 * replace an unmodifiable list with a mutable copy, then change that copy. The clear helpers point
 * the field back at the shared empty instance. A single default instance is created and registered
 * when the class loads, and invokeMethod serves the message machinery by index: it returns that
 * instance, a new message, a builder or the field layout info.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class RepeatedFieldMessage extends GeneratedMessage2 implements MessageOrBuilder {
    /**
     * Set once in the static block and then returned by defaultInstance, getDefaultInstance and
     * case 5 of invokeMethod.
     */
    private static final RepeatedFieldMessage DEFAULT_INSTANCE;
    private ProtoList detailList;
    private ProtoList itemList;
    private ExtendedMarker primaryItems;
    private ExtendedMarker secondaryItems;

    /**
     * All four fields share empty singletons, so a new message allocates no list until its first
     * mutation.
     */
    public RepeatedFieldMessage() {
        ExtendedMarker emptyMarkers = EmptyExtendedMarkers.EMPTY;
        this.secondaryItems = emptyMarkers;
        this.primaryItems = emptyMarkers;
        ProtoList emptyProtoLists = EmptyProtoLists.EMPTY;
        this.itemList = emptyProtoLists;
        this.detailList = emptyProtoLists;
    }

    public static RepeatedFieldMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RepeatedFieldMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Dispatches the message's reflective operations by method index.
    @Override
    public final Object invokeMethod(int method) {
        // The index is shifted down by one. For example, method 4 reaches case 3 and returns a
        // fresh empty message, method 6 returns the default instance, and any value outside 1 to 6
        // gives null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"", "", "", ItemMessage.class, "", ProtoListMessage.class};
                // The layout info is tied to DEFAULT_INSTANCE and names the element classes of the
                // two message-typed lists.
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new RepeatedFieldMessage();
            case 4:
                return new EditorBridge(0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static void addAllPrimaryItems(RepeatedFieldMessage fieldMessage, List list) {
        ExtendedMarker items = fieldMessage.primaryItems;
        // Mutability is read through a cast to ProtoListBase. A copy is made only when the list is
        // not mutable, so the shared empty instance is never written to.
        if (!((ProtoListBase) items).isMutable) {
            fieldMessage.primaryItems = GeneratedMessage2.mutableMarkerCopy(items);
        }
        MessageLiteHelper.addAll(list, fieldMessage.primaryItems);
    }

    public static void clearPrimaryItems(RepeatedFieldMessage fieldMessage) {
        // Clearing swaps the reference instead of emptying the list in place, so a list obtained
        // earlier from getPrimaryItemsList keeps its elements.
        fieldMessage.primaryItems = EmptyExtendedMarkers.EMPTY;
    }

    public static void addAllSecondaryItems(RepeatedFieldMessage fieldMessage, List list) {
        ExtendedMarker items = fieldMessage.secondaryItems;
        if (!((ProtoListBase) items).isMutable) {
            fieldMessage.secondaryItems = GeneratedMessage2.mutableMarkerCopy(items);
        }
        MessageLiteHelper.addAll(list, fieldMessage.secondaryItems);
    }

    public static void clearSecondaryItems(RepeatedFieldMessage fieldMessage) {
        fieldMessage.secondaryItems = EmptyExtendedMarkers.EMPTY;
    }

    /**
     * Used by addAllItems and removeItem. The detail helpers repeat the same check inline.
     */
    public final void ensureItemListMutable() {
        ProtoList list = this.itemList;
        if (!list.isModifiable()) {
            this.itemList = GeneratedMessage2.mutableListCopy(list);
        }
    }

    public static void addAllItems(RepeatedFieldMessage fieldMessage, ArrayList list) {
        fieldMessage.ensureItemListMutable();
        MessageLiteHelper.addAll(list, fieldMessage.itemList);
    }

    public static void clearItems(RepeatedFieldMessage fieldMessage) {
        fieldMessage.itemList = EmptyProtoLists.EMPTY;
    }

    public static void removeItem(RepeatedFieldMessage fieldMessage, int index) {
        fieldMessage.ensureItemListMutable();
        // Removal happens on the mutable copy. An unmodifiable list, including the shared empty
        // one, is never changed in place.
        fieldMessage.itemList.remove(index);
    }

    public static void addAllDetails(RepeatedFieldMessage fieldMessage, List list) {
        ProtoList details = fieldMessage.detailList;
        if (!details.isModifiable()) {
            fieldMessage.detailList = GeneratedMessage2.mutableListCopy(details);
        }
        MessageLiteHelper.addAll(list, fieldMessage.detailList);
    }

    public static void clearDetails(RepeatedFieldMessage fieldMessage) {
        fieldMessage.detailList = EmptyProtoLists.EMPTY;
    }

    /**
     * Like removeItem, but for the detail list. It copies first if needed, then removes at the
     * given index.
     */
    public static void removeDetail(RepeatedFieldMessage fieldMessage, int index) {
        ProtoList details = fieldMessage.detailList;
        if (!details.isModifiable()) {
            fieldMessage.detailList = GeneratedMessage2.mutableListCopy(details);
        }
        fieldMessage.detailList.remove(index);
    }

    /**
     * The builder comes from the default instance, so it starts from the empty message.
     */
    public static EditorBridge newBuilder() {
        return (EditorBridge) DEFAULT_INSTANCE.createBuilder();
    }

    public final ItemMessage getItem(int i) {
        // Elements are cast to ItemMessage, which matches the element class listed in the layout
        // info.
        return (ItemMessage) this.itemList.get(i);
    }

    public final int getItemCount() {
        return this.itemList.size();
    }

    public final ProtoList getItemListRaw() {
        // Returns the field itself, with no copy. A later mutation that copies the list leaves
        // this reference pointing at the old list.
        return this.itemList;
    }

    public final ProtoList getDetailList() {
        return this.detailList;
    }

    public final ProtoListMessage getDetail(int index) {
        return (ProtoListMessage) this.detailList.get(index);
    }

    public final int getDetailCount() {
        return this.detailList.size();
    }

    public final List getPrimaryItemsList() {
        return this.primaryItems;
    }

    public final int getPrimaryItemCount() {
        return this.primaryItems.size();
    }

    public final List getSecondaryItemsList() {
        return this.secondaryItems;
    }

    public final int getSecondaryItemCount() {
        return this.secondaryItems.size();
    }

    static {
        // The instance is stored in DEFAULT_INSTANCE before it is registered, so the field is
        // already set when registration runs.
        RepeatedFieldMessage repeatedFieldMessage = new RepeatedFieldMessage();
        DEFAULT_INSTANCE = repeatedFieldMessage;
        GeneratedMessage2.registerDefaultInstance(RepeatedFieldMessage.class, repeatedFieldMessage);
    }
}

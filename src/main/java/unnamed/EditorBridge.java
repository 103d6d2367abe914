/*
 * Edits a repeated-field protobuf-style message through one fixed pattern: every public mutator
 * first calls ensureMutable, then casts the inherited builder to RepeatedFieldMessage and passes
 * it to a single static RepeatedFieldMessage operation. The cast depends on the builder being that
 * type; both constructors start from RepeatedFieldMessage.getDefaultInstance().
 */
package unnamed;

/** Builder that changes the wrapped {@link RepeatedFieldMessage} after making it mutable. */
public final class EditorBridge extends BaseSubscriber
        implements MessageOrBuilder {

    /**
     * Passes limit to RepeatedFieldMessage.removeDetail as its argument.
     */
    public final void setLimit(int limit) {
        EditorBridge self = this;
        self.ensureMutable();

        RepeatedFieldMessage
                builder2 = (RepeatedFieldMessage)
                self.builder;

        RepeatedFieldMessage.removeDetail(builder2, limit);
    }

    public EditorBridge() {
        super(RepeatedFieldMessage
                .getDefaultInstance());
    }

    /**
     * Starts from the same default instance as the no-argument constructor.
     */
    public EditorBridge(int type) {
        super(RepeatedFieldMessage
                .getDefaultInstance());
    }

    /**
     * Passes position to RepeatedFieldMessage.removeItem.
     */
    public final void setOffset(int position) {
        EditorBridge self = this;
        self.ensureMutable();

        RepeatedFieldMessage
                builder2 = (RepeatedFieldMessage)
                self.builder;

        RepeatedFieldMessage.removeItem(
                builder2, position);
    }

    /**
     * Delegates to clearPrimaryItems.
     */
    public final void clearFilter() {
        EditorBridge self = this;
        self.ensureMutable();

        RepeatedFieldMessage
                builder2 = (RepeatedFieldMessage)
                self.builder;

        RepeatedFieldMessage.clearPrimaryItems(
                builder2);
    }

    /**
     * Delegates to clearItems.
     */
    public final void reset() {
        EditorBridge self = this;
        self.ensureMutable();

        RepeatedFieldMessage
                builder2 = (RepeatedFieldMessage)
                self.builder;

        RepeatedFieldMessage.clearItems(
                builder2);
    }

    /**
     * Delegates to clearSecondaryItems.
     */
    public final void commit() {
        EditorBridge self = this;
        self.ensureMutable();

        RepeatedFieldMessage
                builder2 = (RepeatedFieldMessage)
                self.builder;

        RepeatedFieldMessage.clearSecondaryItems(
                builder2);
    }

    /**
     * Delegates to clearDetails.
     */
    public final void flush() {
        EditorBridge self = this;
        self.ensureMutable();

        RepeatedFieldMessage
                builder2 = (RepeatedFieldMessage)
                self.builder;

        RepeatedFieldMessage.clearDetails(
                builder2);
    }
}

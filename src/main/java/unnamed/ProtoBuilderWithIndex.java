/*
 * Builds TimedMessage values starting from its default instance. Each setter calls copyOnWrite
 * before writing its field into the instance being built.
 */
package unnamed;

public final class ProtoBuilderWithIndex extends GeneratedMessageBuilder implements MessageLiteOrBuilder {
    public ProtoBuilderWithIndex() {
        super(TimedMessage.getDefaultInstance());
    }

    public final void setTimeUs(long j) {
        copyOnWrite();
        TimedMessage.setTimeUs((TimedMessage) this.instance, j);
    }

    public final void setStringValue(String s) {
        copyOnWrite();
        TimedMessage.setStringValue((TimedMessage) this.instance, s);
    }

    /**
     * The int argument is ignored; this behaves like the no-argument constructor.
     */
    public ProtoBuilderWithIndex(int i) {
        super(TimedMessage.getDefaultInstance());
    }
}

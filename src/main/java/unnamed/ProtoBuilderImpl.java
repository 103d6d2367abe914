/*
 * Builds BasicMessage values starting from its default instance, with no setters.
 */
package unnamed;

public final class ProtoBuilderImpl extends GeneratedMessageBuilder implements MessageLiteOrBuilder {
    public ProtoBuilderImpl() {
        super(BasicMessage.getDefaultInstance());
    }
}

package unnamed;

/**
 * Holds the protobuf ExtensionRegistry class when it is on the classpath, otherwise null.
 */
public final class OptionalProtobufSupport {
    public static final Class<?> extensionRegistryClass;

    static {
        Class<?> cls = null;
        try {
            cls = Class.forName("com.google.protobuf.ExtensionRegistry");
        } catch (ClassNotFoundException e) {
        }
        extensionRegistryClass = cls;
    }
}

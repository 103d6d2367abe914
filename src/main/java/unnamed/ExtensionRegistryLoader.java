package unnamed;

/**
 * Holds the shaded protobuf ExtensionRegistry class, or null when it is not on the classpath.
 */
public final class ExtensionRegistryLoader {

    public static final Class<?> extensionRegistryClass = initClass();

    private static Class<?> initClass() {
        try {
            String className = "com.google.crypto.tink.shaded." + "protobuf.ExtensionRegistry";
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}

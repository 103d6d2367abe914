/*
 * Keeps two static protobuf objects created once at class load: a new mqroZ5Ketj instance, and an
 * mlvrn4BMyU built by reflection from the no-argument constructor of
 * com.google.protobuf.ExtensionSchemaFull.
 */
package unnamed;

public final class ExtensionRegistryHolder {
    public static final com.google.protobuf.mqroZ5Ketj liteRegistry = new com.google.protobuf.mqroZ5Ketj();

    /**
     * The full-runtime extension schema if it is linked in, otherwise {@code null}.
     */
    public static final com.google.protobuf.mlvrn4BMyU<?> fullSchema;

    static {
        com.google.protobuf.mlvrn4BMyU extensionSchema = null;
        try {
            extensionSchema = (com.google.protobuf.mlvrn4BMyU) Class.forName("com.google.protobuf.ExtensionSchemaFull")
                    .getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            // Ignore
        }
        // Assigning after the try sets the final field exactly once; any exception from the
        // lookup, the constructor or the cast leaves it null.
        fullSchema = extensionSchema;
    }
}

/*
 * Holds two static singletons for the shaded protobuf runtime: a registry created eagerly, and a
 * schema built by reflection when the full-runtime class can be loaded.
 */
package unnamed;

public final class ExtensionSchemaLoader
{
  public static final com.google.crypto.tink.shaded.protobuf.mqroZ5Ketj registry = new com.google.crypto.tink.shaded.protobuf.mqroZ5Ketj();
  public static final com.google.crypto.tink.shaded.protobuf.mlvrn4BMyU<?> schema;

  static
  {
    com.google.crypto.tink.shaded.protobuf.mlvrn4BMyU loaded = null;
    try
    {
      loaded = (com.google.crypto.tink.shaded.protobuf.mlvrn4BMyU) Class.forName("com.google.crypto.tink.shaded.protobuf.ExtensionSchemaFull")
          .getDeclaredConstructor().newInstance();
    }
    catch (Exception e)
    {
      // full-runtime schema is optional; leave it null when absent
    }
    schema = loaded;
  }
}

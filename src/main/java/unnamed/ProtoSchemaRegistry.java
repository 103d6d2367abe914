/*
 * Creates two schema singletons when the class loads: a full schema, built by reflection when its
 * class is present and otherwise null, and a lite schema that is always constructed.
 */
package unnamed;

public final class ProtoSchemaRegistry {

  public static final ej4 fullSchema = loadSchemaIfPresent();

  public static final com.google.crypto.tink.shaded.protobuf.SGt9mF7ePk liteSchema =
          new com.google.crypto.tink.shaded.protobuf.SGt9mF7ePk();

  private static ej4 loadSchemaIfPresent() {
    try {
      Class<?> clazz =
          Class.forName("com.google.crypto.tink.shaded.protobuf.NewInstanceSchemaFull");
      return (ej4) (clazz.getDeclaredConstructor().newInstance());
    } catch (Exception e) {
      // The full schema could not be loaded; leave it unset.
      return null;
    }
  }
}

/*
 * Holds two schema instances. The full one is created by reflection and is null if that class is
 * missing or cannot be constructed; the lite one is always created.
 */
package unnamed;

import com.google.protobuf.NewInstanceSchemaLite;

public final class ProtobufSchemaHolder {
   public static final SchemaFull fullSchema = inst();
   public static final NewInstanceSchemaLite lightSchema = new NewInstanceSchemaLite();

   private static SchemaFull inst() {
      try {
         SchemaFull schema = (SchemaFull)Class.forName("com.google.protobuf.NewInstanceSchemaFull").getDeclaredConstructor().newInstance();
         return schema;
      } catch (Exception e) {
         return null;
      }
   }
}

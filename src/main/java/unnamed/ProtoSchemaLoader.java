/*
 * The static initializer tries to create a protobuf schema class by reflection and ignores any
 * failure, then constructs a plain ProtoSchema.
 */
package unnamed;

public final class ProtoSchemaLoader
{
	public static final int SCHEMA_VERSION = 0;
	
	static
	{
		try
		{
			ProtoSchema protoSchema = (ProtoSchema) Class.forName("com.google.protobuf.NewInstanceSchemaFull").getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
		}
		catch (Exception e)
		{
		}
		new ProtoSchema();
	}
}

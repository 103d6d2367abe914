/*
 * Binds one reflected field to a type adapter so an object's field can be written to and read from
 * JSON. One flag decides whether the adapter is wrapped for writing, and another decides whether
 * null values are stored on reading.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Field;

public final class ReflectiveFieldBinding extends ReflectiveTypeAdapterFactory2.BoundField {
    public final Gson2 context;
    public final Field field;
    public final boolean serialized;
    public final boolean skipNullValues;
    public final TypeAdapter2 typeAdapter;
    public final TypeToken2 typeToken;

    public ReflectiveFieldBinding(String name, boolean serialize, boolean deserialize, Field field, boolean serialized, TypeAdapter2 typeAdapter, Gson2 context, TypeToken2 typeToken, boolean skipNullValues) {
        super(name, serialize, deserialize);
        this.field = field;
        this.serialized = serialized;
        this.typeAdapter = typeAdapter;
        this.context = context;
        this.typeToken = typeToken;
        this.skipNullValues = skipNullValues;
    }

    @Override // unnamed.ReflectiveTypeAdapterFactory2.BoundField
    public final boolean isWritten(Object obj) throws IOException, IllegalAccessException {
        // Fields not marked for serialization are never written, whatever their value.
        if (!this.shouldSerialize) {
            return false;
        }
        // a field that refers back to its own object is not written
        Object fieldValue = this.field.get(obj);
        return fieldValue != obj;
    }

    @Override // unnamed.ReflectiveTypeAdapterFactory2.BoundField
    public final void writeField(JsonWriter3 jsonWriter, Object obj) throws IOException, IllegalAccessException {
        Object fieldValue = this.field.get(obj);
        // When serialized is false the adapter is wrapped in RuntimeTypeAdapterWrapper together
        // with the context and the field's declared type; a new wrapper is built on each call.
        TypeAdapter2 adapter = this.serialized ? this.typeAdapter : new RuntimeTypeAdapterWrapper(this.context, this.typeAdapter, this.typeToken.type);
        adapter.write(jsonWriter, fieldValue);
    }

    @Override // unnamed.ReflectiveTypeAdapterFactory2.BoundField
    public final void readField(JsonReader2 jsonReader, Object obj) throws IOException, IllegalAccessException {
        Object fieldValue = this.typeAdapter.read(jsonReader);
        // With skipNullValues set, a null from the adapter leaves the field's current value, such
        // as 5, in place; otherwise null is stored.
        if (fieldValue != null || !this.skipNullValues) {
            this.field.set(obj, fieldValue);
        }
    }
}

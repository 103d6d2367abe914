/*
 * An abstract JSON converter for one type that reads from a JsonReader3 and writes to a
 * JsonWriter2; the nested factory builds a converter from a type, its annotations and Moshi.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

public abstract class TypeAdapter<T> {

    public abstract T read(JsonReader3 jsonReader) throws IOException;

    public abstract void write(JsonWriter2 jsonWriter, T t) throws IOException;

    public interface TypeAdapterFactory {
        TypeAdapter<?> create(Type type, Set<? extends Annotation> set, Moshi moshi);
    }
}

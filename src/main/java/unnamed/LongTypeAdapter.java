/*
 * JSON adapter for Long values. A JSON null reads as null and anything else reads as a long. On
 * writing, null becomes a JSON null and any other Number is written from its toString form.
 */
package unnamed;

import java.io.IOException;

public final class LongTypeAdapter extends TypeAdapter2 {

  @Override
  public final Object read(JsonReader2 reader) throws IOException {
    Long value;
    if (reader.peek() == JsonTokenType.NULL) {
      reader.nextNull();
      value = null;
    } else {
      value = reader.nextLong();
    }
    return value;
  }

  @Override
  public final void write(JsonWriter3 writer, Object value) throws IOException {
    Number number = (Number) value;
    if (number == null) {
      writer.nullValue();
    } else {
      writer.value(number.toString());
    }

  }
}

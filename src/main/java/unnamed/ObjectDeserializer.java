/*
 * Converts a JsonElement3 into an object, throwing JsonParseException on bad input.
 */
package unnamed;

import com.sendbird.android.shadow.com.google.gson.JsonParseException;

public interface ObjectDeserializer<T> {
    Object deserialize(JsonElement3 element) throws JsonParseException;
}

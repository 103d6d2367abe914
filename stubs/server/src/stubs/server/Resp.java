/*
 * Stand-in for the app's backend, written from the app's calls.
 *
 * One answer: status, content type and body. Errors use the shape the app parses: a JSON object
 * with "error" (the message shown) and "error_id" (read by BaseAdHandler, NetworkModule and the
 * Retrofit ErrorModel), or that object encrypted under "data" where the caller only reads
 * encrypted errors (BaseRepository.handleEncryptedException).
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;

final class Resp {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    final int status;
    final String type;
    final byte[] body;

    Resp(int status, String type, byte[] body) {
        this.status = status;
        this.type = type;
        this.body = body;
    }

    static Resp json(JsonElement body) {
        return json(200, body);
    }

    static Resp json(int status, JsonElement body) {
        return new Resp(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    static Resp text(String body) {
        return new Resp(200, "text/plain; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    static Resp html(int status, String body) {
        return new Resp(status, "text/html; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    /** {"data": encrypted JSON}, the DataModelResponse the app decrypts with the same key. */
    static Resp encrypted(int status, JsonElement payload, String key) {
        JsonObject o = new JsonObject();
        o.addProperty("data", PayloadCipher.encryptAndEncode(GSON.toJson(payload), key));
        return json(status, o);
    }

    static JsonObject errorBody(String message, int errorId) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        o.addProperty("error_id", errorId);
        return o;
    }
}

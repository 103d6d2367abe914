/*
 * Stand-in for the app's backend, written from the app's calls.
 *
 * One request as the handlers see it. The app sends its fields in three ways, all merged here
 * into params: query parameters (Volley GETs, Retrofit @QueryMap), a JSON body (Volley
 * ApiRequest params, Retrofit @Body), a form body or a multipart/form-data body (Ion; its files
 * are kept apart in files), and an encrypted "data" field whose JSON is opened with the keys the
 * app may have used (see PayloadCipher) and merged over the rest.
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Req {
    final String method;
    final String host;
    final String path;
    final Map<String, String> query;
    final JsonObject params = new JsonObject();
    final List<String> bearers = new ArrayList<>();
    /** Request headers, first value of each, names in lower case. */
    final Map<String, String> headers = new LinkedHashMap<>();
    /** The key that opened "data", or null when the request carried no encrypted data. */
    String key;
    /** Groups of the route's path pattern. */
    String[] groups = new String[0];
    /** File parts of a multipart/form-data body (OnlineCheckinFormActivity's "doc"), by field name. */
    final Map<String, Upload> files = new LinkedHashMap<>();
    /** The body as sent (a file PUT whole, as RateStayWithGuestPhotosActivity uploads a photo). */
    byte[] raw = new byte[0];

    /** One uploaded file: its bytes, file name and content type. */
    static final class Upload {
        final String fileName;
        final String type;
        final byte[] bytes;

        Upload(String fileName, String type, byte[] bytes) {
            this.fileName = fileName;
            this.type = type;
            this.bytes = bytes;
        }
    }

    private Req(String method, String host, String path, Map<String, String> query) {
        this.method = method;
        this.host = host;
        this.path = path;
        this.query = query;
    }

    static Req read(HttpExchange ex, Store store) throws IOException {
        String hostHeader = ex.getRequestHeaders().getFirst("Host");
        String host = hostHeader == null ? "" : hostHeader.replaceFirst(":\\d+$", "").toLowerCase(Locale.ROOT);
        Map<String, String> query = parseForm(ex.getRequestURI().getRawQuery());
        Req r = new Req(ex.getRequestMethod().toUpperCase(Locale.ROOT), host, ex.getRequestURI().getPath(), query);
        for (Map.Entry<String, String> e : query.entrySet()) {
            r.params.addProperty(e.getKey(), e.getValue());
        }
        byte[] raw = ex.getRequestBody().readAllBytes();
        r.raw = raw;
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase(Locale.ROOT);
        String body = type.contains("multipart/form-data") ? "" : new String(raw, StandardCharsets.UTF_8).trim();
        if (type.contains("multipart/form-data")) {
            r.readMultipart(raw, ex.getRequestHeaders().getFirst("Content-Type"));
        }
        if (!body.isEmpty()) {
            JsonObject json = null;
            if (!type.contains("x-www-form-urlencoded") && body.startsWith("{")) {
                try {
                    json = JsonParser.parseString(body).getAsJsonObject();
                } catch (RuntimeException ignored) {
                    json = null;
                }
            }
            if (json != null) {
                for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                    r.params.add(e.getKey(), e.getValue());
                }
            } else {
                for (Map.Entry<String, String> e : parseForm(body).entrySet()) {
                    r.params.addProperty(e.getKey(), e.getValue());
                }
            }
        }
        for (Map.Entry<String, List<String>> e : ex.getRequestHeaders().entrySet()) {
            if (e.getKey() != null && !e.getValue().isEmpty()) {
                r.headers.put(e.getKey().toLowerCase(Locale.ROOT), e.getValue().get(0));
            }
        }
        List<String> auths = ex.getRequestHeaders().get("Authorization");
        if (auths != null) {
            for (String a : auths) {
                for (String part : a.split(",")) {
                    String p = part.trim();
                    if (p.regionMatches(true, 0, "Bearer ", 0, 7) && p.length() > 7) {
                        r.bearers.add(p.substring(7).trim());
                    }
                }
            }
        }
        String data = r.str("data");
        if (data != null && !data.isEmpty()) {
            for (String k : store.candidateKeys(r.bearers)) {
                String plain = PayloadCipher.decryptAndDecode(data, k);
                JsonObject opened = plain == null ? null : asObject(plain);
                if (opened != null) {
                    r.key = k;
                    for (Map.Entry<String, JsonElement> e : opened.entrySet()) {
                        r.params.add(e.getKey(), e.getValue());
                    }
                    break;
                }
            }
            if (r.key == null) {
                throw new ApiError(422, 422, "The request data could not be read.");
            }
            // Answers to this client's later GETs (no "data" to tell the key by) use the same key.
            Store.Token t = store.live(r.bearers);
            if (t != null) {
                t.key = r.key;
            }
        }
        return r;
    }

    /** A parameter as text, or null when absent or JSON null. Numbers and booleans as written. */
    String str(String name) {
        JsonElement e = params.get(name);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A parameter trimmed, or "" when absent. */
    String text(String name) {
        String s = str(name);
        return s == null ? "" : s.trim();
    }

    boolean flag(String name) {
        String s = str(name);
        return s != null && (s.equalsIgnoreCase("true") || s.equals("1"));
    }

    String header(String name) {
        return headers.get(name.toLowerCase(Locale.ROOT));
    }

    String group(int i) {
        return groups[i];
    }

    /**
     * A multipart/form-data body (Ion's setMultipartParameter / setMultipartFile): text parts go into
     * params, file parts (those with a filename) into files.
     */
    private void readMultipart(byte[] raw, String contentType) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?", Pattern.CASE_INSENSITIVE).matcher(contentType);
        if (!m.find()) {
            throw new ApiError(400, 400, "The multipart boundary is missing.");
        }
        byte[] delimiter = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(raw, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < raw.length && raw[start] == '-' && raw[start + 1] == '-') {
                break; // closing delimiter
            }
            start = skipLineBreak(raw, start);
            int next = indexOf(raw, delimiter, start);
            if (next < 0) {
                break;
            }
            int end = next;
            // The line break before the next delimiter belongs to it.
            if (end >= 2 && raw[end - 2] == '\r' && raw[end - 1] == '\n') {
                end -= 2;
            } else if (end >= 1 && raw[end - 1] == '\n') {
                end -= 1;
            }
            readPart(raw, start, end);
            at = next;
        }
    }

    private void readPart(byte[] raw, int start, int end) {
        byte[] blank = {'\r', '\n', '\r', '\n'};
        int split = indexOf(raw, blank, start);
        int bodyStart = split + 4;
        if (split < 0 || split > end) {
            blank = new byte[] {'\n', '\n'};
            split = indexOf(raw, blank, start);
            bodyStart = split + 2;
            if (split < 0 || split > end) {
                return;
            }
        }
        String name = null;
        String fileName = null;
        String partType = "application/octet-stream";
        for (String line : new String(raw, start, split - start, StandardCharsets.UTF_8).split("\r?\n")) {
            String lower = line.toLowerCase(Locale.ROOT);
            if (lower.startsWith("content-disposition:")) {
                Matcher n = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(line);
                name = n.find() ? n.group(1) : null;
                Matcher f = Pattern.compile("filename=\"([^\"]*)\"").matcher(line);
                fileName = f.find() ? f.group(1) : null;
            } else if (lower.startsWith("content-type:")) {
                partType = line.substring(line.indexOf(':') + 1).trim();
            }
        }
        if (name == null) {
            return;
        }
        byte[] value = java.util.Arrays.copyOfRange(raw, bodyStart, Math.max(bodyStart, end));
        if (fileName != null) {
            files.put(name, new Upload(fileName, partType, value));
        } else {
            params.addProperty(name, new String(value, StandardCharsets.UTF_8));
        }
    }

    private static int skipLineBreak(byte[] raw, int i) {
        if (i < raw.length && raw[i] == '\r') {
            i++;
        }
        if (i < raw.length && raw[i] == '\n') {
            i++;
        }
        return i;
    }

    private static int indexOf(byte[] raw, byte[] what, int from) {
        outer:
        for (int i = Math.max(0, from); i <= raw.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (raw[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static JsonObject asObject(String text) {
        try {
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return out;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            // BaseApiClient appends a default when a parameter is present but empty
            // ("?locale=&locale=en"), so a later non-empty value wins over an earlier empty one.
            if (!out.containsKey(k) || out.get(k).isEmpty()) {
                out.put(k, v);
            }
        }
        return out;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }
}

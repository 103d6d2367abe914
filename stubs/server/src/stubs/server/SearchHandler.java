/*
 * Stand-in for the app's backend, written from the app's calls.
 *
 * The search part: the app's own place search (search.../api/v2/place_details/search, "RedPlaces":
 * PlaceSearchRunnable, CommonAppViewModel.fetchRedPlaces -> Api.getRedPlacePredictions), the log of
 * the place a user picked (POST place_details, and GET place_details/{place_id} when one is picked
 * again). Places are the cities, areas, sub-areas and hotels of cities.json and hotels.json.
 * Also the Google Places web service (maps.googleapis.com/maps/api/place: autocomplete and details,
 * Api.getGooglePredictionsAutocomplete/Details), which the search falls back to when its own place
 * search has nothing: the landmarks of google_places.json.
 */
package stubs.server;

import static stubs.server.BackendServer.object;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class SearchHandler {
    private final Store store;
    private final DataSet data;
    /** How often each place id was picked (POST place_details, GET place_details/{id}). */
    private final java.util.Map<String, Integer> picks = new java.util.HashMap<>();

    /** The Google Places stand-in's landmarks (google_places.json). */
    private final JsonArray googlePlaces;

    SearchHandler(Store store, DataSet data, java.nio.file.Path dataDir) throws java.io.IOException {
        this.store = store;
        this.data = data;
        googlePlaces = com.google.gson.JsonParser.parseString(java.nio.file.Files.readString(dataDir.resolve("google_places.json"),
                java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("places");
    }

    void register(BackendServer.Routes r) {
        r.add("GET", "/api/v2/place_details/search", this::search);
        r.add("POST", "/api/v2/place_details", this::savePlace);
        r.add("GET", "/api/v2/place_details/([^/]+)", this::selectPlace);
        r.addForHost("GET", "/maps/api/place/autocomplete/json", h -> h.equals("maps.googleapis.com"), this::googleAutocomplete);
        r.addForHost("GET", "/maps/api/place/details/json", h -> h.equals("maps.googleapis.com"), this::googleDetails);
    }

    /**
     * Google autocomplete: the landmarks whose name or address holds every word of "input", in the
     * countries of "components" (country:xx|country:yy; all when absent), as "predictions" with
     * the status Google gives (ZERO_RESULTS when none).
     */
    private Resp googleAutocomplete(Req q) {
        String needle = q.text("input").toLowerCase(Locale.ROOT).trim();
        String components = q.text("components");
        JsonArray predictions = new JsonArray();
        for (JsonElement e : needle.isEmpty() ? new JsonArray() : googlePlaces) {
            JsonObject p = e.getAsJsonObject();
            String hay = (p.get("name").getAsString() + " " + p.get("address").getAsString()).toLowerCase(Locale.ROOT);
            boolean all = components.isEmpty() || components.contains("country:" + p.get("country").getAsString());
            for (String w : needle.split("\\s+")) {
                all &= hay.contains(w);
            }
            if (all) {
                predictions.add(object("description", p.get("name").getAsString() + ", " + p.get("address").getAsString(),
                        "place_id", p.get("place_id").getAsString(), "types", p.get("types")));
            }
        }
        return Resp.json(object("predictions", predictions, "status", predictions.size() == 0 ? "ZERO_RESULTS" : "OK"));
    }

    /** Google place details of "placeid" (or "place_id"): name, place_id, geometry.location, types; NOT_FOUND else. */
    private Resp googleDetails(Req q) {
        String id = q.text("placeid").isEmpty() ? q.text("place_id") : q.text("placeid");
        for (JsonElement e : googlePlaces) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("place_id").getAsString().equals(id)) {
                return Resp.json(object("result", object("name", p.get("name").getAsString(), "place_id", id,
                        "geometry", object("location", object("lat", p.get("lat").getAsString(), "lng", p.get("lng").getAsString())),
                        "types", p.get("types")), "status", "OK"));
            }
        }
        return Resp.json(object("status", "NOT_FOUND"));
    }

    /** One place of the data set, as GoogleRedPlaceModel reads it. */
    private static final class Place {
        final JsonObject json;
        final String name;
        final String slug;
        final String type;
        double score;
        double distance;

        Place(String name, String slug, String type, String city, String area, String subArea, String lat, String lon, String description) {
            this.name = name;
            this.slug = slug;
            this.type = type;
            json = object("description", description, "id", slug, "place_id", slug, "place_type", type,
                    "city", city, "area", area, "sub_area", subArea, "latitude", lat, "longitude", lon);
        }
    }

    private List<Place> places(String domain) {
        List<Place> out = new ArrayList<>();
        for (JsonElement e : data.cities.getAsJsonArray("cities")) {
            JsonObject c = e.getAsJsonObject();
            if (!domain.isEmpty() && !c.get("domain").getAsString().equalsIgnoreCase(domain)) {
                continue;
            }
            String city = c.get("slug").getAsString();
            String[] centre = centre("city", city, new String[] {"0", "0"});
            out.add(new Place(c.get("name").getAsString(), city, "city", city, "", "", centre[0], centre[1],
                    c.get("display_name").getAsString()));
            for (JsonElement ae : c.getAsJsonArray("areas")) {
                JsonObject a = ae.getAsJsonObject();
                String area = a.get("slug").getAsString();
                String[] areaCentre = centre("area", area, centre);
                out.add(new Place(a.get("name").getAsString(), area, "area", city, area, "", areaCentre[0], areaCentre[1],
                        a.get("name").getAsString() + ", " + c.get("name").getAsString()));
                for (JsonElement se : a.getAsJsonArray("sub_areas")) {
                    JsonArray s = se.getAsJsonArray();
                    String[] subCentre = centre("sub_area", s.get(1).getAsString(), areaCentre);
                    out.add(new Place(s.get(0).getAsString(), s.get(1).getAsString(), "sub_area", city, area, s.get(1).getAsString(),
                            subCentre[0], subCentre[1], s.get(0).getAsString() + ", " + a.get("name").getAsString() + ", " + c.get("name").getAsString()));
                }
            }
        }
        for (JsonElement e : data.hotels) {
            JsonObject h = e.getAsJsonObject();
            JsonObject c = data.city(h.get("city").getAsString());
            if (c == null || (!domain.isEmpty() && !c.get("domain").getAsString().equalsIgnoreCase(domain))) {
                continue;
            }
            out.add(new Place(h.get("name").getAsString(), h.get("slug").getAsString(), "hotel", h.get("city").getAsString(),
                    h.get("area").getAsString(), h.get("sub_area").getAsString(), h.get("latitude").getAsString(),
                    h.get("longitude").getAsString(), h.get("name").getAsString() + ", " + c.get("name").getAsString()));
        }
        return out;
    }

    /** A city's, area's or sub-area's centre (field: city, area, sub_area): the mean position of its hotels (otherwise when it has none). */
    private String[] centre(String field, String slug, String[] otherwise) {
        double lat = 0;
        double lon = 0;
        int n = 0;
        for (JsonElement e : data.hotels) {
            JsonObject h = e.getAsJsonObject();
            if (h.get(field).getAsString().equals(slug)) {
                lat += h.get("latitude").getAsDouble();
                lon += h.get("longitude").getAsDouble();
                n++;
            }
        }
        return n == 0 ? otherwise : new String[] {String.valueOf(lat / n), String.valueOf(lon / n)};
    }

    /**
     * Places whose name or slug holds every word of "description" (case and accents of the data
     * set aside), best first: a name that starts with the text, then whole words, then parts of
     * words; places picked before rank higher; with latitude/longitude the nearer of two equal
     * places comes first. limit_size caps the list (5 when absent). An empty text finds nothing.
     */
    private Resp search(Req q) {
        String text = q.text("description");
        if (text.isEmpty()) {
            text = q.text("query");
        }
        JsonArray list = new JsonArray();
        String needle = text.toLowerCase(Locale.ROOT);
        if (!needle.isEmpty()) {
            Double lat = number(q.str("latitude"));
            Double lon = number(q.str("longitude"));
            List<Place> found = new ArrayList<>();
            for (Place p : places(q.text("domain_name"))) {
                String name = p.name.toLowerCase(Locale.ROOT);
                String hay = name + " " + p.slug.replace('-', ' ');
                boolean all = true;
                for (String w : needle.split("\\s+")) {
                    if (!hay.contains(w)) {
                        all = false;
                        break;
                    }
                }
                if (!all) {
                    continue;
                }
                p.score = name.startsWith(needle) ? 3 : (" " + hay + " ").contains(" " + needle + " ") ? 2 : 1;
                p.score += Math.min(picks.getOrDefault(p.slug, 0), 5) * 0.1;
                p.distance = lat == null || lon == null ? 0
                        : Math.hypot(lat - Double.parseDouble(p.json.get("latitude").getAsString()),
                                lon - Double.parseDouble(p.json.get("longitude").getAsString()));
                found.add(p);
            }
            found.sort(Comparator.comparingDouble((Place p) -> -p.score).thenComparingDouble(p -> p.distance).thenComparing(p -> p.name));
            int limit = Math.max(1, (int) (number(q.str("limit_size")) == null ? 5 : number(q.str("limit_size"))));
            for (Place p : found.subList(0, Math.min(limit, found.size()))) {
                JsonObject o = p.json.deepCopy();
                o.addProperty("_score", p.score);
                o.addProperty("source", "redplace");
                list.add(o);
            }
        }
        return Resp.json(object("list", list, "predictions", new JsonArray(), "source", "redplace"));
    }

    private static Double number(String s) {
        try {
            return s == null || s.isEmpty() ? null : Double.valueOf(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The place a user picked (place_detail: place_id, description, coordinates, place_type, user_query). */
    private Resp savePlace(Req q) {
        String detail = q.str("place_detail");
        String id = "";
        if (detail != null) {
            try {
                JsonObject d = com.google.gson.JsonParser.parseString(detail).getAsJsonObject();
                id = d.has("place_id") ? d.get("place_id").getAsString() : "";
            } catch (RuntimeException e) {
                id = "";
            }
        }
        if (id.isEmpty()) {
            throw ApiError.refused("The place could not be read.");
        }
        picks.merge(id, 1, Integer::sum);
        return Resp.json(object("success", true, "place_id", id));
    }

    private Resp selectPlace(Req q) {
        String id = q.group(0);
        for (Place p : places("")) {
            if (p.slug.equals(id)) {
                picks.merge(id, 1, Integer::sum);
                return Resp.json(object("success", true, "place", p.json));
            }
        }
        throw new ApiError(404, 404, "This place is not known.");
    }
}

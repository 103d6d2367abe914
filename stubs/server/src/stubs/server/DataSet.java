/*
 * Stand-in for the app's backend, written from the app's calls.
 *
 * The small data set that ships with the server (stubs/server/data/*.json): settings, labels,
 * sites and locales, currencies with this server's own rates, countries, cities with their areas,
 * hotels with rooms and prices, facilities, the More-tab menu and the rest of the splash's prefetch
 * (property types, sorts, onboarding pages, A/B groups, feedback questions).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;
import java.util.Map;

final class DataSet {
    final JsonObject settings;
    final JsonArray locales;
    final JsonArray currencies;
    final JsonArray countries;
    final JsonObject cities;
    final JsonArray hotels;
    final JsonArray facilities;
    final JsonObject sidebar;
    final JsonObject prefetch;
    private final Path labelDir;

    DataSet(Path dir) throws IOException {
        settings = read(dir.resolve("settings.json"));
        locales = read(dir.resolve("locales.json")).getAsJsonArray("rd_site");
        currencies = read(dir.resolve("currencies.json")).getAsJsonArray("currencies");
        countries = read(dir.resolve("countries.json")).getAsJsonArray("countries");
        cities = read(dir.resolve("cities.json"));
        hotels = read(dir.resolve("hotels.json")).getAsJsonArray("hotels");
        facilities = read(dir.resolve("facilities.json")).getAsJsonArray("facilities");
        sidebar = read(dir.resolve("sidebar.json"));
        prefetch = read(dir.resolve("prefetch.json"));
        labelDir = dir.resolve("labels");
    }

    private static JsonObject read(Path p) throws IOException {
        return JsonParser.parseString(Files.readString(p, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** English labels, overlaid with the locale's own where it has a file ("id", "id-id" -> id.json). */
    JsonObject labels(String locale) throws IOException {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : read(labelDir.resolve("en.json")).getAsJsonObject("labels").entrySet()) {
            out.add(e.getKey(), e.getValue());
        }
        String lang = locale == null ? "en" : locale.toLowerCase(Locale.ROOT).split("[-_]")[0];
        Path own = labelDir.resolve(lang + ".json");
        if (!lang.equals("en") && lang.matches("[a-z]{2,3}") && Files.exists(own)) {
            for (Map.Entry<String, JsonElement> e : read(own).getAsJsonObject("labels").entrySet()) {
                out.add(e.getKey(), e.getValue());
            }
        }
        return out;
    }

    JsonObject otpSettings() {
        return settings.getAsJsonObject("otp");
    }

    int otp(String name) {
        return otpSettings().get(name).getAsInt();
    }

    JsonObject currency(String code) {
        if (code != null) {
            for (JsonElement e : currencies) {
                if (e.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code.trim())) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The currency asked for, else the site's, else IDR. */
    JsonObject currencyFor(String code, String domain) {
        JsonObject c = currency(code);
        if (c == null) {
            JsonObject site = site(domain);
            c = currency(site == null ? null : site.get("currency").getAsString());
        }
        return c != null ? c : currency("IDR");
    }

    double convert(double amount, String from, JsonObject to) {
        JsonObject f = currency(from);
        double idr = amount / f.get("per_idr").getAsDouble();
        return idr * to.get("per_idr").getAsDouble();
    }

    /** An item's price_idr (add-ons, Red Club plans) in the given currency, rounded as the app shows it. */
    double priceIn(JsonObject item, JsonObject to) {
        return Double.parseDouble(priceText(item, to));
    }

    /** priceIn's amount as the text that the plan lists send. */
    String priceText(JsonObject item, JsonObject to) {
        return StartHandler.money(convert(item.get("price_idr").getAsDouble(), "IDR", to), to);
    }

    JsonObject site(String domain) {
        if (domain != null) {
            for (JsonElement e : locales) {
                if (e.getAsJsonObject().get("domain").getAsString().equalsIgnoreCase(domain.trim())) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    JsonObject country(String id) {
        for (JsonElement e : countries) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject city(String slug) {
        for (JsonElement e : cities.getAsJsonArray("cities")) {
            if (e.getAsJsonObject().get("slug").getAsString().equals(slug)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The name of an area or sub-area of a city, by slug. */
    String areaName(JsonObject city, String slug) {
        for (JsonElement a : city.getAsJsonArray("areas")) {
            JsonObject area = a.getAsJsonObject();
            if (area.get("slug").getAsString().equals(slug)) {
                return area.get("name").getAsString();
            }
            for (JsonElement s : area.getAsJsonArray("sub_areas")) {
                if (s.getAsJsonArray().get(1).getAsString().equals(slug)) {
                    return s.getAsJsonArray().get(0).getAsString();
                }
            }
        }
        return slug;
    }

    JsonObject facility(String key) {
        for (JsonElement e : facilities) {
            if (e.getAsJsonObject().get("key").getAsString().equals(key)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The cheapest room of a hotel, in the hotel's currency. */
    static JsonObject cheapestRoom(JsonObject hotel) {
        JsonObject best = null;
        for (JsonElement r : hotel.getAsJsonArray("rooms")) {
            JsonObject room = r.getAsJsonObject();
            if (best == null || room.get("price").getAsDouble() < best.get("price").getAsDouble()) {
                best = room;
            }
        }
        return best;
    }
}

/*
 * Stand-in for the app's backend, written from the app's calls.
 *
 * The web pages PrivacyActivity opens in its WebView: the URLs held by the labels
 * lbl_belmelio_privacypolicy, lbl_belmelio_tnc, lbl_profile_aboutus_url and
 * lbl_profile_pressrelease, and the refer-and-earn terms it builds, all /{locale}/{page} on an
 * m.* host, and the stay survey that SurveySparrowWebViewActivity loads (a low review's
 * survey_link). Each is a small HTML page from data/pages.json in the locale's language.
 * The travel stories' blog pages (TravelStoriesBlogWebViewActivity loads a story's blog_url,
 * /blog/{slug} on a www. host): the story of data/home.json with that link, its title and category.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;

final class WebPageHandler {
    private final JsonObject pages;
    private final JsonArray blogs;

    WebPageHandler(Path dataDir) throws IOException {
        pages = JsonParser.parseString(Files.readString(dataDir.resolve("pages.json"), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("pages");
        blogs = JsonParser.parseString(Files.readString(dataDir.resolve("home.json"), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonArray("blogs");
    }

    void register(BackendServer.Routes r) {
        // PrivacyActivity (WebView.loadUrl of the labels' URLs): text/html.
        r.addForHost("GET", "/([A-Za-z_-]+)/([a-z/-]+?)/?", h -> h.startsWith("m."), this::page);
        // TravelStoriesBlogWebViewActivity (a story's blog_url): text/html.
        r.addForHost("GET", "/blog/([a-z0-9-]+)/?", h -> h.startsWith("www."), this::blog);
    }

    private Resp blog(Req r) {
        for (int i = 0; i < blogs.size(); i++) {
            JsonObject b = blogs.get(i).getAsJsonObject();
            if (b.get("blog_url").getAsString().endsWith("/blog/" + r.group(0))) {
                String title = escape(b.get("title").getAsString());
                return Resp.html(200, "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                        + title + "</h1><p>" + escape(b.get("category").getAsString()) + " &middot; " + b.get("date").getAsString()
                        + "</p></body></html>");
            }
        }
        return Resp.html(404, "<!DOCTYPE html><html><body><h1>Page not found</h1></body></html>");
    }

    private Resp page(Req r) {
        JsonObject page = pages.getAsJsonObject(r.group(1));
        if (page == null) {
            return Resp.html(404, "<!DOCTYPE html><html><body><h1>Page not found</h1></body></html>");
        }
        String lang = r.group(0).toLowerCase(Locale.ROOT).split("[-_]")[0];
        JsonArray text = page.has(lang) ? page.getAsJsonArray(lang) : page.getAsJsonArray("en");
        String title = escape(text.get(0).getAsString());
        return Resp.html(200, "<!DOCTYPE html><html lang=\"" + (page.has(lang) ? lang : "en") + "\"><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + escape(text.get(1).getAsString()) + "</p></body></html>");
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}

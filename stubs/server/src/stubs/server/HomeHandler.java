/*
 * Stand-in for the app's backend, written from the app's calls.
 *
 * The home part: the widget arrangement of the home screen, its banners, travel stories (blogs),
 * testimonials, the brands of "what's new", the deal pages reached from the banners, the partner
 * offers and their coupons, the check-in widget's data and the spin-and-win launch URL. Everything
 * comes from data/home.json, cities.json and hotels.json, chosen by the request (locale, domain,
 * deal id, brand slug, the user of the bearer token).
 */
package stubs.server;

import static stubs.server.BackendServer.object;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;

final class HomeHandler {
    private final Store store;
    private final DataSet data;
    private final JsonObject home;
    private final String stamp = String.valueOf(Store.now() / 1000);

    HomeHandler(Store store, DataSet data, Path dataDir) throws IOException {
        this.store = store;
        this.data = data;
        this.home = JsonParser.parseString(Files.readString(dataDir.resolve("home.json"), StandardCharsets.UTF_8))
                .getAsJsonObject();
    }

    void register(BackendServer.Routes r) {
        // CommonController.fetchHomeWidgets (cdn, Splash, More tab): HomeWidgetModel.
        r.add("GET", "/api/v12/load_homepage_widgets_arrangement", this::widgets);
        // CommonController.fetchBlogs (cdn): TravelStoriesBlogListModel; Api.fetchTravelStoriesAsync
        // (brand landing, path written with a double slash) asks for the brand's stories.
        r.add("GET", "/api/v12/get_stayhost_blogs", this::blogs);
        r.add("GET", "/api/v12/+get_belmelio_blogs", this::blogs);
        // Api.fetchBrandBannersAsync (the path has a double slash) and the home banners: BannerModel.
        r.add("GET", "/api/v10/+load_banners", this::banners);
        // TestimonialFragment: the guest testimonials.
        r.add("GET", "/api/v12/testimonials", q -> Resp.json(object("testimonials", home.getAsJsonArray("testimonials"), "timestamp", stamp)));
        // Api.fetchWhatsNew (WhatsNewFragment): encrypted WhatsNewModel.
        r.add("GET", "/api/v16/get_brands", this::brands);
        // DealPageActivity (msite, Volley): DealModel of one deal page.
        r.add("GET", "/api/v10/deal_page", this::dealPage);
        // Api.getDealCityList / fetchDealCitiesAsync (deal page and brand landing): DealModel.deal_page_cities.
        r.add("GET", "/api/v10/deal_page_cities", this::dealCities);
        // Api.partnerOffers (HomeVoucherFragment, widget 27): PartnerOffersModel, the strip shows while total_offer_count > 0;
        // Api.partnerOffersDetail (PartnerOfferActivity): the user's coupon.
        r.add("GET", "/api/v12/partner_offers", q -> Resp.json(object("partner_offers", home.getAsJsonArray("partner_offers"),
                "total_offer_count", home.getAsJsonArray("partner_offers").size())));
        r.add("GET", "/api/v12/partner_offer/([^/]+)/user_coupon", this::partnerCoupon);
        // /api/v16/checkins and /api/v16/pending_arrival_data_booking read the bookings: MyBookingsHandler.
        // Api.getGoamaLaunchURL (SpinAndWinActivity): encrypted LinkWalletResponse with the game's URL.
        r.add("POST", "/api/v16/goama_launch_url", this::gameUrl);
    }

    /** The widgets of the home screens; koolkost ones only where the site has long stays. */
    private Resp widgets(Req q) {
        JsonObject out = new JsonObject();
        out.add("widgets", home.getAsJsonArray("widgets"));
        out.add("koolkost_widgets", home.getAsJsonArray("koolkost_widgets"));
        out.addProperty("timestamp", stamp);
        return Resp.json(out);
    }

    private Resp blogs(Req q) {
        return Resp.json(object("data", home.getAsJsonArray("blogs"), "success", true));
    }

    /**
     * The home banners; a brand slug adds that brand's landing template (banner, card, description).
     * A sale with a remaining time (seconds) ends that long after the answer (promotion_expiry_time,
     * epoch seconds).
     */
    private Resp banners(Req q) {
        JsonObject out = new JsonObject();
        JsonObject banners = home.getAsJsonObject("banners").deepCopy();
        for (String name : banners.keySet()) {
            JsonObject banner = banners.getAsJsonObject(name);
            if (banner.has("promotion_remaining_time")) {
                banner.addProperty("promotion_expiry_time", String.valueOf(Store.now() / 1000 + banner.get("promotion_remaining_time").getAsLong()));
            }
        }
        out.add("banners", banners);
        String slug = q.text("brand_slug");
        if (!slug.isEmpty()) {
            JsonObject brand = brand(slug);
            if (brand == null) {
                throw new ApiError(404, 404, "This brand is not available.");
            }
            out.add("brand_template_data", object(
                    "mobile_brand_banner", brand.get("icon").getAsString(),
                    "card_image", brand.get("icon").getAsString(),
                    "brand_description", brand.get("long_description").getAsString()));
        }
        out.addProperty("timestamp", stamp);
        return Resp.json(out);
    }

    private JsonObject brand(String slug) {
        for (JsonElement e : home.getAsJsonArray("brands")) {
            if (e.getAsJsonObject().get("brand_slug").getAsString().equalsIgnoreCase(slug)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private Resp brands(Req q) {
        return Resp.encrypted(200, object("brand_types", home.getAsJsonArray("brands")), keyFor(q));
    }

    private JsonObject deal(String id) {
        for (JsonElement e : home.getAsJsonArray("deals")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A deal page by deal_page_id, with its cities; an unknown id is refused with the message the page shows. */
    private Resp dealPage(Req q) {
        String id = q.text("deal_page_id");
        JsonObject deal = deal(id);
        if (deal == null) {
            throw new ApiError(404, 404, "This deal has ended.");
        }
        JsonObject page = deal.deepCopy();
        page.remove("id");
        JsonArray cities = dealCities(deal);
        page.add("cities", cities);
        page.addProperty("city_list", cities.size() > 1);
        page.addProperty("deal_page_timestamp", Long.parseLong(stamp));
        if (cities.size() > 0) {
            JsonObject first = cities.get(0).getAsJsonObject();
            page.addProperty("default_city", first.get("slug").getAsString());
            page.addProperty("default_country", first.get("country").getAsString());
        }
        return Resp.json(object("deal_page_data", page, "deal_page_cities", cities));
    }

    /** The cities of one deal (deal_page_id), else of every deal, once each. */
    private Resp dealCities(Req q) {
        String id = q.text("deal_page_id");
        JsonArray out = new JsonArray();
        for (JsonElement e : home.getAsJsonArray("deals")) {
            JsonObject deal = e.getAsJsonObject();
            if (!id.isEmpty() && !deal.get("id").getAsString().equals(id)) {
                continue;
            }
            for (JsonElement c : dealCities(deal)) {
                if (!out.contains(c)) {
                    out.add(c);
                }
            }
        }
        return Resp.json(object("deal_page_cities", out));
    }

    private JsonArray dealCities(JsonObject deal) {
        JsonArray out = new JsonArray();
        for (JsonElement s : deal.getAsJsonArray("cities")) {
            JsonObject city = data.city(s.getAsString());
            if (city != null) {
                out.add(object(
                        "name", city.get("name").getAsString(),
                        "slug", city.get("slug").getAsString(),
                        "unique_slug", city.get("slug").getAsString(),
                        "rooms", 1,
                        "guest_count", 2,
                        "country", city.get("country").getAsString(),
                        "domain_name", city.get("domain").getAsString(),
                        "app_image", city.get("image").getAsString(),
                        "generic_app_image", city.get("image").getAsString()));
            }
        }
        return out;
    }

    /**
     * A partner offer with the logged-in user's code (PartnerOffersDetailModel): the offer's prefix
     * and the user's id.
     */
    private Resp partnerCoupon(Req q) {
        Store.Token t = userToken(q);
        for (JsonElement e : home.getAsJsonArray("partner_offers")) {
            JsonObject offer = e.getAsJsonObject();
            if (offer.get("slug").getAsString().equals(q.group(0))) {
                String code = offer.get("coupon_prefix").getAsString() + "-" + t.userId.toUpperCase(Locale.ROOT);
                return Resp.json(object(
                        "title", offer.get("title").getAsString(),
                        "description", offer.get("description").getAsString(),
                        "picture", offer.get("offer_picture").getAsString(),
                        "promo_code", code,
                        "promo_type", offer.get("promo_type").getAsString(),
                        "promo_value", offer.get("promo_value").getAsDouble(),
                        "max_discount", offer.get("max_discount").getAsString(),
                        "terms_and_conditions", offer.get("terms").getAsString()));
            }
        }
        throw new ApiError(404, 404, "This offer is no longer available.");
    }

    /**
     * Today's check-ins of the user. The bookings live with the booking part; until a user has one
     * the answer carries none, which hides the check-in widget. A guest token gets the same empty
     * answer.
     */
    /** The spin-and-win game page for the logged-in user. */
    private Resp gameUrl(Req q) {
        Store.Token t = userToken(q);
        String url = "https://m.travelapp.example/games/spin-and-win?user=" + t.userId;
        return Resp.encrypted(200, object("redirect", false, "target_url", url, "url_type", "webview"), keyFor(q));
    }

    // ---- helpers

    private Store.Token userToken(Req r) {
        Store.Token t = store.live(r.bearers);
        if (t == null) {
            throw ApiError.invalidToken();
        }
        if (t.userId == null) {
            throw new ApiError(403, 403, "Please log in first.", keyFor(r));
        }
        return t;
    }

    /** The key of an encrypted answer: the request's own, else the one its client last used, else the exchanged one. */
    private String keyFor(Req r) {
        if (r.key != null) {
            return r.key;
        }
        Store.Token t = store.live(r.bearers);
        return t != null && t.key != null ? t.key : store.exchangeKey;
    }
}

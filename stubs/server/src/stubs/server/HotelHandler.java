/*
 * Stand-in for the app's backend, written from the app's calls.
 *
 * The hotel list and hotel detail parts: the list of a search (HotelListViewModel.buildRequestParams
 * -> Api.getHotelList and its twins), its sold-out suggestions, a hotel's detail, its price and
 * availability for the dates and rooms of the search, its guest reviews, the bank offers of the
 * detail page, and the wishlist toggle of the list. Everything follows from the request and the
 * data set (data/hotels.json, data/hotel_details.json).
 */
package stubs.server;

import static stubs.server.BackendServer.object;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class HotelHandler {
    /** Hotels per page of the list (the app asks page by page and stops when next_page is 0). */
    static final int PAGE_SIZE = 10;

    private final Store store;
    private final DataSet data;
    private final StartHandler start;
    private final JsonObject details;
    private final JsonArray bankOffers;
    /** The best Red Club plan's discount (data/loyalty.json plans): a member's price of each rate plan. */
    private final double memberPercent;
    /** Points a stay earns per 10,000 IDR (data/loyalty.json): each rate plan's redcash_points. */
    private final double pointsPer10000Idr;
    /** The extra discount of a complete profile (data/hotel_details.json): the price answer's demographics_discount. */
    private final double profileDiscountPercent;
    /** Wishlist of each user id: property id -> when it was added. */
    private final Map<String, Map<String, Long>> wishlists;
    /** The deal of the day (data/hotel_details.json): its id, title and hotels. */
    private final JsonObject dealOfDay;

    HotelHandler(Store store, DataSet data, Path dataDir) throws IOException {
        this.store = store;
        this.data = data;
        this.start = new StartHandler(store, data);
        this.wishlists = store.wishlists;
        JsonObject d = JsonParser.parseString(Files.readString(dataDir.resolve("hotel_details.json"), StandardCharsets.UTF_8))
                .getAsJsonObject();
        this.details = d.getAsJsonObject("hotels");
        this.bankOffers = d.getAsJsonArray("bank_offers");
        this.dealOfDay = d.getAsJsonObject("deal_of_day");
        this.profileDiscountPercent = d.get("complete_profile_discount_percent").getAsDouble();
        double best = 0;
        JsonObject loyalty = JsonParser.parseString(Files.readString(dataDir.resolve("loyalty.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement p : loyalty.getAsJsonArray("plans")) {
            best = Math.max(best, p.getAsJsonObject().get("discount_percent").getAsDouble());
        }
        this.memberPercent = best;
        this.pointsPer10000Idr = loyalty.get("points_per_10000_idr").getAsDouble();
    }

    void register(BackendServer.Routes r) {
        // HotelListViewModel (hotel_list_api, filter_hotel_list_api), home widgets, long stay: HotelListModel.
        r.add("GET", "/api/v1/hotels/list", q -> list(q, false));
        // HotelListViewModel (sold_hotel_list_api), SoldOutHotelFetcher: the hotels of the search with no free room.
        r.add("GET", "/api/v1/hotels/sold_out_hotels", q -> list(q, true));
        // HdViewModel: RoomPriceModel for the dates, rooms and guests of the search.
        r.add("GET", "/api/v1/hotel/([^/]+)/check_price_availability", this::priceAvailability);
        // HdViewModel: HotelDetailModel (and LongStayPropertyDetailsModel, same path).
        r.add("GET", "/api/v1/hotel/([^/]+)", this::detail);
        // ReviewsActivity, RatesReviewFragment: ReviewsResponseModel, page by page.
        r.add("GET", "/api/v1/get-site-reviews/([^/]+)", this::reviews);
        // HdActivity, BankOffersActivity: BankOffersResponseModel.
        r.add("GET", "/api/v12/bank_offers", this::bankOffers);
        // Wishlist toggle of the hotel list and detail: WishlistPostData -> WishListResponse.
        r.add("POST", "/api/v16/user/wish_lists", this::postWishlist);
    }

    // ---- the search

    /** The stay of a request: check-in, nights, rooms and guests (one night, one room, two guests when absent). */
    static final class Stay {
        LocalDate checkIn;
        LocalDate checkOut;
        int rooms;
        int guests;

        long nights() {
            return ChronoUnit.DAYS.between(checkIn, checkOut);
        }
    }

    Stay stay(Req q) {
        Stay s = new Stay();
        s.checkIn = date(q.str("check_in_date"));
        s.checkOut = date(q.str("check_out_date"));
        if (s.checkIn == null) {
            s.checkIn = LocalDate.now();
        }
        if (s.checkOut == null) {
            s.checkOut = s.checkIn.plusDays(1);
        }
        if (!s.checkOut.isAfter(s.checkIn)) {
            throw ApiError.refused("The check-out date must be after the check-in date.");
        }
        s.rooms = number(q.str("rooms"), 1);
        s.guests = number(q.str("guest_count"), 2 * s.rooms);
        if (s.rooms < 1 || s.guests < 1) {
            throw ApiError.refused("Choose at least one room and one guest.");
        }
        return s;
    }

    /** Dates as the app formats them: dd-MM-yyyy (BookingSessionModel.getCheckInDate, StringUtils.formatDate), yyyy-MM-dd (the event form), or MM-dd-yyyy when the first part can't be a day of that month. */
    static LocalDate date(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        String t = text.trim().replace('/', '-');
        String[] patterns = {"dd-MM-yyyy", "yyyy-MM-dd", "MM-dd-yyyy", "dd MMM yyyy", "d MMM yyyy"};
        for (String p : patterns) {
            try {
                return LocalDate.parse(t, DateTimeFormatter.ofPattern(p, Locale.ENGLISH).withResolverStyle(java.time.format.ResolverStyle.SMART));
            } catch (DateTimeParseException ignored) {
                // next pattern
            }
        }
        throw ApiError.refused("Invalid date: " + text);
    }

    private static int number(String text, int fallback) {
        if (text == null || text.trim().isEmpty()) {
            return fallback;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            throw ApiError.refused("Invalid number: " + text);
        }
    }

    /** Whether a room type has rooms free for the whole stay: enough rooms, enough beds, no sold-out night. */
    boolean available(JsonObject hotel, JsonObject room, Stay s) {
        int free = room.get("count").getAsInt() - store.roomsBooked(hotel.get("id").getAsString(), room.get("code").getAsString(), s.checkIn, s.checkOut);
        if (free < s.rooms || room.get("max_guests").getAsInt() * s.rooms < s.guests) {
            return false;
        }
        JsonObject d = details.getAsJsonObject(hotel.get("id").getAsString());
        if (d == null) {
            return true;
        }
        List<String> closed = new ArrayList<>();
        for (JsonElement e : d.getAsJsonArray("sold_out_weekdays")) {
            closed.add(e.getAsString());
        }
        for (LocalDate n = s.checkIn; n.isBefore(s.checkOut); n = n.plusDays(1)) {
            DayOfWeek w = n.getDayOfWeek();
            if (closed.contains(w.name())) {
                return false;
            }
        }
        return true;
    }

    /** The cheapest room type free for the stay, or null when the hotel is sold out. */
    JsonObject cheapestAvailable(JsonObject hotel, Stay s) {
        JsonObject best = null;
        for (JsonElement e : hotel.getAsJsonArray("rooms")) {
            JsonObject room = e.getAsJsonObject();
            if (available(hotel, room, s) && (best == null || room.get("price").getAsDouble() < best.get("price").getAsDouble())) {
                best = room;
            }
        }
        return best;
    }

    /** Whether a hotel matches the place of the search: its city, area or sub-area slug, with or without the prefix of a unique slug (the stand-in's areas: "cit-", "dis-", "are-"). */
    private static boolean inPlace(JsonObject hotel, Req q) {
        String[] keys = {"search_area_slug", "location", "state"};
        String place = null;
        for (String k : keys) {
            String v = q.str(k);
            if (v != null && !v.trim().isEmpty()) {
                place = v.trim().toLowerCase(Locale.ROOT).replaceFirst("^(cit|dis|are|sub|hot)-", "");
                break;
            }
        }
        if (place == null) {
            return true;
        }
        return at(hotel, place);
    }

    /** Whether a hotel is at a place: its city, area, sub-area or own slug. */
    private static boolean at(JsonObject hotel, String place) {
        for (String f : new String[] {"city", "area", "sub_area", "slug"}) {
            if (hotel.get(f).getAsString().equals(place)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A search by coordinates (latitude/longitude, no location): a place picked on the search screen
     * (search_type google_place or red_place) lists the hotels of the place its template_slug names, when that is a
     * city, area, sub-area or hotel of the data set; other points (a landmark, near me) keep to the
     * site's country (domain_name). The list sorts them by distance.
     */
    private boolean nearPlace(JsonObject hotel, Req q) {
        if (q.str("latitude") == null || q.str("location") != null) {
            return true;
        }
        String slug = q.text("template_slug").toLowerCase(Locale.ROOT);
        if (List.of("google_place", "red_place").contains(q.text("search_type")) && isPlace(slug)) {
            return at(hotel, slug);
        }
        String domain = q.text("domain_name");
        return domain.isEmpty() || data.city(hotel.get("city").getAsString()).get("domain").getAsString().equalsIgnoreCase(domain);
    }

    /**
     * The filter sheet's amenities (a comma list: the hotel has every one) and property categories
     * (a comma list: the hotel is of one of them), as get_filters names them.
     */
    private boolean filtered(JsonObject hotel, Req q) {
        for (String a : q.text("amenities").split(",")) {
            if (!a.isEmpty() && !hotel.getAsJsonArray("facilities").contains(new JsonPrimitive(a))) {
                return false;
            }
        }
        if (q.text("property_category").isEmpty()) {
            return true;
        }
        List<String> asked = List.of(q.text("property_category").split(","));
        for (JsonElement e : data.prefetch.getAsJsonArray("property_categories")) {
            JsonObject c = e.getAsJsonObject();
            if (asked.contains(c.get("value").getAsString())
                    && c.getAsJsonArray("hotels").contains(new JsonPrimitive(hotel.get("id").getAsString()))) {
                return true;
            }
        }
        return false;
    }

    /** Whether slug is a city, area or sub-area of cities.json or a hotel of hotels.json. */
    private boolean isPlace(String slug) {
        for (JsonElement e : data.hotels) {
            if (e.getAsJsonObject().get("slug").getAsString().equals(slug)) {
                return true;
            }
        }
        for (JsonElement e : data.cities.getAsJsonArray("cities")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("slug").getAsString().equals(slug)) {
                return true;
            }
            for (JsonElement a : c.getAsJsonArray("areas")) {
                if (a.getAsJsonObject().get("slug").getAsString().equals(slug)) {
                    return true;
                }
                for (JsonElement sub : a.getAsJsonObject().getAsJsonArray("sub_areas")) {
                    if (sub.getAsJsonArray().get(1).getAsString().equals(slug)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private Resp list(Req q, boolean soldOut) {
        Stay s = stay(q);
        JsonObject currency = data.currencyFor(q.str("currency"), q.str("domain_name"));
        String type = q.str("belmelio_type");
        boolean pah = "true".equals(q.str("pah"));
        String gender = q.str("gender");
        Double min = decimal(q.str("min_price"));
        Double max = decimal(q.str("max_price"));
        Map<String, Long> wished = wishlistOf(q);

        List<JsonObject> found = new ArrayList<>();
        Map<JsonObject, Double> prices = new LinkedHashMap<>();
        for (JsonElement e : data.hotels) {
            JsonObject h = e.getAsJsonObject();
            if (!inPlace(h, q) || !nearPlace(h, q)) {
                continue;
            }
            // LongStayListActivity and the long-stay widgets send is_longstay=true: the KoolKost properties, and only there.
            if (q.flag("is_longstay") != "koolkost".equals(h.get("belmelio_type").getAsString())) {
                continue;
            }
            // WishListActivity/WishListFragment (HotelListViewModel5): wishlist=true lists the user's wish list only.
            if (q.flag("wishlist") && !wished.containsKey(h.get("id").getAsString())) {
                continue;
            }
            if (type != null && !type.isEmpty() && !type.equalsIgnoreCase("all") && !type.equalsIgnoreCase(h.get("belmelio_type").getAsString())) {
                continue;
            }
            if (pah && !h.get("pay_at_hotel").getAsBoolean()) {
                continue;
            }
            // The long-stay filter's gender (999 = all): the long stays for that gender.
            if (gender != null && !gender.isEmpty() && !gender.equals("999") && !(h.has("gender") && gender.equalsIgnoreCase(h.get("gender").getAsString()))) {
                continue;
            }
            if (!filtered(h, q)) {
                continue;
            }
            JsonObject room = cheapestAvailable(h, s);
            if (soldOut != (room == null)) {
                continue;
            }
            JsonObject priced = room == null ? DataSet.cheapestRoom(h) : room;
            double nightly = data.convert(priced.get("price").getAsDouble(), h.get("currency").getAsString(), currency);
            // The price filter applies to the nightly price of one room, in the request's currency.
            if (!soldOut && ((min != null && nightly < min) || (max != null && max > 0 && nightly > max))) {
                continue;
            }
            found.add(h);
            prices.put(h, nightly);
        }
        sort(found, prices, q);

        int page = Math.max(1, number(q.str("page"), 1));
        int from = Math.min(found.size(), (page - 1) * PAGE_SIZE);
        int to = Math.min(found.size(), from + PAGE_SIZE);
        JsonArray hotels = new JsonArray();
        double low = Double.MAX_VALUE;
        double high = 0;
        for (JsonObject h : prices.keySet()) {
            low = Math.min(low, prices.get(h));
            high = Math.max(high, prices.get(h));
        }
        for (JsonObject h : found.subList(from, to)) {
            hotels.add(listEntry(h, s, currency, q.str("locale"), soldOut, wished));
        }
        boolean more = to < found.size();
        JsonObject out = object("hotels", hotels, "residency_list", new JsonArray(),
                "currency", currency.get("code").getAsString(), "currency_symbol", currency.get("symbol").getAsString(),
                "properties_count", found.size(), "actual_property_count", found.size(),
                "next_page", more ? page + 1 : 0, "last_page", Math.max(1, (found.size() + PAGE_SIZE - 1) / PAGE_SIZE), "load_more", more,
                "min_price", found.isEmpty() ? 0 : Math.floor(low), "max_price", found.isEmpty() ? 0 : Math.ceil(high),
                "total_days", s.nights(), "wishlist_count", wished.size(),
                "search_id", "srch-" + Integer.toHexString((q.path + q.query).hashCode()));
        // The home's widgets (SearchParams.buildQueryMap): the deal of the day's hotels of the search, under its title.
        if (q.flag("personalized_widget")) {
            JsonArray deals = new JsonArray();
            for (JsonObject h : found) {
                if (dealOfDay.getAsJsonArray("hotels").contains(h.get("slug"))) {
                    deals.add(listEntry(h, s, currency, q.str("locale"), soldOut, wished));
                }
            }
            out.add("personalized_widget", object("promotion_property", deals));
            out.add("promotion_id", dealOfDay.get("promotion_id"));
            out.add("promotion_title", dealOfDay.get("promotion_title"));
        }
        return Resp.json(out);
    }

    private static Double decimal(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        try {
            return Double.valueOf(text.trim());
        } catch (NumberFormatException e) {
            throw ApiError.refused("Invalid price: " + text);
        }
    }

    /** sort_by: price (order_by asc/desc), rating, distanceonly (from the search's point: latitude/longitude, the place's or the nearby user's, else current_latitude/longitude), else popular (most reviewed). */
    private static void sort(List<JsonObject> hotels, Map<JsonObject, Double> prices, Req q) {
        String by = q.str("sort_by") == null ? "popular" : q.str("sort_by");
        boolean desc = "desc".equalsIgnoreCase(q.str("order_by"));
        Comparator<JsonObject> c;
        switch (by) {
            case "price":
                c = Comparator.comparingDouble(prices::get);
                break;
            case "rating":
                c = Comparator.comparingDouble(h -> -h.get("rating").getAsDouble());
                desc = false;
                break;
            case "distanceonly":
                boolean point = q.str("latitude") != null && q.str("longitude") != null;
                Double lat = decimal(q.str(point ? "latitude" : "current_latitude"));
                Double lon = decimal(q.str(point ? "longitude" : "current_longitude"));
                if (lat == null || lon == null) {
                    return;
                }
                c = Comparator.comparingDouble(h -> distanceKm(lat, lon, h));
                desc = false;
                break;
            default:
                c = Comparator.comparingInt(h -> -h.get("reviews").getAsInt());
                desc = false;
        }
        hotels.sort(desc ? c.reversed() : c);
    }

    static double distanceKm(double lat, double lon, JsonObject h) {
        double la = Math.toRadians(h.get("latitude").getAsDouble() - lat);
        double lo = Math.toRadians(h.get("longitude").getAsDouble() - lon);
        double a = Math.sin(la / 2) * Math.sin(la / 2) + Math.cos(Math.toRadians(lat))
                * Math.cos(Math.toRadians(h.get("latitude").getAsDouble())) * Math.sin(lo / 2) * Math.sin(lo / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The list entry of a hotel, priced for the whole stay of the search; a sold-out one carries no price (the row reads "Sold out"). */
    private JsonObject listEntry(JsonObject h, Stay s, JsonObject currency, String locale, boolean soldOut, Map<String, Long> wished) {
        JsonObject m = start.hotelModel(h, currency, locale);
        JsonObject room = soldOut ? DataSet.cheapestRoom(h) : cheapestAvailable(h, s);
        double nightly = soldOut ? 0 : Double.parseDouble(StartHandler.money(
                data.convert(room.get("price").getAsDouble(), h.get("currency").getAsString(), currency), currency));
        long roomNights = s.nights() * s.rooms;
        double total = Double.parseDouble(StartHandler.money(nightly * roomNights, currency));
        JsonObject tariff = m.getAsJsonObject("tarrif");
        tariff.addProperty("room_nights", roomNights);
        tariff.addProperty("room_nights_text", roomNights + (roomNights == 1 ? " night" : " nights"));
        tariff.addProperty("room_tarrif", nightly);
        tariff.addProperty("total_tarrif", total);
        tariff.addProperty("after_rc_total_tarrif", total);
        tariff.addProperty("room_name", room.get("name").getAsString());
        tariff.addProperty("room_code", room.get("code").getAsString());
        if (h.has("gender")) {
            m.addProperty("gender", h.get("gender").getAsString());
        }
        // A long stay's row pages through its photos (PropertyListAdapter: residency_images).
        if ("koolkost".equals(h.get("belmelio_type").getAsString())) {
            m.add("residency_images", h.getAsJsonArray("photos").deepCopy());
        }
        m.addProperty("is_sold_out", soldOut);
        m.addProperty("is_wishlisted", wished.containsKey(h.get("id").getAsString()));
        // The key the app's wishlist toggles send back as property_id (PropertyModel.discardKey).
        m.addProperty("discard_key", h.get("id").getAsString());
        return m;
    }

    // ---- one hotel

    private JsonObject hotelBySlug(String slug) {
        for (JsonElement e : data.hotels) {
            JsonObject h = e.getAsJsonObject();
            if (h.get("slug").getAsString().equals(slug) || h.get("id").getAsString().equals(slug)) {
                return h;
            }
        }
        throw new ApiError(404, 404, "This property is no longer available.");
    }

    private Resp detail(Req q) {
        JsonObject h = hotelBySlug(q.group(0));
        JsonObject d = details.getAsJsonObject(h.get("id").getAsString());
        JsonObject city = data.city(h.get("city").getAsString());
        JsonArray facilities = new JsonArray();
        for (JsonElement f : h.getAsJsonArray("facilities")) {
            JsonObject fac = data.facility(f.getAsString());
            if (fac != null) {
                facilities.add(object("class_style", f.getAsString(), "name", fac.get("name").getAsString(), "is_available", true));
            }
        }
        JsonArray photos = new JsonArray();
        JsonArray images = new JsonArray();
        long photoId = Long.parseLong(h.get("id").getAsString()) * 100;
        for (JsonElement p : h.getAsJsonArray("photos")) {
            photos.add(object("photo_id", photoId++, "image", p.getAsString(), "thumb", p.getAsString(), "original_image", p.getAsString()));
            images.add(p.getAsString());
        }
        JsonArray gallery = new JsonArray();
        gallery.add(object("tab_name", "All", "values", single(object("tag_name", "Property", "photos", photos))));
        JsonArray landmarks = new JsonArray();
        JsonArray reviews = new JsonArray();
        String description = "";
        String policies = "";
        if (d != null) {
            description = d.get("description").getAsString();
            policies = d.get("policies").getAsString();
            Map<String, JsonArray> byType = new LinkedHashMap<>();
            for (JsonElement e : d.getAsJsonArray("landmarks")) {
                JsonArray l = e.getAsJsonArray();
                byType.computeIfAbsent(l.get(0).getAsString(), k -> new JsonArray())
                        .add(object("name", l.get(1).getAsString(), "distance", l.get(2).getAsString()));
            }
            for (Map.Entry<String, JsonArray> e : byType.entrySet()) {
                landmarks.add(object("type", e.getKey(), "landmarks", e.getValue()));
            }
            reviews = reviewList(h, d, 0, 3);
        }
        Map<String, Long> wished = wishlistOf(q);
        return Resp.json(object(
                "status", true,
                "id", h.get("id").getAsString(),
                // The property's id as the detail's wishlist keeps it (HotelDetailClickHandler, as the list's discard_key).
                "repeated_ids", Integer.parseInt(h.get("id").getAsString()),
                "name", h.get("name").getAsString(),
                "property_actual_name", h.get("name").getAsString(),
                "property_code", h.get("code").getAsString(),
                "slug", h.get("slug").getAsString(),
                "brand_name", h.get("brand_name").getAsString(),
                "belmelio_type", h.get("belmelio_type").getAsString(),
                "accommodation_type", h.get("belmelio_type").getAsString(),
                "latitude", h.get("latitude").getAsString(),
                "longitude", h.get("longitude").getAsString(),
                "street1", h.get("address").getAsString(),
                "area", data.areaName(city, h.get("sub_area").getAsString()),
                "city", city.get("name").getAsString(),
                "city_slug", city.get("slug").getAsString(),
                "state", h.get("state").getAsString(),
                "country", h.get("country").getAsString(),
                "check_in_time", h.get("checkin").getAsString(),
                "check_out_time", h.get("checkout").getAsString(),
                "lead_picture", h.getAsJsonArray("photos").get(0).getAsString(),
                "gallery_pictures", gallery,
                "gallery_pictures_android", images,
                // The long-stay page's gallery opens with the property's video (LongStayDetailsObserver).
                "residency_video", h.has("video") ? object("video_link", h.get("video").getAsString()) : null,
                "facilities", facilities,
                "description", description,
                "policies", policies,
                "payment_option", h.get("pay_at_hotel").getAsBoolean() ? "pay_at_hotel" : "pay_now",
                "default_currency", h.get("currency").getAsString(),
                "nearest_landmarks", landmarks,
                "guest_reviews", reviews,
                "rating", h.get("rating").getAsString(),
                "rating_text", h.get("rating_text").getAsString(),
                "rating_lifetime_colorcode", h.get("rating_color").getAsString(),
                "guest_reviews_count", h.get("reviews").getAsInt(),
                "is_review_available", reviews.size() > 0,
                "custom_url", start.hotelModel(h, data.currencyFor(q.str("currency"), q.str("domain_name")), q.str("locale"))
                        .get("custom_url").getAsString(),
                "is_wishlisted", wished.containsKey(h.get("id").getAsString()),
                // The long-stay page's call options (LongStayDetailsObserver): call, chat and a video call with the property.
                "residency_call_detail", h.has("phone") ? object("contact_no", h.get("phone").getAsString(),
                        "whatsapp_number", h.get("phone").getAsString(), "show_call_button", true, "schedule_video_call", true) : null));
    }

    private static JsonArray single(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    /** A room's own facilities by name (a long stay's room row lists them); none for a room that names none. */
    private JsonArray roomFacilities(JsonObject room) {
        JsonArray names = new JsonArray();
        for (JsonElement f : room.has("facilities") ? room.getAsJsonArray("facilities") : new JsonArray()) {
            names.add(data.facility(f.getAsString()).get("name").getAsString());
        }
        return names;
    }

    /** Prices of each room type for the stay: free ones in room_prices, with their left count; a sold-out hotel has none. */
    private Resp priceAvailability(Req q) {
        JsonObject h = hotelBySlug(q.group(0));
        Stay s = stay(q);
        JsonObject currency = data.currencyFor(q.str("currency"), q.str("domain_name"));
        long nights = s.nights();
        JsonArray rooms = new JsonArray();
        for (JsonElement e : h.getAsJsonArray("rooms")) {
            JsonObject room = e.getAsJsonObject();
            if (!available(h, room, s)) {
                continue;
            }
            double nightly = Double.parseDouble(StartHandler.money(
                    data.convert(room.get("price").getAsDouble(), h.get("currency").getAsString(), currency), currency));
            double total = Double.parseDouble(StartHandler.money(nightly * nights * s.rooms, currency));
            boolean pah = h.get("pay_at_hotel").getAsBoolean();
            double member = Double.parseDouble(StartHandler.money(total * (100 - memberPercent) / 100, currency));
            JsonObject plan = object("rate_plan_code", room.get("code").getAsString() + (room.get("breakfast").getAsBoolean() ? "-BB" : "-RO"),
                    "total_tarrif", total, "total_tarrif_site", total, "slashed_total_tarrif", total, "slashed_total_tarrif_site", total,
                    "currency_symbol", currency.get("symbol").getAsString(),
                    "breakfast_count", room.get("breakfast").getAsBoolean() ? s.guests : 0,
                    "full_refundable", pah, "non_refundable", !pah, "pah", pah, "catalogue_data", new JsonObject(),
                    "club_member_discount", total - member, "converted_redcash_points", "0",
                    "club_memberships_message", "Red Club members save " + Math.round(memberPercent) + "% on this stay",
                    "redcash_points", String.valueOf(Math.round(data.convert(room.get("price").getAsDouble() * nights * s.rooms,
                            h.get("currency").getAsString(), data.currency("IDR")) / 10000 * pointsPer10000Idr)));
            rooms.add(object(
                    "room_code", room.get("code").getAsString(),
                    "booking_engine_master_id", room.get("code").getAsString(),
                    "room_name", room.get("name").getAsString(),
                    "room_type_facilities", roomFacilities(room),
                    "room_type_details", roomFacilities(room),
                    "desc", room.has("desc") ? room.get("desc").getAsString() : null,
                    "photos", single(object("image", h.getAsJsonArray("photos").get(0).getAsString(), "thumb", h.getAsJsonArray("photos").get(0).getAsString())),
                    "currency_symbol", currency.get("symbol").getAsString(),
                    "guest_count", room.get("max_guests").getAsInt(),
                    "total_tarrif", total,
                    "slashed_total_tarrif", total,
                    "club_member_total_tarrif", member,
                    "discount_amount", 0,
                    "full_refundable", pah,
                    "non_refundable", !pah,
                    "pah", pah,
                    "room_pah", pah,
                    "rate_plan_code", plan.get("rate_plan_code").getAsString(),
                    "breakfast_count", plan.get("breakfast_count").getAsInt(),
                    "room_left_count", room.get("count").getAsInt() - store.roomsBooked(h.get("id").getAsString(), room.get("code").getAsString(), s.checkIn, s.checkOut) - s.rooms + 1,
                    "plans", single(plan)));
        }
        // The room token the detail page sends back to book_now as its ca_token header.
        Store.Quote quote = new Store.Quote();
        quote.hotelId = h.get("id").getAsString();
        quote.params.put("check_in_date", s.checkIn.toString());
        quote.params.put("check_out_date", s.checkOut.toString());
        quote.params.put("rooms", String.valueOf(s.rooms));
        quote.params.put("guest_count", String.valueOf(s.guests));
        String caToken = Store.hex(16);
        store.quotes.put(caToken, quote);
        // LoadRoomsAction offers demographics_discount to a caller whose profile_completion_score is 100.
        Store.User u = store.signedIn(q.bearers);
        return Resp.json(object(
                "profile_completion_score", u == null ? null : AccountHandler.profileCompletionScore(u),
                "demographics_discount", profileDiscountPercent,
                "ca_token", caToken,
                "room_nights", nights * s.rooms,
                "room_nights_text", nights + (nights == 1 ? " night" : " nights") + ", " + s.rooms + (s.rooms == 1 ? " room" : " rooms"),
                "room_prices", rooms,
                "pay_at_hotel", h.get("pay_at_hotel").getAsBoolean(),
                "default_currency", h.get("currency").getAsString(),
                "user_currency", currency.get("code").getAsString()));
    }

    private JsonArray reviewList(JsonObject h, JsonObject d, int from, int count) {
        JsonArray list = new JsonArray();
        JsonArray all = d.getAsJsonArray("reviews");
        for (int i = from; i < Math.min(all.size(), from + count); i++) {
            JsonArray r = all.get(i).getAsJsonArray();
            int rating = r.get(1).getAsInt();
            long days = ChronoUnit.DAYS.between(LocalDate.parse(r.get(3).getAsString()), LocalDate.now());
            list.add(object("review_id", h.get("id").getAsString() + "-" + (i + 1), "guest_name", r.get(0).getAsString(),
                    "rating", String.valueOf(rating), "rating_text", rating >= 5 ? "Excellent" : rating == 4 ? "Very good" : "Good",
                    "comment", r.get(2).getAsString(), "review_text_en", r.get(2).getAsString(),
                    "date", r.get(3).getAsString(), "days_ago", days));
        }
        return list;
    }

    /** Reviews page by page (page, per_page: 10 when absent). */
    private Resp reviews(Req q) {
        JsonObject h = hotelBySlug(q.group(0));
        JsonObject d = details.getAsJsonObject(h.get("id").getAsString());
        int page = Math.max(1, number(q.str("page"), 1));
        int per = Math.max(1, number(q.str("per_page"), 10));
        int total = d == null ? 0 : d.getAsJsonArray("reviews").size();
        int pages = (total + per - 1) / per;
        JsonArray list = d == null ? new JsonArray() : reviewList(h, d, (page - 1) * per, per);
        return Resp.json(object("reviews", list, "total_pages", pages, "next_page", page < pages ? page + 1 : 0,
                "total_entries", total, "current_page", page, "status", "success"));
    }

    /** The bank offers that apply: to the hotel of property_id/slug (or to all), for the length of the stay. */
    private Resp bankOffers(Req q) {
        String property = q.str("property_id");
        if ((property == null || property.isEmpty()) && q.str("slug") != null) {
            property = hotelBySlug(q.str("slug")).get("id").getAsString();
        }
        long nights = q.str("check_in_date") == null ? 1 : stay(q).nights();
        JsonArray list = new JsonArray();
        for (JsonElement e : bankOffers) {
            JsonObject o = e.getAsJsonObject();
            String ids = o.get("property_ids").getAsString();
            if (!ids.isEmpty() && (property == null || !List.of(ids.split(",")).contains(property))) {
                continue;
            }
            if (nights < o.get("los_min_days").getAsInt() || nights > o.get("los_max_days").getAsInt()) {
                continue;
            }
            JsonObject offer = o.deepCopy();
            offer.addProperty("status", true);
            offer.addProperty("length_of_stay", true);
            list.add(offer);
        }
        return Resp.json(object("promos", list, "current_page", 1, "next_page", null));
    }

    // ---- wishlist

    private Map<String, Long> wishlistOf(Req q) {
        Store.Token t = store.live(q.bearers);
        if (t == null || t.userId == null) {
            return Map.of();
        }
        return wishlists.computeIfAbsent(t.userId, k -> new ConcurrentHashMap<>());
    }

    /** The properties a user has on the wishlist, newest first (for the wishlist screen of the loyalty part). */
    List<String> wishlist(String userId) {
        Map<String, Long> w = wishlists.getOrDefault(userId, Map.of());
        List<String> ids = new ArrayList<>(w.keySet());
        ids.sort(Comparator.comparing(w::get).reversed());
        return ids;
    }

    /** WishlistPostData {list: [{property_id, status, updated_time}]}: status true adds, false removes. */
    private Resp postWishlist(Req q) {
        Store.Token t = store.live(q.bearers);
        if (t == null) {
            throw ApiError.invalidToken();
        }
        if (t.userId == null) {
            throw new ApiError(403, 403, "Please log in first.");
        }
        JsonElement list = q.params.get("list");
        if (list == null || !list.isJsonArray()) {
            throw ApiError.refused("No property given.");
        }
        Map<String, Long> w = wishlists.computeIfAbsent(t.userId, k -> new ConcurrentHashMap<>());
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject();
            String id = item.get("property_id").getAsString();
            hotelBySlug(id);
            if (item.has("status") && item.get("status").getAsBoolean()) {
                w.put(id, item.has("updated_time") ? item.get("updated_time").getAsLong() : System.currentTimeMillis());
            } else {
                w.remove(id);
            }
        }
        return Resp.json(object("success", true));
    }
}

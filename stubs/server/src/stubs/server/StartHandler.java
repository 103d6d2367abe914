/*
 * Stand-in for the app's backend, written from the app's calls.
 *
 * What the app fetches when it starts (SplashActivity's prefetch, CommonController,
 * TranslationsRequest, SidebarOptionsLoader, the TimeStampVm/FilterRepository calls, the OAuth
 * guest token of OAuthTokenHelper and ApiClient.getNewToken). Each answer is built from the data
 * set and the request's own parameters (locale, domain_name, currency, feedback_type,
 * redclub_group).
 */
package stubs.server;

import static stubs.server.BackendServer.array;
import static stubs.server.BackendServer.object;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.function.Predicate;

final class StartHandler {
    private final Store store;
    private final DataSet data;
    /** Every data set's version: the server's start time, so a fresh server makes the app refetch. */
    private final String stamp;
    /** The Red Club pricing groups are handed out in turn: the next client without one gets this one. */
    private int nextPricingGroup;
    /** Each signed-in user's bookings as api_updated_timestamp last saw them, and their carlos_view_timestamp since. */
    private final Map<String, String[]> carlos = new java.util.HashMap<>();
    /** When the self-service stamp last moved; a move within the same second would read as no change. */
    private long carlosMoved;
    /** A booking's status as its detail reports it (BookingHandler.statusNumber: pending, upcoming, in stay, completed, cancelled). */
    java.util.function.Function<Store.Booking, Object> bookingStatus = b -> b.status;

    StartHandler(Store store, DataSet data) {
        this.store = store;
        this.data = data;
        this.stamp = utc(store.startedAt);
    }

    /** A time as the app's timestamps take it: "yyyy-MM-dd HH:mm:ss" in UTC. */
    private static String utc(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    void register(BackendServer.Routes r) {
        // CommonController.fetchGlobalSettings (cdn): GlobalSettings, and the payload key.
        r.add("GET", "/api/v12/global_settings", this::globalSettings);
        // CommonController/LocationRefresher.fetchApiTimestamp (msite): TimestampModel.
        r.add("GET", "/api/v10/api_updated_timestamp", this::timestamps);
        // CommonController.fetchServerTime (m-bookings, raw body -> AppPreferences.setServerTime,
        // epoch seconds) and Api.getServerTimeInMillis (body not read).
        r.add("GET", "/api/v14/current_timestamp", q -> Resp.text(String.valueOf(Store.now() / 1000)));
        // TranslationsRequest.getTranslations (cdn, raw body -> DbHelper.saveTranslations).
        r.add("GET", "/api/v13/load_labels", this::labels);
        // CommonController.fetchLocales (cdn): LocaleContactListModel.
        r.add("GET", "/api/v10/locales_and_contact_new", q -> Resp.json(object("rd_site", data.locales)));
        // CommonController.fetchCurrencies (msite): CurrencyBaseModel.
        r.add("GET", "/api/v10/currencies", this::currencies);
        // SplashActivity country request and Api.getCountryList (cdn): NationalityData.
        r.add("GET", "/api/v14/country_list", this::countries);
        // CommonController.fetchAreas (cdn): HotelAreaBaseModel.
        r.add("GET", "/api/v12/areas", this::areas);
        // TimeStampRepository.loadCityAreas (Api.getAreas, cdn): RdAppAreaModel, the same cities as
        // /api/v12/areas, each with its districts and areas, one ProvinceListEntity row each.
        r.add("GET", "/api/v14/areas", this::provinces);
        // Api.getListHotelDbData, absolute URL on cdn.booking.example: ListHotelsModel.
        r.addForHost("GET", "/api/v10/list_hotels", h -> h.equals("cdn.booking.example"), this::listHotelsGrouped);
        // CommonController.fetchHotelList (cdn.stayhost.example): HotelListModel.
        r.add("GET", "/api/v10/list_hotels", this::listHotels);
        // Api.getSettings: SettingsModel (eventk, the key of the personalisation events).
        r.add("GET", "/api/v14/settings", q -> Resp.json(object("eventk", store.eventKey)));
        // TimeStampRepository.fetchRedClubPricing (Api.getRedClubPricingGroupData, m-api):
        // RedClubPricingGroupModel.
        r.add("GET", "/api/v14/club_price_ab_group", this::pricingGroup);
        // TimeStampRepository.fetchHomeOnBoarding (Api.getHomeOnBoardingData, secure): HomeOnBoardingModel.
        r.add("GET", "/api/v17/home_page_onboarding", this::onboarding);
        // TimeStampRepository.fetchCategoryFilters (Api.getPropertyCategoryFilterData, m-api):
        // PropertyCategoryFilterModel.
        r.add("GET", "/api/v17/property_category_filters/?", this::categoryFilters);
        // SplashActivity (request 141, cdn.staybooking): FilterResponseModel.
        r.add("GET", "/api/v12/get_filters", this::filters);
        // CommonController.fetchFeedbackQuestions (request 146, cdn) and FeedbackListRequest:
        // FeedBackQuestionsResponse.
        r.add("GET", "/api/v10/get_feedback_questions_list", this::feedbackQuestions);
        // CommonController.fetchFacilities (cdn): FacilityResponseModel.
        r.add("GET", "/api/v12/load_icon_images", this::facilities);
        // SidebarOptionsLoader.fetchSidebarOptions (cdn): OptionItemResponse.
        r.add("GET", "/api/v12/sidebar_3_dots", this::sidebar);
        // OAuthTokenHelper.refreshOAuthToken (bookings.example/<tenant>/oauth/token, Volley) and
        // Api.getNewToken (/{locale}/oauth/token on m-bookings): OAuthTokenModel.
        r.add("POST", "/([^/]+)/oauth/token", this::oauthToken);
        // AppDetailsHandler.trackAppDetails (bookings.example): install source of the device.
        r.add("POST", "/api/v14/users/app_details", this::appDetails);
    }

    private Resp globalSettings(Req q) {
        JsonObject s = data.settings.getAsJsonObject("global_settings").deepCopy();
        // The key exchange: CommonController hands these two values to AppPreferences, which keeps
        // their concatenation as tmpData, the key of the encrypted "data" payloads.
        s.addProperty("club_memberships_detail", store.exchangeKey.substring(0, 16));
        s.addProperty("red_analytic_detail", store.exchangeKey.substring(16));
        s.addProperty("timestamp", stamp);
        return Resp.json(s);
    }

    private Resp timestamps(Req q) {
        JsonObject t = new JsonObject();
        for (String k : new String[] {"sidebar_3_dots_timestamp", "get_ab_group_timestamp", "faq_action_wise_timestamp",
                "get_brand_type_timestamp", "testimonial_timestamp", "belmelio_blogs_timestamp",
                "locales_and_contact_new_timestamp", "areas_timestamp", "currencies_timestamp", "load_banners_timestamp",
                "load_city_popular_areas", "popular_destination_areas_timestamp", "load_labels_timestamp",
                "load_icon_images_timestamp", "faq_app_wise_timestamp", "new_areas_timestamp", "list_hotels_timestamp",
                "carlos_view_timestamp", "country_list_timestamp", "get_filters_timestamp", "home_page_onboarding_timestamp",
                "property_category_timestamp", "loyalty_landing_page_timestamp", "global_setting_timestamp",
                "feedback_question_timestamp", "load_homepage_widgets_arrangement_timestamp"}) {
            t.addProperty(k, stamp);
        }
        t.addProperty("carlos_view_timestamp", carlosStamp(q));
        return Resp.json(t);
    }

    /**
     * The self-service keys (carlo_admin_key) follow the user's bookings: their timestamp moves to when a request
     * first sees the signed-in user's bookings changed (one made, paid, cancelled or checked in, its stay begun or
     * ended), at least a second after its last move, so the app asks for the keys again; the start's stamp while
     * there are none.
     */
    private String carlosStamp(Req q) {
        Store.User u = store.signedIn(q.bearers);
        if (u == null) {
            return stamp;
        }
        StringBuilder bookings = new StringBuilder();
        for (Store.Booking b : store.bookings.values()) {
            if (u.id.equals(b.userId)) {
                bookings.append(b.id).append(bookingStatus.apply(b)).append(b.paid).append(b.checkedIn).append(';');
            }
        }
        String[] seen = carlos.get(u.id);
        if (seen == null || !seen[0].equals(bookings.toString())) {
            carlosMoved = Math.max(Store.now(), carlosMoved + 1000);
            seen = new String[] {bookings.toString(), bookings.length() == 0 ? stamp : utc(carlosMoved)};
            carlos.put(u.id, seen);
        }
        return seen[1];
    }

    private Resp labels(Req q) throws Exception {
        return Resp.json(object("translations", data.labels(q.str("locale")), "timestamp", stamp));
    }

    private Resp currencies(Req q) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.currencies) {
            JsonObject c = e.getAsJsonObject();
            list.add(array(c.get("name").getAsString(), c.get("code").getAsString()));
        }
        return Resp.json(object("currencies", list, "timestamp", stamp));
    }

    private Resp countries(Req q) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.countries) {
            JsonObject c = e.getAsJsonObject();
            list.add(object("id", c.get("id").getAsInt(), "name", c.get("name").getAsString()));
        }
        return Resp.json(object("countries", list, "timestamp", stamp));
    }

    /** The cities of the request's site (all when the domain is unknown), priced in its currency. */
    private Resp areas(Req q) {
        JsonObject currency = data.currencyFor(q.str("currency"), q.str("domain_name"));
        JsonArray cities = new JsonArray();
        for (JsonObject c : citiesOf(q.str("domain_name"))) {
            JsonArray categories = new JsonArray();
            for (JsonElement a : c.getAsJsonArray("areas")) {
                JsonObject area = a.getAsJsonObject();
                categories.add(object("name", array(area.get("name").getAsString(), area.get("slug").getAsString()),
                        "sub_category", area.getAsJsonArray("sub_areas")));
            }
            String city = c.get("slug").getAsString();
            double[] priced = countAndAverage(h -> h.get("city").getAsString().equals(city), currency);
            int count = (int) priced[0];
            cities.add(object(
                    "name", array(c.get("name").getAsString(), c.get("slug").getAsString(), c.get("display_name").getAsString()),
                    "categories", categories,
                    "generic_app_image", c.get("image").getAsString(),
                    "hotels_text", count + (count == 1 ? " property" : " properties"),
                    "country_name", c.get("country").getAsString(),
                    "default_cut_off_time", data.cities.getAsJsonObject("cut_off_times").get("property_cut_off_time").getAsDouble(),
                    "city_cut_off_time", c.get("cut_off_time").getAsDouble(),
                    "converted_currency_symbol", currency.get("symbol").getAsString(),
                    "converted_avg_price", count == 0 ? "0" : money(priced[1], currency),
                    "popular_destination", c.get("popular").getAsBoolean(),
                    "longstay_destination", c.get("longstay").getAsBoolean()));
        }
        return Resp.json(object("cities", cities, "cut_off_times", data.cities.getAsJsonObject("cut_off_times"), "timestamp", stamp));
    }

    /** The cities of a site, in data order; all of them when the domain is unknown. */
    private List<JsonObject> citiesOf(String domain) {
        boolean known = data.site(domain) != null;
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.cities.getAsJsonArray("cities")) {
            JsonObject c = e.getAsJsonObject();
            if (!known || c.get("domain").getAsString().equalsIgnoreCase(domain.trim())) {
                out.add(c);
            }
        }
        return out;
    }

    /** How many hotels a test accepts, and their average nightly price (cheapest room) in the currency. */
    private double[] countAndAverage(Predicate<JsonObject> in, JsonObject currency) {
        int count = 0;
        double sum = 0;
        for (JsonElement h : data.hotels) {
            JsonObject hotel = h.getAsJsonObject();
            if (in.test(hotel)) {
                count++;
                sum += data.convert(DataSet.cheapestRoom(hotel).get("price").getAsDouble(), hotel.get("currency").getAsString(), currency);
            }
        }
        return new double[] {count, count == 0 ? 0 : sum / count};
    }

    /**
     * The areas of /api/v12/areas as rows: each city ("cit-" unique slug), its areas as districts
     * ("dis-") and their sub-areas as areas ("are-"). The ids of a row's parents are their unique
     * slugs (the app turns them back into slugs with idToSlug and looks children up by city_id).
     */
    private Resp provinces(Req q) {
        JsonObject currency = data.currencyFor(q.str("currency"), q.str("domain_name"));
        JsonArray rows = new JsonArray();
        int weight = 0;
        for (JsonObject c : citiesOf(q.str("domain_name"))) {
            weight++;
            String city = c.get("slug").getAsString();
            String cityName = c.get("name").getAsString();
            String country = c.get("country").getAsString();
            JsonObject row = province(c, "city", cityName, city, "cit-" + city, cityName, country, weight, 0,
                    h -> h.get("city").getAsString().equals(city), currency);
            row.addProperty("popular_destination", c.get("popular").getAsBoolean());
            row.addProperty("longstay_destination", c.get("longstay").getAsBoolean());
            rows.add(row);
            int child = 0;
            for (JsonElement a : c.getAsJsonArray("areas")) {
                JsonObject area = a.getAsJsonObject();
                String district = area.get("slug").getAsString();
                String districtDetail = area.get("name").getAsString() + ", " + cityName;
                row = province(c, "district", area.get("name").getAsString(), district, "dis-" + district, districtDetail,
                        cityName, weight, ++child, h -> h.get("city").getAsString().equals(city) && h.get("area").getAsString().equals(district), currency);
                row.addProperty("district_id", "dis-" + district);
                rows.add(row);
                for (JsonElement s : area.getAsJsonArray("sub_areas")) {
                    String name = s.getAsJsonArray().get(0).getAsString();
                    String slug = s.getAsJsonArray().get(1).getAsString();
                    row = province(c, "area", name, slug, "are-" + slug, name + ", " + districtDetail, districtDetail, weight, ++child,
                            h -> h.get("city").getAsString().equals(city) && h.get("sub_area").getAsString().equals(slug), currency);
                    row.addProperty("district_id", "dis-" + district);
                    row.addProperty("area_id", "are-" + slug);
                    rows.add(row);
                }
            }
        }
        return Resp.json(object("province", rows, "cut_off_times", data.cities.getAsJsonObject("cut_off_times"), "timestamp", stamp));
    }

    /** One ProvinceListEntity row; hotel count and average price over the hotels a test accepts. */
    private JsonObject province(JsonObject city, String category, String name, String slug, String uniqueSlug, String detail,
            String subtitle, int weight, int childWeight, Predicate<JsonObject> in, JsonObject currency) {
        double[] priced = countAndAverage(in, currency);
        int count = (int) priced[0];
        double average = count == 0 ? 0 : Double.parseDouble(money(priced[1], currency));
        String country = city.get("country").getAsString();
        return object(
                "unique_slug", uniqueSlug,
                "category", category,
                "name", name,
                "slug", slug,
                "detail_name", detail,
                "full_name", detail + ", " + country,
                "subtitle", subtitle,
                "country_name", country,
                "hotels_count", String.valueOf(count),
                "hotels_text", count + (count == 1 ? " property" : " properties"),
                "weightage", weight,
                "child_weightage", childWeight,
                "city_id", "cit-" + city.get("slug").getAsString(),
                "app_image", city.get("image").getAsString(),
                "generic_app_image", city.get("image").getAsString(),
                "popular_destination", false,
                "longstay_destination", false,
                "is_popular", false,
                "is_popular_on_city", !category.equals("city") && count > 0,
                "default_cut_off_time", data.cities.getAsJsonObject("cut_off_times").get("property_cut_off_time").getAsDouble(),
                "city_cut_off_time", city.get("cut_off_time").getAsDouble(),
                "converted_currency_symbol", currency.get("symbol").getAsString(),
                "converted_avg_price", average,
                "avg_price", average);
    }

    /**
     * The client's Red Club pricing group: the one it sends (redclub_group, added to every request
     * once stored) when it is a group of the data set, else the next group in turn. The listing
     * group and the guest's experiments follow from it.
     */
    private Resp pricingGroup(Req q) {
        JsonObject ab = data.prefetch.getAsJsonObject("ab_groups");
        JsonArray groups = ab.getAsJsonArray("redclub");
        int index = -1;
        for (int i = 0; i < groups.size(); i++) {
            if (groups.get(i).getAsJsonObject().get("group").getAsString().equalsIgnoreCase(q.text("redclub_group"))) {
                index = i;
            }
        }
        if (index < 0) {
            index = nextPricingGroup;
            nextPricingGroup = (nextPricingGroup + 1) % groups.size();
        }
        JsonObject group = groups.get(index).getAsJsonObject();
        JsonArray listing = ab.getAsJsonArray("listing");
        String listingGroup = listing.get(index % listing.size()).getAsString();
        return Resp.json(object("redclub_group", group.get("group").getAsString(), "listing_group", listingGroup,
                "red_club_pricing_factor", group.get("pricing_factor").getAsString(),
                "guest_ab_experiments", object("redclub_pricing", group.get("group").getAsString(), "listing", listingGroup)));
    }

    /** The onboarding images in the request's language where the site has it, else the site's own. */
    private Resp onboarding(Req q) {
        String domain = q.str("domain_name") == null ? "indonesia" : q.str("domain_name");
        String lang = q.str("locale") == null ? "" : q.str("locale").toLowerCase(Locale.ROOT).split("[-_]")[0];
        String use = null;
        for (JsonElement e : data.locales) {
            JsonObject l = e.getAsJsonObject();
            if (l.get("domain").getAsString().equalsIgnoreCase(domain.trim())) {
                if (use == null || l.get("locale").getAsString().equals(lang)) {
                    use = l.get("locale").getAsString();
                }
            }
        }
        JsonArray pages = new JsonArray();
        for (JsonElement p : data.prefetch.getAsJsonArray("onboarding")) {
            pages.add("https://cdn.travelapp.example/images/onboarding/" + p.getAsString() + "-" + (use == null ? "en" : use) + ".png");
        }
        return Resp.json(object("pages", pages, "timestamp", stamp));
    }

    /** The property types that have properties on the site (all sites when the domain is unknown). */
    private List<JsonObject> typesOn(String domain, boolean withLongStay) {
        boolean known = data.site(domain) != null;
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.prefetch.getAsJsonArray("belmelio_types")) {
            JsonObject t = e.getAsJsonObject();
            if (!withLongStay && t.get("longstay").getAsBoolean()) {
                continue;
            }
            for (JsonElement h : data.hotels) {
                JsonObject hotel = h.getAsJsonObject();
                if (hotel.get("belmelio_type").getAsString().equals(t.get("key").getAsString())
                        && (!known || data.city(hotel.get("city").getAsString()).get("domain").getAsString().equalsIgnoreCase(domain.trim()))) {
                    out.add(t);
                    break;
                }
            }
        }
        return out;
    }

    /** The home's property categories: the site's property types (the hotel list's belmelio_type). */
    private Resp categoryFilters(Req q) {
        JsonArray filters = new JsonArray();
        for (JsonObject t : typesOn(q.str("domain_name"), true)) {
            String key = t.get("key").getAsString();
            filters.add(object("code_name", key, "display_name", t.get("name").getAsString(),
                    "image_positive", "https://cdn.travelapp.example/images/categories/" + key + ".png",
                    "longstay", t.get("longstay").getAsBoolean()));
        }
        return Resp.json(object("filters", filters, "timestamp", stamp));
    }

    /**
     * The hotel list's filter sheet: the site's property types other than long stays (the app puts
     * its own "all" first), the sorts the list serves, amenities and property categories; the
     * long-stay list's sheet.
     */
    private Resp filters(Req q) {
        JsonArray types = new JsonArray();
        for (JsonObject t : typesOn(q.str("domain_name"), false)) {
            String key = t.get("key").getAsString();
            types.add(object("site_key", key, "site_value", t.get("name").getAsString(),
                    "site_short_description", t.get("description").getAsString(),
                    "site_icon", "https://cdn.travelapp.example/images/categories/" + key + ".png"));
        }
        JsonArray sorts = new JsonArray();
        for (JsonElement e : data.prefetch.getAsJsonArray("sort_by")) {
            JsonObject s = e.getAsJsonObject();
            sorts.add(object("backend_key", s.get("backend_key").getAsString(), "display_key", s.get("display_key").getAsString()));
        }
        // The amenities (facilities.json; the list keeps the hotels that have every one asked) and
        // property categories (the list keeps those of any one asked); no deals are served.
        JsonArray amenities = new JsonArray();
        for (JsonElement e : data.facilities) {
            String key = e.getAsJsonObject().get("key").getAsString();
            amenities.add(object("backend_key", "amenities", "value", key, "display_key", "filter_amenity_" + key));
        }
        JsonArray categories = new JsonArray();
        for (JsonElement e : data.prefetch.getAsJsonArray("property_categories")) {
            JsonObject c = e.getAsJsonObject();
            categories.add(object("backend_key", "property_category", "value", c.get("value").getAsString(),
                    "display_key", c.get("display_key").getAsString()));
        }
        // The long-stay list's sheet (LongStayFilterFragment): its groups of the data set and the same sorts.
        JsonObject kk = data.prefetch.getAsJsonObject("koolkost_filter").deepCopy();
        kk.add("koolkost_sort_by", object("header_title_key", "ht_sort_by", "filters", sorts));
        return Resp.json(object("filter", types, "sort_by", sorts, "kool_kost_filter", kk, "timestamp", stamp,
                "deal_discount", object("header_title_key", "bk_extra_deal_discount", "filters", new JsonArray()),
                "hotel_facility", object("header_title_key", "amenities", "filters", amenities),
                "property_category_filter", object("header_title_key", "addOnspropertytype", "filters", categories)));
    }

    /** The questions of the request's feedback_type, under that type's name. */
    private Resp feedbackQuestions(Req q) {
        JsonObject all = data.prefetch.getAsJsonObject("feedback_questions");
        String type = q.text("feedback_type");
        if (!all.has(type)) {
            throw ApiError.refused("Unknown feedback type: " + type);
        }
        JsonObject out = all.getAsJsonObject(type).deepCopy();
        out.addProperty("timestamp", stamp);
        return Resp.json(out);
    }

    private Resp listHotels(Req q) {
        JsonObject currency = data.currencyFor(q.str("currency"), q.str("domain_name"));
        JsonArray hotels = new JsonArray();
        for (JsonElement h : data.hotels) {
            hotels.add(hotelModel(h.getAsJsonObject(), currency, q.str("locale")));
        }
        return Resp.json(object("hotels", hotels, "residency_list", new JsonArray(),
                "currency", currency.get("code").getAsString(), "currency_symbol", currency.get("symbol").getAsString(),
                "properties_count", hotels.size(), "actual_property_count", hotels.size(), "timestamp", stamp));
    }

    /** One entry per property (HotelItemModel: name, slug, custom_url, subtitle, hotels). */
    private Resp listHotelsGrouped(Req q) {
        JsonObject currency = data.currencyFor(q.str("currency"), q.str("domain_name"));
        JsonArray items = new JsonArray();
        for (JsonElement h : data.hotels) {
            JsonObject hotel = h.getAsJsonObject();
            JsonObject model = hotelModel(hotel, currency, q.str("locale"));
            JsonArray one = new JsonArray();
            one.add(model);
            JsonObject city = data.city(hotel.get("city").getAsString());
            items.add(object("name", hotel.get("name").getAsString(), "slug", hotel.get("slug").getAsString(),
                    "custom_url", model.get("custom_url").getAsString(),
                    "subtitle", data.areaName(city, hotel.get("sub_area").getAsString()) + ", " + city.get("name").getAsString(),
                    "hotels", one));
        }
        return Resp.json(object("hotels", items));
    }

    /** A hotel in the HotelModel/PropertyModel shape, priced from its cheapest room for one night. */
    JsonObject hotelModel(JsonObject h, JsonObject currency, String locale) {
        JsonObject city = data.city(h.get("city").getAsString());
        JsonObject room = DataSet.cheapestRoom(h);
        double price = Double.parseDouble(money(data.convert(room.get("price").getAsDouble(), h.get("currency").getAsString(), currency), currency));
        JsonArray facilities = new JsonArray();
        for (JsonElement f : h.getAsJsonArray("facilities")) {
            JsonObject fac = data.facility(f.getAsString());
            if (fac != null) {
                facilities.add(object("class_style", f.getAsString(), "name", fac.get("name").getAsString(), "is_available", true));
            }
        }
        boolean breakfast = false;
        for (JsonElement rm : h.getAsJsonArray("rooms")) {
            breakfast |= rm.getAsJsonObject().get("breakfast").getAsBoolean();
        }
        JsonObject tariff = object("room_nights", 1, "room_tarrif", price, "total_tarrif", price, "room_nights_text", "1 night",
                "currency_symbol", currency.get("symbol").getAsString(), "currency", currency.get("code").getAsString(),
                "rc_percentage", 0, "after_rc_total_tarrif", price, "pay_at_hotel", h.get("pay_at_hotel").getAsBoolean(),
                "club_mem_discount", 0, "room_name", room.get("name").getAsString(), "room_code", room.get("code").getAsString());
        return object(
                "id", h.get("id").getAsString(),
                "code", h.get("code").getAsString(),
                "name", h.get("name").getAsString(),
                "property_actual_name", h.get("name").getAsString(),
                "slug", h.get("slug").getAsString(),
                // The path before the slug on the hotel's page (ShareHotelPageAction joins it and the slug).
                "custom_url", city.get("slug").getAsString() + "/",
                "brand_name", h.get("brand_name").getAsString(),
                "belmelio_type", h.get("belmelio_type").getAsString(),
                "city", city.get("name").getAsString(),
                "main_city", city.get("name").getAsString(),
                "subtitle", data.areaName(city, h.get("sub_area").getAsString()),
                "nearby_location", data.areaName(city, h.get("area").getAsString()),
                "state", h.get("state").getAsString(),
                "country", h.get("country").getAsString(),
                "country_id", h.get("country_id").getAsInt(),
                "latitude", h.get("latitude").getAsString(),
                "longitude", h.get("longitude").getAsString(),
                "rating", h.get("rating").getAsString(),
                "rating_text", h.get("rating_text").getAsString(),
                "rating_lifetime_colorcode", h.get("rating_color").getAsString(),
                "guest_reviews_count", h.get("reviews").getAsInt(),
                "app_image", h.getAsJsonArray("photos").get(0).getAsString(),
                "facilities", facilities,
                "add_on_breakfast", breakfast,
                "payment_option", h.get("pay_at_hotel").getAsBoolean() ? "pay_at_hotel" : "pay_now",
                "tarrif", tariff,
                "is_wishlisted", false);
    }

    /** The site path of web URLs, e.g. "en-id": the request's language and the hotel's site. */
    private String sitePath(String locale, String domain) {
        String lang = locale == null || locale.isEmpty() ? "en" : locale.toLowerCase(Locale.ROOT).split("[-_]")[0];
        for (JsonElement e : data.locales) {
            JsonObject l = e.getAsJsonObject();
            if (l.get("domain").getAsString().equals(domain) && l.get("locale").getAsString().equals(lang)) {
                return l.get("localeForContect").getAsString();
            }
        }
        JsonObject site = data.site(domain);
        return site == null ? "en-id" : site.get("localeForContect").getAsString();
    }

    private Resp facilities(Req q) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.facilities) {
            JsonObject f = e.getAsJsonObject();
            String icon = "https://cdn.travelapp.example/images/facilities/" + f.get("key").getAsString() + ".png";
            list.add(object("name", f.get("name").getAsString(), "image", icon, "facility_img", icon, "kost_image", icon,
                    "title", f.get("title").getAsString()));
        }
        return Resp.json(object("icon_images", list, "timestamp", stamp));
    }

    private Resp sidebar(Req q) {
        String site = sitePath(q.str("locale"), q.str("domain_name") == null ? "indonesia" : q.str("domain_name"));
        JsonArray list = new JsonArray();
        for (JsonElement e : data.sidebar.getAsJsonArray("options")) {
            JsonObject o = e.getAsJsonObject();
            String type = o.get("type").getAsString();
            String url = type.equals("email") ? o.get("path").getAsString() : "https://m.travelapp.example/" + site + o.get("path").getAsString();
            list.add(object("title", o.get("title").getAsString(), "type", type, "android_url", url, "ios_url", url));
        }
        return Resp.json(object("success", true, "data", list,
                "signup_redcash_amount", data.sidebar.get("signup_redcash_amount").getAsString(),
                "redclub_discount", data.sidebar.get("redclub_discount").getAsString()));
    }

    /**
     * The guest token (grant_type client_credentials). The client credentials come from the native
     * AppSK, which the stand-in leaves empty, so the Basic header is not checked.
     */
    private Resp oauthToken(Req q) {
        String grant = q.text("grant_type");
        if (!grant.equals("client_credentials")) {
            throw new ApiError(400, 400, "The authorization grant type is not supported by the authorization server.");
        }
        int seconds = data.settings.get("guest_token_seconds").getAsInt();
        Store.Token t = store.issue(null, seconds, null);
        return Resp.json(object("access_token", t.token, "token_type", "Bearer", "expires_in", seconds,
                "created_at", (int) (Store.now() / 1000)));
    }

    private Resp appDetails(Req q) {
        Store.Token t = store.live(q.bearers);
        if (t != null && t.userId != null) {
            Store.User u = store.users.get(t.userId);
            for (Map.Entry<String, JsonElement> e : q.params.entrySet()) {
                if (e.getKey().startsWith("utm_") || e.getKey().equals("app_id") || e.getKey().equals("extra_data")) {
                    u.appDetails.put(e.getKey(), e.getValue().isJsonNull() ? "" : e.getValue().getAsString());
                }
            }
        }
        return Resp.json(object("success", true));
    }

    static String money(double amount, JsonObject currency) {
        String code = currency.get("code").getAsString();
        if (code.equals("IDR") || code.equals("VND")) {
            return String.valueOf(Math.round(amount));
        }
        return String.format(Locale.ROOT, "%.2f", amount);
    }
}

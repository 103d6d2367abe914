/*
 * Stand-in for the app's backend, written from the app's calls.
 *
 * The account screens' remaining calls: the profile screen's field list
 * (Api.fetchUserDemographicsInfo, read by ProfileStateHandler into UserDemographicModel/FieldItem;
 * saved through update_user_info in AccountHandler), the More tab's WhatsApp opt-in
 * (Api.updateWhatsappStatus, Success) and the About screen's site contents
 * (AboutUsActivity.fetchSiteContents, SiteSettingsBaseModel).
 */
package stubs.server;

import static stubs.server.BackendServer.object;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

final class AccountExtraHandler {
    private final Store store;

    AccountExtraHandler(Store store) {
        this.store = store;
    }

    /**
     * Registers three routes; the two account routes go through userToken and so need a live user
     * token, while the site contents route reads no token and answers plain JSON.
     */
    void register(BackendServer.Routes r) {
        // Api.fetchUserDemographicsInfo (UserVm, ProfileActivity): UserDemographicModel, encrypted.
        r.add("GET", "/api/v16/user_demographics_information", this::demographics);
        // Api.updateWhatsappStatus (More tab switch, encrypted data {"whatsapp_status"}): Success.
        r.add("POST", "/api/v16/update_whatsapp_status", this::whatsappStatus);
        // AboutUsActivity.fetchSiteContents (cdn, Volley): SiteSettingsBaseModel.
        r.add("GET", "/api/v10/load_rsite_contents", q -> Resp.json(siteContents()));
    }

    /**
     * userToken throws before any field is built, so the user is looked up only for a live token
     * that carries a user id; the fields go into the array in the order added.
     */
    private Resp demographics(Req r) {
        Store.Token t = userToken(r);
        Store.User u = store.users.get(t.userId);
        JsonArray fields = new JsonArray();
        // Trimming drops the gap when a part is empty: first name "Ana" with an empty last name
        // gives "Ana", and both empty give "".
        String name = (u.firstName + " " + u.lastName).trim();
        // The trailing arguments are percentage, mandatory and update count; only the name and
        // email fields are mandatory.
        fields.add(field("name", "Full name", "name_type", name, "", "Enter your full name", 20, true, 5));
        fields.add(field("email", "Email", "edit text", u.email, "", "Email", 0, true, 0));
        fields.add(field("phone", "Phone number", "phone", u.phone, "phone", "Phone number", 20, false, 5));
        // A stored "1990-04-07" goes out as "07-04-1990".
        fields.add(field("date_of_birth", "Date of birth", "date", displayDate(u.dob), "", "Select your date of birth", 20, false, 5));
        JsonObject gender = field("gender", "Gender", "dropdown", u.gender, "", "Select gender", 20, false, 5);
        JsonArray options = new JsonArray();
        options.add(pair("Male", "male"));
        options.add(pair("Female", "female"));
        // JsonObject.add replaces the empty children array that field gave, so only the gender
        // field carries options.
        gender.add("children", options);
        fields.add(gender);
        fields.add(field("occupation", "Occupation", "edit text", u.occupation, "", "Your occupation", 20, false, 5));
        // The value is a fixed mask and never the stored hash.
        fields.add(field("password", "Password", "password", "********", "", "Password", 0, false, 1));
        // Switch fields carry their state as the string "true" or "false".
        fields.add(field("mfa_enabled", "Two-step verification", "switch", String.valueOf(u.mfaEnabled), "",
                "Ask for a code sent to my phone when I log in", 0, false, 5));
        fields.add(field("is_unsubscribed", "Newsletter", "switch", String.valueOf(u.unsubscribed), "",
                "Do not send me offers by e-mail", 0, false, 5));
        // The same figure as the More card's profile_completion_score.
        JsonObject model = object("field_list", fields, "full_name", name, "profile_percentage", (double) AccountHandler.profileCompletionScore(u),
                "icon", "", "additional_discount", 0.0);
        // Encrypted with the request's key when it has one, as keyFor chooses.
        return Resp.encrypted(200, model, keyFor(r));
    }

    private Resp whatsappStatus(Req r) {
        // Called only for its token check; the status sent is not stored anywhere.
        userToken(r);
        // A missing status is answered with HTTP 200 and success false rather than an ApiError.
        if (r.str("whatsapp_status") == null) {
            return Resp.json(object("success", false, "error", "whatsapp_status is required."));
        }
        return Resp.json(object("success", true, "status", "updated"));
    }

    /**
     * Built fresh on each call from fixed text, with no dependence on the user or the store.
     */
    private static JsonObject siteContents() {
        JsonObject about = object("name", "About us", "content", "<b>About us</b>",
                "content2", "We help travellers find and book good-value hotels, guest houses and long stays, "
                        + "with clear prices and support before, during and after the stay.");
        JsonObject privacy = object("name", "Privacy policy", "content", "Privacy policy", "content2", "");
        JsonObject terms = object("name", "Terms and conditions", "content", "Terms and conditions", "content2", "");
        return object("belmelio_site_contents", object("about", about, "privacy", privacy, "terms", terms));
    }

    /**
     * Every field starts with an empty children array.
     */
    private static JsonObject field(String key, String title, String type, String value, String keyboard,
            String placeholder, double percentage, boolean mandatory, int updateCount) {
        return object("backend_key", key, "header_title", title, "field_type", type, "value", value,
                "keyboard_type", keyboard, "placeholder", placeholder, "percentage", percentage,
                "mandatory", mandatory, "update_count", updateCount, "children", new JsonArray());
    }

    /** A dropdown option as the app reads it: [name, code]. */
    private static JsonArray pair(String name, String code) {
        JsonArray a = new JsonArray();
        a.add(name);
        a.add(code);
        return a;
    }

    /** The stored yyyy-MM-dd as the profile shows and sends it, dd-MM-yyyy. */
    private static String displayDate(String dob) {
        // Null or empty gives ""; any other value must be ISO yyyy-MM-dd, or LocalDate.parse
        // throws DateTimeParseException.
        if (dob == null || dob.isEmpty()) {
            return "";
        }
        return LocalDate.parse(dob).format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
    }

    /**
     * No live token among the bearers gives the invalid-token error; a live token without a user
     * id gives a 403 asking to log in.
     */
    private Store.Token userToken(Req r) {
        Store.Token t = store.live(r.bearers);
        if (t == null) {
            throw ApiError.invalidToken();
        }
        if (t.userId == null) {
            throw new ApiError(403, 403, "Please log in first.");
        }
        return t;
    }

    /**
     * The key comes from the request first, then from the live token's stored key, and last from
     * the store's exchanged key.
     */
    private String keyFor(Req r) {
        if (r.key != null) {
            return r.key;
        }
        Store.Token t = store.live(r.bearers);
        return t != null && t.key != null ? t.key : store.exchangeKey;
    }
}

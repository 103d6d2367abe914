/*
 * Stand-in for the app's backend, written from the app's calls.
 *
 * The user's rewards (ReferralRewardsModel, encrypted): the welcome code of data/booking.json's
 * new-user promo (open for 30 days after sign-up, used once a booking with it is not cancelled)
 * and the refund vouchers of cancelled bookings. Referral rewards come from friends who signed up
 * with the user's code (AccountHandler.signup's referring_link): one voucher each, claimed once
 * (claim_reward). The user's referral page (UserReferralDataModel, encrypted) gives the user's code and link.
 */
package stubs.server;

import static stubs.server.BackendServer.object;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;

final class RewardsHandler {
    private final Store store;
    private final DataSet data;
    private final BookingHandler bookings;

    RewardsHandler(Store store, DataSet data, BookingHandler bookings) {
        this.store = store;
        this.data = data;
        this.bookings = bookings;
    }

    void register(BackendServer.Routes r) {
        // ReferralRewardsViewModel / ScratchRewardDialogFragment (data: type, status, page): my rewards.
        r.add("GET", "/api/v16/my_rewards", q -> list(q, rewards(bookings.user(q))));
        // ClaimRewardViewModel.fetchReferralRewards (status, page, per_page): rewards from referrals.
        r.add("GET", "/api/v16/referral_rewards", q -> list(q, referralRewards(bookings.user(q))));
        // ReferAndEarnFragment (currency): the user's referral page.
        r.add("GET", "/api/v16/user_referral", q -> userReferral(q, bookings.user(q)));
        // ClaimRewardViewModel.claimReward (data: token, currency): claims a referral reward (ClaimReferralRewardModel).
        r.add("POST", "/api/v16/claim_reward", this::claim);
    }

    /**
     * The user's referral page (UserReferralDataModel): the user's own code and link, what the
     * referrals earned so far, the share buttons, how it works and the terms. The rewards widget
     * shows when the user has referral rewards.
     */
    private Resp userReferral(Req q, Store.User u) {
        String code = referralCode(u);
        List<JsonObject> earned = referralRewards(u);
        int unclaimed = 0;
        for (JsonObject e : earned) {
            unclaimed += e.get("status").getAsString().equals("unclaimed") ? 1 : 0;
        }
        JsonArray details = new JsonArray();
        details.add(object("label", "Your referral code", "value", code));
        details.add(object("label", "Rewards earned", "value", String.valueOf(earned.size())));
        details.add(object("label", "Rewards to claim", "value", String.valueOf(unclaimed)));
        JsonArray actions = new JsonArray();
        actions.add(object("background_color", "#25D366", "package", "com.whatsapp", "title", "Share on WhatsApp"));
        JsonArray options = new JsonArray();
        options.add(object("icon", null, "package", "com.whatsapp", "title", "WhatsApp", "type", "app"));
        options.add(object("icon", null, "package", "org.telegram.messenger", "title", "Telegram", "type", "app"));
        options.add(object("icon", null, "package", "", "title", "More", "type", "share"));
        JsonObject referral = object("user_referral_link", "https://m.hotelapp.example/refer-and-earn?code=" + code,
                "more_info", details, "big_call_to_action", actions, "share_options", options,
                "reward_widget", !earned.isEmpty());
        JsonArray conditions = new JsonArray();
        conditions.add(object("title", "Share your link", "description", "Send your link or code " + code + " to a friend.", "logo_url", null));
        conditions.add(object("title", "Your friend signs up", "description", "Your friend signs up with your code and completes a first stay.", "logo_url", null));
        conditions.add(object("title", "You earn a reward", "description", "The reward shows under your rewards, ready to claim.", "logo_url", null));
        JsonArray terms = new JsonArray();
        terms.add(object("name", "Refer and earn: terms", "content",
                "You earn a reward when a friend signs up with your code and completes a first stay. Rewards cannot be exchanged for cash."));
        return bookings.answer(q, object("success", true, "user_referral", referral,
                "term_and_condition", terms, "referral_condition", conditions));
    }

    /** The user's referral code: the first letters of the first name (or "BL") and the user id. */
    static String referralCode(Store.User u) {
        String letters = u.firstName == null ? "" : u.firstName.replaceAll("[^A-Za-z]", "").toUpperCase(java.util.Locale.ROOT);
        return (letters.isEmpty() ? "BL" : letters.substring(0, Math.min(4, letters.length()))) + u.id;
    }

    private List<JsonObject> rewards(Store.User u) {
        List<JsonObject> out = new ArrayList<>();
        LocalDate joined = Instant.ofEpochMilli(u.createdAt).atZone(ZoneOffset.UTC).toLocalDate();
        for (JsonElement e : bookings.rules.getAsJsonArray("promos")) {
            JsonObject p = e.getAsJsonObject();
            if (!p.get("new_users_only").getAsBoolean()) {
                continue;
            }
            boolean used = false;
            for (Store.Booking b : store.bookings.values()) {
                used |= u.id.equals(b.userId) && b.promoCode.equals(p.get("code").getAsString()) && !bookings.statusCode(b).equals("Cancelled");
            }
            LocalDate expires = joined.plusDays(30);
            String status = used ? "claimed" : expires.isBefore(LocalDate.now()) ? "expired" : "unclaimed";
            out.add(reward(p.get("title").getAsString(), "Use code " + p.get("code").getAsString() + " on your first booking.",
                    "promo", p.get("percent").getAsInt() + "%", status, joined, expires, p.get("code").getAsString()));
        }
        for (Store.Booking b : store.bookings.values()) {
            if (u.id.equals(b.userId) && !b.refundVoucher.isEmpty()) {
                LocalDate from = LocalDate.ofEpochDay(b.createdAt / 86_400_000L);
                boolean used = false;
                for (Store.Booking o : store.bookings.values()) {
                    used |= o.promoCode.equals(b.refundVoucher) && !bookings.statusCode(o).equals("Cancelled");
                }
                out.add(reward("Refund voucher", "The refund of booking " + b.refno + " as a voucher.", "voucher",
                        data.currency(b.currency).get("symbol").getAsString() + " " + StartHandler.money(b.refundAmount, data.currency(b.currency)),
                        used ? "claimed" : from.plusMonths(6).isBefore(LocalDate.now()) ? "expired" : "unclaimed", from, from.plusMonths(6), b.refundVoucher));
            }
        }
        return out;
    }

    /** A voucher of REFERRAL_REWARD_IDR (in the user's currency) for each friend who signed up with the user's code, open for 6 months. */
    private List<JsonObject> referralRewards(Store.User u) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject cur = data.currency(u.currency);
        for (Store.User f : store.users.values()) {
            if (u.id.equals(f.referredBy)) {
                LocalDate from = Instant.ofEpochMilli(f.createdAt).atZone(ZoneOffset.UTC).toLocalDate();
                String status = f.referralClaimed ? "claimed" : from.plusMonths(6).isBefore(LocalDate.now()) ? "expired" : "unclaimed";
                out.add(reward("Referral reward", f.firstName + " signed up with your referral code.", "voucher",
                        cur.get("symbol").getAsString() + " " + StartHandler.money(REFERRAL_REWARD_IDR * cur.get("per_idr").getAsDouble(), cur), status, from, from.plusMonths(6), "REF" + f.id));
            }
        }
        return out;
    }

    private static final long REFERRAL_REWARD_IDR = 50_000;

    /** Claims the user's unclaimed referral reward named by token; its voucher is the answer. */
    private Resp claim(Req q) {
        Store.User u = bookings.user(q);
        for (Store.User f : store.users.values()) {
            if (u.id.equals(f.referredBy) && q.text("token").equals("REF" + f.id)) {
                JsonObject r = referralRewards(u).stream().filter(x -> x.get("token").getAsString().equals("REF" + f.id)).findFirst().get();
                if (!r.get("status").getAsString().equals("unclaimed")) {
                    throw bookings.encrypted(q, 422, "This reward was already claimed or has expired.");
                }
                f.referralClaimed = true;
                return bookings.answer(q, object("token", r.get("token").getAsString(), "title", r.get("title").getAsString(),
                        "sub_title", r.get("sub_title").getAsString(), "reward_value", r.get("reward_value").getAsString(),
                        "reward_category", r.get("reward_category").getAsString(), "image_url", null));
            }
        }
        throw bookings.encrypted(q, 404, "This reward was not found.");
    }

    private static JsonObject reward(String title, String sub, String category, String value, String status,
            LocalDate earned, LocalDate expires, String token) {
        return object("title", title, "sub_title", sub, "reward_category", category, "sub_category", null, "reward_value", value,
                "status", status, "earned_on", earned.toString(), "start_date", earned.toString(), "expire_date", expires.toString(),
                "reward_title_button", status.equals("unclaimed") ? "Use now" : null, "reward_image_url", null, "token", token,
                "isCardShown", !status.equals("unclaimed"));
    }

    /** Filters by id (token), type (reward_category) and status ("0"/"unclaimed", "1"/"claimed", "2"/"expired"), 10 a page. */
    private Resp list(Req q, List<JsonObject> all) {
        // The user rewards list sends its filter row's value (user_reward_filter_list_new: "0" promo, "1" voucher) as type.
        String type = q.text("type");
        if (type.matches("[01]")) {
            type = new String[] {"promo", "voucher"}[Integer.parseInt(type)];
        }
        // The referral rewards list sends its filter row's value (referral_reward_filter_list) as reward_category.
        String status = q.text("status").isEmpty() ? q.text("reward_category") : q.text("status");
        String[] names = {"unclaimed", "claimed", "expired"};
        if (status.matches("[0-2]")) {
            status = names[Integer.parseInt(status)];
        }
        List<JsonObject> found = new ArrayList<>();
        int unclaimed = 0;
        for (JsonObject r : all) {
            unclaimed += r.get("status").getAsString().equals("unclaimed") ? 1 : 0;
            // ScratchRewardDialogFragment asks for the scratched card alone (id: its token).
            if ((type.isEmpty() || type.equals(r.get("reward_category").getAsString()))
                    && (q.text("id").isEmpty() || q.text("id").equals(r.get("token").getAsString()))
                    && (status.isEmpty() || status.equals("all") || status.equals(r.get("status").getAsString()))) {
                found.add(r);
            }
        }
        int page = Math.max(1, q.text("page").isEmpty() ? 1 : Integer.parseInt(q.text("page")));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * 10; i < Math.min(found.size(), page * 10); i++) {
            list.add(found.get(i));
        }
        return bookings.answer(q, object("rewards", list, "load_more", found.size() > page * 10, "unclaimed_count", unclaimed));
    }
}

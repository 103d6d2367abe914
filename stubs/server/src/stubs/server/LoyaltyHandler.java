/*
 * Stand-in for the app's backend, written from the app's calls.
 *
 * Red Club: the programme page, the user's tier, points and membership (all worked out from the
 * user's own bookings, with the rules of data/loyalty.json), the points history, and what the
 * booking summary does with it: add or remove a membership plan, use or stop using points. The
 * plan is a purchase: it only becomes the user's membership once its booking is paid (billing,
 * so only a test's /__stub/mark_paid does that).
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
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class LoyaltyHandler {
    /** A membership bought on its own (the Red Club page's buy sheet), paid through the pay-now page. */
    private static final class Purchase {
        String id;
        String userId;
        String planId;
        double price;
        String currency;
        boolean paid;
        long createdAt;
        /** The day it starts: its purchase, or for a renewal the end of the membership that runs. */
        LocalDate startsOn;
        String transactionId;
        /** The payment_channel pay_now was asked with, whose method the voucher names. */
        String channel = "";
    }

    private final Store store;
    private final DataSet data;
    private final BookingHandler bookings;
    private final JsonObject rules;
    /** The tier each user last saw the animation for (mark_show_animation). */
    private final Map<String, String> animationSeen = new HashMap<>();
    private final Map<String, Purchase> purchases = new HashMap<>();
    /** The pay-now page's payment methods' names by their payment_channel (data/payments.json). */
    private final Map<String, String> methodNames = new HashMap<>();
    private long nextPurchaseId = 5001;

    LoyaltyHandler(Store store, DataSet data, BookingHandler bookings, Path dataDir) throws IOException {
        this.store = store;
        this.data = data;
        this.bookings = bookings;
        this.rules = JsonParser.parseString(Files.readString(dataDir.resolve("loyalty.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement g : JsonParser.parseString(Files.readString(dataDir.resolve("payments.json"), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonArray("groups")) {
            for (JsonElement m : g.getAsJsonObject().getAsJsonArray("methods")) {
                methodNames.put(m.getAsJsonObject().get("parent_code").getAsString(), m.getAsJsonObject().get("name").getAsString());
            }
        }
        // payment_options (PaymentHandler) of a membership bought on its own: what the pay-now page shows it pays for.
        bookings.membershipDetail = this::purchaseDetail;
        // The voucher of a Red Club member's confirmed or completed stay asks how the membership goes
        // (BookingVoucherActivity: show_rc_feedback_widget, AskFeedBackWidget's "part of Red Club membership").
        bookings.rcFeedbackWidget = bookings.rcFeedbackWidget.and(b -> {
            Store.User u = b.userId == null ? null : store.users.get(b.userId);
            String status = bookings.statusCode(b);
            return u != null && (membership(u) != null || purchased(u) != null) && (status.equals("Confirmed") || status.equals("Completed"));
        });
        bookings.membershipPayNow = this::payPurchase;
    }

    void register(BackendServer.Routes r) {
        // Splash prefetch / Red Club page (Api.fetchLoyaltyProgramsData): LoyaltyProgramsData.
        r.add("GET", "/api/v14/loyalty_programs", this::programs);
        // FetchRedClubLoyaltyCoroutine (Api.getUserLoyaltyRedClub): RedClubLoyaltyData, encrypted.
        r.add("GET", "/api/v18/club_profile", this::profile);
        // LoyaltyRecentTransactionsFetch (page): LoyaltyRecentTransactionModel, encrypted.
        r.add("GET", "/api/v18/recent_redpoints", this::transactions);
        // RedClubPlansContinuation (Api.getRedClubPlanNew): RedClubTierPlans, encrypted.
        r.add("GET", "/api/v18/club_member", this::plans);
        // LoyaltyProgramFragment (request 140, encrypted query data: locale, domain_name): LoyaltyDataModel, encrypted.
        r.add("GET", "/api/v16/club_loyalty_plans", this::programmePlans);
        // RcViewModel (salt, club_membership_id), RemoveRedClubTierMembershipCoroutine2, RedClubLoyaltyPoints,
        // RemoveRedClubPointsCoroutine: the booking (HotelAvailabilityModel), encrypted.
        // Without a booking (no salt), LoyaltyBuyRedClubBottomSheetDialog's buy: a membership bought on its own,
        // {user_club_membership: {id}} for the pay-now page.
        r.add("PUT", "/api/v18/add_membership", q -> q.text("salt").isEmpty() ? buyPlan(q) : bookings.answer(q, bookings.availability(addPlan(q))));
        r.add("PUT", "/api/v18/remove_membership", q -> bookings.answer(q, bookings.availability(removePlan(q))));
        r.add("PUT", "/api/v18/apply_door_points", q -> bookings.answer(q, bookings.availability(usePoints(q))));
        r.add("PUT", "/api/v18/remove_door_points", q -> bookings.answer(q, bookings.availability(dropPoints(q))));
        // LoyaltyViewModel.updateLoyaltyMarkAnimation: the tier-up animation was shown.
        r.add("POST", "/api/v18/mark_show_animation", this::markAnimation);
        // LoyaltyRedClubVoucherActivity (BdRepository.getRedClubVoucher, query user_club_membership_id): RedClubDataModel.
        r.add("POST", "/api/v10/club_membership_voucher", this::voucher);
        // Billing: only a test pays a membership bought on its own.
        r.add("POST", "/__stub/mark_membership_paid", this::markPurchasePaid);
    }

    // ---- what the user has

    private List<Store.Booking> mine(Store.User u) {
        List<Store.Booking> list = new ArrayList<>();
        for (Store.Booking b : store.bookings.values()) {
            if (u.id.equals(b.userId)) {
                list.add(b);
            }
        }
        return list;
    }

    private int roomNights(Store.User u) {
        int n = 0;
        for (Store.Booking b : mine(u)) {
            if (bookings.statusCode(b).equals("Completed")) {
                n += (int) ChronoUnit.DAYS.between(b.checkIn, b.checkOut) * b.rooms;
            }
        }
        return n;
    }

    private JsonObject tier(int nights) {
        JsonObject best = null;
        for (JsonElement e : rules.getAsJsonArray("tiers")) {
            if (nights >= e.getAsJsonObject().get("nights").getAsInt()) {
                best = e.getAsJsonObject();
            }
        }
        return best;
    }

    private JsonObject nextTier(int nights) {
        for (JsonElement e : rules.getAsJsonArray("tiers")) {
            if (nights < e.getAsJsonObject().get("nights").getAsInt()) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private int earned(Store.Booking b, JsonObject tier) {
        if (!bookings.statusCode(b).equals("Completed")) {
            return 0;
        }
        double idr = data.convert(bookings.total(b), b.currency, data.currency("IDR"));
        return (int) Math.floor(idr / 10000 * rules.get("points_per_10000_idr").getAsDouble() * tier.get("multiplier").getAsDouble());
    }

    private int balance(Store.User u) {
        JsonObject t = tier(roomNights(u));
        int points = 0;
        for (Store.Booking b : mine(u)) {
            points += earned(b, t);
            if (!bookings.statusCode(b).equals("Cancelled")) {
                points -= b.pointsUsed;
            }
        }
        return Math.max(0, points);
    }

    /** The paid booking that carries the user's current membership, or null. */
    private Store.Booking membership(Store.User u) {
        for (Store.Booking b : mine(u)) {
            if (!b.planId.isEmpty() && b.paid && !bookings.statusCode(b).equals("Cancelled") && expiry(b).isAfter(LocalDate.now())) {
                return b;
            }
        }
        return null;
    }

    /** The paid membership bought on its own that is still running (the one that runs longest, renewals included), or null. */
    private Purchase purchased(Store.User u) {
        Purchase found = null;
        for (Purchase p : purchases.values()) {
            if (p.userId.equals(u.id) && p.paid && purchaseExpiry(p).isAfter(LocalDate.now())
                    && (found == null || purchaseExpiry(p).isAfter(purchaseExpiry(found)))) {
                found = p;
            }
        }
        return found;
    }

    /** The name of the plan of the user's paid membership (with a booking or on its own), or null: the user answer's user_loyalty_type. */
    String heldPlan(Store.User u) {
        Store.Booking m = membership(u);
        Purchase bought = m == null ? purchased(u) : null;
        return m == null && bought == null ? null : plan(m != null ? m.planId : bought.planId).get("name").getAsString();
    }

    private LocalDate purchaseExpiry(Purchase p) {
        return p.startsOn.plusMonths(plan(p.planId).get("months").getAsInt());
    }

    private LocalDate expiry(Store.Booking b) {
        return Instant.ofEpochMilli(b.createdAt).atZone(ZoneOffset.UTC).toLocalDate().plusMonths(plan(b.planId).get("months").getAsInt());
    }

    private JsonObject plan(String id) {
        for (JsonElement e : rules.getAsJsonArray("plans")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    // ---- pages

    private Resp programs(Req q) {
        // The signed-in member's tier (as the profile answers it), which is not offered again.
        Store.User u = store.signedIn(q.bearers);
        String held = u != null && (membership(u) != null || purchased(u) != null) ? tier(roomNights(u)).get("tier").getAsString() : null;
        JsonArray tiers = new JsonArray();
        JsonArray graph = new JsonArray();
        for (JsonElement e : rules.getAsJsonArray("tiers")) {
            JsonObject t = e.getAsJsonObject();
            JsonArray benefits = new JsonArray();
            for (JsonElement be : t.getAsJsonArray("benefits")) {
                benefits.add(object("title", be.getAsJsonArray().get(0).getAsString(), "message", be.getAsJsonArray().get(1).getAsString(), "highlight", true, "image", null));
            }
            tiers.add(object("tier", t.get("tier").getAsString(), "tier_name", t.get("name").getAsString(), "tier_color", t.get("color").getAsString(),
                    "room_nights", t.get("nights").getAsString(), "tier_message", "From " + t.get("nights").getAsInt() + " room nights",
                    "benefits", benefits, "is_purchase_allowed", t.get("tier").getAsString().equals("1") && !t.get("tier").getAsString().equals(held)));
            graph.add(object("label", t.get("name").getAsString(), "value", t.get("multiplier").getAsString() + "x"));
        }
        return Resp.json(object("faq", pairs("faq", "question", "answer"), "how_it_works", pairs("how_it_works", "title", "subtitle"),
                "redclub_tiers", tiers, "terms", rules.get("terms").getAsString(),
                "point_booster", object("title", "Use your points", "subtitle", "1 point = Rp " + rules.get("point_value_idr").getAsInt(),
                        "unit_points", "1", "currency_message", "Rp " + rules.get("point_value_idr").getAsInt(), "booster_graph", graph)));
    }

    private JsonArray pairs(String name, String a, String b) {
        JsonArray out = new JsonArray();
        for (JsonElement e : rules.getAsJsonArray(name)) {
            out.add(object(a, e.getAsJsonArray().get(0).getAsString(), b, e.getAsJsonArray().get(1).getAsString()));
        }
        return out;
    }

    private Resp profile(Req q) {
        Store.User u = bookings.user(q);
        int nights = roomNights(u);
        JsonObject t = tier(nights);
        JsonObject next = nextTier(nights);
        JsonObject c = data.currencyFor(u.currency, u.domain);
        double saving = 0;
        for (Store.Booking b : mine(u)) {
            if (!bookings.statusCode(b).equals("Cancelled")) {
                saving += data.convert(b.memberDiscount + b.pointsDiscount, b.currency, c);
            }
        }
        Store.Booking m = membership(u);
        Purchase bought = m == null ? purchased(u) : null;
        int points = balance(u);
        // Only a member (a paid membership, with a booking or on its own) has a tier: the app reads a
        // tier as membership (LoyaltyDataCallback: the member's view, no buy button).
        boolean member = m != null || bought != null;
        JsonArray benefits = new JsonArray();
        for (JsonElement be : t.getAsJsonArray("benefits")) {
            benefits.add(object("title", be.getAsJsonArray().get(0).getAsString(), "image", null));
        }
        return bookings.answer(q, object("tier", member ? t.get("tier").getAsString() : null, "tier_name", member ? t.get("name").getAsString() : null,
                "tier_color", member ? t.get("color").getAsString() : null, "point_balance", String.valueOf(points), "ct_point_balance", points,
                "room_night", nights, "club_saving", StartHandler.money(saving, c), "currency_symbol", c.get("symbol").getAsString(),
                "show_animation", !t.get("tier").getAsString().equals(animationSeen.getOrDefault(u.id, "1")),
                "loyalty_purchased", m != null || bought != null, "user_club_membership_status", m == null && bought == null ? "inactive" : "success",
                "user_club_membership_id", m != null ? m.planId : bought != null ? bought.id : "",
                "red_club_expiry_date", m != null ? expiry(m).toString() : bought != null ? purchaseExpiry(bought).toString() : "",
                "benefits", member ? benefits : new JsonArray(), "loyalty_slider", new JsonArray(),
                "next_tier", next == null ? null : object("tier", next.get("tier").getAsString(), "tier_name", next.get("name").getAsString(),
                        "room_nights", next.get("nights").getAsInt(), "progress_header", (next.get("nights").getAsInt() - nights)
                                + " more room nights to " + next.get("name").getAsString(), "progress_header_color", next.get("color").getAsString(),
                        "cta", "Book now", "progress_message", "Stay more to reach " + next.get("name").getAsString() + ".")));
    }

    private Resp transactions(Req q) {
        Store.User u = bookings.user(q);
        int nights = roomNights(u);
        JsonObject t = tier(nights);
        List<JsonObject> items = new ArrayList<>();
        for (Store.Booking b : mine(u)) {
            JsonObject h = bookings.hotel(b.hotelId);
            int e = earned(b, t);
            if (e > 0) {
                items.add(object("date", b.checkOut.toString(), "hotel_name", h.get("name").getAsString(),
                        "lead_image", h.getAsJsonArray("photos").get(0).getAsString(), "points", e, "type", "earned"));
            }
            if (b.pointsUsed > 0 && !bookings.statusCode(b).equals("Cancelled")) {
                items.add(object("date", LocalDate.ofEpochDay(b.createdAt / 86_400_000L).toString(), "hotel_name", h.get("name").getAsString(),
                        "lead_image", h.getAsJsonArray("photos").get(0).getAsString(), "points", b.pointsUsed, "type", "used"));
            }
        }
        items.sort((a, b) -> b.get("date").getAsString().compareTo(a.get("date").getAsString()));
        int page = Math.max(1, q.text("page").isEmpty() ? 1 : Integer.parseInt(q.text("page")));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * 10; i < Math.min(items.size(), page * 10); i++) {
            list.add(items.get(i));
        }
        int points = balance(u);
        // As on the profile: only a paid member has a tier; to anyone else the points page shows the
        // next tier's progress (LoyaltyPointsStateHandler: no tier and a next tier = the upgrade card).
        boolean member = membership(u) != null || purchased(u) != null;
        JsonObject next = nextTier(nights);
        return bookings.answer(q, object("unit_points", 1, "currency_symbol", "Rp", "currency_message", "1 point = Rp " + rules.get("point_value_idr").getAsInt(),
                "tier", member ? t.get("tier").getAsString() : null, "tier_name", member ? t.get("name").getAsString() : null,
                "tier_color", member ? t.get("color").getAsString() : null,
                "point_balance", String.valueOf(points), "converted_redpoint_balance", String.valueOf(points * rules.get("point_value_idr").getAsInt()),
                "earn_message", "Earn points on every completed stay.", "expire_message", "", "load_more", items.size() > page * 10,
                "next_tier", next == null ? null : object("tier", next.get("tier").getAsString(), "tier_name", next.get("name").getAsString(),
                        "room_nights", next.get("nights").getAsInt(), "current_room_nights", nights, "progress_header", (next.get("nights").getAsInt() - nights)
                                + " more room nights to " + next.get("name").getAsString(), "progress_header_color", next.get("color").getAsString(),
                        "cta", "Book now", "progress_message", "Stay more to reach " + next.get("name").getAsString() + "."),
                "transactions", list));
    }

    private Resp plans(Req q) {
        Store.Booking b = q.text("salt").isEmpty() ? null : bookings.own(q);
        JsonObject c = b != null ? data.currency(b.currency) : data.currencyFor(q.str("currency"), q.str("domain_name"));
        JsonArray list = new JsonArray();
        for (JsonElement e : rules.getAsJsonArray("plans")) {
            JsonObject p = e.getAsJsonObject();
            list.add(object("id", p.get("id").getAsString(), "tier", p.get("tier").getAsString(), "tier_name", p.get("name").getAsString(),
                    "currency", c.get("code").getAsString(), "currency_symbol", c.get("symbol").getAsString(),
                    "price", data.priceText(p, c),
                    "expiry_months", p.get("months").getAsString(), "expiry_days", String.valueOf(p.get("months").getAsInt() * 30),
                    "discount_percent", p.get("discount_percent").getAsString()));
        }
        return bookings.answer(q, object("plans", list, "selected", b != null && !b.planId.isEmpty()));
    }

    /**
     * The legacy loyalty programme's rows (LoyaltyDataModel.LoyaltyDataRow, shown by LoyaltyAdapter): one
     * per plan, its price in the site's currency and its tier's benefits; to a signed-in member the row
     * of the plan they hold carries status 1 and the membership's end.
     */
    private Resp programmePlans(Req q) {
        Store.User u = store.signedIn(q.bearers);
        Store.Booking m = u == null ? null : membership(u);
        Purchase bought = u == null || m != null ? null : purchased(u);
        String heldPlan = m != null ? m.planId : bought != null ? bought.planId : "";
        String heldUntil = m != null ? expiry(m).toString() : bought != null ? purchaseExpiry(bought).toString() : "";
        JsonObject c = data.currencyFor(q.str("currency"), q.str("domain_name"));
        JsonArray rows = new JsonArray();
        for (JsonElement e : rules.getAsJsonArray("plans")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject tier = null;
            for (JsonElement te : rules.getAsJsonArray("tiers")) {
                if (te.getAsJsonObject().get("tier").getAsString().equals(p.get("tier").getAsString())) {
                    tier = te.getAsJsonObject();
                }
            }
            StringBuilder content = new StringBuilder(c.get("symbol").getAsString() + " "
                    + data.priceText(p, c));
            for (JsonElement be : tier.getAsJsonArray("benefits")) {
                content.append("\n").append(be.getAsJsonArray().get(0).getAsString());
            }
            boolean held = p.get("id").getAsString().equals(heldPlan);
            rows.add(object("category", tier.get("name").getAsString(), "card_type", p.get("tier").getAsInt(),
                    "heading", p.get("name").getAsString(), "content", content.toString(),
                    "expiry_date", held ? heldUntil : "", "status", held ? 1 : 0));
        }
        return bookings.answer(q, object("plans", rows));
    }

    // ---- on the booking summary

    private Store.Booking pendingOwn(Req q) {
        Store.Booking b = bookings.own(q);
        if (!b.status.equals("pending") || b.userId == null) {
            throw bookings.encrypted(q, 422, b.userId == null ? "Please log in to use Red Club." : "This booking can no longer be changed.");
        }
        return b;
    }

    private Store.Booking addPlan(Req q) {
        Store.Booking b = pendingOwn(q);
        String id = BookingHandler.first(q.str("club_membership_id"), q.str("loyalty_program_id"), q.str("user_club_membership_id"));
        JsonObject p = id == null ? null : plan(id);
        if (p == null) {
            throw bookings.encrypted(q, 422, "Please choose a Red Club plan.");
        }
        if (membership(store.users.get(b.userId)) != null || purchased(store.users.get(b.userId)) != null) {
            throw bookings.encrypted(q, 422, "You are already a Red Club member.");
        }
        JsonObject c = data.currency(b.currency);
        b.planId = p.get("id").getAsString();
        b.planPrice = data.priceIn(p, c);
        b.memberDiscount = Double.parseDouble(StartHandler.money(b.roomAmount * p.get("discount_percent").getAsDouble() / 100, c));
        return b;
    }

    private Store.Booking removePlan(Req q) {
        Store.Booking b = pendingOwn(q);
        b.planId = "";
        b.planPrice = 0;
        b.memberDiscount = 0;
        return b;
    }

    private Store.Booking usePoints(Req q) {
        Store.Booking b = pendingOwn(q);
        b.pointsUsed = 0;
        b.pointsDiscount = 0;
        int points = balance(store.users.get(b.userId));
        if (points <= 0) {
            throw bookings.encrypted(q, 422, "You have no points to use yet.");
        }
        JsonObject c = data.currency(b.currency);
        double pointValue = data.convert(rules.get("point_value_idr").getAsDouble(), "IDR", c);
        double cap = b.roomAmount * rules.get("max_points_share_percent").getAsDouble() / 100;
        int use = (int) Math.min(points, Math.floor(cap / pointValue));
        b.pointsUsed = use;
        b.pointsDiscount = Double.parseDouble(StartHandler.money(use * pointValue, c));
        return b;
    }

    private Store.Booking dropPoints(Req q) {
        Store.Booking b = pendingOwn(q);
        b.pointsUsed = 0;
        b.pointsDiscount = 0;
        return b;
    }

    private Resp markAnimation(Req q) {
        Store.User u = bookings.user(q);
        animationSeen.put(u.id, tier(roomNights(u)).get("tier").getAsString());
        return bookings.answer(q, object("success", true));
    }

    // ---- a membership bought on its own

    private Resp buyPlan(Req q) {
        Store.User u = bookings.user(q);
        String id = BookingHandler.first(q.str("club_membership_id"), q.str("loyalty_program_id"));
        JsonObject p = id == null ? null : plan(id);
        if (p == null) {
            throw bookings.encrypted(q, 422, "Please choose a Red Club plan.");
        }
        JsonObject c = data.currencyFor(q.str("currency"), q.str("domain_name"));
        Purchase m = new Purchase();
        m.id = String.valueOf(nextPurchaseId++);
        m.userId = u.id;
        m.planId = p.get("id").getAsString();
        m.currency = c.get("code").getAsString();
        m.price = data.priceIn(p, c);
        m.createdAt = Store.now();
        // A member renews (MoreFragment: "Renew" / "Extend"): the new plan follows the running membership.
        m.startsOn = Instant.ofEpochMilli(m.createdAt).atZone(ZoneOffset.UTC).toLocalDate();
        if (membership(u) != null && expiry(membership(u)).isAfter(m.startsOn)) {
            m.startsOn = expiry(membership(u));
        }
        if (purchased(u) != null && purchaseExpiry(purchased(u)).isAfter(m.startsOn)) {
            m.startsOn = purchaseExpiry(purchased(u));
        }
        purchases.put(m.id, m);
        return bookings.answer(q, object("user_club_membership", object("id", m.id, "club_membership_id", m.planId),
                "currency", m.currency, "currency_symbol", c.get("symbol").getAsString()));
    }

    private Resp voucher(Req q) {
        Store.User u = bookings.user(q);
        Purchase m = purchases.get(q.text("user_club_membership_id"));
        if (m == null || !m.userId.equals(u.id)) {
            throw new ApiError(404, 404, "We could not find this membership.");
        }
        JsonObject p = plan(m.planId);
        JsonObject c = data.currency(m.currency);
        LocalDate start = m.startsOn;
        return Resp.json(object("user_club_memebship_id", Integer.parseInt(m.id), "member_id", Integer.parseInt(m.id),
                "member_name", (u.firstName + " " + u.lastName).trim(), "tier", p.get("name").getAsString(),
                "start_date", start.toString(), "end_date", purchaseExpiry(m).toString(), "currency", m.currency,
                "currency_symbol", c.get("symbol").getAsString(), "amount", m.price, "status", m.paid ? "Paid" : "Waiting for payment",
                "payment_channel", m.paid ? methodNames.getOrDefault(m.channel, "") : "", "transaction_id", m.paid ? m.transactionId : "", "payment_status", m.paid ? 1 : 0));
    }

    /**
     * The pay-now page's payment of a membership bought on its own (PaymentDataModel): billing, so it
     * stays as the test hook left it; unpaid by card, the order for the payment SDK (as a booking's);
     * else no gateway page (target_url null), the app goes on to the membership's voucher, which shows
     * whether it is paid.
     */
    private Resp payPurchase(Req q) {
        Store.User u = bookings.user(q);
        Purchase m = purchases.get(q.text("user_club_membership_id"));
        if (m == null || !m.userId.equals(u.id)) {
            throw bookings.encrypted(q, 404, "We could not find this membership.");
        }
        m.channel = q.text("payment_channel");
        if (!m.paid && BookingHandler.cardChannel(q)) {
            JsonObject card = bookings.cardOrder(m.id, "Red Club membership " + m.id, m.currency, m.price, u.id, u.email, u.phone);
            card.addProperty("user_club_membership_id", m.id);
            return bookings.answer(q, card);
        }
        return bookings.answer(q, object("status", m.paid ? "paid" : "unpaid", "redirect", false, "target_url", null,
                "user_club_membership_id", m.id, "message", m.paid ? "" : "The payment was not completed."));
    }

    /** PnRedClubModel of the caller's membership bought on its own that the request names, or null. */
    private JsonObject purchaseDetail(Req q) {
        Purchase m = purchases.get(q.text("user_club_membership_id"));
        Store.User u = store.signedIn(q.bearers);
        if (m == null || u == null || !m.userId.equals(u.id)) {
            return null;
        }
        return object("is_red_club_buy", true, "red_club_duration", plan(m.planId).get("months").getAsInt());
    }

    private Resp markPurchasePaid(Req q) {
        Purchase m = purchases.get(q.text("user_club_membership_id"));
        if (m == null) {
            throw new ApiError(404, 404, "No such membership.");
        }
        if (!m.paid) {
            m.paid = true;
            m.transactionId = "RC" + Store.digits(10);
        }
        return Resp.json(object("success", true, "user_club_membership_id", m.id));
    }
}

/*
 * Stand-in for the app's backend, written from the app's calls.
 *
 * The pay-now page's payment methods and the user's linked wallets (data/payments.json).
 * payment_options answers the purchase the page names (gift_cards_order_id, user_club_membership_id
 * of a membership bought on its own, else the client's newest unpaid booking; amount when set) with
 * what it is (gift_cards_order, red_club, hotel_detail) and its methods: each group with the
 * methods of the booking's currency, a warning when the amount is outside the group's range, the
 * methods the user has paid with before (else the recommended ones) as "Most used", a linked
 * wallet as quick pay, and the booking's payment timer.
 * get_pay_accounts lists the user's linked wallets; pay_account links a wallet (the call the pay-now
 * page makes when the wallet app sends the user back) or unlinks it (payment settings). Nothing
 * here takes money: pay_now (BookingHandler) leaves every booking unpaid.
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
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class PaymentHandler {
    private static final int MOST_USED = 3;

    private final Store store;
    private final DataSet data;
    private final BookingHandler bookings;
    private final JsonArray groups;
    /** Linked wallets of each user id: parent_code -> when it was linked. */
    private final Map<String, Map<String, Long>> linked = new HashMap<>();

    PaymentHandler(Store store, DataSet data, BookingHandler bookings, Path dataDir) throws IOException {
        this.store = store;
        this.data = data;
        this.bookings = bookings;
        this.groups = JsonParser.parseString(Files.readString(dataDir.resolve("payments.json"), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonArray("groups");
    }

    void register(BackendServer.Routes r) {
        // ExchangeVm PaymentOptions (PnSharedViewModel.fetchPaymentOptions' query): PgModel, encrypted.
        r.add("GET", "/api/v16/payment_options", this::paymentOptions);
        // ExchangeVm LinkedPaymentOptions (ProfilePaymentSettingsActivity): PaymentLinkedOptionResponse, encrypted.
        r.add("GET", "/api/v16/get_pay_accounts", this::linkedAccounts);
        // ExchangeVm Link/UnlinkPaymentWallet (data: payment_channel; action "unlink", source, phone from the settings): LinkWalletResponse, encrypted.
        r.add("POST", "/api/v16/pay_account", this::payAccount);
        // ZeroPaymentHandler (data: ZeroPaymentObj, booking_salt): a booking with nothing left to pay is confirmed, ZeroPaymentModel encrypted.
        r.add("POST", "/api/v16/payment_cipher", this::zeroPayment);
    }

    /** Confirms a pending booking whose total is nothing (gift card, voucher or points cover it): no money is taken. */
    private Resp zeroPayment(Req q) {
        Store.Booking b = bookings.own(q);
        if (!b.status.equals("pending") || bookings.expired(b)) {
            throw bookings.encrypted(q, 422, "This booking can no longer be confirmed.");
        }
        if (bookings.total(b) > 0.005) {
            throw bookings.encrypted(q, 422, "This booking still has an amount to pay.");
        }
        JsonObject guest = q.params.has("guest_detail") && q.params.get("guest_detail").isJsonObject() ? q.params.getAsJsonObject("guest_detail") : new JsonObject();
        String guestName = ((guest.has("first_name") ? guest.get("first_name").getAsString() : "") + " " + (guest.has("last_name") ? guest.get("last_name").getAsString() : "")).trim();
        b.guestName = guestName.isEmpty() ? b.guestName : guestName;
        b.email = q.text("email").isEmpty() ? b.email : q.text("email");
        b.phone = guest.has("phone") && !guest.get("phone").getAsString().isEmpty() ? guest.get("phone").getAsString() : b.phone;
        b.status = "confirmed";
        b.paid = true;
        b.paymentMethod = "zero_payment";
        return bookings.answer(q, object("booking_salt", b.salt, "payment_method", b.paymentMethod, "payment_status", "paid",
                "booking_id", b.refno, "amount", 0.0, "currency", b.currency, "booking_status", "confirmed"));
    }

    // ---- payment methods

    private Resp paymentOptions(Req q) {
        Store.Token t = store.live(q.bearers);
        if (t == null) {
            throw ApiError.invalidToken();
        }
        Store.User u = t.userId == null ? null : store.users.get(t.userId);
        // The purchase the page names (PaymentSubmitAction): a gift card order, a membership bought on its own, else its booking.
        JsonObject giftCards = bookings.giftCardOrderDetail.apply(q);
        JsonObject redClub = bookings.membershipDetail.apply(q);
        Store.Booking b = giftCards == null && redClub == null ? pendingBooking(t) : null;
        JsonObject currency = b != null ? data.currency(b.currency)
                : data.currencyFor(BookingHandler.first(q.str("currency"), u == null ? null : u.currency), q.str("domain_name"));
        String code = currency.get("code").getAsString();
        double amount = b != null ? bookings.total(b) : 0;
        try {
            if (!q.text("amount").isEmpty()) {
                amount = Double.parseDouble(q.text("amount").replace(",", ""));
            }
        } catch (NumberFormatException ignored) {
            // an amount the page could not format: the booking's own total stands
        }
        Map<String, Long> wallets = u == null ? Map.of() : linked.getOrDefault(u.id, Map.of());
        List<String> used = mostUsed(u);
        JsonArray list = new JsonArray();
        List<JsonObject> usable = new ArrayList<>();
        List<JsonObject> recommended = new ArrayList<>();
        for (JsonElement e : groups) {
            JsonObject g = e.getAsJsonObject();
            JsonArray methods = new JsonArray();
            String warning = "";
            if (!takes(g, code)) {
                warning = "Not available for payments in " + code + ".";
            } else {
                warning = rangeWarning(g, amount, currency);
                for (JsonElement m : g.getAsJsonArray("methods")) {
                    JsonObject pm = method(m.getAsJsonObject(), g, wallets);
                    methods.add(pm);
                    if (warning.isEmpty()) {
                        usable.add(pm);
                        if (m.getAsJsonObject().has("recommended") && m.getAsJsonObject().get("recommended").getAsBoolean()) {
                            recommended.add(pm);
                        }
                    }
                }
            }
            list.add(object("category", g.get("category").getAsString(), "code", g.get("code").getAsString(), "payment_methods", methods,
                    "lead_icon", g.get("lead_icon").getAsString(), "lead_images", new JsonArray(), "show_otp_screen", false, "warning", warning));
        }
        // "Most used": the methods this user paid with before, most often first; else the recommended ones.
        List<JsonObject> top = new ArrayList<>();
        for (String c : used) {
            for (JsonObject pm : usable) {
                if (top.size() < MOST_USED && pm.get("parent_code").getAsString().equals(c)) {
                    top.add(pm);
                }
            }
        }
        if (top.isEmpty()) {
            top.addAll(recommended.subList(0, Math.min(MOST_USED, recommended.size())));
        }
        JsonArray rc = new JsonArray();
        for (JsonObject pm : top) {
            pm.addProperty("is_recommended", true);
            rc.add(pm);
        }
        if (!top.isEmpty()) {
            top.get(0).addProperty("is_default", true);
        }
        long left = b == null ? 0 : Math.max(0, (b.paymentExpiresAt - Store.now()) / 1000);
        JsonObject answer = object("payment_list", list, "timer", object("active", left > 0, "time", left), "recommended_list", rc);
        if (b != null) {
            JsonObject h = bookings.hotel(b.hotelId);
            DateTimeFormatter day = DateTimeFormatter.ofPattern("d MMM yyyy", Locale.ENGLISH);
            answer.add("hotel_detail", object("hotel_image", h.getAsJsonArray("photos").get(0).getAsString(), "name", h.get("name").getAsString(),
                    "check_in", b.checkIn.format(day), "check_out", b.checkOut.format(day), "room_type", bookings.room(b).get("name").getAsString()));
        }
        answer.add("gift_cards_order", giftCards);
        answer.add("red_club", redClub);
        return bookings.answer(q, answer);
    }

    /** PmListModel of one method. */
    private static JsonObject method(JsonObject m, JsonObject g, Map<String, Long> wallets) {
        JsonArray help = m.has("help_text") ? m.getAsJsonArray("help_text") : new JsonArray();
        JsonArray images = new JsonArray();
        for (JsonElement i : m.getAsJsonArray("images")) {
            images.add(object("image", i.getAsString()));
        }
        String parent = m.get("parent_code").getAsString();
        return object("name", m.get("name").getAsString(), "parent_code", parent, "child_code", m.get("child_code").getAsString(),
                "payment_gateway", m.get("payment_gateway").getAsString(), "endpoint", "", "is_recommended", false,
                "has_child", false, "help_text", help.deepCopy(), "images", images, "is_default", false,
                "quick_pay", wallets.containsKey(parent), "show_otp_screen", m.has("show_otp_screen") && m.get("show_otp_screen").getAsBoolean());
    }

    private static boolean takes(JsonObject g, String currency) {
        JsonArray cs = g.getAsJsonArray("currencies");
        if (cs.size() == 0) {
            return true;
        }
        for (JsonElement c : cs) {
            if (c.getAsString().equalsIgnoreCase(currency)) {
                return true;
            }
        }
        return false;
    }

    /** Why the amount can't be paid this way ("" when it can). */
    private String rangeWarning(JsonObject g, double amount, JsonObject currency) {
        String sym = currency.get("symbol").getAsString();
        double min = data.convert(g.get("min_idr").getAsDouble(), "IDR", currency);
        double max = data.convert(g.get("max_idr").getAsDouble(), "IDR", currency);
        if (amount > 0 && amount < min) {
            return "Available for payments from " + sym + " " + StartHandler.money(min, currency) + ".";
        }
        if (max > 0 && amount > max) {
            return "Available for payments up to " + sym + " " + StartHandler.money(max, currency) + ".";
        }
        return "";
    }

    /** The channels of the user's earlier bookings (pay_now's payment_channel), most used first. */
    private List<String> mostUsed(Store.User u) {
        Map<String, Integer> count = new LinkedHashMap<>();
        if (u != null) {
            for (Store.Booking o : store.bookings.values()) {
                if (u.id.equals(o.userId) && !o.paymentMethod.isEmpty() && !o.paymentMethod.equals("pay_at_hotel")) {
                    count.merge(o.paymentMethod, 1, Integer::sum);
                }
            }
        }
        List<String> out = new ArrayList<>(count.keySet());
        out.sort((a, c) -> count.get(c) - count.get(a));
        return out;
    }

    /** The client's newest booking still waiting for payment, or null. */
    private Store.Booking pendingBooking(Store.Token t) {
        String owner = t.userId != null ? t.userId : t.token;
        Store.Booking newest = null;
        for (Store.Booking o : store.bookings.values()) {
            if (owner.equals(o.owner) && o.status.equals("pending") && !bookings.expired(o)
                    && (newest == null || o.createdAt >= newest.createdAt)) {
                newest = o;
            }
        }
        return newest;
    }

    // ---- linked wallets

    private Resp linkedAccounts(Req q) {
        Store.User u = loggedIn(q);
        JsonObject currency = data.currency(u.currency) != null ? data.currency(u.currency) : data.currency("IDR");
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Long> w : linked.getOrDefault(u.id, Map.of()).entrySet()) {
            JsonObject m = wallet(w.getKey());
            LocalDate since = Instant.ofEpochMilli(w.getValue()).atZone(ZoneId.systemDefault()).toLocalDate();
            list.add(object("category", "E-wallet", "name", m.get("name").getAsString(), "balance", null, "linked_since", since.toString(),
                    "point_balance", null, "updated", Instant.ofEpochMilli(w.getValue()).toString(),
                    "currency", currency.get("code").getAsString(), "currency_symbol", currency.get("symbol").getAsString(),
                    "display_text", "Linked to " + (u.phone.isEmpty() ? u.email : u.phone),
                    "icon_url", m.getAsJsonArray("images").get(0).getAsString(), "code", m.get("parent_code").getAsString(),
                    "type", m.get("name").getAsString(), "balance_type", ""));
        }
        return bookings.answer(q, object("linked_accounts", list));
    }

    private Resp payAccount(Req q) {
        Store.User u = loggedIn(q);
        JsonObject m = wallet(q.text("payment_channel"));
        if (m == null) {
            throw bookings.encrypted(q, 422, "This wallet can't be linked.");
        }
        String code = m.get("parent_code").getAsString();
        Map<String, Long> mine = linked.computeIfAbsent(u.id, k -> new LinkedHashMap<>());
        if (q.text("action").equalsIgnoreCase("unlink")) {
            if (mine.remove(code) == null) {
                throw bookings.encrypted(q, 422, m.get("name").getAsString() + " is not linked to your account.");
            }
        } else {
            // The wallet app sent the user back after linking: the wallet is linked from now on.
            mine.putIfAbsent(code, Store.now());
        }
        return bookings.answer(q, object("redirect", false, "target_url", "", "url_type", ""));
    }

    /** A linkable e-wallet by its parent_code or the wallet app's link_channel, or null. */
    private JsonObject wallet(String channel) {
        for (JsonElement e : groups) {
            for (JsonElement m : e.getAsJsonObject().getAsJsonArray("methods")) {
                JsonObject pm = m.getAsJsonObject();
                if (pm.has("linkable") && pm.get("linkable").getAsBoolean() && (pm.get("parent_code").getAsString().equalsIgnoreCase(channel)
                        || pm.has("link_channel") && pm.get("link_channel").getAsString().equalsIgnoreCase(channel))) {
                    return pm;
                }
            }
        }
        return null;
    }

    /** The logged-in user of the request; encrypted errors, as handleEncryptedException reads them. */
    private Store.User loggedIn(Req q) {
        Store.Token t = store.live(q.bearers);
        if (t == null) {
            throw ApiError.invalidToken();
        }
        if (t.userId == null) {
            throw bookings.encrypted(q, 403, "Please log in first.");
        }
        return store.users.get(t.userId);
    }
}

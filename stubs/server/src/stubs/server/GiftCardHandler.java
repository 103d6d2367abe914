/*
 * Stand-in for the app's backend, written from the app's calls.
 *
 * Gift cards (data/giftcards.json): the landing page, the designs, one design's amounts in the
 * buyer's currency, the purchase (an order that stays unpaid: billing; only a test's
 * POST /__stub/mark_gift_card_paid?gift_cards_order_id= pays it, which issues its cards and
 * e-mails their codes to the recipient), the order's payment (pay_now, answered unpaid), its payment
 * voucher (as a booking's bank transfer: the number to pay to and the steps of the bank paid with),
 * the user's orders, and using a paid card's code on a booking (apply/remove_gift_card).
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
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class GiftCardHandler {
    private static final class Order {
        long id;
        String userId;
        String templateId;
        String currency;
        double amountEach;
        int count;
        String recipientEmail;
        String recipientName;
        String note;
        boolean paid;
        /** The payment_channel pay_now was asked with: the bank transfer whose steps its voucher shows. */
        String channel = "";
        long createdAt;
        long expiresAt;
        final List<String> codes = new ArrayList<>();
    }

    private final Store store;
    private final DataSet data;
    private final BookingHandler bookings;
    private final JsonObject cards;
    /** The pay-now page's bank transfer methods (data/payments.json's BT group), with their steps (help_text). */
    private final JsonArray bankTransfer = new JsonArray();
    private final Map<Long, Order> orders = new LinkedHashMap<>();
    private final Map<String, Order> cardOrder = new LinkedHashMap<>();
    private long nextOrderId = 70001;

    GiftCardHandler(Store store, DataSet data, BookingHandler bookings, Path dataDir) throws IOException {
        this.store = store;
        this.data = data;
        this.bookings = bookings;
        this.cards = JsonParser.parseString(Files.readString(dataDir.resolve("giftcards.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement g : JsonParser.parseString(Files.readString(dataDir.resolve("payments.json"), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonArray("groups")) {
            if (g.getAsJsonObject().get("code").getAsString().equals("BT")) {
                bankTransfer.addAll(g.getAsJsonObject().getAsJsonArray("methods"));
            }
        }
    }

    void register(BackendServer.Routes r) {
        // payment_options (PaymentHandler) of an order: what the pay-now page shows it pays for.
        bookings.giftCardOrderDetail = this::orderDetail;
        // GcPurchaseViewModel ("gc_purchase_landing_page_data"): GCLandingPageModel, encrypted.
        r.add("GET", "/api/v17/gift_card_landing_page", this::landing);
        // "gc_purchase_create_gift_card": GcTemplateModel, encrypted.
        r.add("GET", "/api/v17/gift_card_templates", this::templates);
        // "gift_card_details" (the design's slug): GiftCardDetailsModel, encrypted.
        r.add("GET", "/api/v17/gift_card_templates/([^/]+)", this::template);
        // "save_gift_card_details" (data: total_amount, currency, total_cards, gift_cards_template_id, recepient_details...): SaveGiftCardModel, encrypted.
        r.add("POST", "/api/v17/gift_cards_purchase", this::purchase);
        // "gc_voucher_details" (data: gift_cards_order_id): GiftCardVoucherModel, encrypted.
        r.add("POST", "/api/v17/gift_cards_voucher", this::voucher);
        // "gc_history_details": GiftCardHistoryModel (a JSON array), encrypted.
        r.add("GET", "/api/v17/gift_cards_orders", this::history);
        // Api.applyGiftCard/removeGiftCard (body {"data": salt, gift_card_number}): the booking, encrypted.
        r.add("PUT", "/api/v16/apply_gift_card", q -> bookings.answer(q, bookings.availability(apply(q))));
        r.add("PUT", "/api/v16/remove_gift_card", q -> bookings.answer(q, bookings.availability(remove(q))));
        // Tests only: pay an order.
        r.add("POST", "/__stub/mark_gift_card_paid", this::markPaid);
        // pay_now (BookingHandler) for an order (data: gift_cards_order_id, payment_channel): PaymentDataModel, encrypted.
        bookings.giftCardPayNow = this::payNow;
    }

    private JsonObject currencyOf(Req q) {
        Store.User u = store.signedIn(q.bearers);
        return data.currencyFor(BookingHandler.first(q.str("currency"), u == null ? null : u.currency), q.str("domain_name"));
    }

    private Resp landing(Req q) {
        JsonObject l = cards.getAsJsonObject("landing");
        return bookings.answer(q, object("header", item(l.getAsJsonArray("header")),
                "why_gift_card", object("title", "Why a gift card", "data", items(l.getAsJsonArray("why"))),
                "create_greeting_cards_steps", object("title", "How it works", "data", items(l.getAsJsonArray("steps"))),
                "frequently_asked_questions", object("title", "Questions", "data", items(l.getAsJsonArray("faq"))),
                "create_greeting_cards", object("title", "Create a gift card", "content", "", "image_url", null)));
    }

    private static JsonObject item(JsonArray a) {
        return object("title", a.get(0).getAsString(), "content", a.get(1).getAsString(), "image_url", null);
    }

    private static JsonArray items(JsonArray list) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            out.add(item(e.getAsJsonArray()));
        }
        return out;
    }

    private Resp templates(Req q) {
        JsonArray all = new JsonArray();
        JsonArray popular = new JsonArray();
        for (JsonElement e : cards.getAsJsonArray("templates")) {
            JsonObject t = e.getAsJsonObject();
            JsonObject m = object("id", t.get("id").getAsString(), "title", t.get("title").getAsString(), "slug", t.get("slug").getAsString(),
                    "max_count", t.get("max_count").getAsString(), "message", t.get("message").getAsString(), "image_url", image(t));
            all.add(m);
            if (t.get("popular").getAsBoolean()) {
                popular.add(m);
            }
        }
        return bookings.answer(q, object("all", all, "popular", popular));
    }

    private static String image(JsonObject t) {
        return "https://cdn.travelapp.example/images/giftcards/" + t.get("slug").getAsString() + ".png";
    }

    private JsonObject templateBy(String key) {
        for (JsonElement e : cards.getAsJsonArray("templates")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("slug").getAsString().equals(key) || t.get("id").getAsString().equals(key)) {
                return t;
            }
        }
        return null;
    }

    private Resp template(Req q) {
        JsonObject t = templateBy(q.group(0));
        if (t == null) {
            throw bookings.encrypted(q, 404, "This gift card design is no longer available.");
        }
        JsonObject c = currencyOf(q);
        JsonArray prices = new JsonArray();
        for (JsonElement p : t.getAsJsonArray("recommended_idr")) {
            prices.add(Math.round(data.convert(p.getAsDouble(), "IDR", c)));
        }
        JsonArray images = new JsonArray();
        images.add(image(t));
        return bookings.answer(q, object("id", t.get("id").getAsInt(), "title", t.get("title").getAsString(), "message", t.get("message").getAsString(),
                "max_count", t.get("max_count").getAsInt(), "images", images,
                "min_amount", StartHandler.money(data.convert(t.get("min_idr").getAsDouble(), "IDR", c), c),
                "max_amount", StartHandler.money(data.convert(t.get("max_idr").getAsDouble(), "IDR", c), c),
                "currency", c.get("code").getAsString(), "currency_symbol", c.get("symbol").getAsString(), "recommended_prices", prices));
    }

    private Resp purchase(Req q) {
        Store.User u = bookings.user(q);
        JsonObject t = templateBy(q.text("gift_cards_template_id"));
        if (t == null) {
            throw bookings.encrypted(q, 422, "Please choose a gift card design.");
        }
        JsonObject c = data.currency(q.text("currency").isEmpty() ? "IDR" : q.text("currency").toUpperCase(Locale.ROOT));
        if (c == null) {
            throw bookings.encrypted(q, 422, "This currency is not supported.");
        }
        int count;
        double total;
        try {
            count = (int) Double.parseDouble(q.text("total_cards"));
            total = Double.parseDouble(q.text("total_amount"));
        } catch (NumberFormatException e) {
            throw bookings.encrypted(q, 422, "Please choose an amount and how many cards.");
        }
        if (count < 1 || count > t.get("max_count").getAsInt()) {
            throw bookings.encrypted(q, 422, "You can buy 1 to " + t.get("max_count").getAsInt() + " cards of this design.");
        }
        double each = total / count;
        double min = data.convert(t.get("min_idr").getAsDouble(), "IDR", c);
        double max = data.convert(t.get("max_idr").getAsDouble(), "IDR", c);
        if (each < min - 0.005 || each > max + 0.005) {
            throw bookings.encrypted(q, 422, "Each card must be worth " + c.get("symbol").getAsString() + " " + StartHandler.money(min, c)
                    + " to " + c.get("symbol").getAsString() + " " + StartHandler.money(max, c) + ".");
        }
        JsonElement rd = q.params.get("recepient_details");
        JsonObject recipient = rd != null && rd.isJsonObject() ? rd.getAsJsonObject() : new JsonObject();
        String email = recipient.has("email") ? recipient.get("email").getAsString().trim() : "";
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw bookings.encrypted(q, 422, "Please enter the recipient's e-mail.");
        }
        Order o = new Order();
        o.id = nextOrderId++;
        o.userId = u.id;
        o.templateId = t.get("id").getAsString();
        o.currency = c.get("code").getAsString();
        o.amountEach = Double.parseDouble(StartHandler.money(each, c));
        o.count = count;
        o.recipientEmail = email;
        o.recipientName = recipient.has("name") ? recipient.get("name").getAsString() : "";
        o.note = q.text("note");
        o.createdAt = Store.now();
        o.expiresAt = o.createdAt + cards.get("payment_minutes").getAsLong() * 60_000L;
        orders.put(o.id, o);
        return bookings.answer(q, object("total_amount", o.amountEach * count, "currency", o.currency, "total_cards", count,
                "gift_cards_order_id", o.id));
    }

    private Order own(Req q) {
        Store.User u = bookings.user(q);
        Order o;
        try {
            o = orders.get(Long.parseLong(q.text("gift_cards_order_id")));
        } catch (NumberFormatException e) {
            o = null;
        }
        if (o == null || !o.userId.equals(u.id)) {
            throw bookings.encrypted(q, 404, "We could not find this gift card order.");
        }
        return o;
    }

    private Resp voucher(Req q) {
        Order o = own(q);
        JsonObject c = data.currency(o.currency);
        // As a booking's bank transfer: the order's own number to pay to (PpStepsActivity shows a booking's refno there),
        // and the steps of the bank it is paid with, as the pay-now page's payment_options give them.
        JsonArray steps = new JsonArray();
        for (JsonElement m : bankTransfer) {
            if (m.getAsJsonObject().get("parent_code").getAsString().equals(o.channel)) {
                steps.add(m.deepCopy());
            }
        }
        return bookings.answer(q, object("gift_cards_order_id", String.valueOf(o.id), "amount", Math.round(o.amountEach * o.count),
                "currency_symbol", c.get("symbol").getAsString(), "account_number", String.valueOf(o.id), "bank_icon", "",
                // In minutes, as GiftCardVoucherModel names it (GcDetailsActivity, PpStepsActivity's timer).
                "payment_time_remaining", o.paid ? 0 : (int) Math.max(0, (o.expiresAt - Store.now()) / 60_000),
                "payment_options", steps));
    }

    /**
     * The order's payment: billing, so the order stays unpaid; by card, the order for the payment SDK (as a
     * booking's); else no gateway page, the app goes on to the order's voucher.
     */
    private Resp payNow(Req q) {
        Order o = own(q);
        if (o.paid || o.expiresAt < Store.now()) {
            throw bookings.encrypted(q, 422, "This gift card order can no longer be paid.");
        }
        o.channel = q.text("payment_channel");
        if (BookingHandler.cardChannel(q)) {
            Store.User u = store.users.get(o.userId);
            JsonObject card = bookings.cardOrder(String.valueOf(o.id), "Gift card order " + o.id, o.currency, o.amountEach * o.count, u.id, u.email, u.phone);
            card.addProperty("gift_cards_order_id", o.id);
            return bookings.answer(q, card);
        }
        return bookings.answer(q, object("status", "unpaid", "gift_cards_order_id", o.id, "redirect", false, "target_url", null,
                "message", "The payment was not completed."));
    }

    /** GiftCardsOrder of the order the request names, or null when it names none. */
    private JsonObject orderDetail(Req q) {
        if (q.str("gift_cards_order_id") == null) {
            return null;
        }
        Order o = own(q);
        JsonObject t = templateBy(o.templateId);
        JsonObject c = data.currency(o.currency);
        return object("title", t.get("title").getAsString(), "sub_title", c.get("symbol").getAsString() + " " + StartHandler.money(o.amountEach, c)
                + " each, to " + (o.recipientName.isEmpty() ? o.recipientEmail : o.recipientName), "total_cards", o.count, "image", image(t));
    }

    private Resp history(Req q) {
        Store.User u = bookings.user(q);
        JsonArray list = new JsonArray();
        for (Order o : orders.values()) {
            if (!o.userId.equals(u.id)) {
                continue;
            }
            boolean expired = !o.paid && o.expiresAt < Store.now();
            String status = o.paid ? "Sent" : expired ? "Expired" : "Waiting for payment";
            String color = o.paid ? "#1E8E3E" : expired ? "#8E8E93" : "#EC8E21";
            list.add(object("gift_cards_order_id", (int) o.id, "purchased_at", Instant.ofEpochMilli(o.createdAt).toString(),
                    "recepient", o.recipientName.isEmpty() ? o.recipientEmail : o.recipientName, "status", status,
                    "hide_voucher_screen", o.paid || expired, "status_color", object("background", "#FFFFFF", "border", color, "text", color),
                    "title", templateBy(o.templateId).get("title").getAsString()));
        }
        return Resp.encrypted(200, list, bookings.keyFor(q));
    }

    private Resp markPaid(Req q) {
        Order o;
        try {
            o = orders.get(Long.parseLong(q.text("gift_cards_order_id")));
        } catch (NumberFormatException e) {
            o = null;
        }
        if (o == null) {
            throw new ApiError(404, 404, "No such order.");
        }
        if (!o.paid) {
            o.paid = true;
            for (int i = 0; i < o.count; i++) {
                String code = "GC" + Store.digits(10);
                o.codes.add(code);
                cardOrder.put(code, o);
                store.send("email", o.recipientEmail, "You received a gift card worth " + data.currency(o.currency).get("symbol").getAsString()
                        + " " + StartHandler.money(o.amountEach, data.currency(o.currency)) + ": code " + code + ". " + o.note, code, null);
            }
        }
        JsonArray codes = new JsonArray();
        o.codes.forEach(codes::add);
        return Resp.json(object("success", true, "gift_cards_order_id", o.id, "codes", codes));
    }

    // ---- on a booking

    private Store.Booking apply(Req q) {
        Store.Booking b = bookings.own(q);
        if (!b.status.equals("pending")) {
            throw bookings.encrypted(q, 422, "A gift card can only be used before payment.");
        }
        String code = BookingHandler.first(q.str("gift_card_number"), q.str("gift_card_code"), q.str("code"));
        code = code == null ? "" : code.toUpperCase(Locale.ROOT);
        if (!cardOrder.containsKey(code)) {
            throw bookings.encrypted(q, 422, "This gift card code is not valid.");
        }
        b.giftCard = "";
        b.giftCardDiscount = 0;
        double left = left(code);
        if (left <= 0.005) {
            throw bookings.encrypted(q, 422, "This gift card has been used up.");
        }
        JsonObject c = data.currency(b.currency);
        double value = data.convert(left, cardOrder.get(code).currency, c);
        double due = Math.max(0, b.roomAmount - b.promoDiscount - b.memberDiscount - b.pointsDiscount);
        b.giftCard = code;
        b.giftCardDiscount = Double.parseDouble(StartHandler.money(Math.min(value, due), c));
        return b;
    }

    private Store.Booking remove(Req q) {
        Store.Booking b = bookings.own(q);
        b.giftCard = "";
        b.giftCardDiscount = 0;
        return b;
    }

    /** What is left on a card: its value less what bookings not cancelled or lapsed took from it. */
    private double left(String code) {
        Order o = cardOrder.get(code);
        double left = o.amountEach;
        for (Store.Booking b : store.bookings.values()) {
            if (code.equals(b.giftCard) && !bookings.statusCode(b).equals("Cancelled")) {
                left -= data.convert(b.giftCardDiscount, b.currency, data.currency(o.currency));
            }
        }
        return left;
    }
}

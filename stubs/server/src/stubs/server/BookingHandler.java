/*
 * Stand-in for the app's backend, written from the app's calls.
 *
 * Bookings: book_now makes a pending booking of a free room for the stay (it holds the room until
 * cancelled), get_booking shows it (HotelAvailabilityModel, encrypted), promo codes change its
 * price, my_bookings lists the user's bookings (BookingBaseModel, encrypted), my_booking_details
 * shows one (BookingDetailModel, encrypted), and the cancel flow (reasons, charges, policy, cancel)
 * cancels it with the refund data/booking.json's rules give. Payment is billing: pay_now and
 * check_payment_status never mark a booking paid; only a test's own call to
 * POST /__stub/mark_paid?booking_id= does. Pay-at-hotel bookings are confirmed through
 * pay_at_hotel_payment without any payment; a company employee's bookings are billed to the
 * company (billing_type invoice) and confirmed through corporate_payment.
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
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class BookingHandler {
    static final int PAGE_SIZE = 10;

    private final Store store;
    private final DataSet data;
    private final HotelHandler hotels;
    final JsonObject rules;
    /** payment_options' gift_cards_order of the order a request names ({gift_cards_order_id}), else null: GiftCardHandler, which keeps the orders. */
    java.util.function.Function<Req, JsonObject> giftCardOrderDetail = q -> null;
    /** payment_options' red_club of a membership bought on its own that a request names ({user_club_membership_id}), else null: LoyaltyHandler. */
    java.util.function.Function<Req, JsonObject> membershipDetail = q -> null;
    /** The fields of a booking's detail and voucher that MyBookingsHandler adds (open add-ons, terms of a change of dates, the NPS prompt). */
    java.util.function.BiConsumer<Store.Booking, JsonObject> myBookingFields = (b, m) -> { };
    /** Whether the voucher asks the Red Club feedback (show_rc_feedback_widget): each handler with a say adds its condition (and). */
    java.util.function.Predicate<Store.Booking> rcFeedbackWidget = b -> true;
    /** pay_at_hotel_payment of an add-on purchase ({booking_add_on_id}): MyBookingsHandler, which keeps the purchases. */
    java.util.function.Function<Req, Resp> addOnPayAtHotel = q -> { throw new ApiError(404, 404, "We could not find this add-on purchase."); };
    /** pay_now of a Red Club membership bought on its own ({user_club_membership_id}, no booking): LoyaltyHandler, which keeps the purchases. */
    java.util.function.Function<Req, Resp> membershipPayNow = q -> { throw encrypted(q, 404, "We could not find this membership."); };
    /** pay_now of a gift card order ({gift_cards_order_id}, no booking): GiftCardHandler, which keeps the orders. */
    java.util.function.Function<Req, Resp> giftCardPayNow = q -> { throw new ApiError(404, 404, "We could not find this gift card order."); };

    BookingHandler(Store store, DataSet data, HotelHandler hotels, Path dataDir) throws IOException {
        this.store = store;
        this.data = data;
        this.hotels = hotels;
        this.rules = JsonParser.parseString(Files.readString(dataDir.resolve("booking.json"), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    void register(BackendServer.Routes r) {
        // BookingSummaryViewModel.fetchBookNow, HD room availability (ca_token header), long stay: HotelAvailabilityModel, encrypted.
        r.add("POST", "/api/v18/book_now", this::bookNow);
        // BookingApiClient.getBooking (salt), BookingApiClient2, Api.getBooking/fetchIncompleteBooking/fetchLSUpcomingBooking.
        r.add("GET", "/api/v18/get_booking", q -> answer(q, availability(own(q))));
        // BdViewModel (UiState.Loading), BookingVoucherActivity: the booking voucher (HotelAvailabilityModel), encrypted.
        r.add("GET", "/api/v18/booking_voucher", q -> answer(q, availability(own(q))));
        // BookingApiClient.applyCoupon (Volley, data), Api.applyPromo (body {"data"}): the booking with the promo, encrypted.
        r.add("PUT", "/api/v18/apply_coupan_code", q -> answer(q, availability(applyPromo(q))));
        r.add("PUT", "/api/v18/remove_coupan_code", q -> answer(q, availability(removePromo(q))));
        // Api.applyCoupan/removeCoupan (long stay review): OfferModel {booking}, plain.
        r.add("PUT", "/api/v12/apply_coupan_code", q -> Resp.json(availability(applyPromo(q))));
        r.add("PUT", "/api/v12/remove_coupan_code", q -> Resp.json(availability(removePromo(q))));
        // PromoCodeViewModel.fetchHotels (query: page, salt): the codes of data/booking.json as PromoCodeResponse, encrypted.
        r.add("GET", "/api/v16/booking_summary_promos", this::summaryPromos);
        // BookingApi2.getMyBookings (data: type, page, currency): BookingBaseModel, encrypted.
        r.add("GET", "/api/v16/my_bookings", this::myBookings);
        // BookingApi2.getMyBtBookings (plain query): the user's unpaid bookings, BookingBaseModel.
        r.add("GET", "/api/v14/my-bt-bookings", this::myPendingBookings);
        // BookingsDetailActivity (request 31, data: booking_id): BookingDetailModel, encrypted.
        r.add("GET", "/api/v18/my_booking_details", q -> answer(q, detail(own(q))));
        // RateBookingActivity (Volley), Api.getHotelBookingName: BookingDetailModel, plain.
        r.add("GET", "/api/v10/check_booking_details", q -> Resp.json(detail(own(q))));
        // BdViewModel (UiState.Closed): BookingCancelReasonResponse.
        r.add("GET", "/api/v12/cancellation_survey_list", this::cancelReasons);
        // BdViewModel (UiState.Success, data: booking_id): BookingCancelInfoModel, encrypted.
        r.add("GET", "/api/v16/booking_cancellation_info", q -> answer(q, cancelInfo(own(q))));
        // BdViewModel (UiState.Canceled): CancellationPolicyModel.
        r.add("GET", "/api/v10/cancellation_policy", this::cancellationPolicy);
        // BdViewModel.postCancelBooking (query cancel_source, body booking_id/question_id/other_reason): BookingCancellationResponseData.
        r.add("PUT", "/api/v10/user/cancel_booking", this::cancel);
        // Payment: billing, never paid here. pay_now (PaymentDataModel, encrypted) answers status "unpaid".
        r.add("POST", "/api/v16/pay_now", this::payNow);
        r.add("POST", "/api/v13/check_payment_status", this::paymentStatus);
        // Api.checkWellarenPaymentStatus (salt): WellarenPaymentStatusModel, never paid here.
        // The app sends the order as a JSONObject body (Gson writes its map as "nameValuePairs"): order_no = the booking's refno.
        r.add("POST", "/api/v10/check_wellaren_payment", q -> {
            if (q.params.has("nameValuePairs") && q.params.get("nameValuePairs").isJsonObject()) {
                q.params.getAsJsonObject("nameValuePairs").entrySet().forEach(e -> q.params.add(e.getKey(), e.getValue()));
            }
            if (q.str("refno") == null && q.str("order_no") != null) {
                q.params.addProperty("refno", q.str("order_no"));
            }
            Store.Booking b = own(q);
            return Resp.json(object("status", b.paid ? "success" : "pending", "salt", b.salt));
        });
        // PayAtHotelController.requestPayAtHotelAvailability (salt): confirms a pay-at-hotel booking (no money taken), HotelBookingConfirmationModel.
        r.add("POST", "/api/v16/pay_at_hotel_payment", this::payAtHotel);
        // PayAtHotelController.requestCorporatePayment (request 143: booking_salt, guest_detail): a booking billed to the employee's company is confirmed.
        r.add("POST", "/api/v16/corporate_payment", this::corporatePayment);
        // BookingArrivalTimeActivity (request 44, api host): the arrival times a pay-at-hotel guest picks from.
        r.add("GET", "/api/v10/arrival_time_slots", q -> Resp.json(object("arrival_time_slots",
                new com.google.gson.Gson().toJsonTree(List.of("14:00 - 16:00", "16:00 - 18:00", "18:00 - 20:00", "20:00 - 22:00", "22:00 - 24:00")))));
        // Tests only: mark a booking paid.
        r.add("POST", "/__stub/mark_paid", this::markPaid);
    }

    // ---- create

    private Resp bookNow(Req q) {
        String caToken = q.header("ca_token");
        Store.Quote quote = caToken == null ? null : store.quotes.get(caToken);
        JsonObject h = hotel(first(q.str("site_id"), q.str("hotel_id"), q.str("hotel_slug"), q.str("slug"), quote == null ? null : quote.hotelId));
        if (h == null) {
            throw encrypted(q, 404, "This property is no longer available.");
        }
        if (quote != null) {
            for (String k : new String[] {"check_in_date", "check_out_date", "rooms", "guest_count"}) {
                if (q.str(k) == null || q.str(k).isEmpty()) {
                    q.params.addProperty(k, quote.params.get(k));
                }
            }
        }
        HotelHandler.Stay s;
        try {
            s = hotels.stay(q);
        } catch (ApiError e) {
            throw encrypted(q, 422, e.getMessage());
        }
        if (s.checkIn.isBefore(LocalDate.now())) {
            throw encrypted(q, 422, "The check-in date has passed. Please choose new dates.");
        }
        String wanted = first(q.str("room_code"), q.str("rate_plan_code"), quote == null ? null : quote.roomCode);
        JsonObject room = null;
        for (JsonElement e : h.getAsJsonArray("rooms")) {
            JsonObject c = e.getAsJsonObject();
            boolean named = wanted != null && (wanted.equals(c.get("code").getAsString()) || wanted.startsWith(c.get("code").getAsString() + "-"));
            if ((wanted == null || named) && hotels.available(h, c, s)
                    && (room == null || c.get("price").getAsDouble() < room.get("price").getAsDouble())) {
                room = c;
            }
        }
        if (room == null) {
            throw encrypted(q, 422, "Sorry, this room is sold out for your dates. Please choose other dates or another room.");
        }
        Store.Token t = store.live(q.bearers);
        if (t == null) {
            // The app books with its user or guest token (payment_options finds the booking by it).
            throw ApiError.invalidToken();
        }
        String owner = t.userId != null ? t.userId : t.token;
        // A new summary replaces this client's earlier unpaid booking of the same property.
        store.bookings.values().removeIf(o -> owner.equals(o.owner) && o.hotelId.equals(h.get("id").getAsString())
                && o.status.equals("pending") && !o.paid);
        Store.Booking b = store.addBooking();
        b.owner = owner;
        Store.User u = t.userId == null ? null : store.users.get(t.userId);
        if (u != null) {
            b.userId = u.id;
            b.email = u.email;
            b.guestName = (u.firstName + " " + u.lastName).trim();
            b.phone = u.phone;
        }
        b.hotelId = h.get("id").getAsString();
        b.roomCode = room.get("code").getAsString();
        b.checkIn = s.checkIn;
        b.checkOut = s.checkOut;
        b.rooms = s.rooms;
        b.guests = s.guests;
        b.locale = q.text("locale").isEmpty() ? "en" : q.text("locale");
        JsonObject currency = data.currencyFor(q.str("currency"), q.str("domain_name"));
        b.currency = currency.get("code").getAsString();
        double nightly = Double.parseDouble(StartHandler.money(data.convert(room.get("price").getAsDouble(), h.get("currency").getAsString(), currency), currency));
        b.roomAmount = Double.parseDouble(StartHandler.money(nightly * s.nights() * s.rooms, currency));
        b.payAtHotel = h.get("pay_at_hotel").getAsBoolean();
        b.refundable = b.payAtHotel || ChronoUnit.DAYS.between(LocalDate.now(), s.checkIn) >= rules.get("free_cancel_days").getAsInt();
        b.paymentExpiresAt = b.createdAt + rules.get("payment_minutes").getAsLong() * 60_000L;
        String promo = q.text("promo_code");
        if (!promo.isEmpty()) {
            try {
                setPromo(b, promo);
            } catch (ApiError ignored) {
                // the booking is made without the code; apply_coupan_code tells why
            }
        }
        return answer(q, availability(b));
    }

    // ---- promo codes

    private Store.Booking applyPromo(Req q) {
        Store.Booking b = own(q);
        if (!b.status.equals("pending")) {
            throw refuse(q, 422, "A promo code can only be applied before payment.");
        }
        String code = first(q.str("coupon_code"), q.str("promo_code"), q.str("coupan_code"));
        try {
            setPromo(b, code == null ? "" : code);
        } catch (ApiError e) {
            throw refuse(q, 422, e.getMessage());
        }
        return b;
    }

    private Resp summaryPromos(Req q) {
        JsonArray list = new JsonArray();
        for (JsonElement e : rules.getAsJsonArray("promos")) {
            JsonObject p = e.getAsJsonObject();
            list.add(object("code", p.get("code").getAsString(), "heading", p.get("title").getAsString(),
                    "desc", "For stays of " + p.get("min_nights").getAsInt() + " nights or more"));
        }
        return answer(q, object("promos", list, "current_page", "1", "next_page", null, "total_entries", String.valueOf(list.size())));
    }

    private Store.Booking removePromo(Req q) {
        Store.Booking b = own(q);
        b.promoCode = "";
        b.promoDiscount = 0;
        return b;
    }

    private void setPromo(Store.Booking b, String code) {
        JsonObject promo = null;
        for (JsonElement e : rules.getAsJsonArray("promos")) {
            if (e.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code.trim())) {
                promo = e.getAsJsonObject();
            }
        }
        if (promo == null) {
            setRefundVoucher(b, code);
            return;
        }
        long nights = ChronoUnit.DAYS.between(b.checkIn, b.checkOut);
        if (nights < promo.get("min_nights").getAsInt()) {
            throw ApiError.refused("This promo code needs a stay of at least " + promo.get("min_nights").getAsInt() + " nights.");
        }
        if (promo.get("new_users_only").getAsBoolean()) {
            if (b.userId == null) {
                throw ApiError.refused("Please log in to use this promo code.");
            }
            for (Store.Booking o : store.bookings.values()) {
                if (o != b && b.userId.equals(o.userId) && !o.status.equals("cancelled") && !o.status.equals("pending")) {
                    throw ApiError.refused("This promo code is for your first booking only.");
                }
            }
        }
        JsonObject currency = data.currency(b.currency);
        double cap = data.convert(promo.get("max_discount_idr").getAsDouble(), "IDR", currency);
        b.promoCode = promo.get("code").getAsString();
        b.promoDiscount = Double.parseDouble(StartHandler.money(Math.min(cap, b.roomAmount * promo.get("percent").getAsDouble() / 100), currency));
    }

    /** A refund voucher (refund_voucher) of the same user's cancelled booking: its refund off the room price, once. */
    private void setRefundVoucher(Store.Booking b, String code) {
        Store.Booking from = null;
        for (Store.Booking o : store.bookings.values()) {
            if (!o.refundVoucher.isEmpty() && o.refundVoucher.equalsIgnoreCase(code.trim())) {
                from = o;
            }
        }
        if (from == null || b.userId == null || !b.userId.equals(from.userId)) {
            throw ApiError.refused("This promo code is not valid.");
        }
        for (Store.Booking o : store.bookings.values()) {
            if (o != b && o.promoCode.equals(from.refundVoucher) && !statusCode(o).equals("Cancelled")) {
                throw ApiError.refused("This voucher has already been used.");
            }
        }
        JsonObject currency = data.currency(b.currency);
        b.promoCode = from.refundVoucher;
        b.promoDiscount = Double.parseDouble(StartHandler.money(Math.min(b.roomAmount,
                data.convert(from.refundAmount, from.currency, currency)), currency));
    }

    // ---- lists

    private Resp myBookings(Req q) {
        Store.User u = user(q);
        String type = q.text("type").toLowerCase(Locale.ROOT);
        boolean longStay = q.flag("is_longstay");
        List<Store.Booking> mine = new ArrayList<>();
        for (Store.Booking b : store.bookings.values()) {
            if (!u.id.equals(b.userId) || longStay != "koolkost".equals(hotel(b.hotelId).get("belmelio_type").getAsString())) {
                continue;
            }
            String st = statusCode(b);
            if (type.isEmpty() || type.equals("all") || type.equals(st.toLowerCase(Locale.ROOT))
                    || (type.equals("upcoming") && (st.equals("Pending") || st.equals("Confirmed")))) {
                mine.add(b);
            }
        }
        mine.sort((a, c) -> c.checkIn.compareTo(a.checkIn));
        return answer(q, page(q, mine));
    }

    private Resp myPendingBookings(Req q) {
        Store.User u = user(q);
        List<Store.Booking> mine = new ArrayList<>();
        for (Store.Booking b : store.bookings.values()) {
            if (u.id.equals(b.userId) && b.status.equals("pending") && !expired(b)) {
                mine.add(b);
            }
        }
        return Resp.json(page(q, mine));
    }

    private JsonObject page(Req q, List<Store.Booking> list) {
        int page = Math.max(1, q.text("page").isEmpty() ? 1 : (int) Double.parseDouble(q.text("page")));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(list.size(), page * PAGE_SIZE); i++) {
            items.add(listItem(list.get(i)));
        }
        int pages = (list.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        return object("bookings", items, "total_pages", pages, "next_page", page < pages ? page + 1 : 0);
    }

    // ---- cancel

    private Resp cancelReasons(Req q) {
        Store.Booking b = own(q);
        JsonArray list = new JsonArray();
        for (JsonElement e : rules.getAsJsonArray("cancel_reasons")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.addProperty("deal_discount", 0.0);
            list.add(c);
        }
        JsonObject currency = data.currency(b.currency);
        return Resp.json(object("current_discount", b.promoDiscount, "currency_symbol", currency.get("symbol").getAsString(),
                "currency", b.currency, "question_list", list));
    }

    /** The charges' values are plain amounts: RefundAdapter formats them with the currency symbol. */
    private JsonObject cancelInfo(Store.Booking b) {
        JsonObject currency = data.currency(b.currency);
        JsonArray charges = new JsonArray();
        charges.add(object("title", "Amount paid", "value", StartHandler.money(b.paid ? total(b) : 0, currency),
                "color", "#333333", "is_amount_negative", false, "is_redpoint_amount", false));
        charges.add(object("title", "Cancellation charge", "value", StartHandler.money(b.paid ? total(b) - refund(b) : 0, currency),
                "color", "#D0021B", "is_amount_negative", true, "is_redpoint_amount", false));
        charges.add(object("title", "Refund", "value", StartHandler.money(refund(b), currency),
                "color", "#1E8E3E", "is_amount_negative", false, "is_redpoint_amount", false));
        return object("promo_code", b.promoCode, "booking_id", b.id, "hotel_code", hotel(b.hotelId).get("code").getAsString(),
                "currency", b.currency, "currency_symbol", currency.get("symbol").getAsString(), "charges_data", charges,
                "bookingSalt", b.salt, "hotelName", hotel(b.hotelId).get("name").getAsString(),
                "checkInDate", b.checkIn.toString(), "checkOutDate", b.checkOut.toString(),
                "bookingDate", LocalDate.ofEpochDay(b.createdAt / 86_400_000L).toString());
    }

    private Resp cancellationPolicy(Req q) {
        Store.Booking b = store.booking(first(q.str("booking_id"), q.str("salt")));
        String text = b == null ? policyText(null) : policyText(b);
        return Resp.json(object("id", 1, "belmelio_site_id", b == null ? null : Integer.parseInt(b.hotelId),
                "name", "Cancellation policy", "content", text, "content_2", "", "content_3", "", "content_4", "",
                "content_5", "", "content_6", "", "device_type", "android", "page_type", "cancellation_policy",
                "created_at", "", "updated_at", ""));
    }

    private Resp cancel(Req q) {
        Store.Booking b = own(q);
        if (b.status.equals("cancelled")) {
            throw ApiError.refused("This booking is already cancelled.");
        }
        if (!b.checkIn.isAfter(LocalDate.now()) && !b.status.equals("pending")) {
            throw ApiError.refused("This booking can no longer be cancelled: the stay has started.");
        }
        String reason = q.text("other_reason");
        if (reason.isEmpty()) {
            for (JsonElement e : rules.getAsJsonArray("cancel_reasons")) {
                if (e.getAsJsonObject().get("id").getAsString().equals(q.text("question_id"))) {
                    reason = e.getAsJsonObject().get("name").getAsString();
                }
            }
        }
        b.refundAmount = refund(b);
        b.status = "cancelled";
        b.cancelReason = reason;
        return Resp.json(cancellation(b));
    }

    /** BookingCancellationResponseData of a cancelled booking: its refund, and that a bank account is asked for it. */
    JsonObject cancellation(Store.Booking b) {
        JsonObject currency = data.currency(b.currency);
        return object("belmelio_booking_id", b.id, "status", "success", "is_refund_coupon_voucher", false,
                "is_bank_details_required", b.refundAmount > 0, "refund_amount", b.refundAmount, "refund_to_coupon_amount", 0.0,
                "refund_to_coupon_percentage", 0.0, "country", hotel(b.hotelId).get("country").getAsString(),
                "currency_symbol", currency.get("symbol").getAsString(), "image", "", "coupan_code", "");
    }

    // ---- payment (billing: never paid here)

    private Resp payNow(Req q) {
        if (q.str("user_club_membership_id") != null && first(q.str("booking_id"), q.str("salt"), q.str("booking_salt")) == null) {
            return membershipPayNow.apply(q);
        }
        // A gift card order's payment (GiftCardHandler): no booking salt, the order's id.
        if (q.str("gift_cards_order_id") != null && first(q.str("booking_salt"), q.str("salt")) == null) {
            return giftCardPayNow.apply(q);
        }
        Store.Booking b = own(q);
        if (b.status.equals("cancelled") || expired(b)) {
            throw encrypted(q, 422, "This booking has expired. Please book again.");
        }
        String method = first(q.str("payment_method"), q.str("payment_type"), q.str("payment_channel"));
        b.paymentMethod = method == null ? "" : method;
        // The guest's contact comes with the payment (as with pay_at_hotel_payment).
        JsonObject guest = q.params.has("guest_detail") && q.params.get("guest_detail").isJsonObject() ? q.params.getAsJsonObject("guest_detail") : new JsonObject();
        b.guestName = guestName(guest, b.guestName);
        b.email = q.text("email").isEmpty() ? b.email : q.text("email");
        b.phone = guest.has("phone") && !guest.get("phone").getAsString().isEmpty() ? guest.get("phone").getAsString() : b.phone;
        if (cardChannel(q)) {
            JsonObject card = cardOrder(b.refno, "Booking " + b.refno, b.currency, total(b), b.userId, b.email, b.phone);
            card.addProperty("salt", b.salt);
            card.addProperty("id", b.id);
            return answer(q, card);
        }
        // The gateway stand-in (stubs/paygate) never takes money, so the booking stays unpaid. No gateway
        // page here (target_url null): the app goes on to the booking's voucher, where it waits for payment.
        return answer(q, object("status", "unpaid", "salt", b.salt, "id", b.id, "redirect", false, "target_url", null,
                "message", "The payment was not completed."));
    }

    /** pay_now's card channels (card 315, the bank transfer's ATM card 301), which the payment SDK pays. */
    static boolean cardChannel(Req q) {
        return "301".equals(q.str("payment_channel")) || "315".equals(q.str("payment_channel"));
    }

    /**
     * The card channels' answer (PaymentDataModel): the gateway merchant (order_info_1/3, Base64 id and
     * secret) and the order (a booking, a gift card order, a membership) signed with its key, which the app
     * hands to the payment SDK. The payment is made at the gateway stand-in, which answers unpaid unless a
     * test marked the order paid.
     */
    JsonObject cardOrder(String orderNo, String description, String currency, double amount, String userId, String email, String phone) {
        JsonObject merchant = rules.getAsJsonObject("card_merchant");
        String id = merchant.get("id").getAsString();
        String secret = merchant.get("secret").getAsString();
        String info = object("OrderNo", orderNo, "Amount", amount, "Description", description).toString();
        String checksum;
        try {
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
            mac.init(new javax.crypto.spec.SecretKeySpec((secret + ":<SIGNING_PEPPER>:" + id).getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            checksum = java.util.Base64.getEncoder().encodeToString(mac.doFinal(info.getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        java.util.Base64.Encoder b64 = java.util.Base64.getEncoder();
        return object("status", "unpaid", "redirect", false, "target_url", null,
                "payment_params", object("order_no", orderNo, "currency", currency,
                        "order_info_1", b64.encodeToString(id.getBytes(StandardCharsets.UTF_8)),
                        "order_info_2", b64.encodeToString(orderNo.getBytes(StandardCharsets.UTF_8)),
                        "order_info_3", b64.encodeToString(secret.getBytes(StandardCharsets.UTF_8))),
                "order_structure", object("order_info", info, "checksum", checksum, "cash_amount", amount),
                "user", object("id", userId == null ? "" : userId, "email", email == null ? "" : email, "phone", phone == null ? "" : phone));
    }

    private Resp paymentStatus(Req q) {
        Store.Booking b = own(q);
        return Resp.json(object("payment_status", b.paid ? "success" : "pending",
                "error_message", b.paid ? "" : "We have not received your payment yet."));
    }

    private Resp payAtHotel(Req q) {
        // An add-on purchase alone (no booking salt: a booking's own confirmation carries its add-ons).
        if (q.str("booking_add_on_id") != null && first(q.str("booking_salt"), q.str("salt")) == null) {
            return addOnPayAtHotel.apply(q);
        }
        Store.Booking b = own(q);
        if (!b.payAtHotel) {
            throw ApiError.refused("Pay at hotel is not available for this property.");
        }
        if (!b.status.equals("pending") || expired(b)) {
            throw ApiError.refused("This booking can no longer be confirmed.");
        }
        b.status = "confirmed";
        b.paymentMethod = "pay_at_hotel";
        // The guest details of the summary and the arrival time come with the confirmation.
        JsonObject guest = q.params.has("guest_detail") && q.params.get("guest_detail").isJsonObject() ? q.params.getAsJsonObject("guest_detail") : new JsonObject();
        b.guestName = guestName(guest, b.guestName);
        b.email = q.text("email").isEmpty() ? b.email : q.text("email");
        b.phone = guest.has("phone") && !guest.get("phone").getAsString().isEmpty() ? guest.get("phone").getAsString() : b.phone;
        b.arrivalTime = q.text("arrival_time_slot");
        b.guestSent = object("guest_detail", guest, "travel_intent", q.str("travel_intent"));
        return Resp.json(object("success", "true", "status", 1, "redirect", false, "redirect_url", "", "salt", b.salt, "id", b.id,
                "user_club_membership_id", b.planId, "user", object("id", b.userId)));
    }

    /** A company employee's booking (the company approved the user's business profile) is billed to the company: invoice. */
    String billingType(Store.Booking b) {
        Store.User u = b.userId == null ? null : store.users.get(b.userId);
        return u != null && "Approved".equals(u.businessProfileStatus) ? "invoice" : b.payAtHotel ? "pah" : "prepaid";
    }

    /** Confirms a booking billed to the company (no payment from the guest; the company pays the invoice). */
    private Resp corporatePayment(Req q) {
        Store.Booking b = own(q);
        if (!billingType(b).equals("invoice")) {
            throw ApiError.refused("This booking can't be billed to a company.");
        }
        if (!b.status.equals("pending") || expired(b)) {
            throw ApiError.refused("This booking can no longer be confirmed.");
        }
        b.status = "confirmed";
        b.paymentMethod = "corporate";
        JsonObject guest = q.params.has("guest_detail") && q.params.get("guest_detail").isJsonObject() ? q.params.getAsJsonObject("guest_detail") : new JsonObject();
        b.guestName = guestName(guest, b.guestName);
        b.email = q.text("email").isEmpty() ? b.email : q.text("email");
        return Resp.json(object("success", "true", "status", 1, "redirect", false, "salt", b.salt, "id", b.id));
    }

    /** The guest's name typed on the summary (guest_detail's first and last name), else the booking's. */
    private static String guestName(JsonObject guest, String current) {
        String typed = ((guest.has("first_name") ? guest.get("first_name").getAsString() : "") + " " + (guest.has("last_name") ? guest.get("last_name").getAsString() : "")).trim();
        return typed.isEmpty() ? current : typed;
    }

    private Resp markPaid(Req q) {
        Store.Booking b = store.booking(q.str("booking_id"));
        if (b == null) {
            throw new ApiError(404, 404, "No such booking.");
        }
        b.paid = true;
        b.status = "confirmed";
        return Resp.json(object("success", true, "booking_id", b.id));
    }

    // ---- views of a booking

    /** HotelAvailabilityModel: {"booking": ...}. */
    JsonObject availability(Store.Booking b) {
        JsonObject h = hotel(b.hotelId);
        JsonObject room = room(b);
        JsonObject c = data.currency(b.currency);
        String sym = c.get("symbol").getAsString();
        long nights = ChronoUnit.DAYS.between(b.checkIn, b.checkOut);
        double net = net(b);
        double taxes = taxes(b);
        // The applied promo's message: the summary reads it as promo_discount_message, the long-stay review as promo_code_message.
        String promoMessage = b.promoCode.isEmpty() ? "" : "Promo code " + b.promoCode + " applied: you save " + sym + " " + StartHandler.money(b.promoDiscount, c) + ".";
        JsonObject m = object(
                "id", b.id, "refno", b.refno, "salt", b.salt, "master_confirmation_code", b.status.equals("pending") ? "" : b.refno,
                "site_id", b.hotelId, "hotel_slug", h.get("slug").getAsString(), "hotel_name", h.get("name").getAsString(),
                "property_actual_name", h.get("name").getAsString(), "property_code", h.get("code").getAsString(),
                "brand_name", h.get("brand_name").getAsString(), "site_address", h.get("address").getAsString(),
                "city", h.get("city").getAsString(), "country", h.get("country").getAsString(), "country_name", h.get("country").getAsString(),
                "site_lead_image", h.getAsJsonArray("photos").get(0).getAsString(), "email", b.email,
                "guest_detail", object("first_name", b.guestName.split(" ", 2)[0], "last_name", b.guestName.contains(" ") ? b.guestName.split(" ", 2)[1] : "", "phone", b.phone),
                "property", hotelRef(h),
                "room_code", b.roomCode, "room_type", room.get("name").getAsString(),
                "rate_plan_code", b.roomCode + (room.get("breakfast").getAsBoolean() ? "-BB" : "-RO"),
                "breakfast_count", room.get("breakfast").getAsBoolean() ? b.guests : 0,
                "per_room_price", StartHandler.money(b.roomAmount / b.rooms, c),
                "check_in_date", b.checkIn.toString(), "check_out_date", b.checkOut.toString(),
                "no_of_nights", nights, "no_of_rooms", b.rooms, "adults", b.guests, "children", 0, "guest_count", b.guests,
                "room_nights_text", nights + (nights == 1 ? " night" : " nights") + ", " + b.rooms + (b.rooms == 1 ? " room" : " rooms"),
                "amount", b.roomAmount, "display_amount", StartHandler.money(b.roomAmount, c),
                "discount_amount", StartHandler.money(b.promoDiscount, c), "total_discount", StartHandler.money(b.promoDiscount, c),
                "taxes", StartHandler.money(taxes, c), "display_taxes", StartHandler.money(taxes, c),
                "net_amount", net + taxes, "display_net_amount", StartHandler.money(net + taxes, c),
                "display_final_net_amount", StartHandler.money(net + taxes, c), "bank_display_net_amount", StartHandler.money(net + taxes, c),
                "display_pah_amount", StartHandler.money(b.payAtHotel ? net + taxes : 0, c),
                "all_add_on_price", b.addOnAmount, "display_net_amt_with_addon", net + taxes,
                "currency_symbol", sym, "currency_name", b.currency, "display_currency_symbol", sym, "display_currency_name", b.currency,
                "promo_code", b.promoCode, "promo_code_status", !b.promoCode.isEmpty(),
                "promo_code_message", promoMessage, "promo_discount_message", promoMessage,
                "gift_card_apply", !b.giftCard.isEmpty(), "gift_card_number", b.giftCard, "gift_card_discount", StartHandler.money(b.giftCardDiscount, c),
                "full_refundable", b.refundable, "non_refundable", !b.refundable, "pah", b.payAtHotel,
                "payment_status", b.paid ? 1 : 0, "booking_status", statusNumber(b), "new_booking_status", statusCode(b),
                "pay_now_button", b.status.equals("pending") && !expired(b), "show_cancel_button", cancellable(b),
                "cancel_booking_button", cancellable(b),
                "payment_time_remaining", b.status.equals("pending") ? Math.max(0, (b.paymentExpiresAt - Store.now()) / 1000) : 0,
                "time_remaining", b.status.equals("pending") ? Math.max(0, (b.paymentExpiresAt - Store.now()) / 1000) : 0,
                "payment_expire_at", java.time.Instant.ofEpochMilli(b.paymentExpiresAt).toString(),
                "payment_method", b.paymentMethod, "billing_type", billingType(b),
                "policies", policyText(b), "new_cancellation_policies", policyText(b),
                "check_in_instruction", "Check-in from " + h.get("checkin").getAsString() + ", check-out until " + h.get("checkout").getAsString() + ".",
                "accommodation_type", h.get("belmelio_type").getAsString(), "is_apartment", false, "is_residence_flow", false,
                "user_club_membership_id", b.planId, "club_member_discount", b.memberDiscount,
                "loyalty_purchase_amount", StartHandler.money(b.planPrice, c), "member_purchase_amount", StartHandler.money(b.planPrice, c),
                "door_points_apply", b.pointsUsed > 0, "redpoint_utilised", b.pointsUsed,
                "is_eligible_for_red_loyalty", b.userId != null);
        myBookingFields.accept(b, m);
        m.addProperty("show_rc_feedback_widget", rcFeedbackWidget.test(b));
        JsonObject r = object("booking", m, "remove_promo_flag", false);
        // The plan added on the summary (add_membership): the summary keeps its id for the payment.
        if (!b.planId.isEmpty()) {
            r.add("user_club_membership", object("id", b.planId));
        }
        return r;
    }

    /** BookingDetailModel: {"booking": ..., "site": ...}. */
    JsonObject detail(Store.Booking b) {
        JsonObject h = hotel(b.hotelId);
        JsonObject room = room(b);
        JsonObject c = data.currency(b.currency);
        long nights = ChronoUnit.DAYS.between(b.checkIn, b.checkOut);
        double total = total(b);
        // The detail's Help offers a checked-in stay's self-service (pending_checkout, post_checkout) to a Confirmed booking.
        String code = statusCode(b);
        String detailStatus = b.checkedIn && code.equals("Completed") ? "Confirmed" : code;
        JsonObject m = object(
                "id", b.id, "booking_id", b.refno, "hotel_name", h.get("name").getAsString(), "hotel_code", h.get("code").getAsString(),
                "booking_salt", b.salt, "status", statusText(b), "status_code", code, "booking_status_code", statusNumber(b),
                "new_booking_status", detailStatus, "check_in_date", b.checkIn.toString(), "check_out_date", b.checkOut.toString(),
                "nights", (int) nights, "rooms", b.rooms, "guest_count", b.guests, "adults", b.guests, "room_type", room.get("name").getAsString(),
                "breakfast_count", room.get("breakfast").getAsBoolean() ? b.guests : 0,
                "promo_amount", StartHandler.money(b.promoDiscount, c), "gross_amount", StartHandler.money(b.roomAmount, c),
                "tax", StartHandler.money(taxes(b), c), "amount_per_room", StartHandler.money(b.roomAmount / b.rooms, c),
                "display_net_amount", StartHandler.money(total, c), "display_final_net_amount", StartHandler.money(total, c),
                "total_receivable", StartHandler.money(total, c), "currency_symbol", c.get("symbol").getAsString(),
                "display_currency_symbol", c.get("symbol").getAsString(), "currency", b.currency,
                "promo_code_status", !b.promoCode.isEmpty(), "payment_method", b.paymentMethod, "email", b.email,
                "guest_name", b.guestName, "mobile_number", b.phone, "booking_date", LocalDate.ofEpochDay(b.createdAt / 86_400_000L).toString(),
                "full_refundable", b.refundable, "non_refundable", !b.refundable, "is_paid", b.paid,
                "pay_now_button", b.status.equals("pending") && !expired(b), "cancel_booking_button", cancellable(b),
                "rate_button", rateable(b), "rebook_button", b.status.equals("cancelled") || statusCode(b).equals("Completed"),
                "check_in_button", onlineCheckinShown(b), "online_check_in", onlineCheckinOpen(b), "checked_in_status", b.checkedIn,
                "billing_type", billingType(b), "payment_model", b.payAtHotel ? "pah" : "prepaid",
                "new_cancellation_policies", policyText(b), "policies", policyText(b),
                "refund_amount", StartHandler.money(b.refundAmount, c), "refund_amount_title", b.refundAmount > 0 ? "Refund" : "",
                "is_bank_details_required", b.status.equals("cancelled") && b.refundAmount > 0,
                "track_refund_status_btn", b.status.equals("cancelled") && b.refundAmount > 0,
                "slug", h.get("slug").getAsString(), "property_actual_name", h.get("name").getAsString(),
                "street1", h.get("address").getAsString(), "city", data.city(h.get("city").getAsString()).get("name").getAsString(), "country", h.get("country").getAsString(),
                "latitude", h.get("latitude").getAsString(), "longitude", h.get("longitude").getAsString(),
                "check_in_time", h.get("checkin").getAsString(), "check_out_time", h.get("checkout").getAsString(),
                "hotel_image", h.getAsJsonArray("photos").get(0).getAsString(), "accommodation_type", h.get("belmelio_type").getAsString(),
                "in_app_chat", statusCode(b).equals("Confirmed"), "channel_url", b.channelUrl);
        myBookingFields.accept(b, m);
        // BookingDetailModel.Site: the address line, the owner line, the hotel page and the refund form's country.
        JsonObject site = object("street1", h.get("address").getAsString(), "street2", "", "city", data.city(h.get("city").getAsString()).get("name").getAsString(),
                "zip_code", "", "state", h.get("state").getAsString(), "country", h.get("country").getAsString(),
                "property_actual_name", h.get("name").getAsString(), "slug", h.get("slug").getAsString(), "hotel_code", h.get("code").getAsString());
        return object("booking", m, "site", site, "success", "true", "booking_id", b.refno, "booking_status", statusCode(b),
                "refund_status", b.refundAmount > 0 ? "initiated" : "", "refundable", b.refundable,
                "image", h.getAsJsonArray("photos").get(0).getAsString());
    }

    /** One BookingModel of the bookings list. */
    JsonObject listItem(Store.Booking b) {
        JsonObject h = hotel(b.hotelId);
        JsonObject room = room(b);
        JsonObject c = data.currency(b.currency);
        JsonObject item = object("id", b.id, "booking_id", b.refno, "booking_salt", b.salt, "hotel_name", h.get("name").getAsString(),
                "hotel_code", h.get("code").getAsString(), "city", data.city(h.get("city").getAsString()).get("name").getAsString(),
                "latitude", h.get("latitude").getAsString(), "longitude", h.get("longitude").getAsString(),
                // The guest's own rating of the stay ("You rated this"), none before it is rated.
                "rating", b.rating == null ? null : b.rating.toString(), "rating_text", h.get("rating_text").getAsString(),
                "check_in_date", b.checkIn.toString(), "check_out_date", b.checkOut.toString(),
                "room_code", b.roomCode, "room_type", room.get("name").getAsString(),
                "rate_plan_code", b.roomCode + (room.get("breakfast").getAsBoolean() ? "-BB" : "-RO"),
                "no_of_nights", (int) ChronoUnit.DAYS.between(b.checkIn, b.checkOut), "no_of_rooms", b.rooms, "guest_count", b.guests,
                "status", statusText(b), "status_code", statusCode(b), "booking_status_code", statusNumber(b),
                "property", hotelRef(h), "site_slug", h.get("slug").getAsString(), "site_id", Integer.parseInt(b.hotelId),
                "image_url", h.getAsJsonArray("photos").get(0).getAsString(), "currency_symbol", c.get("symbol").getAsString(),
                "pay_now_button", b.status.equals("pending") && !expired(b), "cancel_booking_button", cancellable(b),
                "rate_button", rateable(b), "rebook_button", b.status.equals("cancelled") || statusCode(b).equals("Completed"),
                "check_in_button", onlineCheckinShown(b), "online_check_in", onlineCheckinOpen(b),
                "payment_time_remaining", b.status.equals("pending") ? Math.max(0, (b.paymentExpiresAt - Store.now()) / 1000) : 0,
                "payment_expire_at", java.time.Instant.ofEpochMilli(b.paymentExpiresAt).toString(),
                "accommodation_type", h.get("belmelio_type").getAsString(), "site_type", h.get("belmelio_type").getAsString(),
                "location", object("site_address", h.get("address").getAsString(), "latitude", h.get("latitude").getAsString(),
                        "longitude", h.get("longitude").getAsString()));
        myBookingFields.accept(b, item);
        return item;
    }

    /** BookingModel.Hotel, the "property" of a booking. */
    private static JsonObject hotelRef(JsonObject h) {
        return object("show_call_button", true, "phone_number", "+62-21-555-0" + h.get("id").getAsString(),
                "contact_no", "+62-21-555-0" + h.get("id").getAsString(), "site_slug", h.get("slug").getAsString(),
                "image_url", h.getAsJsonArray("photos").get(0).getAsString(), "site_id", Integer.parseInt(h.get("id").getAsString()));
    }

    // ---- rules

    double net(Store.Booking b) {
        return Math.max(0, b.roomAmount - b.promoDiscount - b.memberDiscount - b.pointsDiscount - b.giftCardDiscount) + b.addOnAmount + b.planPrice;
    }

    double taxes(Store.Booking b) {
        return Double.parseDouble(StartHandler.money(net(b) * rules.get("tax_percent").getAsDouble() / 100, data.currency(b.currency)));
    }

    double total(Store.Booking b) {
        return net(b) + taxes(b);
    }

    /** What a cancellation now gives back: nothing unpaid, all of it early enough, else late_refund_percent. */
    double refund(Store.Booking b) {
        if (!b.paid) {
            return 0;
        }
        long days = ChronoUnit.DAYS.between(LocalDate.now(), b.checkIn);
        double share = days >= rules.get("free_cancel_days").getAsInt() ? 1 : rules.get("late_refund_percent").getAsDouble() / 100;
        return Double.parseDouble(StartHandler.money(total(b) * share, data.currency(b.currency)));
    }

    String policyText(Store.Booking b) {
        int days = rules.get("free_cancel_days").getAsInt();
        String base = "Free cancellation up to " + days + " days before check-in; later cancellations are refunded "
                + rules.get("late_refund_percent").getAsInt() + "%. No refund after check-in.";
        if (b == null) {
            return base;
        }
        if (b.payAtHotel) {
            return "Pay at the hotel: cancel free of charge before check-in.";
        }
        return base + " Free cancellation until " + b.checkIn.minusDays(days).format(DateTimeFormatter.ofPattern("d MMM yyyy", Locale.ENGLISH)) + ".";
    }

    boolean expired(Store.Booking b) {
        return b.status.equals("pending") && b.paymentExpiresAt < Store.now();
    }

    boolean cancellable(Store.Booking b) {
        return !b.status.equals("cancelled") && b.checkIn.isAfter(LocalDate.now());
    }

    /** The online check-in button shows for a confirmed coming or current stay not yet checked in at the property. */
    boolean onlineCheckinShown(Store.Booking b) {
        return statusCode(b).equals("Confirmed") && !b.checkedIn;
    }

    /** Online check-in takes guest details from online_checkin_days before check-in until check-out. */
    boolean onlineCheckinOpen(Store.Booking b) {
        return onlineCheckinShown(b) && !LocalDate.now().isBefore(b.checkIn.minusDays(rules.get("online_checkin_days").getAsInt()));
    }

    boolean rateable(Store.Booking b) {
        return b.status.equals("confirmed") && !b.checkOut.isAfter(LocalDate.now()) && b.rating == null;
    }

    /** Pending, Confirmed (upcoming), Completed, Cancelled. */
    String statusCode(Store.Booking b) {
        if (b.status.equals("cancelled") || expired(b)) {
            return "Cancelled";
        }
        if (b.status.equals("pending")) {
            return "Pending";
        }
        return b.checkOut.isAfter(LocalDate.now()) ? "Confirmed" : "Completed";
    }

    String statusText(Store.Booking b) {
        switch (statusCode(b)) {
            case "Pending":
                return "waiting for payment";
            case "Cancelled":
                return expired(b) ? "expired" : "cancelled";
            case "Completed":
                return "completed";
            default:
                return b.paid ? "confirmed" : "confirmed, pay at hotel";
        }
    }

    /** The colour code the bookings list and detail read: -1 pending, 0 upcoming, 1 in stay, 2 completed, 3 cancelled. */
    int statusNumber(Store.Booking b) {
        switch (statusCode(b)) {
            case "Pending":
                return -1;
            case "Cancelled":
                return 3;
            case "Completed":
                return 2;
            default:
                return b.checkIn.isAfter(LocalDate.now()) ? 0 : 1;
        }
    }

    // ---- helpers

    JsonObject hotel(String key) {
        if (key == null) {
            return null;
        }
        for (JsonElement e : data.hotels) {
            JsonObject h = e.getAsJsonObject();
            if (h.get("id").getAsString().equals(key) || h.get("slug").getAsString().equals(key) || h.get("code").getAsString().equals(key)) {
                return h;
            }
        }
        return null;
    }

    JsonObject room(Store.Booking b) {
        for (JsonElement e : hotel(b.hotelId).getAsJsonArray("rooms")) {
            if (e.getAsJsonObject().get("code").getAsString().equals(b.roomCode)) {
                return e.getAsJsonObject();
            }
        }
        throw new IllegalStateException("room " + b.roomCode);
    }

    /** The booking the request names (booking_id, salt or refno) when the caller may see it: its owner, or anyone for a booking made without login. */
    Store.Booking own(Req q) {
        Store.Booking b = store.booking(first(q.str("booking_id"), q.str("salt"), q.str("booking_salt"), q.str("id"), q.str("refno"), q.str("order_no")));
        // A caller that sent its fields encrypted reads its errors encrypted; the others plain.
        ApiError notFound = q.key != null ? encrypted(q, 404, "We could not find this booking.") : new ApiError(404, 404, "We could not find this booking.");
        if (b == null) {
            throw notFound;
        }
        if (b.userId != null) {
            Store.Token t = store.live(q.bearers);
            if (t == null) {
                throw ApiError.invalidToken();
            }
            if (!b.userId.equals(t.userId)) {
                throw notFound;
            }
        }
        return b;
    }

    Store.User user(Req q) {
        Store.Token t = store.live(q.bearers);
        if (t == null) {
            throw ApiError.invalidToken();
        }
        if (t.userId == null) {
            throw new ApiError(403, 403, "Please log in first.");
        }
        return store.users.get(t.userId);
    }

    String keyFor(Req q) {
        if (q.key != null) {
            return q.key;
        }
        Store.Token t = store.live(q.bearers);
        return t != null && t.key != null ? t.key : store.exchangeKey;
    }

    Resp answer(Req q, JsonObject payload) {
        return Resp.encrypted(200, payload, keyFor(q));
    }

    /** An error encrypted when the request came encrypted, else plain. */
    ApiError refuse(Req q, int status, String message) {
        return q.key != null ? encrypted(q, status, message) : new ApiError(status, status, message);
    }

    /** Errors of encrypted endpoints come encrypted (HotelAvailabilityContinuation, BaseRepository read them so). */
    ApiError encrypted(Req q, int status, String message) {
        return new ApiError(status, status, message, keyFor(q));
    }

    static String first(String... values) {
        for (String v : values) {
            if (v != null && !v.trim().isEmpty()) {
                return v.trim();
            }
        }
        return null;
    }
}

/*
 * Stand-in for the app's backend, written from the app's calls.
 *
 * Help, FAQ, self-service ("carlo") and chat with the property: the FAQ lists and help questions
 * of data/help.json, the user's bookings as the help screens read them (UpcomingBooking), which
 * self-service topics apply to the user's bookings, the answers' feedback, lost-item reports,
 * payment trace, early check-in / late check-out options, and the chat channel of a booking.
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
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class HelpHandler {
    private final Store store;
    private final DataSet data;
    private final BookingHandler bookings;
    private final JsonObject help;
    /** Votes on self-service answers: question id -> {yes, no}. */
    private final Map<Integer, int[]> votes = new HashMap<>();
    /** Lost-item reports: booking id -> descriptions. */
    private final Map<String, List<String>> lostItems = new HashMap<>();

    HelpHandler(Store store, DataSet data, BookingHandler bookings, Path dataDir) throws IOException {
        this.store = store;
        this.data = data;
        this.bookings = bookings;
        this.help = JsonParser.parseString(Files.readString(dataDir.resolve("help.json"), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    void register(BackendServer.Routes r) {
        // FAQActivity (request 68): FAQResponseModel.
        r.add("GET", "/api/v10/faqs_list", q -> Resp.json(object("faqs", faqs("general"))));
        // CommonController.fetchAppFaq (faq_app_type=redclub), Api.getCommonFaq: CommonFaqModel (a JSON array).
        r.add("GET", "/api/v12/faq_app_wise", q -> Resp.json(faqs(q.text("faq_app_type").isEmpty() ? "general" : q.text("faq_app_type"))));
        // CommonController.fetchBookingFaq (request 145): HelpBookingQuestionModel.
        r.add("GET", "/api/v12/faq_action_wise", q -> Resp.json(object("booking_status_ques", help.getAsJsonArray("booking_questions"),
                "category", help.getAsJsonArray("categories"))));
        // HelpActivity (ImageLoadingViewModel.getHelpBookings): HelpBookingModel.
        r.add("GET", "/api/v12/upcoming_booking_help", this::helpBookings);
        // Api.getPendingBookingData (type, page): HelpPendingBookingModel.
        r.add("GET", "/api/v14/all_pending_bt_booking", this::pendingBookings);
        // SplashActivity (CarloKeysCallback): CarloKeysModel, the topics that apply to the user's bookings.
        r.add("GET", "/api/v10/carlo_admin_key", this::carloKeys);
        // CarloViewActivity, Api.getCarloQuestionList (carlo_ques): CarloQuestionAnswerModel / HelpQuestionDataModel.
        r.add("GET", "/api/v10/carlo_admin_ques_ans", this::carloQuestions);
        // CarloAnswerActivity (UpdateQuestionRequest: question_id, status yes/no): CarloFeedbackResponseModel.
        r.add("POST", "/api/v10/carlo_admin_status", this::carloFeedback);
        // HelpLostItemActivity (booking_id, description): CarloFeedbackResponseModel.
        r.add("POST", "/api/v12/missing_item_in_property", this::lostItem);
        // HelpPaymentStatusDialog (booking_salt): HelpPaymentStatus.
        r.add("GET", "/api/v12/trace_payment", this::tracePayment);
        // HelpCheckInCheckOutViewModel (master_confirmation_code): HelpCheckInCheckOutModel.
        r.add("GET", "/api/v12/get_check_in_check_out", this::checkInCheckOut);
        // VocInstructionsActivity (data: salt): the booking's chat channel and instructions, encrypted.
        r.add("POST", "/api/v16/create_channel/?", this::createChannel);
        r.add("GET", "/api/v16/get_instructions/?", this::instructions);
    }

    private JsonArray faqs(String type) {
        JsonArray list = new JsonArray();
        JsonArray src = help.getAsJsonObject("faqs").getAsJsonArray(type);
        if (src == null) {
            src = help.getAsJsonObject("faqs").getAsJsonArray("general");
        }
        for (JsonElement e : src) {
            list.add(object("question", e.getAsJsonArray().get(0).getAsString(), "answer", e.getAsJsonArray().get(1).getAsString()));
        }
        return list;
    }

    // ---- the user's bookings

    private List<Store.Booking> mine(Req q) {
        Store.User u = bookings.user(q);
        List<Store.Booking> list = new ArrayList<>();
        for (Store.Booking b : store.bookings.values()) {
            if (u.id.equals(b.userId)) {
                list.add(b);
            }
        }
        list.sort((a, c) -> a.checkIn.compareTo(c.checkIn));
        return list;
    }

    private Resp helpBookings(Req q) {
        List<Store.Booking> list = mine(q);
        JsonArray all = new JsonArray();
        Store.Booking upcoming = null;
        String wanted = q.text("booking_id");
        for (Store.Booking b : list) {
            all.add(upcomingBooking(b));
            boolean next = !bookings.statusCode(b).equals("Cancelled") && !bookings.statusCode(b).equals("Completed");
            if (wanted.isEmpty() ? next && upcoming == null : (b.id.equals(wanted) || b.refno.equals(wanted))) {
                upcoming = b;
            }
        }
        return Resp.json(object("all_booking", all, "upcoming_booking", upcoming == null ? null : upcomingBooking(upcoming)));
    }

    private Resp pendingBookings(Req q) {
        JsonArray list = new JsonArray();
        for (Store.Booking b : mine(q)) {
            if (bookings.statusCode(b).equals("Pending")) {
                list.add(upcomingBooking(b));
            }
        }
        return Resp.json(object("bookings", list, "next_page", null, "total_pages", 1, "status", 200));
    }

    /** UpcomingBooking: status upcoming/Pending/Cancelled/Completed and payment_model as HelpActivity compares them. */
    private JsonObject upcomingBooking(Store.Booking b) {
        JsonObject h = bookings.hotel(b.hotelId);
        JsonObject c = data.currency(b.currency);
        String code = bookings.statusCode(b);
        String status = code.equals("Confirmed") ? "upcoming" : code;
        double total = bookings.total(b);
        double refundable = bookings.refund(b);
        JsonArray review = new JsonArray();
        if (bookings.rateable(b)) {
            review.add("rate_stay");
        }
        return object("id", Integer.parseInt(b.id), "booking_id", b.refno, "salt", b.salt, "status", status,
                "hotel_name", h.get("name").getAsString(), "city", data.city(h.get("city").getAsString()).get("name").getAsString(),
                "check_in_date", b.checkIn.toString(), "check_out_date", b.checkOut.toString(),
                "no_of_rooms", String.valueOf(b.rooms), "no_of_nights", (int) ChronoUnit.DAYS.between(b.checkIn, b.checkOut),
                "guest_count", String.valueOf(b.guests), "currency_symbol", c.get("symbol").getAsString(),
                "booking_amount", StartHandler.money(total, c), "payment_model", b.payAtHotel ? "Pay at Hotel" : "Advance Payment",
                "payment_expire_at", java.time.Instant.ofEpochMilli(b.paymentExpiresAt).toString(),
                "payment_time_remaining", code.equals("Pending") ? Math.max(0, (b.paymentExpiresAt - Store.now()) / 1000) : 0,
                "pay_now_button", code.equals("Pending") && !b.payAtHotel,
                "show_confirm_button", code.equals("Confirmed") && b.checkIn.equals(LocalDate.now()) && !b.checkedIn,
                "booking_modified_allowed", false, "check_in_button", bookings.onlineCheckinShown(b), "online_check_in", bookings.onlineCheckinOpen(b),
                "early_check_in", code.equals("Confirmed"), "late_checkout", code.equals("Confirmed"),
                "is_cancellable", bookings.cancellable(b), "is_ota_booking", false, "is_eligible_for_review", review,
                "refundable", b.refundable, "refund_status", b.status.equals("cancelled") && b.refundAmount > 0,
                "refund_amount", b.refundAmount, "master_confirmation_code", b.refno,
                "cancellation_detail", object("cancellation_policy", bookings.policyText(b),
                        "cancellation_charge", b.paid ? total - refundable : 0.0,
                        "cancellation_percentage", b.paid && total > 0 ? String.valueOf(Math.round(100 * (total - refundable) / total)) : "0"),
                "property", object("site_slug", h.get("slug").getAsString(), "image_url", h.getAsJsonArray("photos").get(0).getAsString()),
                "location", object("site_address", h.get("address").getAsString(), "latitude", h.get("latitude").getAsString(),
                        "longitude", h.get("longitude").getAsString()),
                "pending_booking", code.equals("Pending"), "ui_flow", 0);
    }

    // ---- self-service

    private Resp carloKeys(Req q) {
        Store.Token t = store.live(q.bearers);
        List<Store.Booking> list = t != null && t.userId != null ? mine(q) : new ArrayList<>();
        LocalDate today = LocalDate.now();
        boolean any = false;
        boolean pending = false;
        boolean preCheckin = false;
        boolean checkin = false;
        boolean during = false;
        boolean checkout = false;
        boolean post = false;
        boolean cancelled = false;
        boolean recent = false;
        for (Store.Booking b : list) {
            String code = bookings.statusCode(b);
            any = true;
            pending |= code.equals("Pending");
            cancelled |= code.equals("Cancelled");
            post |= code.equals("Completed");
            if (code.equals("Confirmed")) {
                preCheckin |= b.checkIn.isAfter(today);
                checkin |= b.checkIn.equals(today);
                during |= !b.checkIn.isAfter(today) && b.checkOut.isAfter(today);
                checkout |= b.checkOut.minusDays(1).equals(today);
                recent |= Store.now() - b.createdAt < 86_400_000L;
            }
        }
        return Resp.json(object("carlo_arr", object("booking", any, "chekout", checkout, "checkin", checkin, "pending", pending,
                "pre_checkin", preCheckin, "new_booker_general_query", !any, "recently_booked", recent, "during_stay", during,
                "unconfirmed_booking", pending, "post_checkout", post, "pending_checkout", checkout, "post_cancellation", cancelled)));
    }

    private Resp carloQuestions(Req q) {
        String only = q.text("carlo_ques");
        JsonArray arr = new JsonArray();
        for (Map.Entry<String, JsonElement> e : help.getAsJsonObject("carlo").entrySet()) {
            if (!only.isEmpty() && !only.equals(e.getKey())) {
                continue;
            }
            JsonArray questions = new JsonArray();
            for (JsonElement qe : e.getValue().getAsJsonArray()) {
                JsonArray a = qe.getAsJsonArray();
                questions.add(object("id", a.get(0).getAsInt(), "question", a.get(1).getAsString(), "answer", a.get(2).getAsString(),
                        "faq_type", a.size() > 3 && a.get(3).getAsBoolean(), "image", null));
            }
            arr.add(object("carlo_key", e.getKey(), "carlo_view", e.getKey(), "questions", questions));
        }
        if (arr.size() == 0) {
            throw new ApiError(404, 404, "No help topic " + only + ".");
        }
        return Resp.json(object("carlo_arr", arr));
    }

    private Resp carloFeedback(Req q) {
        String status = q.text("status").toLowerCase(java.util.Locale.ROOT);
        int id;
        try {
            id = Integer.parseInt(q.text("question_id"));
        } catch (NumberFormatException e) {
            throw ApiError.refused("question_id is required.");
        }
        if (!status.equals("yes") && !status.equals("no")) {
            throw ApiError.refused("status must be yes or no.");
        }
        int[] v = votes.computeIfAbsent(id, k -> new int[2]);
        v[status.equals("yes") ? 0 : 1]++;
        return Resp.json(object("status", true, "message", status.equals("yes")
                ? "Glad we could help!" : "Thanks for telling us. We will improve this answer."));
    }

    private Resp lostItem(Req q) {
        // The self-service answer (CarloAnswerActivity) sends booking_id 0: the report is for the user's latest stay that has begun.
        Store.Booking b = "0".equals(q.str("booking_id")) ? latestStay(q) : bookings.own(q);
        String what = q.text("description");
        if (what.isEmpty()) {
            throw ApiError.refused("Please tell us what you left behind.");
        }
        if (b == null || !begun(b)) {
            throw ApiError.refused("You can report a lost item once your stay has started.");
        }
        lostItems.computeIfAbsent(b.id, k -> new ArrayList<>()).add(what);
        return Resp.json(object("status", true, "message", "We have asked " + bookings.hotel(b.hotelId).get("name").getAsString()
                + " to look for your item and will get back to you."));
    }

    /** The user's latest stay that has begun, or null. */
    private Store.Booking latestStay(Req q) {
        Store.Booking last = null;
        for (Store.Booking b : mine(q)) {
            if (begun(b)) {
                last = b;
            }
        }
        return last;
    }

    private static boolean begun(Store.Booking b) {
        return !b.status.equals("cancelled") && !b.checkIn.isAfter(LocalDate.now());
    }

    private Resp tracePayment(Req q) {
        Store.Booking b = bookings.own(q);
        // success: the trace ran (DispatchingCallback case 5); payment.status "success" once paid.
        return Resp.json(object("success", true, "payment", object("paymentId", b.paid ? b.refno : "",
                "status", b.paid ? "success" : "pending")));
    }

    private Resp checkInCheckOut(Req q) {
        Store.Booking b = store.booking(BookingHandler.first(q.str("master_confirmation_code"), q.str("booking_id")));
        if (b == null) {
            throw new ApiError(404, 404, "We could not find this booking.");
        }
        q.params.addProperty("booking_id", b.id);
        bookings.own(q);
        JsonObject h = bookings.hotel(b.hotelId);
        JsonObject c = data.currency(b.currency);
        // The rows are the booking rules' add-ons that purchase_add_ons sells, by their ids, at the add-on list's unit price.
        JsonObject ec = addOn("early_check_in");
        JsonObject lc = addOn("late_check_out");
        JsonArray info = new JsonArray();
        info.add(object("name", "Early check-in", "sub_category", 5, "description", "Check in from 10:00 instead of " + h.get("checkin").getAsString(),
                "site_add_on_id", ec.get("id").getAsInt(), "price", data.priceIn(ec, c),
                "currency", c.get("symbol").getAsString(), "available_quantity", 1, "maxCount", 1, "defaultCount", 1));
        info.add(object("name", "Late check-out", "sub_category", 6, "description", "Check out at 16:00 instead of " + h.get("checkout").getAsString(),
                "site_add_on_id", lc.get("id").getAsInt(), "price", data.priceIn(lc, c),
                "currency", c.get("symbol").getAsString(), "available_quantity", 1, "maxCount", 1, "defaultCount", 1));
        return Resp.json(object("check_in_time", h.get("checkin").getAsString(), "check_out_time", h.get("checkout").getAsString(),
                "ec_ls_info", bookings.statusCode(b).equals("Confirmed") ? info : new JsonArray(),
                "purchased_data", object("ec_purchased", b.addOns.containsKey("early_check_in"), "lc_purchased", b.addOns.containsKey("late_check_out"))));
    }

    /** The add-on of a category in the booking rules (data/booking.json add_ons). */
    private JsonObject addOn(String category) {
        for (JsonElement e : bookings.rules.getAsJsonArray("add_ons")) {
            if (e.getAsJsonObject().get("category").getAsString().equals(category)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    // ---- chat with the property

    private Resp createChannel(Req q) {
        Store.Booking b = bookings.own(q);
        if (!bookings.statusCode(b).equals("Confirmed")) {
            throw bookings.encrypted(q, 422, "Chat with the property opens once your booking is confirmed.");
        }
        JsonObject h = bookings.hotel(b.hotelId);
        b.channelUrl = "booking_" + b.id + "_" + h.get("code").getAsString().toLowerCase(java.util.Locale.ROOT);
        return bookings.answer(q, object("success", true, "channel_url", b.channelUrl,
                "channel_name", h.get("name").getAsString(), "booking_id", b.refno, "hotel_code", h.get("code").getAsString(), "property_name", h.get("name").getAsString(),
                "salt", b.salt, "show_feedback", false));
    }

    private Resp instructions(Req q) {
        Store.Booking b = bookings.own(q);
        JsonObject h = bookings.hotel(b.hotelId);
        // VocInstructionModel: instructions {title, content (HTML), banner_img}.
        String content = "<p>You are chatting with " + h.get("name").getAsString() + " about booking " + b.refno + ".</p>"
                + "<p>The property answers between 08:00 and 22:00.</p><p>Never share card details or passwords in the chat.</p>";
        return bookings.answer(q, object("instructions", object("title", "Chat with " + h.get("name").getAsString(), "content", content,
                "banner_img", h.getAsJsonArray("photos").get(0).getAsString()), "property_name", h.get("name").getAsString()));
    }
}

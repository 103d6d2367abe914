/*
 * Stand-in for the app's backend, written from the app's calls.
 *
 * What the user does with a booking after making it: add-ons (site_add_ons offers those still open
 * before check-in, purchase_add_ons puts them on the booking's bill, unpaid like the rest, as one purchase that
 * pay_at_hotel_payment {booking_add_on_id} leaves to be paid at the property), rating
 * the stay (the questions of each star, then one review per completed stay), and the refund of a
 * cancelled paid booking (the banks of the domain, account check, account details, kept for later
 * refunds if asked, or a voucher instead), NPS of a stay and of a help-desk ticket (one score each), and the after-booking answer ("great" or
 * not) and suggestions, and the attribution SDK's answer of a completed booking, kept on the booking. Rules and lists in data/booking.json.
 */
package stubs.server;

import static stubs.server.BackendServer.object;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class MyBookingsHandler {
    private final Store store;
    private final DataSet data;
    private final BookingHandler bookings;
    /** Refund account given for each cancelled booking id. */
    private final Map<String, JsonObject> refundAccounts = new HashMap<>();
    /** Each user's accounts kept for later refunds (booking_account with detail7 "save for future"), as UserBankInfo plus "number"; user_blist lists them. */
    private final Map<String, List<JsonObject>> savedAccounts = new HashMap<>();
    /** The holder's name the bank gave for each user's checked account (account_validation), by user id + ":" + account number. */
    private final Map<String, String> validatedHolders = new HashMap<>();
    private int nextAccountToken = 5001;
    /** The attribution SDK's answers logged for each booking id (save_log_branch_response), oldest first. */
    private final Map<String, List<JsonObject>> branchLogs = new HashMap<>();
    private int nextReviewId = 9001;
    /** Where the guests' review photos are put: REVIEW_PHOTOS + review id + "/" + file name. */
    private static final String REVIEW_PHOTOS = "https://m-bookings.sample-stays.example/review-photos/";
    /** Each review's booking by its guest_review_id; its photos (review id + "/" + file name) as put in its folder. */
    private final Map<Integer, Store.Booking> reviewBookings = new HashMap<>();
    private final Map<String, byte[]> reviewPhotoFiles = new HashMap<>();
    /** Each booking's last review or draft as RateBookingActivity restores it (review_data): rating, comments, publish_anonymous, each chip picked as true. */
    private final Map<String, JsonObject> reviews = new HashMap<>();
    /** The add-on purchases (purchase_add_ons) by their booking_add_on_id; confirmed once paid at the hotel (pay_at_hotel_payment). */
    private final Map<Integer, AddOnPurchase> purchases = new HashMap<>();
    private int nextPurchaseId = 7001;

    private static final class AddOnPurchase {
        final Store.Booking booking;
        final List<JsonObject> addOns = new ArrayList<>();
        boolean paidAtHotel;

        AddOnPurchase(Store.Booking booking) {
            this.booking = booking;
        }
    }
    /** The NPS score given for each booking id (nps_reviews), once. */
    private final Map<String, Integer> npsScores = new HashMap<>();
    /** The customer-service NPS score given for each ticket id (nps_for_cs_reviews), once. */
    private final Map<String, Integer> csNpsScores = new HashMap<>();

    MyBookingsHandler(Store store, DataSet data, BookingHandler bookings) {
        this.store = store;
        this.data = data;
        this.bookings = bookings;
        // A confirmed booking's detail (my_booking_details, check_booking_details) carries its open add-ons,
        // and every detail the terms shown before a change of dates (and whether one is allowed).
        bookings.addOnPayAtHotel = this::payAddOnsAtHotel;
        bookings.myBookingFields = (b, m) -> {
            m.add("add_ons", bookings.statusCode(b).equals("Confirmed") ? addOnsOf(b) : null);
            // BookingModel.addon_status: 2 add-ons included, to pay at the hotel; 3 add-ons open; -1 none.
            boolean paidAtHotel = purchases.values().stream().anyMatch(p -> p.booking == b && p.paidAtHotel);
            JsonElement open = m.get("add_ons");
            m.addProperty("addon_status", paidAtHotel ? 2 : open != null && open.isJsonObject() && open.getAsJsonObject().getAsJsonArray("add_ons").size() > 0 ? 3 : -1);
            JsonArray terms = new JsonArray();
            terms.add("New dates are subject to availability at the property.");
            terms.add("A higher price for the new dates is added to the booking.");
            m.add("booking_modified_terms", terms);
            // Dates can be changed (the detail's modify link) on a confirmed booking before its check-in day.
            m.addProperty("booking_modified_allowed", bookings.statusCode(b).equals("Confirmed") && b.checkIn.isAfter(LocalDate.now()));
            m.addProperty("show_nps_widget", bookings.statusCode(b).equals("Confirmed") && !npsScores.containsKey(b.refno));
            // The check-in is confirmed (do_checkin) on the day the stay starts.
            m.addProperty("show_confirm_button", bookings.statusCode(b).equals("Confirmed") && b.checkIn.equals(LocalDate.now()) && !b.checkedIn);
            // AddOnsAmount (the detail's and the voucher's total amount): the booking's total with its add-ons, paid or still to pay.
            double total = Double.parseDouble(StartHandler.money(bookings.total(b), data.currency(b.currency)));
            m.add("amount_data", object("overall_total_amount", total, "overall_total_amount_paid", b.paid ? total : 0,
                    "overall_total_amount_to_be_paid", b.paid ? 0 : total));
        };
    }

    void register(BackendServer.Routes r) {
        // Api.getSiteAddOns/getAddOns (AddOnRequestPayLoad: booking_salts, currency): AddOnsListModel.
        r.add("POST", "/api/v14/site_add_ons", this::siteAddOns);
        // Api.purchaseAddOns (body {"data": PurchaseAddOnsPayload}): PurchaseAddonsResponse, encrypted.
        r.add("POST", "/api/v16/purchase_add_ons", this::purchaseAddOns);
        // RateBookingActivity (request 70), Api.getRatingQuestions(Async): ReviewQuestionsModel.
        r.add("GET", "/api/v10/guest_review_questions", this::reviewQuestions);
        // RateBookingActivity and NewRateBookingActivity (request 71: booking_id, rating, comments, question keys = 1), Api.saveRating: MobileGuestReviewsResponseModel.
        r.add("POST", "/api/v10/mobile_guest_reviews", this::saveReview);
        // RateStayWithGuestPhotosActivity's PhotoUploadTask: a picked photo put whole in its review's folder (mobile_guest_reviews'
        // base_url + aws_directory), and served back from there.
        r.add("PUT", "/review-photos/([0-9]+)/([A-Za-z0-9_.-]+)", this::putReviewPhoto);
        r.add("GET", "/review-photos/([0-9]+)/([A-Za-z0-9_.-]+)", this::reviewPhoto);
        // RateStayWithGuestPhotosActivity's submit (request 112: guest_review_id, upload_image_anonymous, remote_photo_url, locale):
        // MobileGuestReviewsResponseModel.
        r.add("POST", "/api/v12/review_photos", this::reviewPhotos);
        // BookingRefundDetailActivity (BankListFetcher, data: booking_salt, domain_name): encrypted [{name, code}].
        r.add("GET", "/api/v16/bank_list", this::bankList);
        // BookingRefundDetailActivity (BankAccountValidator, data: bank_account_number, key_id): 202 + holder name, 200 mismatch.
        r.add("POST", "/api/v16/account_validation", this::validateAccount);
        // BookingRefundDetailActivity's initiate-refund button, ClickDispatcher6 kind 9 (SubmitBankAccountDetailsAction,
        // data: booking_id = salt, detail1..7; detail7 "true" keeps the account for later refunds): BaseApiResponse.
        r.add("POST", "/api/v16/booking_account", this::saveAccount);
        // RefundModeActivity (BankInfoRequest, m-bookings): encrypted UserBankListResponse {bank_list: [UserBankInfo]}, the user's saved accounts.
        r.add("GET", "/api/v16/user_blist", this::userBankList);
        // RefundModeActivity (RefundSubmitRequest, data: token, booking_salt): BaseApiResponse, the refund goes to that saved account.
        r.add("POST", "/api/v16/select_bdetail", this::selectAccount);
        // RefundModeActivity (DeleteBankDetailAction, data: token): BaseApiResponse, the saved account removed.
        r.add("DELETE", "/api/v16/trash_bdetail", this::trashAccount);
        // BookingVoucherActivity (BookingApi2.saveLogBranchResponse: booking_id = salt, response_data, app_type, name): kept on the booking.
        r.add("POST", "/api/v12/save_log_branch_response", this::logBranchResponse);
        // BookingRefundStatusActivity (RefundStatusRequest, data: booking_salt): encrypted TraceRefundResponse, where the refund stands.
        r.add("GET", "/api/v16/trace_refund", this::traceRefund);
        // RefundVoucherCall (booking_salt): PromoModel, the refund as a promo code.
        r.add("POST", "/api/v14/refund_voucher", this::refundVoucher);
        // NewHomeFragment.loadCheckInData (m-bookings, Volley): encrypted CheckInModel of the user's coming stays.
        r.add("GET", "/api/v16/checkins", this::checkins);
        // CheckInController2.fetchTodayCheckInData (request 46, Volley's plain Gson): the same CheckInModel, plain.
        r.add("GET", "/api/v14/checkins", q -> Resp.json(checkinData(q)));
        // Api.getPendingArrivalData (the arrival-plan prompt): encrypted ArrivalDataBookingList.
        r.add("GET", "/api/v16/pending_arrival_data_booking", this::pendingArrival);
        // AddArrivalPlanBottomSheet (SubmitRequest, data: booking_id, arrival_data or checkout_data): encrypted {success, message}.
        r.add("PUT", "/api/v16/update_arrival_data", this::updateArrival);
        // ModifyBookingInfoActivity (NetworkModifyCheckAction, data: salt, check_in_date, check_out_date): encrypted GetModifiedBookingResponse.
        r.add("GET", "/api/v18/modifiy_check_availability", q -> modifyDates(q, false));
        // ModifyBookingPriceListener (BookingDatesUpdater, the same data): the booking moved, encrypted UpcomingBooking.
        r.add("PUT", "/api/v18/modify_booking", q -> modifyDates(q, true));
        // NPSActivity (request 106: booking_id, booking_type): NPSQuestionResponse, the reasons offered for each score range.
        r.add("GET", "/api/v12/guest_nps_review_show", this::npsQuestions);
        // NPSActivity (request 107, JSON: booking_id, booking_type, score, comments, ota, locale, each picked reason's key = 1).
        r.add("POST", "/api/v12/nps_reviews", this::saveNps);
        // CsNpsActivity (request 154: ticket_id): NPSQuestionResponse, questions.scores = the questions on a help-desk ticket.
        r.add("GET", "/api/v12/nps_for_cs_feedback_list", this::csNpsQuestions);
        // CsNpsActivity (request 155, JSON: ticket_id, rating, each question's key = its answer's key).
        r.add("POST", "/api/v12/nps_for_cs_reviews", this::saveCsNps);
        // UpgradeBookingDialog (UpgradeRoomCallAction: booking_salt, currency, ...): UpgradeRoomModel, the offered room.
        r.add("GET", "/api/v14/check_room_upgarde", q -> upgrade(q, false));
        // UpgradeBookingDialog (UpgradeRoomCall: the same and old_room_code, new_room_code, site_add_on_id, rate_plan_code): UpgradeRoomModel.
        r.add("POST", "/api/v14/room_upgarde", q -> upgrade(q, true));
        // FeedbackRatingController.submitRating (request 41, data: booking_id, rate "true"/"false", user_email): kept on the booking.
        r.add("POST", "/api/v16/submit_rating", this::submitRating);
        // FeedbackServiceImprovementDialogFragment (request 42, data: booking_id, feedback, user_email): kept on the booking.
        r.add("POST", "/api/v16/submit_feedback", this::submitFeedback);
    }

    // ---- the after-booking feedback dialogs (great / not great, then suggestions)

    private Resp submitRating(Req q) {
        Store.Booking b = bookings.own(q);
        if (!"true".equals(q.str("rate")) && !"false".equals(q.str("rate"))) {
            throw bookings.refuse(q, 422, "Please tell us how your booking went.");
        }
        b.appRate = q.str("rate");
        return Resp.json(object("success", true, "message", "Thank you for your feedback."));
    }

    private Resp submitFeedback(Req q) {
        Store.Booking b = bookings.own(q);
        b.appFeedback = q.text("feedback");
        return Resp.json(object("success", true, "message", "Thank you for your suggestions."));
    }

    // ---- room upgrade

    /** The next dearer room of the booking's hotel that holds its guests, offered as an upgrade; null when none. */
    private JsonObject upgradeRoom(Store.Booking b) {
        if (!bookings.statusCode(b).equals("Confirmed")) {
            return null;
        }
        double current = bookings.room(b).get("price").getAsDouble();
        JsonObject best = null;
        for (JsonElement e : bookings.hotel(b.hotelId).getAsJsonArray("rooms")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("price").getAsDouble() > current && r.get("max_guests").getAsInt() * b.rooms >= b.guests
                    && (best == null || r.get("price").getAsDouble() < best.get("price").getAsDouble())) {
                best = r;
            }
        }
        return best;
    }

    /** The upgrade offer of a booking (check_room_upgarde), or with take the upgrade itself (room_upgarde). */
    private Resp upgrade(Req q, boolean take) {
        Store.Booking b = bookings.own(q);
        JsonObject up = upgradeRoom(b);
        if (up == null) {
            throw ApiError.refused("No upgrade is available for this booking.");
        }
        JsonObject room = bookings.room(b);
        JsonObject c = data.currency(b.currency);
        String code = up.get("code").getAsString();
        if (take && (!b.roomCode.equals(q.str("old_room_code")) || !code.equals(q.str("new_room_code")))) {
            throw ApiError.refused("This upgrade is no longer available.");
        }
        double nowAmount = b.roomAmount;
        double newAmount = b.roomAmount * up.get("price").getAsDouble() / room.get("price").getAsDouble();
        double cost = Double.parseDouble(StartHandler.money(newAmount - nowAmount, c));
        JsonObject offer = object("upgrade_cost", cost, "upgraded_room_code", code, "upgraded_room_type", up.get("name").getAsString(),
                "discount", "0", "upgraded_room_price", newAmount, "actual_upgraded_room_price", newAmount, "magic_word", "",
                "price_gap", cost, "upgrade_room_image_url", "", "current_room_type", room.get("name").getAsString(),
                "current_room_price", nowAmount, "current_room_image_url", "", "currency_symbol", c.get("symbol").getAsString(),
                "current_room_code", b.roomCode, "rate_plan_code", code + (up.get("breakfast").getAsBoolean() ? "-BB" : "-RO"),
                "room_upgrade_id", "upgrade-" + code);
        if (take) {
            b.roomCode = code;
            b.roomAmount = newAmount;
        }
        return Resp.json(object("success", true, "data", offer));
    }

    // ---- NPS

    private Resp npsQuestions(Req q) {
        bookings.own(q);
        return Resp.json(object("score_0-6", reasons("price", "Price", "cleanliness", "Cleanliness", "staff", "Staff", "app", "Booking in the app"),
                "score_7-8", reasons("price", "Price", "location", "Location", "room", "Room", "app", "Booking in the app"),
                "score_9-10", reasons("value", "Value for money", "location", "Location", "staff", "Friendly staff", "app", "Easy booking in the app")));
    }

    private static JsonArray reasons(String... keysAndTexts) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < keysAndTexts.length; i += 2) {
            out.add(object("key", keysAndTexts[i], "value", keysAndTexts[i + 1], "description", keysAndTexts[i + 1]));
        }
        return out;
    }

    private Resp saveNps(Req q) {
        Store.Booking b = bookings.own(q);
        String score = q.str("score");
        int value = score == null || !score.matches("\\d{1,2}") ? -1 : Integer.parseInt(score);
        if (value < 0 || value > 10) {
            throw ApiError.refused("Choose a score from 0 to 10.");
        }
        if (npsScores.putIfAbsent(b.refno, value) != null) {
            throw ApiError.refused("You have already shared your feedback for this booking.");
        }
        return Resp.json(object("success", true, "msg", "Thank you for your feedback."));
    }

    // ---- customer-service NPS (a help-desk ticket, reached from its e-mail link)

    private static final String[][] CS_QUESTIONS = {
        {"cs_resolved", "Was your issue resolved?"},
        {"cs_speed", "How quickly did we reply?"},
        {"cs_agent", "How helpful was our agent?"},
    };

    private Resp csNpsQuestions(Req q) {
        if (q.text("ticket_id").isEmpty()) {
            throw ApiError.refused("This feedback link is not valid.");
        }
        JsonArray scores = new JsonArray();
        for (String[] c : CS_QUESTIONS) {
            scores.add(object("key", c[0], "question", c[1], "answer", reasons("good", "Good", "bad", "Not good")));
        }
        return Resp.json(object("questions", object("scores", scores)));
    }

    private Resp saveCsNps(Req q) {
        String ticket = q.text("ticket_id");
        if (ticket.isEmpty()) {
            throw ApiError.refused("This feedback link is not valid.");
        }
        String score = q.text("rating");
        if (!score.matches("\\d{1,2}") || Integer.parseInt(score) > 10) {
            throw ApiError.refused("Choose a score from 0 to 10.");
        }
        for (String[] c : CS_QUESTIONS) {
            if (!q.text(c[0]).equals("good") && !q.text(c[0]).equals("bad")) {
                throw ApiError.refused("Please answer every question.");
            }
        }
        if (csNpsScores.putIfAbsent(ticket, Integer.parseInt(score)) != null) {
            throw ApiError.refused("You have already shared your feedback on this request.");
        }
        return Resp.json(object("success", true, "msg", "Thank you for your feedback."));
    }

    // ---- new dates

    /** The booking at other dates (same room, same nightly price): the check, or with move the change itself. */
    private Resp modifyDates(Req q, boolean move) {
        Store.Booking b = bookings.own(q);
        LocalDate in;
        LocalDate out;
        try {
            in = LocalDate.parse(q.str("check_in_date"));
            out = LocalDate.parse(q.str("check_out_date"));
        } catch (RuntimeException e) {
            throw bookings.refuse(q, 422, "Choose the new check-in and check-out dates.");
        }
        if (!bookings.statusCode(b).equals("Confirmed") && !bookings.statusCode(b).equals("Pending")) {
            throw bookings.refuse(q, 422, "This booking can no longer be modified.");
        }
        if (in.isBefore(LocalDate.now()) || !out.isAfter(in)) {
            throw bookings.refuse(q, 422, "Choose a check-out date after a check-in date from today.");
        }
        JsonObject c = data.currency(b.currency);
        JsonObject old = bookings.detail(b).getAsJsonObject("booking");
        old.addProperty("net_amount", bookings.total(b));
        double nightly = b.roomAmount / ChronoUnit.DAYS.between(b.checkIn, b.checkOut);
        double before = bookings.total(b);
        LocalDate oldIn = b.checkIn;
        LocalDate oldOut = b.checkOut;
        double oldRoom = b.roomAmount;
        b.checkIn = in;
        b.checkOut = out;
        b.roomAmount = nightly * ChronoUnit.DAYS.between(in, out);
        JsonObject now = bookings.detail(b).getAsJsonObject("booking");
        now.addProperty("net_amount", bookings.total(b));
        double payable = Math.max(0, bookings.total(b) - before);
        if (move) {
            return bookings.answer(q, object("success", true, "booking_id", b.refno, "salt", b.salt,
                    "check_in_date", in.toString(), "check_out_date", out.toString(), "hotel_name", old.get("hotel_name").getAsString()));
        }
        b.checkIn = oldIn;
        b.checkOut = oldOut;
        b.roomAmount = oldRoom;
        return bookings.answer(q, object("id", b.id, "error", null, "salt", b.salt, "old_booking", old, "new_booking", now,
                "payable_amount", Double.parseDouble(StartHandler.money(payable, c)), "currency", b.currency,
                "currency_symbol", c.get("symbol").getAsString()));
    }

    // ---- add-ons

    private Resp siteAddOns(Req q) {
        JsonArray out = new JsonArray();
        JsonElement salts = q.params.get("booking_salts");
        if (salts == null || !salts.isJsonArray()) {
            throw ApiError.refused("booking_salts is required.");
        }
        for (JsonElement s : salts.getAsJsonArray()) {
            q.params.addProperty("booking_id", s.getAsString());
            JsonObject offer = addOnsOf(bookings.own(q));
            if (offer != null) {
                out.add(offer);
            }
        }
        return Resp.json(object("data", out, "success", true));
    }

    /** The add-ons still open for a booking (AddOnsListModel's Data), null once it is cancelled or over. */
    JsonObject addOnsOf(Store.Booking b) {
        if (bookings.statusCode(b).equals("Cancelled") || !b.checkOut.isAfter(LocalDate.now())) {
            return null;
        }
        JsonObject c = data.currency(b.currency);
        JsonArray list = new JsonArray();
        long daysLeft = ChronoUnit.DAYS.between(LocalDate.now(), b.checkIn);
        for (JsonElement e : bookings.rules.getAsJsonArray("add_ons")) {
            JsonObject a = e.getAsJsonObject();
            if (daysLeft < a.get("cut_off_day").getAsInt() || (b.payAtHotel && !a.get("pah").getAsBoolean())) {
                continue;
            }
            int bought = b.addOns.getOrDefault(a.get("id").getAsString(), 0);
            list.add(object("site_add_on_id", a.get("id").getAsInt(), "name", a.get("name").getAsString(),
                    "category", a.get("category").getAsString(), "description", a.get("description").getAsString(),
                    "price", data.priceIn(a, c), "currency", c.get("symbol").getAsString(), "currency_name", b.currency,
                    "is_night_multiply", a.get("night").getAsBoolean(), "is_pax_multiply", a.get("pax").getAsBoolean(),
                    "is_room_multiply", a.get("room").getAsBoolean(), "is_pah_available", a.get("pah").getAsBoolean(),
                    "is_refundable", a.get("refundable").getAsBoolean(), "is_breakfast_type", a.get("breakfast").getAsBoolean(),
                    "max_count", a.get("max_count").getAsInt(), "available_quantity", a.get("max_count").getAsInt() - bought,
                    "default_count", 1, "pre_selected", bought > 0, "isChecked", bought > 0, "foodQuantity", bought,
                    "cut_off_day", a.get("cut_off_day").getAsInt(), "cut_off_time", "23:59", "image_url", null,
                    "sub_category", 0, "is_user_selected_count", a.get("max_count").getAsInt() > 1));
        }
        return object("add_ons", list, "booking_id", b.refno, "site_id", Integer.parseInt(b.hotelId),
                "num_of_nights", (int) ChronoUnit.DAYS.between(b.checkIn, b.checkOut),
                "adult_per_room", (b.guests + b.rooms - 1) / b.rooms, "room_upgrade_id", upgradeRoom(b) == null ? null : "upgrade-" + upgradeRoom(b).get("code").getAsString(),
                "currency_symbol", c.get("symbol").getAsString(), "show_popup_id", 0);
    }

    private Resp purchaseAddOns(Req q) {
        Store.Booking b = bookings.own(q);
        if (bookings.statusCode(b).equals("Cancelled") || !b.checkOut.isAfter(LocalDate.now())) {
            throw bookings.encrypted(q, 422, "Add-ons can no longer be added to this booking.");
        }
        JsonObject c = data.currency(b.currency);
        JsonElement wanted = q.params.get("booking_add_ons");
        JsonArray bought = new JsonArray();
        double total = 0;
        AddOnPurchase purchase = new AddOnPurchase(b);
        if (wanted != null && wanted.isJsonArray()) {
            for (JsonElement e : wanted.getAsJsonArray()) {
                JsonObject w = e.getAsJsonObject();
                JsonObject a = addOn(w.get("site_add_on_id").getAsString());
                int qty = w.has("purchase_quantity") && !w.get("purchase_quantity").isJsonNull() ? Integer.parseInt(w.get("purchase_quantity").getAsString()) : 1;
                // An add-on picked without a count (the app sends its foodQuantity, "0") is one.
                qty = qty == 0 ? 1 : qty;
                if (a == null || qty < 1 || qty + b.addOns.getOrDefault(a.get("id").getAsString(), 0) > a.get("max_count").getAsInt()) {
                    throw bookings.encrypted(q, 422, a == null ? "This add-on is not available." : "You can add at most " + a.get("max_count").getAsInt() + " of " + a.get("name").getAsString() + ".");
                }
                if (b.payAtHotel && !a.get("pah").getAsBoolean()) {
                    throw bookings.encrypted(q, 422, a.get("name").getAsString() + " must be paid online and cannot be added to a pay-at-hotel booking.");
                }
                purchase.addOns.add(a);
                double price = lineTotal(a, b, c) * qty;
                b.addOns.merge(a.get("id").getAsString(), qty, Integer::sum);
                if (a.get("category").getAsString().equals("early_check_in") || a.get("category").getAsString().equals("late_check_out")) {
                    b.addOns.put(a.get("category").getAsString(), 1);
                }
                total += price;
                bought.add(object("midoffice_id", a.get("id").getAsInt(), "add_on_id", a.get("id").getAsInt(), "name", a.get("name").getAsString(),
                        "menu_name", "", "price", price, "quantity", qty, "check_box", true, "catalogue_enable", false, "purchase_quantity", qty,
                        "currency_symbol", c.get("symbol").getAsString(), "currency", b.currency,
                        "is_room_multiply", a.get("room").getAsBoolean(), "is_night_multiply", a.get("night").getAsBoolean(),
                        "is_pax_multiply", a.get("pax").getAsBoolean(), "is_pah_available", a.get("pah").getAsBoolean(),
                        "is_user_selected_count", a.get("max_count").getAsInt() > 1, "sub_category", 0,
                        "adult_per_room", (b.guests + b.rooms - 1) / b.rooms, "category", a.get("category").getAsString(), "is_platform_fee", false));
            }
        }
        if (bought.size() == 0) {
            throw bookings.encrypted(q, 422, "Choose at least one add-on.");
        }
        b.addOnAmount += total;
        int purchaseId = nextPurchaseId++;
        purchases.put(purchaseId, purchase);
        String amount = StartHandler.money(total, c);
        return bookings.answer(q, object("success", true, "booking_add_on_data", object("add_ons", bought, "currency", b.currency,
                "currency_symbol", c.get("symbol").getAsString(), "pg_currency", b.currency, "pg_currency_symbol", c.get("symbol").getAsString(),
                "payment_method", b.payAtHotel ? "pay_at_hotel" : "pay_now",
                "pah_message", b.payAtHotel ? "Pay " + c.get("symbol").getAsString() + " " + amount + " at the property." : "",
                "id", purchaseId, "pg_amount", amount, "total_amount", total, "round_off_pg_amount", Double.parseDouble(amount),
                "adult_per_room", (b.guests + b.rooms - 1) / b.rooms)));
    }

    /** pay_at_hotel_payment ({booking_add_on_id}): the user's add-on purchase is to be paid at the property; no money taken. */
    private Resp payAddOnsAtHotel(Req q) {
        AddOnPurchase p = purchases.get(Integer.parseInt(q.str("booking_add_on_id")));
        Store.User u = bookings.user(q);
        if (p == null || !u.id.equals(p.booking.userId)) {
            throw new ApiError(404, 404, "We could not find this add-on purchase.");
        }
        if (p.paidAtHotel || bookings.statusCode(p.booking).equals("Cancelled")) {
            throw ApiError.refused("These add-ons can no longer be confirmed.");
        }
        for (JsonObject a : p.addOns) {
            if (!a.get("pah").getAsBoolean()) {
                throw ApiError.refused(a.get("name").getAsString() + " must be paid online and cannot be paid at the property.");
            }
        }
        p.paidAtHotel = true;
        return Resp.json(object("success", "true", "status", 1, "redirect", false, "redirect_url", "", "salt", p.booking.salt,
                "id", p.booking.id, "user", object("id", p.booking.userId)));
    }

    private JsonObject addOn(String id) {
        for (JsonElement e : bookings.rules.getAsJsonArray("add_ons")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private double lineTotal(JsonObject a, Store.Booking b, JsonObject c) {
        double p = data.priceIn(a, c);
        if (a.get("night").getAsBoolean()) {
            p *= ChronoUnit.DAYS.between(b.checkIn, b.checkOut);
        }
        if (a.get("room").getAsBoolean()) {
            p *= b.rooms;
        }
        return Double.parseDouble(StartHandler.money(p, c));
    }

    // ---- rate the stay

    private Resp reviewQuestions(Req q) {
        Store.Booking b = bookings.own(q);
        if (!bookings.statusCode(b).equals("Completed")) {
            throw ApiError.refused("You can rate your stay after check-out.");
        }
        JsonObject rv = bookings.rules.getAsJsonObject("review");
        JsonObject questions = new JsonObject();
        for (int star = 1; star <= 5; star++) {
            JsonArray list = new JsonArray();
            for (JsonElement e : rv.getAsJsonArray(star <= 3 ? "questions_low" : "questions_high")) {
                list.add(object("key", e.getAsJsonArray().get(0).getAsString(), "value", e.getAsJsonArray().get(1).getAsString(),
                        "description", e.getAsJsonArray().get(1).getAsString()));
            }
            questions.add("star_" + star, list);
        }
        JsonObject reviewData = reviews.getOrDefault(b.refno, new JsonObject());
        return Resp.json(object("description", stars(rv, "description"), "sub_description", stars(rv, "sub_description"),
                "star_text", stars(rv, "description"), "star_color", stars(rv, "star_color"), "questions", questions,
                "review_data", reviewData, "mandatory_selection_for_stars", stars(rv, "mandatory_selection_for_stars")));
    }

    private static JsonObject stars(JsonObject rv, String name) {
        JsonObject o = new JsonObject();
        JsonArray a = rv.getAsJsonArray(name);
        for (int i = 0; i < 5; i++) {
            o.add("star_" + (i + 1), a.get(i));
        }
        return o;
    }

    private Resp saveReview(Req q) {
        Store.Booking b = bookings.own(q);
        if (!bookings.statusCode(b).equals("Completed")) {
            throw ApiError.refused("You can rate your stay after check-out.");
        }
        int rating;
        try {
            rating = (int) Double.parseDouble(q.text("rating"));
        } catch (NumberFormatException e) {
            throw ApiError.refused("Please choose a rating.");
        }
        // The old screen's stars are 1 to 5; NewRateBookingActivity's scores run 0 to 10.
        if (rating < 0 || rating > 10) {
            throw ApiError.refused("Please choose a rating from 0 to 10.");
        }
        if (b.rating != null && !q.flag("is_draft")) {
            throw ApiError.refused("You have already rated this stay.");
        }
        // A draft (RateBookingActivity's back press) is kept for the screen and leaves the stay unrated.
        if (b.rating == null) {
            JsonObject kept = object("rating", rating, "comments", q.text("comments"), "publish_anonymous", q.flag("publish_anonymous"));
            JsonObject rv = bookings.rules.getAsJsonObject("review");
            for (String list : new String[] {"questions_low", "questions_high"}) {
                for (JsonElement e : rv.getAsJsonArray(list)) {
                    if (!q.text(e.getAsJsonArray().get(0).getAsString()).isEmpty()) {
                        kept.addProperty(e.getAsJsonArray().get(0).getAsString(), true);
                    }
                }
            }
            reviews.put(b.refno, kept);
        }
        if (!q.flag("is_draft")) {
            b.rating = rating;
        }
        int reviewId = nextReviewId++;
        reviewBookings.put(reviewId, b);
        // A sent review scored 2 or less (on either screen's scale) gets the stay survey, which asks what went wrong.
        String survey = rating <= 2 && !q.flag("is_draft") ? "https://m.travelapp.example/"
                + (q.text("locale").isEmpty() ? "en-id" : q.text("locale")) + "/stay-survey?review=" + reviewId : "";
        // The guest's photos go up to the review's own folder here (base_url + aws_directory); no keys are needed.
        return Resp.json(object("success", true, "base_url", REVIEW_PHOTOS, "provider", "",
                "aws_key_id", "", "aws_secret_key", "", "aws_directory", String.valueOf(reviewId), "aws_region", "", "guest_review_id", reviewId,
                "survey_link", survey, "is_today_check_out_date", b.checkOut.equals(LocalDate.now())));
    }

    // ---- the guest's photos of a reviewed stay

    /** A photo put in a review's folder: a JPEG or PNG of up to 5 MB. */
    private Resp putReviewPhoto(Req q) {
        if (!reviewBookings.containsKey(Integer.parseInt(q.group(0)))) {
            return Resp.json(404, Resp.errorBody("Not found", 404));
        }
        if (!CheckinHandler.isImage(new Req.Upload(q.group(1), "", q.raw))) {
            return Resp.json(400, Resp.errorBody("A photo must be a JPEG or PNG of up to 5 MB.", 400));
        }
        reviewPhotoFiles.put(q.group(0) + "/" + q.group(1), q.raw);
        return Resp.json(object("success", true));
    }

    private Resp reviewPhoto(Req q) {
        byte[] photo = reviewPhotoFiles.get(q.group(0) + "/" + q.group(1));
        if (photo == null) {
            return Resp.json(404, Resp.errorBody("Not found", 404));
        }
        return new Resp(200, (photo[0] & 0xff) == 0x89 ? "image/png" : "image/jpeg", photo);
    }

    /** The photos put in the caller's review folder, sent with the review (up to five). */
    private Resp reviewPhotos(Req q) {
        String id = q.text("guest_review_id");
        Store.Booking b = id.matches("\\d+") ? reviewBookings.get(Integer.parseInt(id)) : null;
        if (b == null) {
            throw new ApiError(404, 404, "We could not find this review.");
        }
        q.params.addProperty("booking_id", b.salt);
        bookings.own(q);
        // The app's JSON body carries the list as its text (a Gson array put in an org.json object).
        JsonElement urls = q.params.get("remote_photo_url");
        if (urls != null && urls.isJsonPrimitive() && urls.getAsString().startsWith("[")) {
            urls = com.google.gson.JsonParser.parseString(urls.getAsString());
        }
        JsonArray sent = urls != null && urls.isJsonArray() ? urls.getAsJsonArray() : new JsonArray();
        if (sent.size() == 0 || sent.size() > 5) {
            throw ApiError.refused("Please add one to five photos.");
        }
        for (JsonElement u : sent) {
            String url = u.getAsString();
            if (!url.startsWith(REVIEW_PHOTOS + id + "/") || !reviewPhotoFiles.containsKey(url.substring(REVIEW_PHOTOS.length()))) {
                throw ApiError.refused("A photo did not finish uploading. Please add it again.");
            }
        }
        return Resp.json(object("success", true, "guest_review_id", Integer.parseInt(id)));
    }

    // ---- refund of a cancelled booking

    private Resp bankList(Req q) {
        String domain = q.text("domain_name").isEmpty() ? "indonesia" : q.text("domain_name").toLowerCase(java.util.Locale.ROOT);
        JsonArray banks = bookings.rules.getAsJsonObject("banks").getAsJsonArray(domain);
        JsonArray out = new JsonArray();
        if (banks != null) {
            for (JsonElement e : banks) {
                out.add(object("name", e.getAsJsonArray().get(0).getAsString(), "code", e.getAsJsonArray().get(1).getAsString()));
            }
        }
        return Resp.encrypted(200, out, bookings.keyFor(q));
    }

    private Resp validateAccount(Req q) {
        Store.User u = bookings.user(q);
        String number = q.text("bank_account_number").replaceAll("\\s", "");
        if (!number.matches("\\d{8,16}") || !bankKnown(q.text("key_id"))) {
            return Resp.json(object("success", false, "message", "The account number does not match the bank."));
        }
        String holder = (u.firstName + " " + u.lastName).trim();
        validatedHolders.put(u.id + ":" + number, holder.isEmpty() ? u.email : holder);
        JsonObject o = new JsonObject();
        o.addProperty("data", PayloadCipher.encryptAndEncode(holder.isEmpty() ? u.email : holder, bookings.keyFor(q)));
        return Resp.json(202, o);
    }

    private boolean bankKnown(String code) {
        for (Map.Entry<String, JsonElement> d : bookings.rules.getAsJsonObject("banks").entrySet()) {
            for (JsonElement e : d.getValue().getAsJsonArray()) {
                if (e.getAsJsonArray().get(1).getAsString().equals(code)) {
                    return true;
                }
            }
        }
        return false;
    }

    private Resp saveAccount(Req q) {
        Store.Booking b = bookings.own(q);
        if (!b.status.equals("cancelled") || b.refundAmount <= 0) {
            return Resp.json(object("success", false, "message", "", "error", "This booking has nothing to refund."));
        }
        if (b.refundToVoucher) {
            return Resp.json(object("success", false, "message", "", "error", "This refund was already taken as a voucher."));
        }
        String holder = q.text("detail1");
        String account;
        try {
            account = new String(Base64.getMimeDecoder().decode(q.text("detail5")), StandardCharsets.UTF_8).trim();
        } catch (IllegalArgumentException e) {
            account = "";
        }
        // Where the bank checked the account, the form has no name field: the holder is the one the bank gave.
        if (holder.isEmpty() && b.userId != null) {
            holder = validatedHolders.getOrDefault(b.userId + ":" + account, "");
        }
        if (holder.isEmpty() || q.text("detail2").isEmpty() || !account.matches("\\d{8,16}")) {
            return Resp.json(object("success", false, "message", "", "error", "Please enter the account holder, bank and account number."));
        }
        refundAccounts.put(b.id, object("holder", holder, "bank", q.text("detail2"), "last4", account.substring(account.length() - 4),
                "save", q.flag("detail7")));
        if (q.flag("detail7") && b.userId != null) {
            List<JsonObject> saved = savedAccounts.computeIfAbsent(b.userId, k -> new ArrayList<>());
            String bank = q.text("detail2");
            String number = account;
            if (saved.stream().noneMatch(a -> a.get("bank_name").getAsString().equals(bank) && a.get("number").getAsString().equals(number))) {
                saved.add(object("token", "BA" + nextAccountToken++, "bank_name", bank, "account_number", "XXXXXX" + account.substring(account.length() - 4),
                        "customer_name", holder, "branch_name", q.text("detail3"), "ifsc_code", q.text("detail4"), "number", account));
            }
        }
        return Resp.json(object("success", true, "message", "Your refund will be sent to the account ending in "
                + account.substring(account.length() - 4) + ".", "error", ""));
    }

    /** The signed-in user's saved account with that token, or null. */
    private JsonObject savedAccount(Store.User u, String token) {
        for (JsonObject a : savedAccounts.getOrDefault(u.id, new ArrayList<>())) {
            if (a.get("token").getAsString().equals(token)) {
                return a;
            }
        }
        return null;
    }

    private Resp userBankList(Req q) {
        Store.User u = bookings.user(q);
        JsonArray list = new JsonArray();
        for (JsonObject a : savedAccounts.getOrDefault(u.id, new ArrayList<>())) {
            JsonObject shown = a.deepCopy();
            shown.remove("number");
            list.add(shown);
        }
        return bookings.answer(q, object("bank_list", list));
    }

    private Resp selectAccount(Req q) {
        Store.User u = bookings.user(q);
        JsonObject a = savedAccount(u, q.text("token"));
        if (a == null) {
            throw bookings.refuse(q, 404, "This bank account is no longer saved.");
        }
        Store.Booking b = bookings.own(q);
        if (!b.status.equals("cancelled") || b.refundAmount <= 0) {
            throw bookings.refuse(q, 422, "This booking has nothing to refund.");
        }
        if (b.refundToVoucher) {
            throw bookings.refuse(q, 422, "This refund was already taken as a voucher.");
        }
        String number = a.get("number").getAsString();
        refundAccounts.put(b.id, object("holder", a.get("customer_name").getAsString(), "bank", a.get("bank_name").getAsString(),
                "last4", number.substring(number.length() - 4), "save", true, "token", a.get("token").getAsString()));
        return Resp.json(object("success", true, "message", "Your refund will be sent to the account ending in "
                + number.substring(number.length() - 4) + ".", "error", ""));
    }

    private Resp trashAccount(Req q) {
        Store.User u = bookings.user(q);
        JsonObject a = savedAccount(u, q.text("token"));
        if (a == null) {
            throw bookings.refuse(q, 404, "This bank account is no longer saved.");
        }
        savedAccounts.get(u.id).remove(a);
        return Resp.json(object("success", true, "message", "The bank account is removed.", "error", ""));
    }

    // ---- the attribution SDK's answer for a completed booking

    private Resp logBranchResponse(Req q) {
        Store.Booking b = bookings.own(q);
        JsonElement response = q.params.get("response_data");
        branchLogs.computeIfAbsent(b.id, k -> new ArrayList<>()).add(object("name", q.text("name"), "app_type", q.text("app_type"),
                "response_data", response == null ? new JsonObject() : response.deepCopy()));
        return Resp.json(object("success", true, "message", "Logged."));
    }

    /**
     * Where the refund of the caller's cancelled booking stands: waiting for a bank account (or a
     * voucher) to go to, on its way to the account given, or sent as a voucher; a booking with
     * nothing to refund says so.
     */
    private Resp traceRefund(Req q) {
        Store.Booking b = bookings.own(q);
        JsonObject c = data.currency(b.currency);
        String amount = c.get("symbol").getAsString() + " " + StartHandler.money(b.refundAmount, c);
        boolean refundable = b.status.equals("cancelled") && b.refundAmount > 0;
        JsonObject account = refundAccounts.get(b.id);
        String status = b.refundToVoucher ? "success" : account != null ? "in_progress" : "initiate";
        String text = !refundable ? "This booking has no refund." : b.refundToVoucher ? "Your refund of " + amount + " was sent as a voucher."
                : account != null ? "Your refund of " + amount + " is on its way to the account ending in " + account.get("last4").getAsString() + "."
                : "Tell us where to send your refund of " + amount + ".";
        JsonArray steps = new JsonArray();
        steps.add(object("label", "Booking cancelled", "value", b.status.equals("cancelled") ? "Done" : ""));
        steps.add(object("label", "Refund account", "value", b.refundToVoucher ? "Voucher " + b.refundVoucher
                : account == null ? "" : account.get("bank").getAsString() + " ending in " + account.get("last4").getAsString()));
        steps.add(object("label", "Refund sent", "value", b.refundToVoucher ? "Done" : ""));
        return bookings.answer(q, object("success", true, "booking", object("booking_id", b.refno, "booking_status", bookings.statusCode(b),
                "booking_text", text, "refundable", refundable, "refund_status", refundable ? status : "", "refund_amount", b.refundAmount,
                "currency", b.currency, "currency_symbol", c.get("symbol").getAsString(), "refund_type", b.refundToVoucher ? "voucher" : "bank",
                "refund_success_text", b.refundToVoucher ? "Your voucher code is " + b.refundVoucher + "." : "",
                "country", bookings.hotel(b.hotelId).get("country").getAsString()),
                "refund", steps, "refund_detail_options", refundable && status.equals("initiate") ? bookings.cancellation(b) : null));
    }

    private Resp refundVoucher(Req q) {
        Store.Booking b = bookings.own(q);
        if (!b.status.equals("cancelled") || b.refundAmount <= 0) {
            throw ApiError.refused("This booking has nothing to refund.");
        }
        if (refundAccounts.containsKey(b.id)) {
            throw ApiError.refused("This refund is already going to your bank account.");
        }
        if (b.refundVoucher.isEmpty()) {
            b.refundVoucher = "RF" + b.id + Store.digits(4);
            b.refundToVoucher = true;
        }
        JsonObject c = data.currency(b.currency);
        return Resp.json(object("image", "", "expiry_date", LocalDate.now().plusMonths(6).toString(), "promo_code", b.refundVoucher,
                "id", b.id, "title", "Refund voucher", "desc", "Use this code on your next booking.",
                "start_date", LocalDate.now().toString(), "promo_value", b.refundAmount, "currency", c.get("symbol").getAsString(),
                "type", "fixed", "bannerClickUrl", "", "bannerKey", ""));
    }

    // ---- coming stays on the home screen, arrival plans

    private List<Store.Booking> coming(Store.User u) {
        List<Store.Booking> list = new ArrayList<>();
        for (Store.Booking b : store.bookings.values()) {
            if (u.id.equals(b.userId) && bookings.statusCode(b).equals("Confirmed")) {
                list.add(b);
            }
        }
        list.sort((a, c) -> a.checkIn.compareTo(c.checkIn));
        return list;
    }

    private Resp checkins(Req q) {
        return bookings.answer(q, checkinData(q));
    }

    /** CheckInModel of the user's coming stays, today's check-ins and check-out, and the last stay still to rate. */
    private JsonObject checkinData(Req q) {
        Store.Token t = store.live(q.bearers);
        List<Store.Booking> list = t == null || t.userId == null ? new ArrayList<>() : coming(store.users.get(t.userId));
        JsonArray all = new JsonArray();
        JsonArray today = new JsonArray();
        JsonObject checkout = null;
        JsonObject longStay = null;
        for (Store.Booking b : list) {
            JsonObject m = checkIn(b);
            all.add(m);
            if (b.checkIn.equals(LocalDate.now())) {
                today.add(m);
            }
            if (longStay == null && m.get("is_longstay").getAsBoolean()) {
                longStay = m;
            }
        }
        // The user's last stay still to rate (is_eligible_to_review); the rate-your-stay widget shows it on its check-out day.
        Store.Booking unrated = null;
        for (Store.Booking b : store.bookings.values()) {
            if (t != null && b.userId != null && b.userId.equals(t.userId) && bookings.rateable(b)
                    && (unrated == null || b.checkOut.isAfter(unrated.checkOut))) {
                unrated = b;
            }
        }
        if (unrated != null && unrated.checkOut.equals(LocalDate.now())) {
            checkout = checkIn(unrated);
        }
        return object("bookings", all, "salt", list.isEmpty() ? "" : list.get(0).salt, "hm_today_checkin", today,
                "hm_extended_booking", new JsonArray(), "today_checkout", checkout, "is_eligible_to_review", unrated == null ? null : checkIn(unrated), "koolkost_upcoming_booking", longStay,
                "show_redclub_widget", false);
    }

    /** CheckInModel.Booking. */
    private JsonObject checkIn(Store.Booking b) {
        JsonObject h = bookings.hotel(b.hotelId);
        JsonObject room = bookings.room(b);
        return object("booking_id", Integer.parseInt(b.id), "main_booking_id", b.id, "booking_master_code", b.refno,
                "master_confirmation_code", b.refno, "salt", b.salt, "city", data.city(h.get("city").getAsString()).get("name").getAsString(),
                "is_longstay", "koolkost".equals(h.get("belmelio_type").getAsString()), "check_in_date", b.checkIn.toString(),
                "check_out_date", b.checkOut.toString(), "expected_arrival_time", b.arrivalTime, "arrival_time", b.arrivalTime,
                "display_name", h.get("name").getAsString(), "hotel_name", h.get("name").getAsString(),
                "lead_img", h.getAsJsonArray("photos").get(0).getAsString(), "user_checked_in", b.checkedIn,
                "payment_method", b.payAtHotel && !b.paid ? "Pay at Hotel" : "Advance Payment", "check_in_button", bookings.onlineCheckinShown(b), "online_check_in", bookings.onlineCheckinOpen(b),
                "latitude", h.get("latitude").getAsString(), "longitude", h.get("longitude").getAsString(), "rating", h.get("rating").getAsString(),
                "rating_colorcode", h.get("rating_color").getAsString(), "rooms_count", b.rooms, "no_of_rooms", b.rooms,
                "room_name", room.get("name").getAsString(), "room_type", room.get("name").getAsString(), "room_code", b.roomCode,
                "rate_plan_code", b.roomCode + (room.get("breakfast").getAsBoolean() ? "-BB" : "-RO"), "site_id", Integer.parseInt(b.hotelId),
                "guest_count", b.guests, "no_of_nights", (int) ChronoUnit.DAYS.between(b.checkIn, b.checkOut),
                "contact_no", "+62-21-555-0" + b.hotelId, "phone_number", "+62-21-555-0" + b.hotelId,
                "net_amount", bookings.total(b), "default_currency", b.currency, "is_apartment", false);
    }

    private Resp pendingArrival(Req q) {
        Store.User u = bookings.user(q);
        JsonArray list = new JsonArray();
        for (Store.Booking b : coming(u)) {
            if (!b.arrivalTime.isEmpty() || !b.checkIn.isAfter(LocalDate.now().minusDays(1))) {
                continue;
            }
            JsonObject h = bookings.hotel(b.hotelId);
            list.add(object("property_name", h.get("name").getAsString(), "property_code", h.get("code").getAsString(),
                    "master_confirmation_code", b.refno, "arrival_time", "", "check_in_date", b.checkIn.toString(),
                    "check_out_date", b.checkOut.toString(), "start_date", b.checkIn.toString(), "start_time", h.get("checkin").getAsString(),
                    "end_date", b.checkIn.toString(), "end_time", "23:59", "is_arrival_checkin_valid", true, "meeting_point", "",
                    "min_differnce", "30", "property_address", h.get("address").getAsString(),
                    "property_images", object("android_res", new JsonArray()),
                    "total_room_nights", (int) ChronoUnit.DAYS.between(b.checkIn, b.checkOut) * b.rooms,
                    "title", "When will you arrive?", "description", "Tell " + h.get("name").getAsString() + " when to expect you.",
                    "advance_checkout_time", h.get("checkout").getAsString(), "is_disabled", false));
        }
        return bookings.answer(q, object("arrival_data_booking", list));
    }

    private Resp updateArrival(Req q) {
        Store.Booking b = bookings.own(q);
        if (!bookings.statusCode(b).equals("Confirmed")) {
            throw bookings.encrypted(q, 422, "Arrival plans can only be set for a confirmed coming stay.");
        }
        String arrival = q.text("arrival_data");
        String checkout = q.text("checkout_data");
        if (arrival.isEmpty() && checkout.isEmpty()) {
            throw bookings.encrypted(q, 422, "Please choose a time.");
        }
        if (!arrival.isEmpty()) {
            b.arrivalTime = arrival;
        }
        if (!checkout.isEmpty()) {
            b.checkoutTime = checkout;
        }
        return bookings.answer(q, object("success", true, "message", arrival.isEmpty()
                ? "Your check-out time is saved." : "Your arrival time is saved. The property will expect you."));
    }
}

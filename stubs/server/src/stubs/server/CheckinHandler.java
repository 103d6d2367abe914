/*
 * Stand-in for the app's backend, written from the app's calls.
 *
 * Online check-in of a booking. validate_checkin (CheckInController, request 130) tells the
 * booking screens what to open: success true carries a message only (not a confirmed stay, too
 * early, already checked in at the property), success false opens the form, or the details screen
 * when guest_details come with it. online_checkin (OnlineCheckinFormActivity and
 * OnlineCheckinDetailsActivity, multipart/form-data through Ion) stores the guest's details and ID
 * photo on the booking: one guest detail per booking, a later call with its guest_detail_id
 * changes it. The window is data/booking.json's online_checkin_days before check-in until
 * check-out (BookingHandler.onlineCheckinOpen), for the booking's own user (a booking made without
 * login: anyone with its salt). The uploaded photos are served back under /uploads/checkin/{id}.
 * do_checkin is the guest's confirmation of the check-in at the property (the booking detail's
 * confirm button, the help screens, the long stay's in-app popup): a confirmed stay of the
 * caller's own, on the day it starts, once. create_late_checkout (LateCheckoutDialogFragment, request
 * 94) asks a later check-out on the last day of a stay that has begun: once per booking.
 */
package stubs.server;

import static stubs.server.BackendServer.object;

import com.google.gson.JsonObject;
import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class CheckinHandler {
    private static final int MAX_PHOTO_BYTES = 5 * 1024 * 1024;

    private final Store store;
    private final BookingHandler bookings;
    /** ID photos by upload id. */
    private final Map<String, Req.Upload> photos = new HashMap<>();
    private int nextGuestDetailId = 3001;
    /** Bookings (by id) whose late checkout was asked. */
    private final java.util.Set<String> lateCheckouts = new java.util.HashSet<>();

    CheckinHandler(Store store, BookingHandler bookings) {
        this.store = store;
        this.bookings = bookings;
    }

    void register(BackendServer.Routes r) {
        // CheckInController.fetchTodayCheckIn (api host, request 130: booking_salt): OnlineCheckinResponse, plain.
        r.add("GET", "/api/v12/validate_checkin", this::validate);
        // OnlineCheckinFormActivity.ONLINE_CHECKIN_URL (m-bookings; multipart: booking_salt, fname, lname, phone_number,
        // nationality, email, id_proof_number, id_proof_type, special_rquest, guest_detail_id?, file "doc"): OnlineCheckinResponse.
        r.add("POST", "/api/v16/online_checkin", this::checkin);
        // The ID photo of a guest detail (OnlineCheckinDetail.picture.url).
        r.add("GET", "/uploads/checkin/([0-9a-f]+)", this::photo);
        // CheckInController2.doCheckIn (request 47, JSON: booking_id, coming_from_help) reads CheckInModel;
        // doCheckInWithConfirmation (confirm_source) and Api.putConfirmCheckIn ({booking_id}) read {status, message}.
        r.add("PUT", "/api/v14/do_checkin", this::doCheckin);
        // LateCheckoutDialogFragment (m-bookings, request 94, query: salt, domain_name, currency, locale):
        // CreateLateCheckoutResponseModel {status, message}; the app puts the offer's charge in for late_checkout_extra_amount.
        r.add("POST", "/api/v10/create_late_checkout", this::lateCheckout);
    }

    /** A late check-out of the caller's confirmed stay that has begun, asked once. */
    private Resp lateCheckout(Req q) {
        Store.Booking b = bookings.own(q);
        if (!bookings.statusCode(b).equals("Confirmed") || b.checkIn.isAfter(java.time.LocalDate.now())) {
            throw ApiError.refused("A late checkout can be asked during your stay only.");
        }
        if (!lateCheckouts.add(b.id)) {
            throw ApiError.refused("You have already asked for a late checkout for this stay.");
        }
        return Resp.json(object("status", "success", "message", "Your late checkout at "
                + bookings.hotel(b.hotelId).get("name").getAsString() + " is confirmed. An extra charge of late_checkout_extra_amount"
                + " is added to your bill at check-out."));
    }

    /** The guest confirms the check-in of a confirmed stay on the day it starts: the booking is marked checked in. */
    private Resp doCheckin(Req q) {
        Store.Booking b = bookings.own(q);
        if (!bookings.statusCode(b).equals("Confirmed")) {
            throw ApiError.refused("Only a confirmed stay can be checked in.");
        }
        if (b.checkedIn) {
            throw ApiError.refused("You have already checked in at the property.");
        }
        if (!b.checkIn.equals(java.time.LocalDate.now())) {
            throw ApiError.refused("You can check in on the day your stay starts, "
                    + b.checkIn.format(DateTimeFormatter.ofPattern("d MMM yyyy", Locale.ENGLISH)) + ".");
        }
        b.checkedIn = true;
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        list.add(object("booking_id", Integer.parseInt(b.id), "booking_master_code", b.refno, "salt", b.salt, "user_checked_in", true,
                "check_in_button", bookings.onlineCheckinShown(b), "online_check_in", bookings.onlineCheckinOpen(b)));
        return Resp.json(object("status", "success", "message", "You are checked in at " + bookings.hotel(b.hotelId).get("name").getAsString()
                + ". Enjoy your stay!", "bookings", list));
    }

    private Resp validate(Req q) {
        Store.Booking b = booking(q);
        if (b == null) {
            return answer(true, "We could not find this booking.", null);
        }
        String closed = closedReason(b);
        if (closed != null) {
            return answer(true, closed, null);
        }
        // Open: the form, or the details screen with what was given before.
        return answer(false, "", b.checkinGuest);
    }

    private Resp checkin(Req q) {
        Store.Booking b = booking(q);
        if (b == null) {
            return answer(false, "We could not find this booking.", null);
        }
        String closed = closedReason(b);
        if (closed != null) {
            return answer(false, closed, b.checkinGuest);
        }
        String detailId = q.text("guest_detail_id");
        if (!detailId.isEmpty() && (b.checkinGuest == null || !detailId.equals(b.checkinGuest.get("id").getAsString()))) {
            return answer(false, "These guest details do not belong to this booking.", b.checkinGuest);
        }
        List<String> problems = new ArrayList<>();
        String first = q.text("fname");
        String last = q.text("lname");
        String email = q.text("email").toLowerCase(Locale.ROOT);
        String phone = q.text("phone_number").replaceAll("[\\s-]", "");
        String idType = q.text("id_proof_type");
        String idNumber = q.text("id_proof_number").replaceAll("\\s", "");
        if (first.isEmpty() || last.isEmpty()) {
            problems.add("Please enter the guest's first and last name.");
        }
        if (!phone.matches("\\+?[0-9]{8,16}")) {
            problems.add("Please enter a valid phone number.");
        }
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            problems.add("Please enter a valid e-mail address.");
        }
        if (q.text("nationality").isEmpty()) {
            problems.add("Please choose the guest's nationality.");
        }
        if (idType.isEmpty()) {
            problems.add("Please choose the type of ID.");
        }
        if (!idNumber.matches("[A-Za-z0-9]{4,30}")) {
            problems.add("Please enter the ID number (4 to 30 letters or digits).");
        }
        Req.Upload doc = q.files.get("doc");
        boolean hasPhoto = b.checkinGuest != null && b.checkinGuest.get("picture").isJsonObject();
        if (doc != null && !isImage(doc)) {
            problems.add("The ID photo must be a JPEG or PNG picture of at most 5 MB.");
        } else if (doc == null && !hasPhoto) {
            problems.add("Please upload a photo of your ID.");
        }
        if (!problems.isEmpty()) {
            return answer(false, String.join("<br/>", problems), b.checkinGuest);
        }
        JsonObject picture;
        if (doc != null) {
            String photoId = Store.hex(8);
            photos.put(photoId, doc);
            picture = object("url", "https://m-bookings.booking.example/uploads/checkin/" + photoId);
        } else {
            picture = b.checkinGuest.getAsJsonObject("picture");
        }
        boolean changed = b.checkinGuest != null;
        String id = changed ? b.checkinGuest.get("id").getAsString() : String.valueOf(nextGuestDetailId++);
        String created = changed ? b.checkinGuest.get("created_at").getAsString()
                : DateTimeFormatter.ISO_INSTANT.format(Instant.ofEpochMilli(Store.now()));
        b.checkinGuest = object("id", id, "booking_salt", b.salt, "first_name", first, "last_name", last, "mobile_number", phone,
                "email", email, "nationality", q.text("nationality"), "country", q.text("nationality"), "city", "",
                "id_proof_type", idType, "id_proof_number", idNumber, "special_req", q.text("special_rquest"),
                "created_at", created, "picture", picture);
        String hotel = bookings.hotel(b.hotelId).get("name").getAsString();
        return answer(true, (changed ? "Your check-in details for " + hotel + " are updated." : "You are checked in online for " + hotel + ".")
                + " Show your ID at the front desk on arrival.", b.checkinGuest);
    }

    private Resp photo(Req q) {
        Req.Upload p = photos.get(q.group(0));
        if (p == null) {
            return Resp.json(404, Resp.errorBody("Not found", 404));
        }
        return new Resp(200, (p.bytes[0] & 0xff) == 0x89 ? "image/png" : "image/jpeg", p.bytes);
    }

    /** Why online check-in is not open for this booking, or null when it is. */
    private String closedReason(Store.Booking b) {
        if (b.checkedIn) {
            return "You have already checked in at the property.";
        }
        if (!bookings.statusCode(b).equals("Confirmed")) {
            return "Online check-in is available for confirmed coming stays only.";
        }
        if (!bookings.onlineCheckinOpen(b)) {
            int days = bookings.rules.get("online_checkin_days").getAsInt();
            return "Online check-in opens on "
                    + b.checkIn.minusDays(days).format(DateTimeFormatter.ofPattern("d MMM yyyy", Locale.ENGLISH)) + ".";
        }
        return null;
    }

    /** The booking of booking_salt (salt, id or reference) when the caller may see it, else null. */
    private Store.Booking booking(Req q) {
        Store.Booking b = store.booking(q.str("booking_salt"));
        if (b == null || b.userId == null) {
            return b;
        }
        Store.Token t = store.live(q.bearers);
        if (t == null) {
            throw ApiError.invalidToken();
        }
        return b.userId.equals(t.userId) ? b : null;
    }

    static boolean isImage(Req.Upload u) {
        byte[] x = u.bytes;
        boolean jpeg = x.length > 3 && (x[0] & 0xff) == 0xff && (x[1] & 0xff) == 0xd8;
        boolean png = x.length > 8 && (x[0] & 0xff) == 0x89 && x[1] == 'P' && x[2] == 'N' && x[3] == 'G';
        return (jpeg || png) && x.length <= MAX_PHOTO_BYTES;
    }

    /** OnlineCheckinResponse {success, msg, guest_details}. */
    private static Resp answer(boolean success, String msg, JsonObject guest) {
        return Resp.json(object("success", success, "msg", msg, "guest_details", guest));
    }
}

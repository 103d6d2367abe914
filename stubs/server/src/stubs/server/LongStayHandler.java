/*
 * Stand-in for the app's backend, written from the app's calls.
 *
 * Long stay (KoolKost) requests to the property: schedule a visit (in person or by video call) and
 * ask for a call back. Each is checked (a long-stay property, a visit date from today on, a name
 * and a way to reach the guest) and kept; a visit slot can't be taken twice. The long-stay list
 * and detail are the hotel list and detail of HotelHandler (belmelio_type long_stay). The users'
 * feedback (submit_user_feedback: the long-stay list's, and the voucher's Red Club feedback of a
 * booking, which that booking's voucher then stops asking) is kept.
 */
package stubs.server;

import static stubs.server.BackendServer.object;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

final class LongStayHandler {
    private final Store store;
    private final BookingHandler bookings;
    /** Visits and call-back requests received, oldest first. */
    private final List<JsonObject> visits = new ArrayList<>();
    private final List<JsonObject> callBacks = new ArrayList<>();

    LongStayHandler(Store store, BookingHandler bookings) {
        this.store = store;
        this.bookings = bookings;
        // A booking's voucher asks the Red Club feedback until it is given for that booking.
        bookings.rcFeedbackWidget = bookings.rcFeedbackWidget.and(b -> store.feedback("red_club", b.id) == null);
    }

    void register(BackendServer.Routes r) {
        // ScheduleVisitFragment (ClickDispatcher3, ContactData): ScheduleVisit {success, error}.
        r.add("POST", "/api/v12/schedule_a_visit", this::scheduleVisit);
        // RequestCallBackActivity (ClickDispatcher5, data: site_id, guest_name, mobile_number, ...): 200 = taken, encrypted.
        r.add("POST", "/api/v16/request_a_callback", this::callBack);
        // KKFeedbackActivity (TaggedClickListener 17, data: response "id:yes, id:no", feedback_type, location,
        // feedback): SubmitFeedBackResponse.
        r.add("POST", "/api/v16/submit_user_feedback", this::submitFeedback);
        // LSUpcomingBookingFragment (Api.fetchLSCheckin, is_longstay): CheckInModel, the user's next long-stay
        // booking (koolkost_upcoming_booking) or else next visit (upcoming_schedule_visit / upcoming_video_site_visit).
        r.add("GET", "/api/v14/koolkost_checkins", this::checkins);
        // LongStayDetailViewModel.getPropertyQuestionAnswer (slug): QuestionAnswerModel {qa_data: [{ques, ans}]},
        // answered from the property's own data.
        r.add("GET", "/api/v1/hotels/customer_qa_list", this::questions);
    }

    private Resp scheduleVisit(Req q) {
        JsonObject h = bookings.hotel(q.text("site_id"));
        if (h == null) {
            return Resp.json(422, object("success", false, "error", "This property is no longer available."));
        }
        LocalDate day;
        try {
            day = HotelHandler.date(q.str("visiting_date"));
        } catch (ApiError e) {
            day = null;
        }
        if (day == null && !q.text("visiting_date").isEmpty()) {
            // LSScheduleVisitCalendarFragment sends the day as dd-MMM-yyyy ("19-Dec-2026").
            try {
                day = HotelHandler.date(q.text("visiting_date").replace('-', ' '));
            } catch (ApiError e) {
                day = null;
            }
        }
        if (day == null || day.isBefore(LocalDate.now())) {
            return Resp.json(422, object("success", false, "error", "Please choose a visit date from today on."));
        }
        String time = q.text("visiting_time");
        if (time.isEmpty() || q.text("visitor_name").isEmpty()
                || (q.text("visitor_mobile_number").isEmpty() && q.text("visitor_email").isEmpty())) {
            return Resp.json(422, object("success", false, "error", "Please give your name, a visit time and a phone number or e-mail."));
        }
        for (JsonObject v : visits) {
            if (v.get("site_id").getAsString().equals(h.get("id").getAsString()) && v.get("date").getAsString().equals(day.toString())
                    && v.get("time").getAsString().equals(time)) {
                return Resp.json(422, object("success", false, "error", "This visit time is already taken. Please choose another time."));
            }
        }
        Store.Token token = store.live(q.bearers);
        visits.add(object("id", visits.size() + 1, "user_id", token == null || token.userId == null ? "" : token.userId,
                "site_id", h.get("id").getAsString(), "date", day.toString(), "time", time,
                "name", q.text("visitor_name"), "mobile", q.text("visitor_mobile_number"), "email", q.text("visitor_email"),
                "video", q.flag("is_video_call"), "query", q.text("query")));
        boolean byMail = !q.text("visitor_email").isEmpty();
        store.send(byMail ? "email" : "sms", byMail ? q.text("visitor_email") : q.text("visitor_mobile_number").replaceAll("\\D", ""),
                "Your " + (q.flag("is_video_call") ? "video call" : "visit") + " to " + h.get("name").getAsString() + " is set for "
                        + day + " at " + time + ".", null, null);
        return Resp.json(object("success", true, "error", null));
    }

    private Resp callBack(Req q) {
        JsonObject h = bookings.hotel(q.text("site_id"));
        if (h == null) {
            throw bookings.encrypted(q, 422, "This property is no longer available.");
        }
        if (q.text("guest_name").isEmpty() || (q.text("mobile_number").isEmpty() && q.text("guest_email").isEmpty())) {
            throw bookings.encrypted(q, 422, "Please give your name and a phone number or e-mail.");
        }
        callBacks.add(object("site_id", h.get("id").getAsString(), "name", q.text("guest_name"), "mobile", q.text("mobile_number"),
                "email", q.text("guest_email"), "stay", q.text("duration_of_stay"), "query", q.text("query")));
        return bookings.answer(q, object("success", true, "message", h.get("name").getAsString() + " will call you back within one working day."));
    }

    private Resp submitFeedback(Req q) {
        if (q.text("feedback_type").isEmpty() || (!q.text("response").contains("yes") && q.text("feedback").isEmpty())) {
            throw ApiError.refused("Please choose an answer or tell us what you were looking for.");
        }
        Store.Token t = store.live(q.bearers);
        String userId = t == null || t.userId == null ? "" : t.userId;
        // The voucher's Red Club feedback names its booking (booking_salt: the voucher sends the booking's number).
        Store.Booking b = store.booking(q.text("booking_salt"));
        store.feedback.add(object("user_id", userId, "feedback_type", q.text("feedback_type"), "response", q.text("response"),
                "feedback", q.text("feedback"), "booking_id", b == null ? "" : b.id));
        return Resp.json(object("id", store.feedback.size(), "booking_id", b == null ? 0 : Integer.parseInt(b.id), "user_id", userId, "user_email", null,
                "feedback_type", q.text("feedback_type"), "response", q.text("response"), "feedback", q.text("feedback")));
    }

    private Resp checkins(Req q) {
        Store.User u = bookings.user(q);
        JsonArray today = new JsonArray();
        JsonObject out = object("bookings", new JsonArray(), "hm_today_checkin", today, "hm_extended_booking", new JsonArray());
        Store.Booking next = null;
        for (Store.Booking b : store.bookings.values()) {
            JsonObject h = bookings.hotel(b.hotelId);
            if (u.id.equals(b.userId) && h != null && "koolkost".equals(h.get("belmelio_type").getAsString())
                    && !bookings.statusCode(b).equals("Cancelled") && !b.checkOut.isBefore(LocalDate.now())) {
                if (next == null || b.checkIn.isBefore(next.checkIn)) {
                    next = b;
                }
                // A paid stay that starts today: the guest is asked to confirm the check-in from the start of the day.
                if (b.checkIn.equals(LocalDate.now()) && bookings.statusCode(b).equals("Confirmed")) {
                    today.add(booking(b));
                }
            }
        }
        if (next != null) {
            out.add("koolkost_upcoming_booking", booking(next));
        }
        JsonObject visit = null;
        for (JsonObject v : visits) {
            if (v.get("user_id").getAsString().equals(u.id) && !LocalDate.parse(v.get("date").getAsString()).isBefore(LocalDate.now())
                    && (visit == null || v.get("date").getAsString().compareTo(visit.get("date").getAsString()) < 0)) {
                visit = v;
            }
        }
        if (visit != null) {
            JsonObject h = bookings.hotel(visit.get("site_id").getAsString());
            out.add(visit.get("video").getAsBoolean() ? "upcoming_video_site_visit" : "upcoming_schedule_visit", object(
                    "visit_id", visit.get("id").getAsInt(), "visitor_name", visit.get("name").getAsString(),
                    "visitor_mobile_number", visit.get("mobile").getAsString(), "visitor_email", visit.get("email").getAsString(),
                    "visiting_date", visit.get("date").getAsString(), "visiting_time", visit.get("time").getAsString(),
                    "is_residency_detail", false, "hotel_name", h.get("name").getAsString(), "rating", h.get("rating").getAsString(),
                    "latitude", h.get("latitude").getAsString(), "longitude", h.get("longitude").getAsString(),
                    "lead_img", h.getAsJsonArray("photos").get(0).getAsString(), "city", h.get("city").getAsString(), "contact_no", ""));
        }
        return Resp.json(out);
    }

    private Resp questions(Req q) {
        JsonObject h = bookings.hotel(q.text("slug"));
        if (h == null || !"koolkost".equals(h.get("belmelio_type").getAsString())) {
            throw new ApiError(404, 404, "This property is no longer available.");
        }
        JsonArray qa = new JsonArray();
        qa.add(object("ques", "What time can I move in and out?", "ans", "Check-in is from " + h.get("checkin").getAsString()
                + " and check-out until " + h.get("checkout").getAsString() + "."));
        qa.add(object("ques", "Where is " + h.get("name").getAsString() + "?", "ans", h.get("address").getAsString()));
        qa.add(object("ques", "How do guests rate it?", "ans", h.get("rating").getAsString() + " (" + h.get("rating_text").getAsString()
                + ") from " + h.get("reviews").getAsInt() + " reviews."));
        qa.add(object("ques", "Can I pay at the property?", "ans", h.get("pay_at_hotel").getAsBoolean()
                ? "Yes, you can pay when you arrive." : "No, the stay is paid when you book."));
        return Resp.json(object("qa_data", qa));
    }

    /** A long-stay booking as CheckInModel.Booking reads it. */
    private JsonObject booking(Store.Booking b) {
        JsonObject h = bookings.hotel(b.hotelId);
        return object("booking_id", Integer.parseInt(b.id), "salt", b.salt, "master_confirmation_code", b.refno, "booking_master_code", b.refno,
                "is_longstay", true, "hotel_name", h.get("name").getAsString(), "city", h.get("city").getAsString(),
                "check_in_date", b.checkIn.toString(), "check_out_date", b.checkOut.toString(), "rating", h.get("rating").getAsString(),
                "payment_method", b.paid ? "pay_now" : "pay_at_hotel", "latitude", h.get("latitude").getAsString(),
                "longitude", h.get("longitude").getAsString(), "lead_img", h.getAsJsonArray("photos").get(0).getAsString(),
                "room_type", bookings.room(b).get("name").getAsString(), "no_of_rooms", b.rooms, "guest_count", b.guests,
                "no_of_nights", java.time.temporal.ChronoUnit.DAYS.between(b.checkIn, b.checkOut),
                "checkin_popup_time", b.checkIn.atStartOfDay(java.time.ZoneOffset.UTC).toEpochSecond());
    }
}

/*
 * Stand-in for the app's backend, written from the app's calls.
 *
 * Long stay (KoolKost) requests to the property: schedule a visit (in person or by video call) and
 * ask for a call back. Each is checked (a long-stay property, a visit date from today on, a name
 * and a way to reach the guest) and kept; a visit slot can't be taken twice. The long-stay list
 * and detail are the hotel list and detail of HotelHandler (belmelio_type long_stay).
 */
package stubs.server;

import static stubs.server.BackendServer.object;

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
    }

    void register(BackendServer.Routes r) {
        // ScheduleVisitFragment (ClickDispatcher3, ContactData): ScheduleVisit {success, error}.
        r.add("POST", "/api/v12/schedule_a_visit", this::scheduleVisit);
        // RequestCallBackActivity (ClickDispatcher5, data: site_id, guest_name, mobile_number, ...): 200 = taken, encrypted.
        r.add("POST", "/api/v16/request_a_callback", this::callBack);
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
        visits.add(object("site_id", h.get("id").getAsString(), "date", day.toString(), "time", time,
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
}

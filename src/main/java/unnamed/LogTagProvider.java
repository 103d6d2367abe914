package unnamed;

import java.util.HashMap;

/**
 * The price break-up sheet's analytics (BookingPriceBreakUpDialog; was missing): the value goes
 * into the event's map under its key, then the CleverTap event is sent with that map.
 */
public final class LogTagProvider {
    private LogTagProvider() {
    }

    public static void logPriceBreakupView(String value, HashMap map, String key, String eventName, HashMap eventMap) {
        map.put(key, AnalyticsUtils3.valueOrNullString(value));
        AnalyticsUtils3.trackCleverTapEvent(eventName, eventMap);
    }
}

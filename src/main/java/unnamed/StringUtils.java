package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Date texts of the booking sessions: the day as the API takes it (dd-MM-yyyy) and as analytics
 * events take it (yyyy-MM-dd).
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static String formatDate(long timeInMillis) {
        return new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(timeInMillis);
    }

    public static String formatDateForEvent(long timeInMillis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(timeInMillis);
    }

    /** The time in milliseconds of a date text in the given pattern. */
    public static long parseDate(String date, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).parse(date).getTime();
    }
}

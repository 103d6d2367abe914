/*
 * Mutable date and time fields with no behaviour of their own, plus a static ZONE_ID taken from
 * ApiCompat.utcZone. Loading the class also passes the current OffsetDateTime to
 * NotificationHelper.touchOffset, once.
 */
package unnamed;

import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.util.TimeZone;

public final class DateTimeSettings {
    public TimeZone timeZone;

    public static final ZoneId ZONE_ID;

    public boolean isCustomZone;

    public long lastUpdateMillis;

    public boolean isUtc;

    public boolean isDaylight;

    public int yearOffset;

    public int monthOffset;

    public int dayOfMonth;

    public int weekOffset;

    public int hourOffset;

    public int minuteOffset;

    public int secondOffset;

    public int zoneOffset;

    static {
        ZONE_ID = ApiCompat.utcZone();

        NotificationHelper.touchOffset(OffsetDateTime.now());
    }
}

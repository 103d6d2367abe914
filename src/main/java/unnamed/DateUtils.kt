package unnamed

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Dates for the analytics events and the screens: converting date texts between patterns, day
 * counts and timestamps.
 */
object DateUtils {
    private val inputPatterns = arrayOf("dd-MM-yyyy", "yyyy-MM-dd", "dd/MM/yyyy HH:mm:ss")

    /**
     * A date text of the app (check-in "dd-MM-yyyy", server "yyyy-MM-dd", login time
     * "dd/MM/yyyy HH:mm:ss") for the screen, "dd MMM yyyy" as the app's other date lines show it
     * (a linked wallet's "Linked since"); "" when the text is none of these.
     */
    @JvmStatic
    fun formatDate(date: String?): String {
        if (date.isNullOrEmpty()) {
            return ""
        }
        for (pattern in inputPatterns) {
            val format = SimpleDateFormat(pattern, Locale.ENGLISH)
            format.isLenient = false
            try {
                return SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(format.parse(date)!!)
            } catch (e: ParseException) {
            }
        }
        return ""
    }

    /** A date text in fromPattern rewritten in toPattern; "" for null or a text not in fromPattern. */
    @JvmStatic
    fun formatDate(date: String?, fromPattern: String, toPattern: String): String {
        if (date.isNullOrEmpty()) {
            return ""
        }
        return try {
            val parsed = SimpleDateFormat(fromPattern, Locale.ENGLISH).parse(date)
            SimpleDateFormat(toPattern, Locale.ENGLISH).format(parsed!!)
        } catch (e: ParseException) {
            ""
        }
    }

    /** The epoch milliseconds of a "yyyy-MM-dd" date (the booking dates); 0 when it can't be read. */
    @JvmStatic
    fun toMillis(date: String?): Long {
        if (date.isNullOrEmpty()) {
            return 0L
        }
        return try {
            SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(date)!!.time
        } catch (e: ParseException) {
            0L
        }
    }

    /**
     * Days between the dates of two times (epoch milliseconds), in either order: nights of a stay,
     * days ahead. The times of day don't count (a check-out set a few ms less than a day after
     * check-in is still one night); rounding covers a day of 23 or 25 hours.
     */
    @JvmStatic
    fun daysBetween(first: Long, second: Long): Int =
        Math.round(Math.abs(truncateToDay(Date(second)).time - truncateToDay(Date(first)).time) / TimeUnit.DAYS.toMillis(1).toDouble()).toInt()

    /** The epoch milliseconds of a "dd-MM-yyyy" date (the session and link dates); 0 when it can't be read. */
    @JvmStatic
    fun parseDate(date: String?): Long {
        if (date.isNullOrEmpty()) {
            return 0L
        }
        return try {
            SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).parse(date)!!.time
        } catch (e: ParseException) {
            0L
        }
    }

    /** Whether a "dd-MM-yyyy" date is before today; an unreadable date counts as past. */
    @JvmStatic
    fun isPastDate(date: String?): Boolean = parseDate(date) < truncateToDay(Date()).time

    /** A check-in/check-out pair of "dd-MM-yyyy" dates that can't be a stay: check-out not after check-in, or unreadable. */
    @JvmStatic
    fun isInvalidDateRange(checkIn: String?, checkOut: String?): Boolean {
        val start = parseDate(checkIn)
        val end = parseDate(checkOut)
        return start == 0L || end == 0L || end <= start
    }

    /** Whole days from today until a "yyyy-MM-dd" date (negative once it has passed); throws on an unreadable date. */
    @JvmStatic
    fun daysUntil(date: String?): Int {
        val end = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(date!!)!!
        return Math.round((end.time - truncateToDay(Date()).time) / TimeUnit.DAYS.toMillis(1).toDouble()).toInt()
    }

    /** The same day at 00:00 local time. */
    @JvmStatic
    fun truncateToDay(date: Date): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.time
    }

    /** The hour of the day now (0-23). */
    @JvmStatic
    fun getCurrentHour(): Int = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)

    /** The hour of the day now in UTC (0-23). */
    @JvmStatic
    fun getCurrentUtcHour(): Int = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)

    /** The same time one day later. */
    @JvmStatic
    fun nextDay(timeInMillis: Long): Long = timeInMillis + TimeUnit.DAYS.toMillis(1)

    /** Milliseconds left until an end time given in epoch seconds (a countdown's start value). */
    @JvmStatic
    fun toEndTime(endEpochSeconds: Long): Long = endEpochSeconds * 1000L - System.currentTimeMillis()

    /** Now as "yyyy-MM-dd HH:mm:ss", the form the DATETIME timestamp columns sort by. */
    @JvmStatic
    fun currentDateTime(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(Date())

    /**
     * Sign of the day difference a - b: negative when a's day is before b's, 0 on the same day,
     * positive after. a is "yyyy-MM-dd HH:mm:ss" (or "yyyy-MM-dd"), b "yyyy-MM-dd"; only the first
     * ten characters (the day) count. Throws on an unreadable date.
     */
    @JvmStatic
    fun compareDates(a: String?, b: String?): Int {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        return format.parse(a!!.take(10))!!.compareTo(format.parse(b!!.take(10))!!)
    }

    /** The day of a time as "yyyy-MM-dd" (the Facebook content-view check-in/check-out dates). */
    @JvmStatic
    fun formatDate(millis: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date(millis))

    /** The hour of a "HH:mm" / "HH:mm:ss" time ("14:00" -> 14); 0 when it can't be read. */
    @JvmStatic
    fun getHour(time: String?): Int = time?.substringBefore(":")?.trim()?.toIntOrNull() ?: 0

    /** The minutes of a "HH:mm" / "HH:mm:ss" time ("14:30" -> 30); 0 when it can't be read. */
    @JvmStatic
    fun parseMinutes(time: String?): Int =
        time?.split(":")?.getOrNull(1)?.trim()?.toIntOrNull() ?: 0
}

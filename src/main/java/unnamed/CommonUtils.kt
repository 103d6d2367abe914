package unnamed

import android.content.Context
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.abs

/**
 * Date texts of the date picker and the booking voucher: the check-in/check-out labels, the
 * analytics dates and timestamps, and the midnight window of a search.
 */
object CommonUtils {
    /** The booking dates the server and the session send. */
    private val inputPatterns = arrayOf("yyyy-MM-dd", "dd-MM-yyyy")

    /** A check-in/check-out label, e.g. "Mon, 05 Jan" (the form the picker reads back). */
    @JvmStatic
    fun formatDisplayDate(date: Date): String = SimpleDateFormat("EEE, dd MMM", Locale.getDefault()).format(date)

    /** A booking date text ("yyyy-MM-dd" or "dd-MM-yyyy") as a label; "" when it can't be read. */
    @JvmStatic
    fun formatDisplayDate(date: String?): String = parse(date)?.let { formatDisplayDate(it) } ?: ""

    /** A booking date text as "yyyy-MM-dd" (Firebase start/end date); "" when it can't be read. */
    @JvmStatic
    fun formatAnalyticsDate(date: String?): String =
        parse(date)?.let { SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(it) } ?: ""

    /** The epoch seconds of a booking date at the given hour (check-in/check-out time); 0 when it can't be read. */
    @JvmStatic
    fun toTimestamp(hour: Int, date: String?): Long {
        val day = parse(date) ?: return 0L
        val calendar = Calendar.getInstance()
        calendar.time = day
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        return calendar.timeInMillis / 1000L
    }

    /** The milliseconds left until a payment expiry ("yyyy-MM-dd HH:mm:ss"); negative once past. */
    @JvmStatic
    fun millisUntil(paymentExpireAt: String?): Long = StringUtils2.parseExpiryTime(paymentExpireAt)

    /**
     * The midnight window, in which a search may still check in "yesterday": the UTC hour from 17
     * up to the general cut-off hour that the area data stores (table_cut_off_time,
     * property_cut_off_time), the rule DatePickerBottomSheetDialog applies with a hotel's own
     * cut-off. No stored cut-off means no window.
     */
    @JvmStatic
    fun allowsPreviousDayCheckIn(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        val cutOffTime = DbHelper.getInstance(context).getCutOffTime() ?: return false
        val currentHour = DateUtils.getCurrentUtcHour().toFloat()
        return currentHour >= 17 && currentHour <= abs(cutOffTime.mPropertyCutOffTime)
    }

    private fun parse(date: String?): Date? {
        if (date.isNullOrEmpty()) {
            return null
        }
        for (pattern in inputPatterns) {
            val format = SimpleDateFormat(pattern, Locale.ENGLISH)
            format.isLenient = false
            try {
                return format.parse(date)
            } catch (e: ParseException) {
            }
        }
        return null
    }
}

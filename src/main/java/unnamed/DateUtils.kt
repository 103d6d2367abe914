package unnamed

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Dates for the analytics events.
 */
object DateUtils {
    private val inputPatterns = arrayOf("dd-MM-yyyy", "yyyy-MM-dd", "dd/MM/yyyy HH:mm:ss")

    /**
     * A date text of the app (check-in "dd-MM-yyyy", server "yyyy-MM-dd", login time
     * "dd/MM/yyyy HH:mm:ss") as a CleverTap date value, "$D_" and the epoch seconds; "" when the
     * text is none of these.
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
                return "\$D_" + format.parse(date)!!.time / 1000
            } catch (e: ParseException) {
            }
        }
        return ""
    }
}

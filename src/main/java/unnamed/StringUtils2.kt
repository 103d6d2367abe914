package unnamed

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * String checks of the start and network code.
 */
object StringUtils2 {
    /** Null, empty or only whitespace. */
    @JvmStatic
    fun isBlank(text: CharSequence?): Boolean = text.isNullOrBlank()

    /**
     * A loaded label: not empty and not still its own key (an unloaded label reads as the key).
     */
    @JvmStatic
    fun matchesKey(text: String?, key: String): Boolean = !text.isNullOrEmpty() && text != key

    /**
     * Digits only, and at least one: "12" is numeric, "" and "1.5" are not.
     */
    @JvmStatic
    fun isNumeric(text: CharSequence?): Boolean = !text.isNullOrEmpty() && text.all { it.isDigit() }

    /**
     * The time left of a payment window as HH:mm:ss, e.g. 3,725,000 ms gives "01:02:05".
     */
    @JvmStatic
    fun formatCountdown(millis: Long): String {
        val hours = TimeUnit.MILLISECONDS.toHours(millis)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60
        return String.format(Locale.ENGLISH, "%02d:%02d:%02d", hours, minutes, seconds)
    }

    /**
     * The milliseconds left until a payment expiry time ("yyyy-MM-dd HH:mm:ss", the booking's
     * payment_expire_at); negative once it has passed. An unreadable time throws.
     */
    @JvmStatic
    fun parseExpiryTime(text: String?): Long {
        val expiry = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(text.orEmpty())!!
        return expiry.time - System.currentTimeMillis()
    }
}

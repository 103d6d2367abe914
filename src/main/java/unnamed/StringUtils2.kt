package unnamed

import android.net.Uri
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

    /**
     * When an incomplete booking's home card ends: the end of its check-in day ("yyyy-MM-dd"),
     * 00:00 of the next day, so a booking for tonight keeps its card through its check-in day.
     */
    @JvmStatic
    fun formatEndTime(checkInDate: String?): Long = DateUtils.nextDay(DateUtils.toMillis(checkInDate))

    // The deep links of the app (DeepLinkRouter.handleDeepLink). An app link is the app's own
    // scheme link (staybookingapp://open/...) or a page of the app's web hosts: the *.example
    // hosts that the code and the server stand-in name (https://m.travelapp.example/deal_page/...).
    // The path reads /<locale>/<route>..., and a search link
    // /<locale>/search/hotel/<country>/<city>[/<area>[/<sub-area>]].

    /** One of the app's own links (anything else opens in the web view). */
    @JvmStatic
    fun isInternalLink(uri: Uri): Boolean {
        val scheme = uri.scheme?.lowercase(Locale.ENGLISH) ?: return false
        val host = uri.host?.lowercase(Locale.ENGLISH) ?: return false
        if (scheme != "http" && scheme != "https") {
            return host == "open"
        }
        return host.endsWith(".example")
    }

    /** The link's path holds the given segment(s), e.g. hasRoute(uri, "koolkost", "home"). */
    private fun hasRoute(uri: Uri, vararg route: String): Boolean {
        val segments = uri.pathSegments.map { it.lowercase(Locale.ENGLISH) }
        return segments.indices.any { start ->
            start + route.size <= segments.size && route.indices.all { segments[start + it] == route[it] }
        }
    }

    @JvmStatic
    fun isRateBookingLink(uri: Uri): Boolean = hasRoute(uri, "rate-booking")

    @JvmStatic
    fun isCsNpsLink(uri: Uri): Boolean = hasRoute(uri, "cs-nps")

    @JvmStatic
    fun isNpsLink(uri: Uri): Boolean = hasRoute(uri, "nps")

    @JvmStatic
    fun isOnlineCheckinLink(uri: Uri): Boolean = hasRoute(uri, "online-checkin")

    @JvmStatic
    fun isPromotionLink(uri: Uri): Boolean = hasRoute(uri, "promotion")

    /** /confirm-booking/<booking id> */
    @JvmStatic
    fun isConfirmBookingLink(uri: Uri): Boolean = hasRoute(uri, "confirm-booking")

    /** /booking-detail/<booking id> */
    @JvmStatic
    fun isBookingDetailLink(uri: Uri): Boolean = hasRoute(uri, "booking-detail")

    @JvmStatic
    fun isMembershipLink(uri: Uri): Boolean = hasRoute(uri, "membership")

    @JvmStatic
    fun isProfileLink(uri: Uri): Boolean = hasRoute(uri, "profile")

    /** The refer-and-earn page (OptionItem.URL_REFER_AND_EARN). */
    @JvmStatic
    fun isReferAndEarnLink(uri: Uri): Boolean = hasRoute(uri, "refer-and-earn")

    @JvmStatic
    fun isRedClubVoucherLink(uri: Uri): Boolean = hasRoute(uri, "redclub-voucher")

    @JvmStatic
    fun isLoginLink(uri: Uri): Boolean = hasRoute(uri, "login")

    /** The home tab: /home, or /koolkost/home for the long-stay one. */
    @JvmStatic
    fun isHomeTabLink(uri: Uri): Boolean = hasRoute(uri, "home")

    @JvmStatic
    fun isKoolkostHomeLink(uri: Uri): Boolean = hasRoute(uri, "koolkost", "home")

    @JvmStatic
    fun isMainScreenLink(uri: Uri): Boolean = hasRoute(uri, "main")

    @JvmStatic
    fun isRefundStatusLink(uri: Uri): Boolean = hasRoute(uri, "refund-status")

    /** An incomplete booking by its salt, fetched encrypted and opened at the booking summary. */
    @JvmStatic
    fun isEncryptedWebLink(uri: Uri): Boolean = hasRoute(uri, "incomplete-booking")

    @JvmStatic
    fun isRewardListLink(uri: Uri): Boolean = hasRoute(uri, "rewards")

    @JvmStatic
    fun isSendbirdChatLink(uri: Uri): Boolean = hasRoute(uri, "chat")

    @JvmStatic
    fun isLoyaltyLink(uri: Uri): Boolean = hasRoute(uri, "loyalty")

    private fun pathSegment(uri: Uri, index: Int): String = uri.pathSegments.getOrNull(index) ?: ""

    /** The country of a search link (/<locale>/search/hotel/<country>/...); "" when missing. */
    @JvmStatic
    fun getCountrySlug(uri: Uri): String = pathSegment(uri, 3)

    /** The city of a search link (/<locale>/search/hotel/<country>/<city>/...); "" when missing. */
    @JvmStatic
    fun getCitySlug(uri: Uri): String = pathSegment(uri, 4)

    /** The place a search link searches: its deepest location (city, area or sub-area); "" when it has none. */
    @JvmStatic
    fun getSearchSlug(uri: Uri): String = if (uri.pathSegments.size > 4) uri.pathSegments.last() else ""

    /** The page path of a hotel link (a property's custom_url is such a path). */
    @JvmStatic
    fun getCustomUrl(uri: Uri): String = uri.path ?: ""
}

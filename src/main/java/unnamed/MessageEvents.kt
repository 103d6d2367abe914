/*
 * Builds a MessageEvents flag set from a k33 by reading three keys through a generic helper. The
 * helper returns null when a key is absent, has an unhandled kind, or fails to convert. Each null
 * falls back to true, so a missing or unreadable flag leaves that event enabled.
 */
package unnamed

import java.math.BigDecimal
import java.math.BigInteger

data class MessageEvents(
    val sendPushNotification: Boolean,
    val updateUnreadCount: Boolean,
    val updateLastMessage: Boolean,
) {
    /**
     * Flags default to true independently, so a k33 with none of the keys gives all three as true.
     */
    constructor(obj: k33) : this(
        sendPushNotification = obj.parseBoolean<Boolean>("send_push_notification") ?: true,
        updateUnreadCount = obj.parseBoolean<Boolean>("update_unread_count") ?: true,
        updateLastMessage = obj.parseBoolean<Boolean>("update_last_message") ?: true
    )
}

// Reads the value under key as T; objects and arrays are cast directly, other non-null kinds give null.
private inline fun <reified T : Any> k33.parseBoolean(key: String) : T? {
    if(!this.LLVerSH7vQ(key)) {
        return null
    }
    // A k33 or k23 value is cast straight to T; with T as Boolean that cast throws here, so it is
    // logged and null is returned.
    val element: z23 = try {
        when(this.SGt9mF7ePk(key)) {
            is n33 -> this.SGt9mF7ePk(key)
            is k33 -> return this.SGt9mF7ePk(key) as T
            is k23 -> return this.SGt9mF7ePk(key) as T
            else -> return null
        }
    } catch(e: Exception) {
        Logger.e(e)
        return null
    }
    try {
        val klass = T::class
        // The converter is chosen by T's class. An unlisted T, or a conversion error, gives null
        // without logging.
        return when(klass) {
            Byte::class -> element.jlFRFHM5KJ() as T
            Short::class -> element.xGfMAYD3kk() as T
            Int::class -> element.vLskkcEOI2() as T
            Long::class -> element.l6BZxWyjBs() as T
            Float::class -> element.mqroZ5Ketj() as T
            Double::class -> element.mlvrn4BMyU() as T
            BigDecimal::class -> element.yUlEn2vg80() as T
            BigInteger::class -> element.DAXN0HBf7c() as T
            Char::class -> element.xgPBpldabL() as T
            String::class -> element.RWCR8ajbLh() as T
            Boolean::class -> element.iQYRwilBue() as T
            k33::class -> element.gCVa3kcuVT() as T
            n33::class -> element.kErDvHR9sT() as T
            k23::class -> element.k1Spc8fWJz() as T
            h33::class -> element.YbxzrqQE3y() as T
            else -> null
        }
    } catch(e: Exception) {
        return null
    }
}

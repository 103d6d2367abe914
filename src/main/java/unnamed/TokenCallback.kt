package unnamed

import com.sendbird.android.SendBird
import com.sendbird.android.SendBirdException

/**
 * The chat push-token registration handler (kind 9: BelmelioMessagingService.onNewToken hands it the
 * service and the new token). A failed registration is logged; a pending one (no chat user
 * connected yet) is left for the next token refresh.
 */
class TokenCallback(private val kind: Int, private val target: Any?, private val token: String?) :
    SendBird.RegisterPushTokenWithStatusHandler {

    override fun onRegistered(status: SendBird.PushTokenRegistrationStatus?, e: SendBirdException?) {
        if (e != null) {
            Logger3.debug("BelmelioMessagingService", "Push token registration failed: " + e.message)
        }
    }
}

/*
 * Stand-in for the Haptik chatbot SDK's entry point (ai.haptik.android.wrapper.sdk.HaptikSDK),
 * which is not served. Only the members the app calls are here. init keeps the settings it is
 * given; the chatbot itself can't be had, so no conversation is opened: loadGuestConversation
 * answers its callback at once, and the push members recognise no message as the chatbot's.
 * A Kotlin object, so Kotlin callers call HaptikSDK.x and Java callers HaptikSDK.INSTANCE.x.
 */
package ai.haptik.android.wrapper.sdk

import android.content.Context
import ai.haptik.android.wrapper.sdk.model.InitData
import ai.haptik.android.wrapper.sdk.model.Response

object HaptikSDK {
    private var initData: InitData? = null
    private var notificationToken: String? = null

    @JvmStatic
    fun init(context: Context, data: InitData) {
        initData = data
    }

    /** Opens the guest conversation in the real SDK; here it only reports back that nothing opened. */
    @JvmStatic
    fun loadGuestConversation(callback: (Response) -> Unit) {
        callback(Response(false, "The chatbot is not available"))
    }

    @JvmStatic
    fun isHaptikNotification(data: Map<String, String>): Boolean = false

    @JvmStatic
    fun handleNotification(context: Context, data: Map<String, String>, icon: Int) {
    }

    @JvmStatic
    fun setNotificationToken(context: Context, token: String?) {
        notificationToken = token
    }

    @JvmStatic
    fun clearLaunchMessage() {
    }
}

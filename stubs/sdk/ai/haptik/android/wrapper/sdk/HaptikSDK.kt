/*
 * Stand-in for the Haptik chatbot SDK's entry point (ai.haptik.android.wrapper.sdk.HaptikSDK),
 * which is not served. Only the members the app calls are here. init keeps the settings it is
 * given; the chatbot itself can't be had, so loadGuestConversation opens a plain conversation
 * screen (ConversationActivity, drawn with those settings; it sends nothing) and answers its
 * callback, and the push members recognise no message as the chatbot's.
 * A Kotlin object, so Kotlin callers call HaptikSDK.x and Java callers HaptikSDK.INSTANCE.x.
 */
package ai.haptik.android.wrapper.sdk

import android.content.Context
import android.content.Intent
import ai.haptik.android.wrapper.sdk.model.InitData
import ai.haptik.android.wrapper.sdk.model.Response

object HaptikSDK {
    internal var initData: InitData? = null
        private set
    private var context: Context? = null
    private var notificationToken: String? = null

    @JvmStatic
    fun init(context: Context, data: InitData) {
        initData = data
        this.context = context.applicationContext
    }

    /** Opens the guest conversation (before init, nothing opens) and reports whether it did. */
    @JvmStatic
    fun loadGuestConversation(callback: (Response) -> Unit) {
        val context = context
        if (context == null || initData == null) {
            callback(Response(false, "The chatbot is not initialised"))
            return
        }
        context.startActivity(Intent(context, ConversationActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        callback(Response(true, null))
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

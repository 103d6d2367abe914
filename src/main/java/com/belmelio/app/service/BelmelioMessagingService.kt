/*
 * Receives Firebase Cloud Messaging pushes and token refreshes for the app. onMessageReceived
 * copies the message data into a Bundle, lets the Haptik SDK handle its own pushes, tags the
 * CleverTap deep link, and then routes the push to one handler in a fixed priority order: a
 * "from_firebase" flag, a Sendbird payload, a salt/channel_url pair, then a CleverTap payload.
 * handleSendbirdMessage and showNotification build notifications locally and share one
 * notification-id counter kept in app preferences. onNewToken stores the new token and passes it
 * to AppsFlyer, Sendbird and Haptik, each in its own try block so that one failure does not stop
 * the others.
 */
package com.belmelio.app.service

import ai.haptik.android.wrapper.sdk.HaptikSDK
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import com.appsflyer.AppsFlyerLib
import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.belmelio.app.R
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.model.inappchatmodel.ChannelUrl
import com.belmelio.app.ui.activity.MainActivity
import com.belmelio.app.ui.activity.SplashActivity
import com.sendbird.android.SendBird
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONException
import org.json.JSONObject
import unnamed.AppPreferences
import unnamed.AppUtil
import unnamed.AppUtils3
import com.bumptech.glide.Glide
import unnamed.ErrorLogger2
import unnamed.GlideImageLoader
import unnamed.Logger3
import unnamed.StringUtils2
import unnamed.TokenCallback

class BelmelioMessagingService : FirebaseMessagingService() {
    private val logTag = "BelmelioMessagingService"
    /**
     * Both flags are reset at the start of each onMessageReceived call and are only read within
     * that call, so no value carries over between pushes.
     */
    private var hasSendbirdData = "false"
    private var fromFirebase = "false"


    /**
     * Parses the JSON string under the "sendbird" data key and posts a notification that opens
     * MainActivity with a ChannelUrl extra. Nothing is shown unless both the top-level object and
     * its "channel" object are present. Only JSONException is caught here, so a failed cast such
     * as a non-String channel_url propagates to the catch in onMessageReceived.
     */
    private fun handleSendbirdMessage(remoteMessage: RemoteMessage) {
        try {
            Logger3.debug("Sendbird_Util", "Notification Data==>${remoteMessage}")


            if (remoteMessage.data.containsKey("sendbird")) {
                val strings: String? = remoteMessage.data.getOrDefault("sendbird", null)
                val jsonObject = if (strings != null) JSONObject(strings) else null
                val jsonObjectChannel = jsonObject?.get("channel") as JSONObject?
                jsonObject?.let {
                    jsonObjectChannel?.let {
                        val channelUrl = jsonObjectChannel?.get("channel_url") as String
                        val title =
                            if (jsonObject.getString("push_title") == "null") {
                                getString(R.string.from_belmelio)
                            } else jsonObject.getString("push_title")
                        val message = jsonObject.get("message") as String
                        val channelUrlObject = ChannelUrl()
                        channelUrlObject.setChannelStr(channelUrl)
                        // Salt and sender name are optional; a missing key or a wrong type is
                        // swallowed and that field of the ChannelUrl stays unset.
                        try {

                            val jsonObjectData = jsonObject.get("data") as JSONObject
                            val salt = jsonObjectData.get("salt") as String
                            channelUrlObject.setSaltStr(salt)
                        } catch (e: Exception) {
                        }
                        try {
                            val senderObject = jsonObject.get("sender") as JSONObject
                            val senderName = senderObject.get("name") as String
                            channelUrlObject.propertyName = senderName
                        } catch (e: Exception) {
                        }

                        val notificationIntent = Intent(this, MainActivity::class.java)
                        notificationIntent.putExtra("data", channelUrlObject)
                        notificationIntent.putExtra("is-sendbird-chat", true)
                        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                        // The request code comes from the current time truncated to Int, so each
                        // notification gets its own PendingIntent instead of replacing an earlier
                        // one's extras through FLAG_UPDATE_CURRENT.
                        val pendingIntent = PendingIntent.getActivity(
                            this, System.currentTimeMillis().toInt(), notificationIntent,
                            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                        )
                        Logger3.debug(
                            "Sendbird_Util",
                            "Notification Data==>Channel-Url${channelUrl}\nMessage-Title${title}\nMessage Body${message}"
                        )
                        val mNotificationManager =
                            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                        // The channel id given to the constructor is replaced by setChannelId
                        // below, so this notification is posted to "default_channel_id".
                        val builder = NotificationCompat.Builder(this, channelUrl)
                        builder.setSmallIcon(R.drawable.ic_belmelio_logo)
                        builder.setContentTitle(title)
                        builder.setContentText(message)
                        builder.setAutoCancel(true)
                        builder.setChannelId("default_channel_id")
                        builder.setPriority(NotificationCompat.PRIORITY_MAX)
                        builder.setDefaults(NotificationCompat.DEFAULT_ALL)
                        builder.setContentIntent(pendingIntent)
                        // The stored id is incremented before notify and wraps to 0 after id 100
                        // is posted, so ids cycle from 1 to 100. For example, a stored 99 posts id
                        // 100 and stores 0, and the next push posts id 1 and replaces that
                        // notification.
                        var notificationId =
                            AppPreferences.getInstance(this).prefs.getInt("NOTIFICATION_ID", 0)
                        mNotificationManager.notify(++notificationId, builder.build())
                        if (notificationId == 100) notificationId = 0
                        AppPreferences.getInstance(this).prefs.edit()
                            .putInt("NOTIFICATION_ID", notificationId).apply()
                    }
                }
            }
        } catch (e: JSONException) {
            // The error is reported only when Crashlytics reporting is enabled in preferences.
            AppPreferences.getInstance(this)
            if (AppPreferences.getInstance(this).isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
    }


    /**
     * Builds a general notification from bundle keys that opens SplashActivity. The "default" key
     * takes precedence over "message". Glide's submit().get() blocks until the image loads or
     * fails. FCM calls onMessageReceived off the main thread, so this wait does not block the UI.
     * If the load fails, bitmap stays null and the big-text style is used.
     */
    private fun showNotification(bundle: Bundle) {
        var message = if (bundle.containsKey("default")) bundle.getString("default")
        else bundle.getString("message", "")
        var typeNotify =
            if (bundle.containsKey("notification_type")) bundle.getString("notification_type")
            else "1"
        val typeAlert =
            if (bundle.containsKey("alert_type")) bundle.getString("alert_type") else ""
        val iconUrl = if (bundle.containsKey("image_url")) bundle.getString("image_url") else ""
        var bitmap: Bitmap? = null
        if (iconUrl != null && iconUrl.isNotEmpty()) {
            try {
                bitmap = Glide.with(this).asBitmap().load(iconUrl).submit().get()
            } catch (e: Exception) {
                Logger3.warn("PicassoUtils", e.message)
            }
        }
        // An absent or empty title becomes the default string.
        var title =
            if (bundle.containsKey("title")) bundle.getString("title")
            else getString(R.string.from_belmelio)
        if (title.isNullOrEmpty()) {
            title = getString(R.string.from_belmelio)
        }
        // A null notification type becomes "1" whatever alert_type holds.
        if (typeNotify == null) {
            typeNotify = if ("99".equals(typeAlert!!, ignoreCase = true)
            ) {
                "1"
            } else {
                "1"
            }
        }
        var backIntent: Intent? = null
        // Type "1" passes the message and alert type, and type "2" also sets the customer-chat
        // flag. Any other value opens SplashActivity with no extras.
        if (typeNotify == "1") {
            backIntent = Intent(this, SplashActivity::class.java)
            backIntent.putExtra("HAS_NOTIFICATION", message)
            backIntent.putExtra("PUSH_TYPE", typeAlert)
        } else if (typeNotify == "2") {
            backIntent = Intent(this, SplashActivity::class.java)
            backIntent.putExtra("HAS_NOTIFICATION", message)
            backIntent.putExtra("PUSH_TYPE", typeAlert)
            backIntent.putExtra("extra_customer_chat", true)
        } else {
            backIntent = Intent(this, SplashActivity::class.java)
        }
        backIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        val pendingIntent = PendingIntent.getActivity(
            this, System.currentTimeMillis().toInt(), backIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val mNotificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // The notification type also serves as the channel id.
        val builder = NotificationCompat.Builder(this, typeNotify!!)
        builder.setSmallIcon(R.drawable.ic_belmelio_logo)
        builder.setContentTitle(title)
        builder.setContentText(message)
        builder.setLargeIcon(GlideImageLoader.getLauncherBitmap())
        builder.setColor(resources.getColor(R.color.red_light))
        builder.setDefaults(NotificationCompat.DEFAULT_SOUND)
        builder.setAutoCancel(true)
        builder.setContentIntent(pendingIntent)
        // A downloaded image gives a big-picture style with the message as summary; otherwise the
        // big-text style repeats the title and message.
        if (bitmap != null) {
            val bigPictureStyle = NotificationCompat.BigPictureStyle()
            bigPictureStyle.bigLargeIcon(GlideImageLoader.getLauncherBitmap())
            bigPictureStyle.bigPicture(bitmap)
            bigPictureStyle.setSummaryText(message)
            builder.setStyle(bigPictureStyle)

        } else {
            val bigTextStyle = NotificationCompat.BigTextStyle()
            bigTextStyle.setBigContentTitle(title)
            bigTextStyle.setSummaryText(message)
            builder.setStyle(bigTextStyle)

        }
        // This uses the same 1 to 100 rolling counter as the Sendbird path, so both kinds of
        // notification share one id range.
        var notificationId =
            AppPreferences.getInstance(this).prefs.getInt("NOTIFICATION_ID", 0)
        mNotificationManager.notify(++notificationId, builder.build())
        if (notificationId == 100) notificationId = 0
        AppPreferences.getInstance(this).prefs.edit().putInt("NOTIFICATION_ID", notificationId).apply()
    }

    companion object {
        /**
         * The companion object makes this one process-wide reference shared by every instance of
         * the service.
         */
        val lastMessageRef = AtomicReference<String?>()
    }

    fun appendTrackingParam(bundle: Bundle?) {
        try {
            if (bundle!!.containsKey("wzrk_dl")) {
                val uriStr = bundle.getString("wzrk_dl")
                if (!TextUtils.isEmpty(uriStr)) {
                    var uri = Uri.parse(uriStr)
                    uri = uri.buildUpon().appendQueryParameter("is_from_notification", "true").build()
                    bundle.putString("wzrk_dl", uri.toString())
                }
            }
        } catch (e: Exception) {

            if (baseContext != null) {
                if (AppPreferences.getInstance(baseContext).isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                }
            }
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        val bundle = Bundle()

        Logger3.info("BelmelioMessaging", "onMessageReceived: ${remoteMessage}")

        // Haptik pushes are handed to the SDK without returning, so the routing below still runs
        // for them.
        if (HaptikSDK.isHaptikNotification(remoteMessage.data)) {
            HaptikSDK.handleNotification(applicationContext, remoteMessage.data, R.mipmap.ic_rd_launcher)
        }
        // Every data entry is copied as a string, so the handlers and CleverTap's parser read the
        // same keys from a Bundle.
        val bundle1 = remoteMessage.data
        for (str in bundle1.keys) {
            bundle.putString(str, bundle1[str])
        }
        hasSendbirdData = "false"
        fromFirebase = "false"
        if (remoteMessage.data.containsKey("sendbird")) {
            hasSendbirdData = "true"
        }
        // Any value is stored here, but only "true", in any letter case, selects showNotification
        // below.
        if (bundle.containsKey("from_firebase")) {
            fromFirebase = bundle["from_firebase"] as String
        }
        val message: Map<String, String> = remoteMessage.data
        try {
            Logger3.debug("BelmeLioMessagingService", "Push data: " + message)
            // The campaign name is set for every push, before the handler is chosen.
            BelmeLioApp.lastCampaignName = "notification"
            appendTrackingParam(bundle)
            // The order sets priority. A push with from_firebase set to true goes to
            // showNotification even if it also carries Sendbird data, and CleverTap is checked
            // last. A push matching no branch shows nothing here.
            if (fromFirebase.equals("true", ignoreCase = true)) {
                showNotification(bundle)
            } else if (hasSendbirdData.equals("true", ignoreCase = true)) {
                handleSendbirdMessage(remoteMessage);
            } else if (bundle.containsKey("salt") && bundle.containsKey("channel_url")) {
                AppUtils3.handlePushNotification(this, bundle)
            } else if (CleverTapAPI.getNotificationInfo(bundle).fromCleverTap) {
                CleverTapAPI.createNotification(applicationContext, bundle)
                // The viewed event is recorded only when CleverTap returns a default instance.
                if (CleverTapAPI.getDefaultInstance(applicationContext) != null) {
                    CleverTapAPI.getDefaultInstance(applicationContext)?.pushNotificationViewedEvent(
                        bundle
                    )
                }
            }
        } catch (ex: Exception) {
            if (baseContext != null) {
                if (AppPreferences.getInstance(baseContext).isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(AppUtil.classTag(this), ex.message, ex)
                }
            }
        }
    }

    /**
     * The token is saved to preferences even when empty, but the three registrations run only for
     * a non-empty token.
     */
    override fun onNewToken(refreshedToken: String) {
        super.onNewToken(refreshedToken)
        AppPreferences.getInstance(this).prefs.edit().putString("pref_firebase_user_token", refreshedToken).apply()
        if (!TextUtils.isEmpty(refreshedToken)) {
            try {
                Logger3.debug(this.logTag, "Token for Notification received")
                AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, refreshedToken)
            } catch (ex: Exception) {
                if (baseContext != null) {
                    if (AppPreferences.getInstance(baseContext).isCrashlyticsEnabled()) {
                        ErrorLogger2.logError(AppUtil.classTag(this), ex.message, ex)
                    }
                }
            }
            try {
                Logger3.debug(this.logTag, "sendRegistrationToServer")
                SendBird
                    .registerPushTokenForCurrentUser(refreshedToken, TokenCallback(9, this, refreshedToken))
            } catch (ex: Exception) {
                if (baseContext != null) {
                    if (AppPreferences.getInstance(baseContext).isCrashlyticsEnabled()) {
                        ErrorLogger2.logError(AppUtil.classTag(this), ex.message, ex)
                    }
                }
            }
            try {
                HaptikSDK.setNotificationToken(applicationContext, refreshedToken)
            } catch (ex: Exception) {
                if (baseContext != null) {
                    if (AppPreferences.getInstance(baseContext).isCrashlyticsEnabled()) {
                        ErrorLogger2.logError(AppUtil.classTag(this), ex.message, ex)
                    }
                }
            }
        }
    }

}

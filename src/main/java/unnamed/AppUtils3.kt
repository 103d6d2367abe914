/*
 * Turns map coordinates into camera updates, finds a Hilt entry point from any context, builds a
 * chat notification from a push data bundle, picks a long-stay search slug from the session, and
 * exposes a view model's coroutine scope. Every member sits in the companion object with
 * @JvmStatic, so Java callers reach each one as a static method of AppUtils3. The members share no
 * state; the notification method alone reads and writes the stored notification counter in
 * AppPreferences.
 */
package unnamed

import android.app.Application
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.PointF
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.text.TextUtils
import com.google.android.gms.common.api.Status
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.gms.tasks.TaskCompletionSource
import com.belmelio.app.R
import com.belmelio.app.longstay.session.LongStaySession
import com.belmelio.app.model.inappchatmodel.ChannelUrl
import com.belmelio.app.ui.activity.MainActivity
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.TreeMap
import java.util.concurrent.LinkedBlockingQueue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import androidx.core.app.NotificationCompat
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory

class AppUtils3 {

    companion object {

        /**
         * Throws a NullPointerException with a message when latLng is null, instead of passing
         * null on to CameraUpdateFactory.
         */
        @JvmStatic
        fun newLatLngZoom(latLng: LatLng?, zoom: Float): CameraUpdate {
            if (latLng == null) {
                throw NullPointerException("latLng must not be null")
            } else {
                return CameraUpdateFactory.newLatLngZoom(latLng, zoom)
            }
        }

        /**
         * The !! throws a NullPointerException for null bounds. Padding 0 lets the bounds reach
         * the map's edges, and CameraUpdateFactory needs the map to have been laid out before this
         * kind of update is applied.
         */
        @JvmStatic
        fun newLatLngBounds(latLngBounds: LatLngBounds?): CameraUpdate {
            return CameraUpdateFactory.newLatLngBounds(latLngBounds!!, 0)
        }

        @JvmStatic
        fun newLatLng(latLng: LatLng): CameraUpdate {
            return CameraUpdateFactory.newLatLng(latLng)
        }

        /**
         * Starts from the application context and unwraps each ContextWrapper's baseContext until
         * it reaches an Application. It throws IllegalStateException as soon as it meets a context
         * that is neither an Application nor a wrapper. The Application it finds is handed to
         * Hilt's EntryPoints.get.
         */
        @JvmStatic
        fun getEntryPointFromContext(context: Context, entryPoint: Class<*>): Any? {
            val applicationContext = context.applicationContext
            val application: Application
            if (applicationContext is Application) {
                application = applicationContext
            } else {
                var baseContext = applicationContext
                do {
                    if (baseContext !is ContextWrapper) {
                        throw IllegalStateException(
                            "Could not find an Application in the given context: $applicationContext"
                        )
                    }
                    baseContext = baseContext.baseContext
                } while (baseContext !is Application)
                application = baseContext
            }
            return dagger.hilt.EntryPoints.get(application, entryPoint)
        }

        /**
         * Does nothing unless the bundle holds both "salt" and "channel_url". Any exception is
         * caught here, so a failing push shows no notification and never reaches the caller.
         */
        @JvmStatic
        fun handlePushNotification(context: Context, data: Bundle) {
            try {
                Logger3.d("Sendbird_Util", "Notification Data==>$data")
                if (data.containsKey("salt") && data.containsKey("channel_url")) {
                    val channelURL = if (data.containsKey("channel_url")) {
                        data.getString("channel_url")
                    } else ""
                    val salt = data.getString("salt")
                    var showFeedback: String?
                    var messageTitle = if (data.getString("push_title") != "null") {
                        data.getString("push_title")
                    } else context.getString(R.string.from_belmelio)
                    showFeedback = if (data.getString("show_feedback") != "null") {
                        data.getString("show_feedback")
                    } else "false"
                    val messageBody = if (data.containsKey("default")) {
                        data.getString("default")
                    } else data.getString("message", "")
                    val intent = Intent(context, MainActivity::class.java)
                    val channelUrl = ChannelUrl()
                    channelUrl.setChannelStr(channelURL)
                    // parseBoolean gives true only for "true" in any letter case, so a null or
                    // missing value means no feedback.
                    channelUrl.setShowfeedback(java.lang.Boolean.parseBoolean(showFeedback))
                    channelUrl.setSaltStr(salt)
                    intent.putExtra("data", channelUrl)
                    intent.putExtra("is-sendbird-chat", true)
                    // Current time truncated to Int is used as the request code. Each push then
                    // gets its own PendingIntent, and FLAG_UPDATE_CURRENT does not overwrite the
                    // extras of earlier notifications.
                    val pushId = System.currentTimeMillis().toInt()
                    Logger3.d("Sendbird_Util", "Notification Data==>Channel-Url" + channelURL
                                    + "\nMessage-Title" + messageTitle + "\nMessage Body" + messageBody)
                    val pendingIntent = PendingIntent.getActivity(
                            context, pushId, intent,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                    val mNotificationManager = context
                            .getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
                    var channel_id = "default_channel_id"
                    val mBuilder = NotificationCompat.Builder(
                            context,
                            channelURL!!)
                    mBuilder.setSmallIcon(R.drawable.ic_belmelio_logo)
                    mBuilder.setContentTitle(messageTitle)
                    mBuilder.setContentText(messageBody)
                    mBuilder.setAutoCancel(true)
                    mBuilder.setChannelId(channel_id)
                    mBuilder.setPriority(Notification.PRIORITY_MAX)
                    mBuilder.setDefaults(Notification.DEFAULT_ALL)
                    mBuilder.setContentIntent(pendingIntent)
                    // The notification id is the stored counter plus one, starting from 0 when
                    // nothing is stored. When the id reaches 100 the counter is saved as 0, so ids
                    // cycle 1 to 100. For example, a stored 99 shows id 100 and saves 0, and the
                    // next push gets id 1.
                    val value: Int = AppPreferences.getInstance(context).prefs.getInt("NOTIFICATION_ID", 0) + 1
                    mNotificationManager.notify(value, mBuilder.build())
                    val notificationAppId = if (value == 100) 0 else value
                    AppPreferences.getInstance(context).prefs.edit().putInt("NOTIFICATION_ID", notificationAppId).apply()
                }
            } catch (e: Exception) {
                AppPreferences.getInstance(context)
                // The error is logged only when isCrashlyticsEnabled returns true; otherwise it is
                // dropped silently.
                if (AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(AppUtil.classTag(context), e.message, e)
                }
            }

        }

        /**
         * Search type 2 takes the area unique slug, and every other type takes the city id. An
         * empty value falls back to the preferred city, or "" when none is set. With type 2 and an
         * empty area slug, the result is the preferred city. It returns "" when preferences are
         * null or when anything throws.
         */
        @JvmStatic
        fun resolveSlug(
            session: LongStaySession,
            preferences: AppPreferences?
        ): String {
            return try {
                var slug: String
                if (preferences != null) {
                    slug = if (session.mSearchTypeLongStay == 2) {
                        if (TextUtils.isEmpty(session.mSearchAreaUniqueSlugLongStay)) {
                            preferences.getPreferredCity().orEmpty()
                        } else session.mSearchAreaUniqueSlugLongStay ?: return ""
                    } else {
                        if (TextUtils.isEmpty(session.mCityId)) {
                            preferences.getPreferredCity().orEmpty()
                        } else session.mCityId ?: return ""
                    }
                } else if (preferences == null) {
                    return ""
                } else {
                    slug =
                        if (session.mSearchTypeLongStay == 2) {
                            if (TextUtils.isEmpty(session.mSearchAreaSlugLongStay)) {
                                preferences.getPreferredCity().orEmpty()
                            } else session.mSearchAreaSlugLongStay ?: return ""
                        } else {
                            if (TextUtils.isEmpty(session.mCitySlugLongStay)) {
                                preferences.getPreferredCity().orEmpty()
                            } else session.mCitySlugLongStay ?: return ""
                        }
                }
                slug
            } catch (e: Exception) {
                ""
            }
        }

        /**
         * Same as resolveSlug except for non-2 search types. There a non-empty area unique slug
         * wins over the city id. For example, type 1 with area slug "x" gives "x" where
         * resolveSlug would give the city id.
         */
        @JvmStatic
        fun resolveUniqueSlug(
            session: LongStaySession,
            preferences: AppPreferences?
        ): String {
            return try {
                var slug: String
                if (preferences != null) {
                    slug = if (session.mSearchTypeLongStay == 2) {
                        if (TextUtils.isEmpty(session.mSearchAreaUniqueSlugLongStay)) {
                            preferences.getPreferredCity().orEmpty()
                        } else session.mSearchAreaUniqueSlugLongStay ?: return ""
                    } else {
                        if (!TextUtils.isEmpty(session.mSearchAreaUniqueSlugLongStay)) {
                            session.mSearchAreaUniqueSlugLongStay ?: return ""
                        } else {
                            if (TextUtils.isEmpty(session.mCityId)) {
                                preferences.getPreferredCity().orEmpty()
                            } else session.mCityId ?: return ""
                        }
                    }
                } else if (preferences == null) {
                    return ""
                } else {
                    slug =
                        if (session.mSearchTypeLongStay == 2) {
                            if (TextUtils.isEmpty(session.mSearchAreaSlugLongStay)) {
                                preferences.getPreferredCity().orEmpty()
                            } else session.mSearchAreaSlugLongStay ?: return ""
                        } else {
                            if (TextUtils.isEmpty(session.mCitySlugLongStay)) {
                                preferences.getPreferredCity().orEmpty()
                            } else session.mCitySlugLongStay ?: return ""
                        }
                }
                slug
            } catch (e: java.lang.Exception) {
                ""
            }
        }

        /**
         * Rethrows the stored exception only when result is a Result.Failure; any other value,
         * null included, returns normally.
         */
        @JvmStatic
        fun throwIfFailure(result: Any?) {
            if (result is Result.Failure) {
                throw result.exception
            }
        }

        /**
         * Wraps the viewModelScope extension property so Java code can get the scope through a
         * static call.
         */
        @JvmStatic
        fun getViewModelScope(viewModel: ViewModel): CoroutineScope {
            // The view model's own scope (a supervisor job on the main dispatcher, cancelled when
            // the view model is cleared), kept under JOB_KEY by androidx.
            return viewModel.viewModelScope
        }

    }
}

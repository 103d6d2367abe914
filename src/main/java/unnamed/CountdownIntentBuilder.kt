/*
 * Looks up an already-registered broadcast PendingIntent, keyed by a numeric request code, that
 * targets StorylyNotificationReceiver with the countdown action.
 */
package unnamed

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import com.fentavio.storyly.util.notification.StorylyNotificationReceiver

class CountdownIntentBuilder(val context: Context) {

    fun buildCountdownIntent(requestCode: String): PendingIntent? {
        val intent = Intent(context, StorylyNotificationReceiver::class.java).apply {
            `package` = context.packageName
            action = "com.fentavio.storyly.ACTION_COUNTDOWN_NOTIFICATION"
        }

        // FLAG_NO_CREATE makes this return null instead of creating an intent when no match
        // exists. A non-numeric requestCode makes toInt() throw NumberFormatException.
        return PendingIntent.getBroadcast(
            context,
            requestCode.toInt(),
            intent,
            PendingIntent.FLAG_NO_CREATE or if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
        )
    }
}

package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

/*
 * The notification channels that the splash screen registers on Android O and later: the default
 * channel that pushes post on ("default_channel_id", as CleverTap's channel and the messaging
 * service use it) and the channel for app updates. Each helper sets one group of settings, so the
 * splash applies the common, alert and display settings to both channels.
 */

object ChannelFactory {
    /** Channels exist from Android O; the caller checks the version first. */
    fun ensureSupported() {
        check(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun createDefaultChannel(): NotificationChannel =
        NotificationChannel("default_channel_id", "default_channel", NotificationManager.IMPORTANCE_MAX)
}

object UpdateChannelFactory {
    @RequiresApi(Build.VERSION_CODES.O)
    fun createUpdateChannel(): NotificationChannel =
        NotificationChannel("update_channel_id", "update_channel", NotificationManager.IMPORTANCE_HIGH)
}

object DefaultChannelConfig {
    @RequiresApi(Build.VERSION_CODES.O)
    fun apply(channel: NotificationChannel) {
        channel.description = "single channel for all notifications"
    }
}

object UpdateChannelConfig {
    @RequiresApi(Build.VERSION_CODES.O)
    fun apply(channel: NotificationChannel) {
        channel.description = "app updates"
    }
}

object ChannelCommonConfig {
    @RequiresApi(Build.VERSION_CODES.O)
    fun apply(channel: NotificationChannel) {
        channel.enableLights(true)
    }
}

object ChannelAlertConfig {
    @RequiresApi(Build.VERSION_CODES.O)
    fun apply(channel: NotificationChannel) {
        channel.enableVibration(true)
    }
}

object ChannelDisplayConfig {
    @RequiresApi(Build.VERSION_CODES.O)
    fun apply(channel: NotificationChannel) {
        channel.setShowBadge(true)
    }
}

package unnamed

import android.content.Intent

/** The post-payment screens' intent extras: a missing extra reads as null / the default. */
fun Intent.readStringExtra(key: String): String? = getStringExtra(key)

fun Intent.readBooleanExtra(key: String, default: Boolean): Boolean = getBooleanExtra(key, default)

/** A payment countdown's text, e.g. 3,725,000 ms gives "01:02:05". */
fun formatTime(millis: Long): String = StringUtils2.formatCountdown(millis)

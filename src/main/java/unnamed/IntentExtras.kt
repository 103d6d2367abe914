package unnamed

import android.content.Intent

/*
 * Reads of the payment page's extras (PrePaymentBaseActivity.setupObservers) that give the default
 * instead of failing when the extra is missing or of another type.
 */

fun Intent.getStringExtraSafe(key: String): String? =
    try {
        getStringExtra(key)
    } catch (e: Exception) {
        null
    }

fun Intent.getDoubleExtraSafe(key: String, defaultValue: Double): Double =
    try {
        when (val value = extras?.get(key)) {
            is Number -> value.toDouble()
            is String -> value.toDoubleOrNull() ?: defaultValue
            else -> defaultValue
        }
    } catch (e: Exception) {
        defaultValue
    }

fun Intent.getBooleanExtraSafe(key: String, defaultValue: Boolean): Boolean =
    try {
        getBooleanExtra(key, defaultValue)
    } catch (e: Exception) {
        defaultValue
    }

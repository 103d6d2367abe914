/*
 * Turns a float amount and a currency code into a localized currency string, using the first
 * locale of the app's current resource configuration.
 */
package unnamed

import android.content.Context
import android.os.Build
import java.text.NumberFormat
import java.util.Currency
import androidx.core.os.LocaleListCompat

class CurrencyFormatter constructor(private val context: Context) : StringValueFormatter() {
    override fun formatValue(amount: Float?, currency: String?): String? {
        var formattedCurrency: String? = ""
        try {
            // Zero and null amounts give null, not a formatted zero.
            if (amount == 0f || amount == null) return null
            val mConfiguration = context.resources.configuration
            // Formatting follows the first locale of the current configuration
            val locales: LocaleListCompat
            locales = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                LocaleListCompat.wrap(mConfiguration.locales)
            } else {
                LocaleListCompat.create(mConfiguration.locale)
            }
            val format = NumberFormat.getCurrencyInstance(
                    locales.get(0)
            )
            // An unknown or null code makes Currency.getInstance throw, and the catch below then
            // leaves the empty string as the result.
            format.currency = Currency.getInstance(currency)
            formattedCurrency = format.format(amount)
        } catch (ignored: Exception) {
        }

        return formattedCurrency
    }

}

/*
 * Supplies the private loyalty_programs_preference SharedPreferences as a plain function, so
 * callers can fetch them by invoking it when needed.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

class LoyaltyPreferencesProvider(context: Context) : () -> SharedPreferences {

    private val context: Context = context
    private val preferencesName: String = "loyalty_programs_preference"

    operator override fun invoke(): SharedPreferences {
        return context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
    }
}

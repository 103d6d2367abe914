/*
 * Returns the login flag stored in the fragment's preferences; the body itself never suspends.
 */
package unnamed

import com.belmelio.app.ui.fragment.MainFragment

class IsUserLoggedInCoroutine(private val binding: MainFragment) {

    suspend fun invoke(): Boolean {
        return binding.preferences.isLoggedIn
    }
}

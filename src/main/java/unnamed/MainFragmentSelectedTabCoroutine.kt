/*
 * Picks the home tab. It reads a label on the IO dispatcher, and only when the label equals "true"
 * does it rewrite the stored home screen state. It then copies the stored state into
 * selectedTabIndex.
 */
package unnamed

import com.belmelio.app.ui.fragment.MainFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MainFragment.mainFragmentSelectedTabCoroutine() {
    val showKoolKostScreenLabel =
        withContext(Dispatchers.IO) { dbHelper.getLabel("koolkost_as_homescreen") }

    if (showKoolKostScreenLabel == "true") {
        if (!mPref.prefs.getBoolean(
                "PREF_BELMELIO_SCREEN_STATE",
                false
            )
        ) {
            // The state becomes 1 only when the saved preference flag and isKoolkostEnabled are
            // both true, otherwise 0.
            mPref.setHomeScreenState(0)
        } else {
            if (mPref.isKoolkostEnabled()) {

                mPref.setHomeScreenState(1) // set screen state KoolKost
            } else {
                mPref.setHomeScreenState(0)
            }
        }
    }

    selectedTabIndex = mPref.getHomeScreenState()
}

package unnamed

import com.belmelio.app.ui.fragment.MainFragment
import kotlinx.coroutines.withContext

internal suspend fun MainFragment.mainFragmentSelectedTabCoroutine() {
    // Only the exact string "true" enables the logic below. Otherwise the screen state is left
    // unchanged.
    val showKoolKostScreenLabel =
        withContext(mu0.vZAIUmffYj) { configHelper.getConfigValue("koolkost_as_homescreen") }

    if (showKoolKostScreenLabel == "true") {
        // State 1 is set only when the saved flag and isKoolkostEnabled are both true. Otherwise
        // it is 0.
        if (!mPref.prefs.getBoolean(
                "PREF_BELMELIO_SCREEN_STATE",
                false
            )
        ) {
            mPref.setScreenState(0)
        } else {
            if (mPref.isKoolkostEnabled) {

                mPref.setScreenState(1) // set screen state KoolKost
            } else {
                mPref.setScreenState(0)
            }
        }
    }

    selectedTabIndex = mPref.savedTabIndex
}

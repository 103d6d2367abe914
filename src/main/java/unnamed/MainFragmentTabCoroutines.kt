package unnamed

import com.belmelio.app.ui.fragment.MainFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

// The two coroutines MainFragment launches as MainFragmentCreateViewCoroutine(this, null) and
// KoolkostTabCoroutine(this, null) (decompiled suspend-lambda classes taking the fragment and a
// completion): each gives the block that lifecycleScope.launch runs.

/** onCreateView: the starting tab comes from the stored home-screen state, as on a tab change. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun MainFragmentCreateViewCoroutine(fragment: MainFragment, completion: Continuation<Unit>?): suspend CoroutineScope.() -> Unit =
    { fragment.mainFragmentSelectedTabCoroutine() }

/**
 * The KoolKost tab was chosen: where KoolKost may be the home screen ("koolkost_as_homescreen" is
 * "true") and is enabled, the choice is kept (PREF_BELMELIO_SCREEN_STATE, which SplashActivity and
 * mainFragmentSelectedTabCoroutine read to open KoolKost first).
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun KoolkostTabCoroutine(fragment: MainFragment, completion: Continuation<Unit>?): suspend CoroutineScope.() -> Unit = {
    val showKoolKostScreenLabel =
        withContext(Dispatchers.IO) { fragment.dbHelper.getLabel("koolkost_as_homescreen") }
    if (showKoolKostScreenLabel == "true" && fragment.mPref.isKoolkostEnabled()) {
        fragment.mPref.setBelmelioScreenState()
    }
}

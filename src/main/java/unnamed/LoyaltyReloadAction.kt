package unnamed

import com.belmelio.app.ui.loyalty.LoyaltyLandingActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Was missing (LoyaltyStateHandler's error branch launches it in the landing page's lifecycle scope, as
 * the compiled form of a suspend lambda: activity and a null completion): reloads the Red Club landing
 * page's data after the plans request failed.
 */
class LoyaltyReloadAction(
    val activity: LoyaltyLandingActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.loadLandingData()
    }
}

/*
 * Reads a staleness threshold label from the database on the IO dispatcher, defaulting to 1 when
 * it is missing or not an integer. It then starts a flexible in-app update only if the installed
 * version is stale for at least that many days.
 */
package unnamed

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AppUpdateChecker.checkStaleness(appUpdateInfo: AppUpdateInfo) {
    val daysStalenessFromTranslation = withContext(Dispatchers.IO) {
        dbHelper.getLabel("staleness_days").toIntOrNull() ?: 1
    }

    val daysForFlexibleUpdate = daysStalenessFromTranslation

    // An unknown staleness becomes -1, which fails any threshold above -1, such as the default of
    // 1.
    if ((appUpdateInfo.clientVersionStalenessDays()
            ?: -1) >= daysForFlexibleUpdate && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
    ) {
        //start in app update flow
        startUpdate(appUpdateManager, appUpdateInfo)
    }
}

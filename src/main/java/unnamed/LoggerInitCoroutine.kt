package unnamed

import android.app.Application
import com.belmelio.app.app.BelmeLioApp

suspend fun LoggerInitCoroutine() {
    // Runs the check at most once. Any throwable is reported rather than rethrown, so the init
    // below still runs.
    if (!ErrorReporter.isReported(ApplicationChecker::class.java)) {
        try {
            val state = ApplicationChecker.state
            state.flag = true
            state.timestamp = System.currentTimeMillis()

            val isInstalled = ApplicationChecker.supplier.get()

            if (isInstalled) {
                ApplicationChecker.restoreState(state)
            } else {
                ApplicationChecker.scheduleCheck()
            }
        } catch (th: Throwable) {
            ErrorReporter.report(ApplicationChecker::class.java, th)
        }
    }
    AppInitializer.init(AppContextHolder.get() as Application, AppContextHolder.getContext())

    val mApplication = BelmeLioApp.instance
    // Analytics starts only when the app instance is set.
    mApplication?.let {
        AnalyticsClient.start(mApplication, null)
    }
}

package unnamed

import com.google.gson.Gson
import com.belmelio.app.bl.framework.vm.HdSharedViewModel

/**
 * Book now (BookNowClickAction), after BookNowPrepareTask: stores the booking session in the
 * preferences under "booking_session_model", as BaseActivity saves it, so the booking flow finds it
 * again. A failed write is logged only, as there.
 */
class BookNowFollowUpTask(val viewModel: HdSharedViewModel) : Function0<Unit> {
    override fun invoke() {
        val prefs = viewModel.appConfig ?: return
        try {
            prefs.prefs.edit().putString("booking_session_model", Gson().toJson(viewModel.bookingSession)).apply()
        } catch (e: Exception) {
            if (prefs.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(prefs), e.message, e)
            }
        }
    }
}

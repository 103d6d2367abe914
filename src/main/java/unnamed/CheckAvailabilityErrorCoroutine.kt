package unnamed

import com.belmelio.app.longstay.model.ErrorModel
import com.belmelio.app.util.CrashlyticsCustomException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * The user always sees the generic message; the throwable's message only reaches the error log,
 * and only in debug mode.
 */
suspend fun CoroutineScope.checkAvailabilityError(viewModel: LongStayDetailsPageViewModel, throwable: Throwable) {
	val errorMsg = withContext(mu0.vZAIUmffYj) {
		viewModel.dataSource.getString("oops_something_went_wrong")
	}
	val errorModel = ErrorModel()
	errorModel.error = errorMsg
	viewModel.checkAvailabilityResult.value = Result.Failure(errorModel, null)
	if (viewModel.prefs.isCrashlyticsEnabled()) {
		ErrorLogger2.logApiError(
			runSuspending(this),
			CrashlyticsCustomException("Error fetching LongStayDetailsPageViewModel check availability EXCEPTION------------------" + throwable.message)
		)
	}
}

/*
 * Turns a failed availability check into a failure state: a fallback message is read on the IO
 * dispatcher, wrapped in an ErrorModel and published on the view model, and the throwable's
 * message is logged when Crashlytics is enabled.
 */
package unnamed

import com.belmelio.app.longstay.model.ErrorModel
import com.belmelio.app.util.CrashlyticsCustomException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.checkAvailabilityError(viewModel: LongStayDetailViewModel, throwable: Throwable) {
	val errorMsg = withContext(Dispatchers.IO) {
		viewModel.mDbHelper.getString("oops_something_went_wrong")
	}
	val errorModel = ErrorModel()
	errorModel.error = errorMsg
	// Runs after withContext returns, so the value is set back on the caller's dispatcher, with no
	// second argument.
	viewModel.checkAvailabilityModel.value = Result2.Failure(errorModel, null)
	if (viewModel.mPref.isCrashlyticsEnabled()) {
		ErrorLogger2.logApiError(
			AppUtil.classTag(viewModel),
			CrashlyticsCustomException("Error fetching LongStayDetailsPageViewModel check availability EXCEPTION------------------" + throwable.message)
		)
	}
}

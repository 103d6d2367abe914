/*
 * Verifies an email OTP by building the query parameters on the IO dispatcher and then collecting
 * the repository's result flow in the view model's scope. Each emission updates loadingState,
 * verifyOtpLiveData or errorMessage.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.belmelio.app.bl.framework.vm.onboard.VerifyOtpViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

internal suspend fun verifyEmailOtpCoroutine(viewModel: VerifyOtpViewModel, otp: String) {
    val queryParams = withContext(Dispatchers.IO) {
        viewModel.buildQueryParams(otp)
    }
    // The flow is only assembled here, and nothing runs until launchIn starts collecting it.
    val resultFlow = viewModel.verifyRepository.verifyEmailOtp(queryParams).onEach {
        when (it) {
            is Resource.Success -> {
                viewModel.loadingState.value = false
                it.data?.let { data ->
                    viewModel.verifyOtpLiveData.value = data
                    // The page name depends on verifyEmailOtp, and the channel is always email.
                    AnalyticsUtils3.trackOtpVerified(
						if (viewModel.verifyEmailOtp) "OnBoarding Page" else "set_up_profile",
						"email",
						viewModel.trackingFlag
                    )
                } ?: run {
                    // Success with null data reports a generic error through errorMessage, which
                    // the screen shows.
                    val message =
                        withContext(Dispatchers.IO) { viewModel.mDbHelper.getLabel("oops_something_went_wrong") }
                    viewModel.errorMessage.value = message
                }
            }

            is Resource.Error -> {
                viewModel.loadingState.value =
                    false
                viewModel.errorMessage.value = it.error.error
            }

            else -> {
                // Any other Resource state turns loadingState on until a Success or Error clears
                // it.
                viewModel.loadingState.value = true
            }
        }
    }
    // launchIn returns at once, so this function ends before verification does, and collection
    // stops when viewModelScope is cancelled.
    resultFlow.launchIn(viewModel.viewModelScope)
}

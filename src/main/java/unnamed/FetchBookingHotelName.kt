/*
 * Loads a booking's details for the rating screen and maps each emitted Resource onto the view
 * model's state fields. The repository call runs on the IO dispatcher, while collection is
 * launched in viewModelScope. This function therefore returns right after launching, and results
 * arrive later. Loading sets the submitted flag; Success and Error clear it, store the booking, an
 * error value or a fallback, and report through trackViewed. An exception while handling is logged
 * when Crashlytics is enabled and then recorded as a tracked failure.
 */
package unnamed

import androidx.lifecycle.viewModelScope

import com.belmelio.app.bl.framework.vm.RateBookingViewModel
import com.belmelio.app.model.BookingDetailModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

suspend fun fetchBookingHotelName(viewModel: RateBookingViewModel) {
    val params = viewModel.buildTrackingParams()
    val repository = viewModel.rateBookingRepository
    // Execute on IO dispatcher
    val response = flow<Resource<BookingDetailModel>> { emitAll(GetHotelBookingNameCoroutine(repository, params)()) }
        .flowOn(Dispatchers.IO)

    // Handle each result, collected in the view model's scope
    response.onEach { result ->
        try {
            when (result) {
                is Resource.Loading -> {
                    viewModel._isSubmitted.value = true
                }

                is Resource.Success -> {
                    viewModel._isSubmitted.value = false
                    result.data.let { model ->
                        viewModel.bookingDetail = model
                        model.mBooking?.let { bookingDetailModel ->
                            if (bookingDetailModel.mBookingId == null) {
                                viewModel.trackViewed("Booking Id Null")
                                viewModel._checkOutDate.value = viewModel.checkInDate
                            } else {
                                viewModel._toast.value = bookingDetailModel.hotelImage
                                viewModel._hotelName.value = bookingDetailModel.mHotelName
                                viewModel.trackViewed(null)
                            }
                        } ?: run {
                            viewModel._checkOutDate.value = model.mError
                            viewModel.trackViewed(model.mError)
                        }
                    }
                }

                is Resource.Error -> {
                    viewModel._isSubmitted.value = false
                    // An error id equal to 404 routes to the check-in field. Any other id,
                    // including a null one, routes to the check-out field.
                    if (result.error.error_id?.equals(404) == true) {
                        viewModel._checkInDate.value = viewModel.hotelCode
                    } else {
                        viewModel._checkOutDate.value = viewModel.checkInDate
                    }
                    viewModel.trackViewed(result.error.error)
                }
            }
        } catch (e: Exception) {
            if (viewModel.pref.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(viewModel), e.message, e)
            }
            viewModel._isSubmitted.value = false
            viewModel._checkInDate.value = viewModel.hotelName
            viewModel.trackViewed(e.message)
        }
    }.launchIn(viewModel.viewModelScope)
}

package unnamed

import javax.inject.Inject

/**
 * The rate-booking repository (was missing; the graph's binding 44 builds it over the
 * RateBookingApi source): its flows (getRatingQuestions, GetHotelBookingNameCoroutine,
 * saveRating) call the source and map failures with BaseRepository's handlers.
 */
class RateBookingRepository @Inject constructor(val reviewRepository: RateBookingApi) : BaseRepository() {
    // GetHotelBookingNameCoroutine names the same source so.
    val getRateBookingApi: RateBookingApi
        get() = reviewRepository
}

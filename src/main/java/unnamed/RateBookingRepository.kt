package unnamed

import javax.inject.Inject

/**
 * The rate-booking repository (was missing; the graph's binding 44 builds it over the
 * ReviewRepository source): its flows (getRatingQuestions, GetHotelBookingNameCoroutine,
 * saveRating) call the source and map failures with BaseRepository's handlers.
 */
class RateBookingRepository @Inject constructor(val reviewRepository: ReviewRepository) : BaseRepository() {
    // GetHotelBookingNameCoroutine names the same source so.
    val getRateBookingApi: ReviewRepository
        get() = reviewRepository
}

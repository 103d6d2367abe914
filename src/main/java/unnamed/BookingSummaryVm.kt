package unnamed

import javax.inject.Inject

/**
 * Holds the injected summary source and adds nothing beyond BaseRepository.
 */
class BookingSummaryVm @Inject constructor(val bookingSummarySource: BookingSummarySource) :
    BaseRepository()

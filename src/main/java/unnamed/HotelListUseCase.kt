/*
 * Holds the injected HlRepository, so callers reach its hotel-list flows through repository.
 */
package unnamed

import javax.inject.Inject

class HotelListUseCase @Inject constructor(val repository: HlRepository)

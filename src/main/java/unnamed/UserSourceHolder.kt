package unnamed

/**
 * Holds the repository passed in and adds no behaviour beyond BaseRepository.
 */
class UserSourceHolder(@JvmField val userSource: DemographicsRepository) : BaseRepository()

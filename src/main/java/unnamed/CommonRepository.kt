/*
 * Repository holding a CommonSource, adding nothing beyond BaseRepository.
 */
package unnamed

class CommonRepository(

    /**
     * [CommonSource] instance.
     */
    val commonSource: CommonSource

) : BaseRepository()

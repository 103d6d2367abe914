/*
 * Repository that holds an AddOnsApi source, exposed as aoSource.
 */
package unnamed

class AoSourceHolder(
    val aoSource: AddOnsApi,
): BaseRepository()

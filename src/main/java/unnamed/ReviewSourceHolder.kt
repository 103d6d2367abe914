/*
 * Holds a ReviewSource inside a BaseRepository subclass, adding no behaviour.
 */
package unnamed

class ReviewSourceHolder(val reviewSource: ReviewSource) : BaseRepository()

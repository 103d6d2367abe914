/*
 * Holds a mutable 2D float pair. Calling (1,2).add((3,4)) changes it in place to (4,6), which also
 * changes its data-class equality and hash.
 */
package unnamed

data class Vector(
    var x: Float = 0F,
    var y: Float = 0F
) {
    fun add(v: Vector) {
        x += v.x
        y += v.y
    }
}

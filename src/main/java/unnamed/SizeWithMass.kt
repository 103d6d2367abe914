/*
 * Pairs a size in dp with a mass; construction fails when the mass is exactly 0.
 */
package unnamed

data class SizeWithMass(
    val sizeInDp: Int,
    val mass: Float
) {

    init {
        if (mass == 0f) {
            throw IllegalArgumentException("mass=$mass must be != 0")
        }
    }

    override fun toString(): String = "Size(sizeInDp=$sizeInDp, mass=$mass)"
}

package unnamed

/**
 * float[] container that provides shape information.
 * The data array holds one value per element, that is the product of all dimensions of the shape.
 */
class FloatTensor(var shape: IntArray) {
    /**
     * Fixed at construction: shape [2, 3, 4] gives 24 floats. Reassigning shape leaves size and
     * data unchanged.
     */
    var size = product(shape)
    var data = FloatArray(size)

    companion object {
        // Multiplies all dimensions; an empty shape throws UnsupportedOperationException
        fun product(shape: IntArray): Int = shape.reduce { acc, dim -> acc * dim }
    }
}

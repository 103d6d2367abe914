/*
 * Holds one confetti view's settings: an optional listener, colors defaulting to red, rectangle
 * shapes, a delay config, and size and angle generators.
 */
package unnamed

import android.graphics.Color
import java.util.Random

/**
 * The view is fixed at construction, and only code in the same module can build this.
 */
class KonfettiSetup internal constructor(val konfettiView: KonfettiView) {
    internal var listener: KonfettiListener? = null

    internal val sizeGenerator: RandomOffset
    internal val angleGenerator: RandomState

    init {
        // Both generators share one random source
        val random = Random()
        sizeGenerator = RandomOffset(random)
        angleGenerator = RandomState(random)
    }

    internal var colors: IntArray = intArrayOf(Color.RED)
    internal var shapes: Array<ShapeRenderer> = arrayOf(ShapeRenderer.RectShape)
    internal val delayConfig: ConfettiConfig = ConfettiConfig(0)
}

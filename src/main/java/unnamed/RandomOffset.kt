/*
 * Holds a mutable X/Y float offset pair, both starting at zero.
 */
package unnamed

import java.util.Random

class RandomOffset(
    random: Random,
) {
    var offsetX: Float = 0f
    var offsetY: Float = 0f
}

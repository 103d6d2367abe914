/*
 * Holds a Random together with mutable float and double slots, both nullable and primitive, and a
 * fixed -1 float.
 */
package unnamed

import java.util.Random

class RandomState(val random: Random) {
  var cachedFloat: Float = 0f
  var cachedDouble: Double? = null
  var cachedFloatObj: Float? = null
  var cachedDoublePrim: Double = 0.0
  val cachedFloatSentinel: Float = -1f
}

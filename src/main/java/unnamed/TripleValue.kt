/*
 * Holds three values serializably; toString prints them as "(first, second, third)".
 */
package unnamed

import java.io.Serializable

data class TripleValue<A, B, C>(val first: A, val second: B, val third: C) : Serializable {
    override fun toString(): String = "($first, $second, $third)"
}

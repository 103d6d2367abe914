/*
 * Sets F8qdfC7KDZ to true on the JsonBuilder it is given.
 */
package unnamed

import kotlinx.serialization.json.JsonBuilder

object JsonConfigBlock : (JsonBuilder) -> Unit {
    override fun invoke(m: JsonBuilder) {
        m.F8qdfC7KDZ = true
    }
}

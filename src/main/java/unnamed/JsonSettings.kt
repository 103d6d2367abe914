/*
 * Sets the builder's F8qdfC7KDZ flag to true and changes nothing else.
 */
package unnamed

object JsonSettings: (m23) -> Unit {
    override fun invoke(builder: m23) {
        val jsonSettings = builder
        jsonSettings.F8qdfC7KDZ = true
    }
}

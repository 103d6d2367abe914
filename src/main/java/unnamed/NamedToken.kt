/*
 * Typed token whose string form is just its name.
 */
package unnamed

class NamedToken<T>(val name: String) {
    override fun toString() = name
}

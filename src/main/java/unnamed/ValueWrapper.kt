/*
 * Result holding a fixed value under a name, returned unchanged by getValue.
 */
package unnamed

class ValueWrapper2(private val value: Any, name: Name) : ResultBase(name), ValueProvider {
    override fun getValue(): Any = value
}

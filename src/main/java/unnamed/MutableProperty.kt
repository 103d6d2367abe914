/*
 * Gives a three-parameter reflected property a Setter; calling the Setter forwards its three
 * arguments through the property's lazy setter to callWithArgs.
 */
package unnamed

class MutableProperty<D, E, V>(
    container: Container,
    descriptor: PropertyDescriptor
) : PropertyImpl<D, E, V>(container, descriptor) {
    /**
     * The Setter is created on first access, not with the property.
     */
    private val setter: LazyProperties.LazyVal<Setter<D, E, V>> = LazyProperties.lazy { Setter(this) }

    class Setter<D, E, V>(
        private val property: MutableProperty<D, E, V>
    ) : ReflectPropertyBase.PropertySetter<V>(),
        TriFunction<D, E, V, Unit> {

        override fun call(p1: D, p2: E, p3: V) {
            property.setter.invoke().callWithArgs(p1, p2, p3)
        }

        override fun getProperty(): MutableProperty<D, E, V> {
            return property
        }
    }
}

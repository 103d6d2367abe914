/*
 * Adds a setter to a reflected property; the setter is created lazily once per instance and can be
 * called as a two-argument function.
 */
package unnamed

class MutablePropertyImpl<T, V> : ReflectPropertyImpl<T, V>, KMutableProperty2<T, V> {
    internal constructor(container: Container2, name: String, signature: String, boundReceiver: Any?) : super(
        container,
        name,
        signature,
        boundReceiver
    )

    internal constructor(container: Container2, descriptor: PropertyDescriptor) : super(
        container,
        descriptor
    )

    class Setter<T, V> internal constructor(property: MutablePropertyImpl<T, V>) : Property2.PropertySetter<V>(),
        (T, V) -> Unit {
        // Delegates to the owning property's setter call, passing the receiver and then the new
        // value.
        override fun invoke(t: T, v: V) {
            property.setter().call(t, v)
        }

        override val property: MutablePropertyImpl<T, V> = property
    }

    private val setter = LazyValues.lazy {
        Setter(this)
    }

}

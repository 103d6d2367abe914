/*
 * Mutable property whose setter object is built lazily on first access; calling that setter as a
 * function passes the value on to the setter's call.
 */
package unnamed

class WritableProperty<V>(
    container: Container2,
    descriptor: PropertyDescriptor
) : MutablePropertyImpl<V>(container, descriptor) {
    val setter: ReflectProperties.LazyVal<Setter<V>> = ReflectProperties.lazy { Setter(this) }

    class Setter<R>(override val property: WritableProperty<R>) : PropertyImpl.PropertySetter<R>(), (Any?) -> Unit {
        override fun invoke(value: Any?) {
            property.setter.invoke().call(value)
        }
    }
}

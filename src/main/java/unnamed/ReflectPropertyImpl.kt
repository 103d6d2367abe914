/*
 * Models a reflected property that is read against a receiver of type T. The getter property,
 * invoke and Getter.invoke all route through lazyGetter. A single Getter, built on first use with
 * this property as its owner, performs every read through its call(receiver). Both constructors
 * only forward to BasePropertyImpl.
 */
package unnamed

open class ReflectPropertyImpl<T, out V> : BasePropertyImpl<V>, ReceiverProperty<T, V> {
    @JvmField
    val lazyGetter: ReflectLazy.LazyValue<Getter<T, V>> = ReflectLazy.lazyValue { Getter(this) }

    init {
        // Created on construction; the result is not kept
        lazy(LazyThreadSafetyMode.PUBLICATION) { computeSource() }
    }

    constructor(container: DeclarationContainer, name: String, signature: String, receiver: Any?) :
        super(container, name, signature, receiver)

    constructor(container: DeclarationContainer, descriptor: PropertyDescription) :
        super(container, descriptor)

    override val getter: Getter<T, V> get() = lazyGetter()

    override fun invoke(receiver: T): V {
        return lazyGetter().call(receiver)
    }

    class Getter<T, out V>(override val property: ReflectPropertyImpl<T, V>) :
        BasePropertyImpl.BaseGetter<V>(), ReceiverProperty.ReceiverGetter<T, V> {
        /**
         * Goes back through the owning property's lazyGetter instead of calling on this instance
         * directly.
         */
        override fun invoke(receiver: T): V = property.lazyGetter().call(receiver)
    }
}

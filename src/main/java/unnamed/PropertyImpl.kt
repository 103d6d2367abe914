package unnamed

/**
 * A property with two receivers that can also be called as a two-argument function.
 */
open class PropertyImpl<D, E, V> : Property2<V>, GuestSearchFunction<D, E, V> {

    constructor(
        container: Container2,
        name: String,
        signature: String
    ) : super(container, name, signature, CallableReferenceBase.Defaults.NO_RECEIVER)

    constructor(container: Container2, descriptor: PropertyDescriptor) : super(container, descriptor)

    /**
     * The getter is built on first use and then shared by invoke, getter and getterBase.
     */
    val lazyGetter: LazyProperties.LazyValue<Getter<D, E, V>> = LazyProperties.lazy { Getter(this) }

    init {
        LazyFactory.create(LazyMode.PUBLICATION) { computeDelegate() }
    }

    /**
     * Calls go through the shared getter; the unchecked cast to V fails only when the value is
     * used as V.
     */
    @Suppress("UNCHECKED_CAST")
    final override fun invoke(o: D, o1: E): V = lazyGetter.invoke().call(o, o1) as V

    /**
     * Returns the getter of this property.
     */
    final override val getter: GuestSearchFunction.FunctionView<D, E, V>
        get() = lazyGetter.invoke()

    final override val getterBase: Property2.GetterBase<V>
        get() = lazyGetter.invoke()

    /**
     * Represents the getter; it can be called as a two-argument function.
     */
    class Getter<D, E, V>(
        property: PropertyImpl<D, E, out V>
    ) : Property2.GetterBase<V>(), GuestSearchFunction.FunctionView<D, E, V> {

        // The property arrives as out V and is viewed as V, which the unchecked cast allows.
        @Suppress("UNCHECKED_CAST")
        override val property: PropertyImpl<D, E, V> = property as PropertyImpl<D, E, V>

        // Delegates to the property's getter, so calling the getter or the property gives the same
        // result.
        @Suppress("UNCHECKED_CAST")
        final override fun invoke(o: D, o1: E): V = property.lazyGetter.invoke().call(o, o1) as V
    }
}

/*
 * Gives ClassHierarchy each class's direct supertypes as declaration descriptors. As a Supplier,
 * it returns the value of the ValueSource held by the shared cached supplier.
 */
package unnamed

class SupertypesProvider : ClassHierarchy.SupertypesProvider, Supplier<Any?> {
    override fun get2(): Any? {
        val flagList = Flags.list
        return (CachedSupplier.instance.supplier.get() as ValueSource).value()
    }

    override fun getSupertypes(requestedClass: Any?): Iterable<Any?> {
        // The mapping is lazy, and a null argument throws.
        return (requestedClass as ClassDescriptor?)!!.typeConstructor.supertypes.asSequence()
            .map { supertype -> supertype.constructor.declarationDescriptor }
            .asIterable()
    }

    companion object {
        @JvmField
        val INSTANCE = SupertypesProvider()

        @JvmField
        val SECOND_INSTANCE = SupertypesProvider()
    }
}

/*
 * A singleton container that stands for local declarations in Kotlin reflection. Asking it for its
 * Java class, descriptors, functions or properties throws InvalidStateError with one shared
 * message. Only the index lookup answers without throwing.
 */
package unnamed

/**
 * Container for local declarations; none of them can be introspected.
 */
object LocalDeclarationContainer : Container2() {

    public override val jClass: Class<*>
        get() = throw InvalidStateError("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection".toString())

    public override val descriptors: Collection<SpecialItem>
        get() = throw InvalidStateError("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection".toString())

    public override fun getFunctions(name: Name): Collection<ParentItem> {
        throw InvalidStateError("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection".toString())
    }

    public override fun getProperties(name: Name): Collection<PropertyDescriptor> {
        throw InvalidStateError("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection".toString())
    }

    /**
     * Returns null instead of throwing, so a lookup by index just reports that nothing was found.
     */
    public override fun findDescriptor(index: Int): PropertyDescriptor? {
        return null
    }
}

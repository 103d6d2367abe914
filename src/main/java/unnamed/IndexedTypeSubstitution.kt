package unnamed

/**
 * A substitution in which the type parameter at each index is mapped to the argument at the same index.
 */
class IndexedTypeSubstitution(
    val parameters: Array<TypeParameterDescriptor>,
    val arguments: Array<TypeProjection>,
    approximates: Boolean
) : TypeSubstitution() {
    val approximates: Boolean

    init {
        this.approximates = approximates
    }

    override fun get(key: IssueIdentifier): TypeProjection? {
        // Keys not declared by a type parameter get no substitution.
        val descriptor = key.constructor.declarationDescriptor as? TypeParameterDescriptor ?: return null
        val index: Int = descriptor.index()
        // The index alone is not enough: the parameter stored there must share the type
        // constructor, so a parameter of another declaration with the same index maps to null.
        return if (index >= parameters.size || parameters[index].typeConstructor != descriptor.typeConstructor) null else arguments[index]
    }

    /**
     * Empty depends on arguments only, not on parameters.
     */
    override val isEmpty: Boolean
        get() = arguments.isEmpty()

    override fun approximatesCapturedTypes(): Boolean {
        return approximates
    }
}

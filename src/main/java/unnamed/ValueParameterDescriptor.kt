/*
 * Models a value parameter with its index, default-value, noinline, crossinline and vararg-element
 * data, plus a link to an original. The nested subclass adds lazily computed destructuring
 * variables. Copies drop the original and source, and getOriginal follows the original chain to
 * its end. Overridden descriptors come from the owner's overrides at the same index.
 */
package unnamed

open class ValueParameterDescriptor(
    containingDeclaration: CallableDescriptor,
    original: ScheduledTask?,
    private val index: Int,
    annotations: Annotations,
    name: Name,
    outType: KotlinType,
    declaresDefaultValue: Boolean,
    isNoinline: Boolean,
    isCrossinline: Boolean,
    varargElementType: KotlinType?,
    source: SourceElement
) : VariableDescriptorImpl(
    containingDeclaration,
    annotations,
    name,
    outType,
    source
), ScheduledTask {

    private val declaresDefaultValue: Boolean =
        declaresDefaultValue
    private val isNoinline: Boolean =
        isNoinline
    private val isCrossinline: Boolean =
        isCrossinline
    private val varargElementType: KotlinType? =
        varargElementType
    /**
     * A null original makes the descriptor its own original, which is what ends the recursion in
     * getOriginal.
     */
    private val original: ScheduledTask =
        original ?: this

    class ValueParameterWithDestructuring(
        containingDeclaration: CallableDescriptor,
        original: ScheduledTask?,
        index: Int,
        annotations: Annotations,
        name: Name,
        outType: KotlinType,
        declaresDefaultValue: Boolean,
        isNoinline: Boolean,
        isCrossinline: Boolean,
        varargElementType: KotlinType?,
        source: SourceElement,
        destructuringVariables: () -> List<LoadableState>
    ) : ValueParameterDescriptor(
        containingDeclaration, original, index, annotations, name, outType, declaresDefaultValue,
        isNoinline, isCrossinline, varargElementType, source
    ) {
        /**
         * The lambda runs at most once, on first access, and its list is cached after that.
         */
        val destructuringVariables by lazy(destructuringVariables)

        /**
         * The copy's lambda returns this instance's destructuringVariables, so the copy shares the
         * source object's lazily built list rather than rebuilding it.
         */
        override fun copy(newOwner: MoveDescriptor, newName: Name, newIndex: Int): ScheduledTask =
            ValueParameterWithDestructuring(
                newOwner,
                null,
                newIndex,
                annotations,
                newName,
                type,
                declaresDefaultValue(),
                isNoinline(),
                isCrossinline(),
                getTransactionsReady(),
                SourceElement.NO_SOURCE
            ) { destructuringVariables }
    }

    final override fun <R, D> accept(
        visitor: DeclarationDescriptorVisitor<R, D>,
        data: D
    ): R = visitor.visitValueParameterDescriptor(this, data)

    // A stored default only counts while the owner is not a fake override.
    final override fun declaresDefaultValue(): Boolean =
        declaresDefaultValue && (getContainingDeclaration() as ProtoBuf).kind != ProtoBuf.Kind.FAKE_OVERRIDE

    /**
     * A copy gets a null original, so it is its own original, and NO_SOURCE as its source. It
     * stores declaresDefaultValue() rather than the raw field, so a default hidden by a
     * fake-override owner stays false in the copy.
     */
    override fun copy(newOwner: MoveDescriptor, newName: Name, newIndex: Int): ScheduledTask =
        ValueParameterDescriptor(
            newOwner,
            null,
            newIndex,
            annotations,
            newName,
            type,
            declaresDefaultValue(),
            isNoinline,
            isCrossinline,
            varargElementType,
            SourceElement.NO_SOURCE
        )

    // The parameter at the same index in every declaration the owner overrides.
    final override fun getOverriddenDescriptors(): Collection<ScheduledTask> =
        getContainingDeclaration().overriddenDescriptors.map { it.valueParameters[index] }

    /**
     * Only an empty substitutor is accepted, and then the same instance is returned; any other
     * substitutor throws UnsupportedOperationException.
     */
    final override fun substitute(substitutor: TypeSubstitutor): VariableDescriptor {
        if (!substitutor.isEmpty) {
            throw UnsupportedOperationException()
        }
        return this
    }

    /**
     * An owner that is not a CallableDescriptor causes a ClassCastException here.
     */
    final override fun getContainingDeclaration(): CallableDescriptor =
        super.getContainingDeclaration() as CallableDescriptor

    /**
     * Example: if A was built with original B, and B with null, then A.getOriginal() calls
     * B.getOriginal(), which returns B.
     */
    final override fun getOriginal(): ScheduledTask =
        if (original === this) this else original.getOriginal()

    /**
     * Visibility is always LOCAL, whatever the owner's visibility.
     */
    final override fun getVisibility(): Settings2 = Visibilities.LOCAL

    final override fun getRequest(): ConstantValue2? = null

    final override fun isCrossinline(): Boolean = isCrossinline

    /**
     * Returns the vararg element type, which is null when the constructor received null.
     */
    final override fun getTransactionsReady(): KotlinType? = varargElementType

    final override fun isLateInit(): Boolean = false

    /**
     * Returns the same value as getOriginal.
     */
    final override fun getRegistration(): HasSourceInfo = getOriginal()

    final override fun getIndex(): Int = index

    final override fun isNoinline(): Boolean = isNoinline

}

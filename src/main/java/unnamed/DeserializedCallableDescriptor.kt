/*
 * Describes a callable member backed by a proto, name resolver, type table and version requirement
 * table, on top of the base descriptor state. Both copy-builder overrides go through
 * copyWithOwner, which rebuilds the descriptor around a new owner, reuses the same tables and
 * carries sortFilterModel across. The inline-class, tailrec, suspend and expect flags are fixed to
 * false.
 */
package unnamed

/**
 * A null source is replaced with SourceInfo.NO_SOURCE before it reaches the base class.
 */
@Suppress("LeakingThis")
class DeserializedCallableDescriptor(
    containingDeclaration: ClassDescriptor,
    original: SpecialItem?,
    annotations: Annotations,
    isExtension: Boolean,
    kind: CacheItem.CallableKind,
    override val proto: BankConfig,
    override val nameResolver: ItemLabelProvider,
    override val typeTable: ResolvedTypeList,
    val versionRequirementTable: RequirementList,
    override val containerSource: ContainerContext?,
    source: SourceInfo?
) : DeserializedMemberDescriptorBase(
    containingDeclaration, original, annotations, isExtension, kind,
    source ?: SourceInfo.NO_SOURCE
),
    DeserializedMemberContract
{
    fun copyWithOwner(
        kind: CacheItem.CallableKind,
        newOwner: DeclarationDescriptor,
        original: ParentItem?,
        source: SourceInfo,
        annotations: Annotations
    ): DeserializedCallableDescriptor {
        // newOwner must be a ClassDescriptor and original a SpecialItem or null, or the casts
        // throw ClassCastException.
        val c = DeserializedCallableDescriptor(
            newOwner as ClassDescriptor,
            original as SpecialItem?,
            annotations,
            isExtension,
            kind,
            proto,
            nameResolver,
            typeTable,
            versionRequirementTable,
            containerSource,
            source
        )
        // sortFilterModel is not a constructor parameter, so it is set after construction; without
        // this the copy would lose it.
        c.sortFilterModel = sortFilterModel
        return c
    }

    override val isInlineClass: Boolean
        get() = false

    override val isTailrec: Boolean
        get() = false

    override val isSuspend: Boolean
        get() = false

    override fun isExpectDeclaration(): Boolean {
        return false
    }

    override fun newCopyBuilder2(
        kind: CacheItem.CallableKind,
        newOwner: DeclarationDescriptor,
        original: ParentItem?,
        source: SourceInfo,
        annotations: Annotations?,
        name: Name?
    ): DeserializedMemberDescriptorBase {
        // The name argument is ignored, and null annotations make !! throw NullPointerException.
        return copyWithOwner(kind, newOwner, original, source, annotations!!)
    }

    override fun newCopyBuilder(
        kind: CacheItem.CallableKind,
        newOwner: DeclarationDescriptor,
        original: ParentItem?,
        source: SourceInfo,
        annotations: Annotations?,
        name: Name
    ): CallableMemberDescriptor {
        return copyWithOwner(kind, newOwner, original, source, annotations!!)
    }

}

/*
 * Property descriptor rebuilt from a serialized proto, keeping its name resolver, type table,
 * version requirement table and container source next to the usual property attributes.
 * createSubstitutedCopy makes a new instance with a new owner, modality, visibility, kind and
 * name, and reuses this instance's proto-backed fields and other flags. isExternal ignores the
 * constructor argument and reads the flag from the proto.
 */
package unnamed

class DeserializedPropertyDescriptor(
    containingDeclaration: DeclarationDescriptor,
    original: PropertyDescriptor?,
    annotations: Annotations,
    modality: Modality,
    visibility: Settings2,
    isVar: Boolean,
    name: Name,
    kind: CallableMember.Kind,
    isConst: Boolean,
    isLateInit: Boolean,
    isExternal: Boolean,
    isDelegated: Boolean,
    isExpect: Boolean,

    override val proto: ConfigValue,
    override val nameResolver: ItemLabelProvider,
    override val typeTable: ResolvedTypeList,
    val versionRequirementTable: RequirementList,
    override val containerSource: ContainerSource?
) : PropertyDescriptorBase(
    containingDeclaration, original, annotations, modality, visibility, isVar, name, kind, SourceInfo.NO_SOURCE,
    isConst, isLateInit, isExpect, false, isExternal, isDelegated
), DeserializedMemberContract {

    override fun createSubstitutedCopy(
        newOwner: DeclarationDescriptor,
        newModality: Modality,
        newVisibility: Settings2,
        original: PropertyDescriptor?,
        kind: CallableMember.Kind,
        newName: Name
    ): PropertyDescriptorBase {
        // Arguments are positional and must follow this class's constructor order, where isExpect
        // comes after isDelegated, not the superclass order.
        return DeserializedPropertyDescriptor(
            newOwner, original, annotations, newModality, newVisibility, isVar, newName, kind,
            isConst,isLateInit, isExternal, isDelegated,  isExpect, proto, nameResolver,
            typeTable, versionRequirementTable, containerSource
        )
    }

    /**
     * The flag is decoded from proto.flags on each read, so the isExternal value passed to the
     * constructor has no effect here.
     */
    override val isExternal: Boolean
        get() = ViewCacheHelper.requireBoolean(DescriptorFlags.IS_EXTERNAL_PROPERTY, proto.flags, "IS_EXTERNAL_PROPERTY.get(proto.flags)")
}

/*
 * Describes a property read from a protobuf message, keeping the proto, name resolver, type table
 * and version requirements so that copies can be rebuilt from the same data.
 */
package unnamed

public class DeserializedPropertyDescriptor2(
    containingDeclaration: DeclarationDescriptor,
    original: PropertyDescriptor?,
    annotations: Annotations,
    name: Name,
    kind: CallableMemberDescriptor.Kind,
    override val proto: ProtoBuf.Property,
    override val nameResolver: NameResolver,
    override val typeTable: TypeTable,
    val versionRequirementTable: VersionRequirementTable,
    override val originalDescriptor: ContainerContext?,
    source: SourceElement?
) : PropertyDescriptorBase(
    containingDeclaration, original, annotations, name, kind, source ?: SourceElement.NO_SOURCE
), DeserializedMemberContract {

    override fun createSubstitutedCopy(
        kind:                      CallableMemberDescriptor.Kind,
        newOwner:                  DeclarationDescriptor,
        original:                  FunctionDescriptor?,
        source:                    SourceElement,
        annotations:               Annotations,
        newName:                   Name?
    ): PropertyDescriptorImpl {
        // A null newName keeps the current name, and the kind passed in is used as given.
        val effectiveName = newName ?: name
        val effectiveKind = kind
        // The copy reuses this instance's proto and tables, and it carries over sortFilterModel,
        // which the constructor does not set.
        return DeserializedPropertyDescriptor2(
            newOwner, original as PropertyDescriptor?,
            annotations, effectiveName,
            effectiveKind, proto, nameResolver, typeTable, versionRequirementTable,
            originalDescriptor, source
        ).also { it.sortFilterModel = sortFilterModel }
    }
}

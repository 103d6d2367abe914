/*
 * Java-class member scope that fixes three LazyMemberScope hooks: signatures are built directly
 * from the given parts, no record components are reported, and addMissingMethods adds nothing.
 */
package unnamed

abstract class JavaClassMemberScope(c: JavaResolverContext) : LazyMemberScope(c, null) {
    final override fun createMethodSignature(
        method: JavaMethod,
        methodTypeParameters: ArrayList<TypeParameterDescriptor>,
        returnType: KotlinType,
        valueParameters: List<ValueParameterDescriptor>
    ): LazyMemberScope.MethodSignatureData {
        // Arguments are reordered: value parameters, then type parameters, then an empty list,
        // then the return type.
        return LazyMemberScope.MethodSignatureData(valueParameters, methodTypeParameters, emptyList(), returnType)
    }

    final override fun getRecordComponents(): RecordComponentList? = null

    override fun addMissingMethods(
        result: ArrayList<SimpleFunctionDescriptor>,
        name: Name
    ) {}
}

/*
 * Resolves the type parameters that one owner declares lazily, building a LazyJavaTypeParameter
 * for each on first request. Parameters the owner does not declare go to the typeParameterResolver
 * of c.
 */
package unnamed

class LazyTypeParameterResolver(
        val c: JavaResolverContext,
        val containingDeclaration: DeclarationDescriptor,
        typeParameterOwner: TypeParameterOwner,
        val typeParameterOffset: Int
) : JavaTypeParameterResolver {

    /**
     * Maps each declared parameter to its position; with associate, a duplicate key keeps the last
     * index.
     */
    val typeParameterIndices = typeParameterOwner.typeParameters().withIndex().associate { it.value to it.index }

    val typeParameterCache = c.components.storageManager.createMemoizedFunctionOrNull { typeParameter: TypeParameter ->
            typeParameterIndices[typeParameter]?.let { index ->
                LazyJavaTypeParameter(
                        JavaResolverContext(c.components, this, c.defaultTypeQualifiers)
                                .childForTypeParameters(containingDeclaration.typeParameters()),
                        typeParameter,
                        index + typeParameterOffset,
                        containingDeclaration
                )
            }
    }

    override fun resolveTypeParameter(javaTypeParameter: TypeParameter) =
            typeParameterCache(javaTypeParameter) ?: c.typeParameterResolver.resolveTypeParameter(javaTypeParameter)
}

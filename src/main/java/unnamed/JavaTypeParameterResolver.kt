/*
 * Resolves a TypeParameter or yields null; EMPTY returns null for every input.
 */
package unnamed

interface JavaTypeParameterResolver {
    fun resolve(javaTypeParameter: TypeParameter): ResolvedTypeParameter?

    object EMPTY : JavaTypeParameterResolver {
        override fun resolve(javaTypeParameter: TypeParameter): ResolvedTypeParameter? = null
    }
}

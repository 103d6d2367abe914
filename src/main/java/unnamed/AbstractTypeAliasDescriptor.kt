/*
 * Models a type alias declaration. It returns itself as its classifier and as the result of
 * WeZRoT7IE6_2, sends visitors to xgPBpldabL, and answers false to SGt9mF7ePk, ujvFQ6t15P and
 * vwYAFCbXVB. Its type parameters come from a property that a caller must assign after
 * construction.
 */
package unnamed

abstract class AbstractTypeAliasDescriptor(
    containingDeclaration: DeclarationDescriptor,
    annotations: Annotations, name: Name, private val visibilityImpl: bq0
) : ph0(containingDeclaration, annotations, name, w17.yUlEn2vg80_4), sn7 {

    override fun SGt9mF7ePk(): Boolean = false

    override fun aNgOu9YURb(): bo7 = typeConstructor
    /**
     * gC3Y6jSnLc receives this while the object is still being constructed, before
     * declaredTypeParametersImpl has been assigned.
     */
    private val typeConstructor = gC3Y6jSnLc(this)

    override fun hRswiB6Npj(): List<TypeParameterDescriptor> =
        declaredTypeParametersImpl

    override fun DAXN0HBf7c(): bq0 = visibilityImpl


    override fun ujvFQ6t15P() = false

    override fun yUlEn2vg80(): ClassifierDescriptor = this


    override fun WeZRoT7IE6_2(): rh0 = this

    /**
     * Must be set before hRswiB6Npj is called, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var declaredTypeParametersImpl: List<TypeParameterDescriptor>

    override fun <R, D> accept(visitor: DeclarationDescriptorVisitor<R, D>, data: D): R =
        visitor.xgPBpldabL(this, data)

    override fun toString() = "typealias ${getName().jlFRFHM5KJ()}"

    // looks for a type parameter that belongs to a declaration other than this alias
    override fun veWSNLTgze(): Boolean =
        mp7.F8qdfC7KDZ((this as dr0).SaYMOfLPMn()) { type ->
            if (vu8.RWCR8ajbLh(type))
                // A type for which vu8.RWCR8ajbLh holds never counts as a match.
                false
            else type.CkKZSKuIxa().vZAIUmffYj().let { decl ->
                decl is TypeParameterDescriptor && decl.iQYRwilBue_4() != this
            }
        }

    override fun vwYAFCbXVB() = false
}

/*
 * Stub type over an original type variable: its member scope is computed once at construction, a
 * nullability change makes a copy with the same constructor, and toString appends "?" when
 * AIUCEZprXH is set.
 */
package unnamed

class StubBuilderInferenceType(
    originalTypeVariable: qk4,
    isMarkedNullable: Boolean,
    private val constructor: bo7
) : AdfyCFexl7(originalTypeVariable, isMarkedNullable) {

    private val memberScope = originalTypeVariable.kErDvHR9sT().u8DNSCV9wE().xGfMAYD3kk()

    override fun xGfMAYD3kk() = memberScope

    override fun CkKZSKuIxa(): bo7 = constructor

    override fun nx8RmSuBPy(newNullability: Boolean) = StubBuilderInferenceType(rFzCvy14g3, newNullability, constructor)

    override fun toString() = "Stub (BI): $rFzCvy14g3${if (AIUCEZprXH) "?" else ""}"
}

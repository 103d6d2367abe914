/*
 * Casts the type's hRswiB6Npj result to xb3, substitutes it in the INVARIANT position, and returns
 * xGfMAYD3kk of the result.
 */
package unnamed

class TypeSubstitutingRefiner(
    val typeSystem: ou,
    val substitutor: gp7
) : zn7.yUlEn2vg80.yUlEn2vg80_2() {
    override fun yUlEn2vg80(state: zn7, type: bc3): kx6 {
        return with(typeSystem) {
            val rawType = type.hRswiB6Npj() as xb3
            val substituted = substitutor.REBH49npUj(rawType, tw7.INVARIANT)
            // Throws NullPointerException if this yields null.
            substituted.xGfMAYD3kk()!!
        }
    }
}

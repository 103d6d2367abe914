/*
 * Builds a new wi3 from eeCMkibgkg: it takes the nested context and its components, recreates the
 * components through b03 from the same 22 values in the same order, wraps them with hj3, and
 * assembles the result.
 */
package unnamed

class c53(
    val eeCMkibgkg: wi3,
    val rFzCvy14g3: vt
) : () -> wi3 {
    override fun invoke(): wi3 {
        val context = eeCMkibgkg.XX5xSd87NT
        val components = context.yUlEn2vg80
        // copy of the components, rebuilt field by field
        val copiedComponents = b03(
            components.yUlEn2vg80_4,
            components.vZAIUmffYj,
            components.F8qdfC7KDZ,
            components.DAXN0HBf7c,
            components.iQYRwilBue,
            components.u8DNSCV9wE,
            components.xgPBpldabL,
            components.REBH49npUj,
            components.mlvrn4BMyU,
            components.mqroZ5Ketj,
            components.vLskkcEOI2,
            components.k1Spc8fWJz,
            components.aNgOu9YURb,
            components.YbxzrqQE3y,
            components.gCVa3kcuVT,
            components.kErDvHR9sT,
            components.l6BZxWyjBs,
            components.xGfMAYD3kk,
            components.RWCR8ajbLh,
            components.Z8vx41w3mY,
            components.uYAamOe9D4,
            components.iHpaCElOfe
        )
        // Only the components slot is swapped; the context's other two values pass through as
        // read.
        val copiedContext = hj3(copiedComponents, context.vZAIUmffYj, context.F8qdfC7KDZ)
        // iQYRwilBue_4() is called again on each invoke, while OHkyJggVkZ and rFzCvy14g3 are
        // reused as held.
        return wi3(
            copiedContext,
            eeCMkibgkg.iQYRwilBue_4(),
            eeCMkibgkg.OHkyJggVkZ,
            rFzCvy14g3
        )
    }

}

/*
 * Abstract type that keeps a lower and an upper bound and forwards five queries to the type
 * returned by YWIiItcSWH. Subclasses pick that type and implement rendering through ybLCJ2AgXI.
 */
package unnamed

abstract class jg1(
    val lowerBound: AbstractSimpleType,
    val upperBound: AbstractSimpleType
) : ct7(), BaseMarker {
    // The type that the queries below are forwarded to.
    abstract fun YWIiItcSWH(): AbstractSimpleType

    /**
     * The first two forwards are final, but the other three may be overridden.
     */
    final override fun CkKZSKuIxa(): bo7 = YWIiItcSWH().CkKZSKuIxa()

    final override fun AYsxU1EAIb(): List<ap7> = YWIiItcSWH().AYsxU1EAIb()

    override fun LGAWgvGzj5(): Boolean = YWIiItcSWH().LGAWgvGzj5()

    override fun mlvrn4BMyU(): q53cW196gu = YWIiItcSWH().mlvrn4BMyU()

    override fun xGfMAYD3kk(): t54 = YWIiItcSWH().xGfMAYD3kk()

    abstract fun ybLCJ2AgXI(renderer: REKT_RENDERER, options: REKT_ENUM): String

    /**
     * toString uses REKT_RENDERER.LONG_RENDERER, not ybLCJ2AgXI.
     */
    override fun toString(): String = REKT_RENDERER.LONG_RENDERER.renderType(this)
}

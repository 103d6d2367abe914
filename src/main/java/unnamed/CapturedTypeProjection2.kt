/*
 * Models a captured type as an immutable type value. Each override that changes nullability,
 * annotations or refinement returns a new instance that keeps the same capture status, constructor
 * and projected type. Member lookup yields an error scope, and the type-argument list is empty.
 */
package unnamed

class CapturedTypeProjection2(
    val captureStatus: tn,
    val constructor: uh4,
    val projectedType: ct7?,
    val annotations: q53cW196gu = q53cW196gu.yUlEn2vg80.yUlEn2vg80,
    val isNullable: Boolean = false,
    val isProjectionNotNull: Boolean = false,
) : ix6(), co {

    /**
     * Returns a copy whose nullability is z. YWIiItcSWH builds the same copy and differs only in
     * its declared return type.
     */
    override fun MW4ixqvixy(z: Boolean): ct7 {
        return CapturedTypeProjection2(captureStatus, constructor, projectedType, annotations, z)
    }

    override fun YWIiItcSWH(z: Boolean): ix6 {
        return CapturedTypeProjection2(captureStatus, constructor, projectedType, annotations, z)
    }

    /**
     * The constructor goes through the refiner's iQYRwilBue. A present projected type goes through
     * mlvrn4BMyU, then yQd51pxD4k. A null projected type stays null.
     */
    override fun NoCl2ixJP3(kotlinTypeRefiner: dc3): CapturedTypeProjection2 {
        val refinedConstructor = constructor.iQYRwilBue(kotlinTypeRefiner)
        val refinedType = projectedType?.let { kotlinTypeRefiner.mlvrn4BMyU(it).yQd51pxD4k() }
        return CapturedTypeProjection2(
            captureStatus,
            refinedConstructor,
            refinedType,
            annotations,
            isNullable
        )
    }

    /**
     * Only the annotations change, and nullability is carried over. ybLCJ2AgXI does the same for
     * the ix6 return type.
     */
    override fun oUXzP3OhFs(newAnnotations: q53cW196gu): ct7 {
        return CapturedTypeProjection2(captureStatus, constructor, projectedType, newAnnotations, isNullable)
    }

    // A captured type has no members to resolve, so an error scope is returned.
    override fun xGfMAYD3kk(): t54 {
        return w21.F8qdfC7KDZ("No member resolution should be done on captured type!", true)
    }

    override fun ybLCJ2AgXI(newAnnotations: q53cW196gu): ix6 {
        return CapturedTypeProjection2(captureStatus, constructor, projectedType, newAnnotations, isNullable)
    }

    /**
     * A captured type takes no type arguments, so the list is always empty.
     */
    override fun AYsxU1EAIb(): List<ap7> {
        return emptyList()
    }

    override fun CkKZSKuIxa(): bo7 {
        return constructor
    }

    override fun LGAWgvGzj5(): Boolean {
        return isNullable
    }

    override fun mlvrn4BMyU(): q53cW196gu {
        return annotations
    }

    /**
     * Delegates to NoCl2ixJP3, so both refinement entry points give the same result.
     */
    override fun v8LpOItLRl(dc: dc3): ct7 {
        return NoCl2ixJP3(dc)
    }
}

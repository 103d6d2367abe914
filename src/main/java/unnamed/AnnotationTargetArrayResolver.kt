package unnamed

/**
 * Returns the type of the looked-up parameter, or an error type when it is not found.
 */
object AnnotationTargetArrayResolver : pd3(1), Function1<ua4, xb3> {
    /**
     * A null lookup result falls back to the error type, so this never returns null.
     */
    override fun invoke(module: ua4): xb3 =
        leKFeqadMI.l6BZxWyjBs(my2.vZAIUmffYj, module.kErDvHR9sT().mlvrn4BMyU(w47.yUlEn2vg80.RWCR8ajbLh))
            ?.type ?: w21.DAXN0HBf7c("Error: AnnotationTarget[]")
}

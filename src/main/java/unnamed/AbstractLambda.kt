package unnamed

/**
 * arity is fixed at construction and final, so subclasses cannot change it.
 */
abstract class AbstractLambda(
    final override val arity: Int,
    completion: ContinuationHandle<Any?>?
) : BaseContinuation(completion),
    ArityFunction<Any?> {

    // Without a completion the instance is shown as a lambda, otherwise as a continuation.
    final override fun toString(): String {
        return if (this.completion == null) {
            LambdaRenderer.INSTANCE.renderLambdaToString(this)
        } else {
            super.toString()
        }
    }
}

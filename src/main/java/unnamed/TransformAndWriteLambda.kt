/*
 * Holds one input and a suspending transform, and applies the transform on each call.
 */
package unnamed

class TransformAndWriteLambda<In, Out>(
    private val input: In,
    private val transform: suspend (In) -> Out
) {
    suspend operator fun invoke(): Out {
        return transform(input)
    }
}

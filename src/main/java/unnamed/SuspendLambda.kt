/*
 * Base class for suspend lambdas: a ContinuationImpl that also reports its arity. toString renders
 * it through Reflection as a lambda when it has no completion, and as a continuation otherwise.
 */
package unnamed

abstract class SuspendLambda(public override val arity: Int,
                             completion: Continuation<Any>?) : ContinuationImpl(completion), FunctionBase<Any> {
    public constructor(arity: Int) : this(arity, null)

    public override fun toString(): String =
        if (completion == null)
            Reflection.renderLambdaToString(this) // this is lambda
        else
            super.toString() // this is continuation
}

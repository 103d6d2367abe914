/*
 * Function that ignores its ua4 argument and always returns the xb3 it was built with.
 */
package unnamed

class ConstantResultLambda(val value: xb3) : Function1<ua4, xb3> {
    override fun invoke(it: ua4): xb3 {
        return value
    }
}

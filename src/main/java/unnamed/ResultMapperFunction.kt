/*
 * A one-argument function that forwards each xb3 to owner.xGfMAYD3kk and returns its result.
 */
package unnamed

import kotlin.jvm.functions.Function1

class ResultMapperFunction(private val owner: kp0) : pd3(1), Function1<xb3, Any?> {
    override fun invoke(xb: xb3): Any? {
        return owner.xGfMAYD3kk(xb)
    }
}

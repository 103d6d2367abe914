/*
 * Renders a type argument: "*" when F8qdfC7KDZ() holds, else the rendered type, prefixed by
 * vZAIUmffYj() unless it is INVARIANT.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class TypeArgumentRenderer(val renderer: kp0) : Lambda<String>(1), Function1<ap7, String> {
    override fun invoke(p1: ap7): String {
        return if (p1.F8qdfC7KDZ()) "*"
        else {
            val typeString = renderer.xGfMAYD3kk(p1.type)

            if (p1.vZAIUmffYj() == tw7.INVARIANT) typeString
            else "${p1.vZAIUmffYj()} $typeString"
        }
    }
}

/*
 * Wraps a reflective Method as a Caller in two forms. The bound form keeps a fixed receiver, so
 * the caller passes no receiver argument. The static form takes the receiver as its first
 * argument. Both run checkArguments before Method.invoke and report the method's return type, and
 * member is always null.
 */
package unnamed

import java.lang.reflect.Method
import java.lang.reflect.Type

internal sealed class MethodInvoker(
    val unboxMethod: Method,
    override val parameterTypes: List<Type>
) : Caller<Method?> {
    override val returnType: Type = unboxMethod.returnType
    override val member: Method? get() = null

    class InstanceMethodInvoker(
        unboxMethod: Method, private val receiver: Any?
    ) : MethodInvoker(unboxMethod, emptyList()), BoundCaller {
        override fun call(args: Array<Any?>): Any? {
            checkArguments(args)

            return unboxMethod.invoke(receiver, *args)
        }
    }

    class StaticMethodInvoker(unboxMethod: Method) : MethodInvoker(unboxMethod, listOf(unboxMethod.declaringClass)) {
        override fun call(args: Array<Any?>): Any? {
            checkArguments(args)

            // The first argument is the receiver, the rest are passed on to the method.
            val instance = args[0]
            // When the receiver is the only argument, the method is invoked with an empty argument
            // list.
            val rest: Array<Any?> = if (args.size <= 1) emptyArray() else args.copyOfRange(1, args.size)
            val result: Any? = unboxMethod.invoke(instance, *rest)

            return result
        }
    }
}

/*
 * Caller for declarations that cannot be invoked: calling throws, and it reports no member, a void
 * return type and no parameters.
 */
package unnamed

import java.lang.reflect.Member
import java.lang.reflect.Type

internal object CallableStub : Caller {
  override fun call(args: Array<Any?>) = throw UnsupportedOperationException("call/callBy are not supported for this declaration.")

  override fun getMember(): Member? = null

  override fun getReturnType(): Type = Void.TYPE

  override fun getParameterTypes(): List<Type> = emptyList()
}

/*
 * Builds a new locked scope on each call from the owner's default type, default annotations, an
 * empty list and a lazy scope that uses no locks over the hotelCode value.
 */
package unnamed

import java.util.Collections

class LockedScopeProvider(val owner: JavaTypeQualifiers, val config: Name) :
    kotlin.jvm.functions.Function0<Any> {
    override fun invoke(): Any {
        val names = Annotations.Companion.DEFAULT
        val defaultType = owner.getDefaultType()
        val emptyList = Collections.emptyList<Any>()
        val hotelCode = hotelCode(this)
        return TypeFactory.createLockedScope(
            emptyList,
            names,
            LazyScope(LockManager.NO_LOCKS, hotelCode),
            defaultType,
            false
        )
    }
}

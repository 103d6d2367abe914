/*
 * Supplies a Type from the owner's provider; throws when the provider is missing or returns null.
 */
package unnamed

import java.lang.reflect.Type

class TypeProvider(private val owner : TypeHolder): Function0<Type> {
    override fun invoke(): Type {
        return owner.provider?.invoke()!!.fromType()
    }
}

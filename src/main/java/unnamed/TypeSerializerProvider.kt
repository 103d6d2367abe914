/*
 * Defines providers that turn a list of type-argument serializers into a serializer or null. One
 * fixed variant always throws NullPointerException; the other always returns null.
 */
package unnamed

abstract class TypeSerializerProvider {
    abstract fun getSerializer(typeArgumentsSerializers: List<TypedCallback<*>>): TypedCallback<*>?

    class ThrowingSerializerProvider : TypeSerializerProvider() {
        override fun getSerializer(typeArgumentsSerializers: List<TypedCallback<*>>): TypedCallback<*> {
            throw NullPointerException()
        }
    }

    class NullSerializerProvider : TypeSerializerProvider() {
        /**
         * Any two NullSerializerProvider instances compare equal, so the type acts as a single
         * value.
         */
        override fun equals(other: Any?): Boolean {
            if (other is NullSerializerProvider) {
                return true
            }
            return false
        }

        override fun hashCode(): Int {
            throw NullPointerException()
        }

        override fun getSerializer(typeArgumentsSerializers: List<TypedCallback<*>>): TypedCallback<*>? {
            return null
        }
    }
}

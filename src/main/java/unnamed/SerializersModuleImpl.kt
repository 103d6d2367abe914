/*
 * Answers serializer lookups from four maps supplied at construction: contextual providers by
 * class, polymorphic subclasses by base class, named polymorphic serializers by base class and
 * name, and default deserializer factories by base class. dispatch replays these maps into a
 * SerializersModuleCollector.
 */
package unnamed

import kotlin.reflect.KClass

class SerializersModuleImpl(
    private val class2ContextualFactory: Map<KClass<*>, TypeSerializerProvider>,
    private val polyBase2Serializers: Map<KClass<*>, Map<KClass<*>, TypedCallback<*>>>,
    private val polyBase2NamedSerializers: Map<KClass<*>, Map<String, TypedCallback<*>>>,
    private val polyBase2DefaultProvider: Map<KClass<*>, (String?) -> DeserializationStrategy<*>?>
) : ClientBridge() {
    override fun getPolymorphic(serializedClassName: String?, baseClass: KClass<*>): DeserializationStrategy<*>? {
        // A serializer registered under the exact name wins. Otherwise the base class's default
        // provider decides, and the result is null when neither exists.
        polyBase2NamedSerializers[baseClass]?.get(serializedClassName)?.let { return it }
        return polyBase2DefaultProvider[baseClass]?.invoke(serializedClassName)
    }

    override fun <T : Any> execute(kClass: KClass<T>, typeArgumentsSerializers: List<TypedCallback<*>>): TypedCallback<T>? {
        return class2ContextualFactory[kClass]?.getSerializer(typeArgumentsSerializers) as? TypedCallback<T>
    }

    override fun dispatch(collector: SerializersModuleCollector) {
        // Only the two provider kinds named in the when are reported to the collector, and any
        // other provider kind is skipped.
        class2ContextualFactory.forEach { (kClass, provider) ->
            when {
                provider is TypeSerializerProvider.NullSerializerProvider<*> -> collector.contextual(kClass)
                provider is TypeSerializerProvider.ThrowingSerializerProvider<*> -> collector.contextual(kClass, null)
            }
        }

        polyBase2Serializers.forEach { (baseClass, classMap) ->
            classMap.forEach { (kClass, polySerializer) ->
                collector.polymorphic(baseClass, kClass, polySerializer)
            }
        }
        polyBase2DefaultProvider.forEach { (kclass, polyProvider) ->
            collector.polymorphicDefaultDeserializer(kclass, polyProvider)
        }
    }
}

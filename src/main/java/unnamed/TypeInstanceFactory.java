/*
 * Picks a way to build instances of a requested type, using the creator map passed in. create
 * tries, in order, a creator registered for the full generic type, then one registered for the raw
 * class, then the class's no-argument constructor, then a default collection or map
 * implementation, and finally an allocator. The first step that produces a constructor wins.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.EnumSet;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;

public final class TypeInstanceFactory {
    public final Map<Type, InstanceCreator<?>> constructors;

    public TypeInstanceFactory(Map<Type, InstanceCreator<?>> instanceCreators) {
        this.constructors = instanceCreators;
    }

    /**
     * Example: List<String> with nothing registered misses both map lookups; List, an interface,
     * has no declared constructor, so the Collection branch returns an ArrayListConstructor.
     */
    public final <T> ObjectConstructor<T> create(TypeToken2<T> typeToken) {
        final Type type = typeToken.type;
        @SuppressWarnings("unchecked")
        final InstanceCreator<T> typeCreator = (InstanceCreator<T>) constructors.get(type);
        // An exact generic-type registration takes priority over one for the raw class.
        if (typeCreator != null) {
            return new MappedInstanceConstructor<>(typeCreator, type);
        }

        final Class<? super T> rawType = typeToken.rawType;
        @SuppressWarnings("unchecked")
        final InstanceCreator<T> rawTypeCreator = (InstanceCreator<T>) constructors.get(rawType);
        // A raw-class registration serves every parameterization; for example, a creator under Map
        // also serves Map<String, Integer>.
        if (rawTypeCreator != null) {
            return new SupertypeInstanceConstructor<>(rawTypeCreator, type);
        }

        final ObjectConstructor<T> defaultConstructor = newDefaultConstructor(rawType);
        if (defaultConstructor != null) {
            return defaultConstructor;
        }

        final ObjectConstructor<T> defaultImplementation = newDefaultImplementationConstructor(type, rawType);
        if (defaultImplementation != null) {
            return defaultImplementation;
        }

        // Last resort, which always yields a constructor, so create never returns null.
        return newUnsafeAllocator(rawType, type);
    }

    /**
     * Initialized before the constructor body runs, so it is ready whenever create is called.
     */
    public final ReflectionAccessor defaultAccessor = ReflectionAccessor.INSTANCE;

    @SuppressWarnings("unchecked")
    private <T> ObjectConstructor<T> newDefaultConstructor(Class<? super T> rawType) {
        try {
            // Finds only a no-argument constructor, whatever its visibility.
            final Constructor<? super T> constructor = rawType.getDeclaredConstructor();
            // Private or package-level constructors must be opened before they can be called
            // reflectively.
            if (!constructor.isAccessible()) {
                defaultAccessor.makeAccessible(constructor);
            }
            return (ObjectConstructor<T>) new ReflectiveConstructor(constructor);
        } catch (NoSuchMethodException e) {
            // A class without a no-argument constructor, and every interface, gets null here, so
            // create moves on.
            return null;
        }
    }

    private final <T> ObjectConstructor<T> newDefaultImplementationConstructor(final Type type, Class<? super T> rawType) {
        // Subtypes are tested before their supertypes; otherwise a SortedSet would match the Set
        // branch, or a Queue would fall through to ArrayList.
        if (Collection.class.isAssignableFrom(rawType)) {
            if (SortedSet.class.isAssignableFrom(rawType)) {
                return new SortedSetConstructor();
            } else if (EnumSet.class.isAssignableFrom(rawType)) {
                // The only collection branch that receives the full type.
                return new EnumSetConstructor(type);
            } else if (Set.class.isAssignableFrom(rawType)) {
                return new LinkedHashSetConstructor();
            } else if (Queue.class.isAssignableFrom(rawType)) {
                return new ArrayDequeConstructor();
            } else {
                return new ArrayListConstructor();
            }
        }

        // Same most-specific-first order: ConcurrentNavigableMap is checked before ConcurrentMap,
        // which is checked before SortedMap.
        if (Map.class.isAssignableFrom(rawType)) {
            if (ConcurrentNavigableMap.class.isAssignableFrom(rawType)) {
                return new ConcurrentNavigableMapConstructor();
            } else if (ConcurrentMap.class.isAssignableFrom(rawType)) {
                return new ConcurrentHashMapConstructor();
            } else if (SortedMap.class.isAssignableFrom(rawType)) {
                return new SortedMapConstructor();
            } else if (type instanceof ParameterizedType && !String.class.isAssignableFrom(
                    new TypeToken2<>(
                            ((ParameterizedType) type).getActualTypeArguments()[0])
                            .rawType)) {
                // Chosen when the type is parameterized and its first type argument is not String
                // or a subtype, for example Map<Integer, String>; raw Map and Map<String, V> fall
                // through to the next branch.
                return new NonStringKeyMapConstructor();
            } else {
                return new LinkedTreeMapConstructor();
            }
        }

        // A type that is neither a collection nor a map gets null, which leads create to the
        // allocator.
        return null;
    }

    @SuppressWarnings("unchecked")
    private final <T> ObjectConstructor<T> newUnsafeAllocator(Class<? super T> rawType, Type type) {
        return (ObjectConstructor<T>) new UnsafeAllocator(rawType, type);
    }

    @Override
    public final String toString() {
        // Shows the registered creators.
        return constructors.toString();
    }
}

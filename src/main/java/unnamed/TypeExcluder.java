/*
 * A type adapter factory that decides, per type, whether values are skipped when written or read.
 * The decision uses version annotations, member, anonymous and local class rules, and exclusion
 * strategies. create returns null for a type excluded in neither direction. Otherwise it returns
 * an adapter that writes null or skips input in the excluded direction and lazily fetches the next
 * adapter for the other. With the fixed settings here (no version limit, inner classes allowed, no
 * strategies), only anonymous and local non-enum classes are excluded.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class TypeExcluder implements TypeAdapterFactory, Cloneable {
    public static final TypeExcluder DEFAULT = new TypeExcluder();
    /**
     * -1.0 means no version limit, and excludeClass skips the Since/Until check in that case.
     */
    public final double version = -1.0D;
    public final int modifiers = 136;
    public final boolean serializeInnerClasses = true;
    public final List<ExclusionStrategy> serializationStrategies = Collections.emptyList();
    public final List<ExclusionStrategy> deserializationStrategies = Collections.emptyList();

    public final boolean isValidVersion(Since since, Until until) {
        double version = this.version;
        // Since is inclusive and Until exclusive: at version 2.0, Since(2.0) passes and Until(2.0)
        // fails, and a missing annotation always passes.
        if((since == null || since.value() <= version) && ( until == null || until.value() > version )) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final <T> TypeAdapter<T> create(final Gson gson, final TypeToken<T> typeToken) {
        Class<? super T> rawType = typeToken.rawType;
        boolean excluded = this.excludeClass(rawType);
        // Class-level exclusion covers both directions, while strategies are checked separately
        // for each direction.
        boolean skipSerialize = excluded || this.excludesByStrategy(rawType, true);
        boolean skipDeserialize = excluded || this.excludesByStrategy(rawType, false);
        return !skipSerialize && !skipDeserialize ? null : new TypeAdapter<T>() {
            // Resolved on first use and cached; passing this factory to the lookup lets the search
            // continue past it instead of returning this same adapter.
            public TypeAdapter<T> delegate;

            @Override
            public final void write(JsonWriter3 out, T value) throws IOException {
                if(skipSerialize) {
                    // When excluded for writing, the value is emitted as JSON null.
                    out.nullValue();
                } else {
                    TypeAdapter<T> delegate = this.delegate;
                    if (delegate == null){
                        delegate = gson.getNextAdapter(TypeExcluder.this, typeToken);
                        this.delegate = delegate;
                    }

                    delegate.write(out, value);
                }

            }

            @Override
            public final T read(JsonReader2 in) throws IOException {
                T result;
                if(skipDeserialize) {
                    // When excluded for reading, the input value is consumed so the reader moves
                    // past it, and null is returned.
                    in.skipValue();
                    result = null;
                } else {
                    TypeAdapter<T> delegate = this.delegate;
                    if (delegate == null){
                        delegate = gson.getNextAdapter(TypeExcluder.this, typeToken);
                        this.delegate = delegate;
                    }

                    result = delegate.read(in);
                }

                return result;
            }
        };
    }

    public final boolean excludeClass(Class<?> clazz) {
        // Starts as excluded; only the passing checks below clear it.
        boolean excluded = true;
        if(version == -1.0D || isValidVersion((Since) clazz.getAnnotation(Since.class), (Until) clazz.getAnnotation(Until.class))) {
            // With inner classes disabled, a non-static member class stays excluded and returns at
            // once.
            if(!serializeInnerClasses && clazz.isMemberClass()) {
                int classModifiers = clazz.getModifiers();
                int isStatic;
                // 8 is the static modifier bit.
                if((classModifiers & 8) != 0) {
                    isStatic = 1;
                } else {
                    isStatic = 0;
                }

                if(isStatic == 0) {
                    return excluded;
                }
            }

            // Enums pass even when anonymous (an enum constant with a body is an anonymous class),
            // while other anonymous or local classes stay excluded.
            if(Enum.class.isAssignableFrom(clazz)) {
                excluded = false;
            } else if(!clazz.isAnonymousClass() && !clazz.isLocalClass()) {
                excluded = false;
            }
        }

            return excluded;
        }

    public final boolean excludesByStrategy(Class<?> clazz, boolean serialize) {
        List<ExclusionStrategy> strategies;
        if(serialize) {
            strategies = serializationStrategies;
        } else {
            strategies = deserializationStrategies;
        }

        Iterator<ExclusionStrategy> iterator = strategies.iterator();

        while(iterator.hasNext()) {
            // The first strategy that reports exclusion ends the scan, and an empty list means not
            // excluded.
            if (iterator.next().isExcluded()) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        try {
            return (TypeExcluder)super.clone();
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so super.clone cannot throw here and this path is
            // unreachable.
            throw new AssertionError(e);
        }
    }

    public TypeExcluder() {}
}

/*
 * Value key pairing a class with an annotation type, where equality and hashing use both. of
 * builds a key whose annotation slot is the nested DefaultMarker, and toString prints such keys as
 * just the class name.
 */
package unnamed;

import java.lang.annotation.Annotation;

public final class TypedAnnotationKey<T> {
    public final Class<? extends Annotation> annotationType;
    public final Class<T> type;

    public TypedAnnotationKey(Class<? extends Annotation> annotationType, Class<T> type) {
        this.annotationType = annotationType;
        this.type = type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TypedAnnotationKey typedAnnotationKey = (TypedAnnotationKey) obj;
        if (this.type.equals(typedAnnotationKey.type)) {
            return this.annotationType.equals(typedAnnotationKey.annotationType);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals, which compares both fields: the same type with different
        // annotation types gives unequal keys.
        return (this.type.hashCode() * 31) + this.annotationType.hashCode();
    }

    @Override
    public final String toString() {
        Class<T> type = this.type;
        Class<? extends Annotation> annotationType = this.annotationType;
        // Identity comparison suffices because a loaded Class has one instance. For example,
        // of(String.class) prints java.lang.String; other keys print @, the annotation name, a
        // space and the class name.
        if (annotationType == DefaultMarker.class) {
            return type.getName();
        }
        return "@" + annotationType.getName() + " " + type.getName();
    }

    public static <T> TypedAnnotationKey<T> of(Class<T> cls) {
        return new TypedAnnotationKey<>(DefaultMarker.class, cls);
    }

    public @interface DefaultMarker {
    }
}

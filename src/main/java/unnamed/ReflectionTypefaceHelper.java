/*
 * Creates a Typeface from one font family object by calling Typeface's non-public static
 * createFromFamiliesWithDefault through reflection. getCreateMethod resolves that method for a
 * one-element array of the given family class and makes it accessible. createTypeface relies on
 * the inherited fontFamilyClass and createMethod, passing "sans-serif" and -1, -1. Reflection
 * failures are rethrown unchecked.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectionTypefaceHelper extends ReflectionTypefaceBase {
    @Override
    public final Method getCreateMethod(Class<?> cls) throws NoSuchMethodException {
        Class<Typeface> typefaceClass = Typeface.class;
        Method createMethod = typefaceClass.getDeclaredMethod("createFromFamiliesWithDefault",
                Array.newInstance(cls, 1).getClass(), String.class, Integer.TYPE, Integer.TYPE);
        createMethod.setAccessible(true);
        return createMethod;
    }

    @Override
    public final Typeface createTypeface(Object obj) {
        try {
            Object families = Array.newInstance(fontFamilyClass, 1);
            Array.set(families, 0, obj);
            return (Typeface) createMethod.invoke(null, families, "sans-serif", -1, -1);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }
}

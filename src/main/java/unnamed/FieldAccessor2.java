/*
 * Looks up a declared field of a class by name and wraps it in a setter that writes values into
 * target objects of that class. The field is made accessible once, when the setter is built, so
 * each later set call skips the access check. A missing field and a refused write are both
 * rethrown as AssertionError rather than as checked exceptions.
 */
package unnamed;

import java.lang.reflect.Field;

public final class FieldAccessor2 {
   public static <T> FieldSetter<T> ofField(Class<T> clazz, String field) {
      try {
         Field f = clazz.getDeclaredField(field);
         return new FieldSetter<>(f);
      } catch (NoSuchFieldException e) {
         throw new AssertionError(e);
      }
   }

   public static final class FieldSetter<T> {
      public final Field field;

      public FieldSetter(Field field) {
         this.field = field;
         // Accessibility is changed on the shared Field object itself, so it also holds for anyone
         // else holding this Field.
         field.setAccessible(true);
      }

      public final void set(T target, Object value) {
         try {
            this.field.set(target, value);
         } catch (IllegalAccessException e) {
            throw new AssertionError(e);
         }
      }
   }
}

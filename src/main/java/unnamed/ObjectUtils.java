package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public final class ObjectUtils {
    /**
     * Tests the two objects for equality.
     *
     * <p>The parameters are equal if they are the same reference, or if {@code a} is non-null
     * and {@code a.equals(b)}.
     *
     * @param a object to test
     * @param b object to test
     * @return true if the parameters are equal
     */
    public static boolean equal(Object a, Object b) {
        // Two nulls are equal, and equals is never called on a null a.
        return a == b || (a != null && a.equals(b));
    }

    /**
     * Helper class for {@link Object#toString} methods.
     */
    public static final class ToStringHelper {
        public final Object target;
        public final ArrayList parts;

        @Override
        @NonNull
        public final String toString() {
            // Example: a Point target with parts "x=1" and "y=2" gives Point{x=1, y=2}.
            StringBuilder builder = new StringBuilder(100);
            builder.append(this.target.getClass().getSimpleName());
            builder.append('{');
            ArrayList arrayList = this.parts;
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                builder.append((String) arrayList.get(i));
                // No separator after the last part, so empty parts give Point{}.
                if (i < size - 1) {
                    builder.append(", ");
                }
            }
            builder.append('}');
            return builder.toString();
        }

        public ToStringHelper(Object obj) {
            java.util.Objects.requireNonNull(obj);
            this.target = obj;
            this.parts = new ArrayList();
        }

        @NonNull
        public final void addField(Object obj, @NonNull String str) {
            // Parts keep insertion order; a null value is rendered as the text null.
            this.parts.add(str + "=" + obj);
        }
    }
}

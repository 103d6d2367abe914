/*
 * Converts arbitrary objects to text: toString returns the default for null, reads streams and
 * readers to the end, joins arrays and collections with ", ", and otherwise calls the object's own
 * toString. join and toString call each other, so nested arrays or collections are flattened into
 * one comma-separated string.
 */
package vn.wellaren.paymentsdk.util;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

@Keep
public class StringUtils {
    @NonNull
    @SafeVarargs
    public static <T> String join(String separator, T... collects) {
        return join(separator, Arrays.asList(collects));
    }

    @SuppressWarnings("unchecked")
    public static <T> String join(String separator, Collection<T> collects) {
        // Null or empty input gives an empty string rather than null.
        if (collects == null || collects.isEmpty()) return "";
        Iterator<T> iterator = collects.iterator();
        // The first element is always kept, even when empty, while later empty or blank ones are
        // skipped, e.g. join("-", "", "a", " ", "b") gives "-a-b".
        StringBuilder buffer = new StringBuilder(toString(iterator.next()));
        while (iterator.hasNext()) {
            T current = iterator.next();
            if (notEmpty(current)) buffer.append(separator).append(toString(current));
        }
        return buffer.toString();
    }

    @NonNull
    public static String toString(@Nullable Object object, @NonNull String defaultValue) {
        String result = defaultValue;
        if (object != null) {
            if (object instanceof InputStream) {
                result = readAll(new InputStreamReader((InputStream) object));
            } else if (object instanceof Reader) {
                result = readAll((Reader) object);
            } else if (object instanceof Object[]) {
                result = join(", ", (Object[]) object);
            } else if (object instanceof Collection<?>) {
                result = join(", ", (Collection<?>) object);
            } else {
                result = object.toString();
            }
        }
        return result;
    }

    @NonNull
    public static String toString(@Nullable Object object) {
        return toString(object, "");
    }

    public static boolean notEmpty(Object object) {
        return (toString(object).trim().length() != 0);
    }

    private static String readAll(Reader reader) {
        StringBuilder buffer = new StringBuilder();
        try {
            int c;
            while ((c = reader.read()) != -1) buffer.append((char) c);
        } catch (IOException ignored) {
        }
        // If a read fails, the characters gathered before the error are still returned.
        return buffer.toString();
    }
}

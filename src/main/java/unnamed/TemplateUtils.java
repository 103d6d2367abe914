/*
 * Checks whether a string is null or blank.
 */
package unnamed;

import java.util.regex.Pattern;

public final class TemplateUtils {
    static {
        Pattern.compile("\\$\\{(.*?)\\}");
    }

    public static boolean isNullOrBlank(String value) {
        // Null short-circuits to true; otherwise a string of only spaces or tabs trims to empty
        // and counts as blank.
        return value == null || value.trim().isEmpty();
    }
}

/*
 * Shared regex matching any single character that is not a Unicode letter or digit.
 */
package unnamed;

import kotlin.text.Regex;

import org.jetbrains.annotations.NotNull;

public final class TextPatterns {
    @NotNull
    public static final Regex nonAlphanumeric = new Regex("[^\\p{L}\\p{Digit}]");
}

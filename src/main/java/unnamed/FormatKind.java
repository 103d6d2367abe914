/*
 * Lists two format kinds, numeric and time.
 */
package unnamed;

public enum FormatKind {
    NUMERIC,
    TIME;

    FormatKind() {
    }
}

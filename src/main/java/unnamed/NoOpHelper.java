/*
 * Holds one static method with an empty body, so calling it has no effect.
 */
package unnamed;

public final class NoOpHelper {
    /** Does nothing. */
    public static void doNothing() {}
}

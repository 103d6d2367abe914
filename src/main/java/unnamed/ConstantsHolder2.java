/*
 * Holds one int constant, set to 0 in a static initializer.
 */
package unnamed;

public final class ConstantsHolder2 {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        ConstantsHolder2.class.getClassLoader();
    }
}

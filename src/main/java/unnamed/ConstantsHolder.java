/*
 * Holds ZERO, an int constant assigned 0 in the static initializer.
 */
package unnamed;

public final class ConstantsHolder {
    public static final int ZERO;

    static {
        ZERO = 0;
        ConstantsHolder.class.getClassLoader();
    }
}

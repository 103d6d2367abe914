/*
 * Holds two color resource IDs, each assigned once in the static initializer.
 */
package unnamed;

public final class ColorIds {

    public final static int White;
    public final static int black;

    static {
        White = 0x7f060000;
        black = 0x7f060029;
    }

}

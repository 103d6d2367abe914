/*
 * Holds a single font resource ID as a compile-time constant.
 */
package unnamed;

public final class FontIds {
    public final static int roboto_medium_numbers = 0x7f090011;
}

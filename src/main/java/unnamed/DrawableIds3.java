/*
 * Holds one integer drawable resource id constant, named marker.
 */
package unnamed;

public final class DrawableIds3 {
   public static final int marker = 2131232274;
}

package unnamed;

/**
 * Immutable holder of four edge insets, fixed at construction in left, top, right, bottom order.
 */
public final class Padding {

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public Padding(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}

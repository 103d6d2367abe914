/*
 * Immutable four-sided insets; the constructor takes them as left, top, right, bottom.
 */
package unnamed;

public final class Padding2 {
    public final int bottom;
    public final int left;
    public final int right;
    public final int top;

    public Padding2(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}

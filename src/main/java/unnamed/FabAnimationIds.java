/*
 * Six animation resource IDs with consecutive values, for scaling the fab up or down and sliding
 * it in or out on either side.
 */
package unnamed;

public final class FabAnimationIds {
    public final static int fab_scale_down = 2130772016;
    public final static int fab_scale_up = 2130772017;
    public final static int fab_slide_in_from_left = 2130772018;
    public final static int fab_slide_in_from_right = 2130772019;
    public final static int fab_slide_out_to_left = 2130772020;
    public final static int fab_slide_out_to_right = 2130772021;
}

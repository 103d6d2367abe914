/*
 * Integer resource IDs named after notification and compat button sizes, paddings and margins. The
 * values run in two consecutive blocks. Every ID is a compile-time constant except the two
 * large-icon maximums, which the static block assigns.
 */
package unnamed;

public final class NotificationResourceIds {
    /**
     * Constants with initializers are inlined into the classes that use them at compile time, so
     * changing one means recompiling those callers.
     */
    public static final int compat_button_inset_horizontal_material       = 2131166055;
    public static final int compat_button_inset_vertical_material         = 2131166056;
    public static final int compat_button_padding_horizontal_material     = 2131166057;
    public static final int compat_button_padding_vertical_material       = 2131166058;
    public static final int compat_control_corner_material                = 2131166059;
    /**
     * Blank finals assigned in the static block are not compile-time constants, so callers read
     * them from this class at run time instead of inlining them.
     */
    public static final int compat_notification_large_icon_max_height;
    public static final int compat_notification_large_icon_max_width;
    public static final int notification_action_icon_size                 = 2131166811;
    public static final int notification_action_text_size                 = 2131166812;
    public static final int notification_big_circle_margin                = 2131166813;
    public static final int notification_content_margin_start             = 2131166814;
    public static final int notification_large_icon_height                = 2131166815;
    public static final int notification_large_icon_width                 = 2131166816;
    public static final int notification_main_column_padding_top          = 2131166817;
    public static final int notification_media_narrow_margin              = 2131166818;
    public static final int notification_right_icon_size                  = 2131166819;
    public static final int notification_right_side_padding_top           = 2131166820;
    public static final int notification_small_icon_background_padding    = 2131166821;
    public static final int notification_small_icon_size_as_large         = 2131166822;
    public static final int notification_subtext_size                     = 2131166823;
    public static final int notification_top_pad                          = 2131166824;
    public static final int notification_top_pad_large_text               = 2131166825;

    static {
        compat_notification_large_icon_max_height = 2131166060;
        compat_notification_large_icon_max_width = 2131166061;
    }
}

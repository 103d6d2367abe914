package unnamed;

/**
 * Dimension resource identifiers.
 */
public final class DimenResources {

    /** Resource identifier for browser_actions_context_menu_max_width value. */
    public static final int browser_actions_context_menu_max_width;


    /** Resource identifier for browser_actions_context_menu_min_padding value. */
    public static final int browser_actions_context_menu_min_padding;


    /** Resource identifier for compat_button_inset_horizontal_material value. */
    public static final int compat_button_inset_horizontal_material = 2131166055;


    /** Resource identifier for compat_button_inset_vertical_material value. */
    public static final int compat_button_inset_vertical_material = 2131166056;


    /** Resource identifier for compat_button_padding_horizontal_material value. */
    public static final int compat_button_padding_horizontal_material = 2131166057;


    /** Resource identifier for compat_button_padding_vertical_material value. */
    public static final int compat_button_padding_vertical_material = 2131166058;


    /** Resource identifier for compat_control_corner_material value. */
    public static final int compat_control_corner_material = 2131166059;


    /** Resource identifier for compat_notification_large_icon_max_height value. */
    public static final int compat_notification_large_icon_max_height = 2131166060;


    /** Resource identifier for compat_notification_large_icon_max_width value. */
    public static final int compat_notification_large_icon_max_width = 2131166061;


    /** Resource identifier for notification_action_icon_size value. */
    public static final int notification_action_icon_size = 2131166811;


    /** Resource identifier for notification_action_text_size value. */
    public static final int notification_action_text_size = 2131166812;


    /** Resource identifier for notification_big_circle_margin value. */
    public static final int notification_big_circle_margin = 2131166813;


    /** Resource identifier for notification_content_margin_start value. */
    public static final int notification_content_margin_start = 2131166814;


    /** Resource identifier for notification_large_icon_height value. */
    public static final int notification_large_icon_height = 2131166815;


    /** Resource identifier for notification_large_icon_width value. */
    public static final int notification_large_icon_width = 2131166816;


    /** Resource identifier for notification_main_column_padding_top value. */
    public static final int notification_main_column_padding_top = 2131166817;


    /** Resource identifier for notification_media_narrow_margin value. */
    public static final int notification_media_narrow_margin = 2131166818;


    /** Resource identifier for notification_right_icon_size value. */
    public static final int notification_right_icon_size = 2131166819;


    /** Resource identifier for notification_right_side_padding_top value. */
    public static final int notification_right_side_padding_top = 2131166820;


    /** Resource identifier for notification_small_icon_background_padding value. */
    public static final int notification_small_icon_background_padding = 2131166821;


    /** Resource identifier for notification_small_icon_size_as_large value. */
    public static final int notification_small_icon_size_as_large = 2131166822;


    /** Resource identifier for notification_subtext_size value. */
    public static final int notification_subtext_size = 2131166823;


    /** Resource identifier for notification_top_pad value. */
    public static final int notification_top_pad = 2131166824;


    /** Resource identifier for notification_top_pad_large_text value. */
    public static final int notification_top_pad_large_text = 2131166825;

    static {
        browser_actions_context_menu_max_width = 2131166029;
        browser_actions_context_menu_min_padding = 2131166030;
    }
}

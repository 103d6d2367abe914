/*
 * Holds named int identifiers as static fields of a final class, for code elsewhere to pass
 * wherever an int id is expected. Every field but the last is initialized with a literal, which
 * makes it a compile-time constant that Java copies into each class that reads it, so changing one
 * of those values needs those readers recompiled. The last field is assigned in a static
 * initializer instead, so readers load it from this class at run time. Names run alphabetically
 * and their values rise in the same order, though not always by one.
 */
package unnamed;

public final class DrawableIds {
    /**
     * Each value from here through abc_spinner_textfield_background_material is exactly one more
     * than the previous, covering 2131230838 to 2131230900 without a gap.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230838;
    public static final int abc_action_bar_item_background_material = 2131230839;
    public static final int abc_btn_borderless_material = 2131230840;
    public static final int abc_btn_check_material = 2131230841;
    public static final int abc_btn_check_material_anim = 2131230842;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230843;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230844;
    public static final int abc_btn_colored_material = 2131230845;
    public static final int abc_btn_default_mtrl_shape = 2131230846;
    public static final int abc_btn_radio_material = 2131230847;
    public static final int abc_btn_radio_material_anim = 2131230848;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230849;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230850;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230851;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230852;
    public static final int abc_cab_background_internal_bg = 2131230853;
    public static final int abc_cab_background_top_material = 2131230854;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230855;
    public static final int abc_control_background_material = 2131230856;
    public static final int abc_dialog_material_background = 2131230857;
    public static final int abc_edit_text_material = 2131230858;
    public static final int abc_ic_ab_back_material = 2131230859;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230860;
    public static final int abc_ic_clear_material = 2131230861;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230862;
    public static final int abc_ic_go_search_api_material = 2131230863;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230864;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230865;
    public static final int abc_ic_menu_overflow_material = 2131230866;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230867;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230868;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230869;
    public static final int abc_ic_search_api_material = 2131230870;
    public static final int abc_ic_voice_search_api_material = 2131230871;
    public static final int abc_item_background_holo_dark = 2131230872;
    public static final int abc_item_background_holo_light = 2131230873;
    public static final int abc_list_divider_material = 2131230874;
    public static final int abc_list_divider_mtrl_alpha = 2131230875;
    public static final int abc_list_focused_holo = 2131230876;
    public static final int abc_list_longpressed_holo = 2131230877;
    public static final int abc_list_pressed_holo_dark = 2131230878;
    public static final int abc_list_pressed_holo_light = 2131230879;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230880;
    public static final int abc_list_selector_background_transition_holo_light = 2131230881;
    public static final int abc_list_selector_disabled_holo_dark = 2131230882;
    public static final int abc_list_selector_disabled_holo_light = 2131230883;
    public static final int abc_list_selector_holo_dark = 2131230884;
    public static final int abc_list_selector_holo_light = 2131230885;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230886;
    public static final int abc_popup_background_mtrl_mult = 2131230887;
    public static final int abc_ratingbar_indicator_material = 2131230888;
    public static final int abc_ratingbar_material = 2131230889;
    public static final int abc_ratingbar_small_material = 2131230890;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230891;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230892;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230893;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230894;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230895;
    public static final int abc_seekbar_thumb_material = 2131230896;
    public static final int abc_seekbar_tick_mark_material = 2131230897;
    public static final int abc_seekbar_track_material = 2131230898;
    public static final int abc_spinner_mtrl_am_alpha = 2131230899;
    public static final int abc_spinner_textfield_background_material = 2131230900;
    /**
     * Numbering skips here: 2131230901 and 2131230902 belong to no field in this class, so an id
     * can't be computed by adding an offset to a neighbour.
     */
    public static final int abc_switch_thumb_material = 2131230903;
    public static final int abc_switch_track_mtrl_alpha = 2131230904;
    public static final int abc_tab_indicator_material = 2131230905;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230906;
    public static final int abc_text_cursor_material = 2131230907;
    /**
     * Another skip, from 2131230907 to 2131230911, leaving three values in between with no field
     * here.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131230911;
    public static final int abc_textfield_default_mtrl_alpha = 2131230912;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230913;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230914;
    public static final int abc_textfield_search_material = 2131230915;
    public static final int abc_vector_test = 2131230916;
    /**
     * Values jump from 2131230916 to 2131230925 at the first name outside the abc_ prefix; from
     * here the sequence stays ascending but sparse.
     */
    public static final int avd_hide_password = 2131230925;
    public static final int avd_show_password = 2131230926;
    /**
     * The btn_ entries form one contiguous run, 2131231049 through 2131231056, in the same order
     * as their names.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231049;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231050;
    public static final int btn_checkbox_unchecked_mtrl = 2131231051;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231052;
    public static final int btn_radio_off_mtrl = 2131231053;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231054;
    public static final int btn_radio_on_mtrl = 2131231055;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231056;
    /**
     * A contiguous run of five values, 2131231166 to 2131231170.
     */
    public static final int design_fab_background = 2131231166;
    public static final int design_ic_visibility = 2131231167;
    public static final int design_ic_visibility_off = 2131231168;
    public static final int design_password_eye = 2131231169;
    public static final int design_snackbar_background = 2131231170;
    /**
     * Four consecutive values, 2131231900 to 2131231903.
     */
    public static final int ic_mtrl_checked_circle = 2131231900;
    public static final int ic_mtrl_chip_checked_black = 2131231901;
    public static final int ic_mtrl_chip_checked_circle = 2131231902;
    public static final int ic_mtrl_chip_close_circle = 2131231903;
    /**
     * Consecutive from 2131232277 to 2131232280, then two values are skipped before the next entry
     * at 2131232283.
     */
    public static final int material_ic_calendar_black_24dp = 2131232277;
    public static final int material_ic_clear_black_24dp = 2131232278;
    public static final int material_ic_edit_black_24dp = 2131232279;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131232280;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131232283;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131232284;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131232285;
    /**
     * Consecutive from 2131232308 to 2131232312; the following fields jump to 2131232316, then
     * 2131232319 and 2131232333.
     */
    public static final int mtrl_dialog_background = 2131232308;
    public static final int mtrl_dropdown_arrow = 2131232309;
    public static final int mtrl_ic_arrow_drop_down = 2131232310;
    public static final int mtrl_ic_arrow_drop_up = 2131232311;
    public static final int mtrl_ic_cancel = 2131232312;
    public static final int mtrl_ic_error = 2131232316;
    public static final int mtrl_popupmenu_background = 2131232319;
    public static final int mtrl_tabs_default_indicator = 2131232333;
    public static final int navigation_empty_icon = 2131232335;
    /**
     * Consecutive from 2131232345 through 2131232351, then one value is skipped before 2131232353,
     * after which the run continues to 2131232357.
     */
    public static final int notification_action_background = 2131232345;
    public static final int notification_bg = 2131232346;
    public static final int notification_bg_low = 2131232347;
    public static final int notification_bg_low_normal = 2131232348;
    public static final int notification_bg_low_pressed = 2131232349;
    public static final int notification_bg_normal = 2131232350;
    public static final int notification_bg_normal_pressed = 2131232351;
    public static final int notification_icon_background = 2131232353;
    public static final int notification_template_icon_bg = 2131232354;
    public static final int notification_template_icon_low_bg = 2131232355;
    public static final int notification_tile_bg = 2131232356;
    public static final int notify_panel_notification_icon_bg = 2131232357;
    /**
     * Two adjacent values, 2131232905 and 2131232906, the highest of the literal-initialized
     * fields.
     */
    public static final int tooltip_frame_dark = 2131232905;
    public static final int tooltip_frame_light = 2131232906;
    /**
     * Declared blank final, so it must receive exactly one assignment in the static initializer
     * below; because that makes it no constant variable, other classes load it at run time rather
     * than inlining it, and it can't serve as a switch case label.
     */
    public static final int white_radius;

    static {
        // Runs once when the class is initialized; 2131232952 keeps the ascending order of the
        // fields above.
        white_radius = 2131232952;
    }
}

/*
 * Holds named int constants whose values are all distinct and rise in the same order as the names
 * sorted by character code. Most are compile-time constants. Six are blank finals assigned in the
 * static initializer when the class is first initialized, which changes how other code reads them.
 */
package unnamed;

/**
 * There is no declared constructor, so the implicit public no-arg one applies. Instances carry no
 * state, and every member is reached statically.
 */
public final class IdResources
{
	/**
	 * A constant with an initializer is a compile-time constant: javac copies its value into each
	 * class that reads it. Changing a number here has no effect on those classes until they are
	 * recompiled too.
	 */
	public static final int accessibility_action_clickable_span = 2131361822;
	/**
	 * The next thirty-two constants hold the consecutive values 2131361823 through 2131361854 in
	 * declaration order. That order follows the text of the names, not the numeric order of their
	 * suffixes.
	 */
	public static final int accessibility_custom_action_0 = 2131361823;
	public static final int accessibility_custom_action_1 = 2131361824;
	public static final int accessibility_custom_action_10 = 2131361825;
	public static final int accessibility_custom_action_11 = 2131361826;
	public static final int accessibility_custom_action_12 = 2131361827;
	public static final int accessibility_custom_action_13 = 2131361828;
	public static final int accessibility_custom_action_14 = 2131361829;
	public static final int accessibility_custom_action_15 = 2131361830;
	public static final int accessibility_custom_action_16 = 2131361831;
	public static final int accessibility_custom_action_17 = 2131361832;
	public static final int accessibility_custom_action_18 = 2131361833;
	public static final int accessibility_custom_action_19 = 2131361834;
	/**
	 * Names are sorted by characters, so suffix 2 comes after 19 and takes 2131361835, twelve
	 * above suffix 0. Working out a value from the suffix number alone would give the wrong
	 * result.
	 */
	public static final int accessibility_custom_action_2 = 2131361835;
	public static final int accessibility_custom_action_20 = 2131361836;
	public static final int accessibility_custom_action_21 = 2131361837;
	public static final int accessibility_custom_action_22 = 2131361838;
	public static final int accessibility_custom_action_23 = 2131361839;
	public static final int accessibility_custom_action_24 = 2131361840;
	public static final int accessibility_custom_action_25 = 2131361841;
	public static final int accessibility_custom_action_26 = 2131361842;
	public static final int accessibility_custom_action_27 = 2131361843;
	public static final int accessibility_custom_action_28 = 2131361844;
	public static final int accessibility_custom_action_29 = 2131361845;
	public static final int accessibility_custom_action_3 = 2131361846;
	public static final int accessibility_custom_action_30 = 2131361847;
	public static final int accessibility_custom_action_31 = 2131361848;
	public static final int accessibility_custom_action_4 = 2131361849;
	public static final int accessibility_custom_action_5 = 2131361850;
	public static final int accessibility_custom_action_6 = 2131361851;
	public static final int accessibility_custom_action_7 = 2131361852;
	public static final int accessibility_custom_action_8 = 2131361853;
	public static final int accessibility_custom_action_9 = 2131361854;
	/**
	 * Gaps between neighbours appear from here on, for example 2131361854 to 2131361856, so a
	 * value cannot be derived from its position in the list.
	 */
	public static final int action0 = 2131361856;
	/**
	 * Digits and capitals sort before the underscore, which is why action0 precedes this name and,
	 * further down, listMode precedes list_item.
	 */
	public static final int action_bar = 2131361862;
	public static final int action_bar_activity_content = 2131361863;
	public static final int action_bar_container = 2131361864;
	public static final int action_bar_root = 2131361865;
	public static final int action_bar_spinner = 2131361866;
	public static final int action_bar_subtitle = 2131361867;
	public static final int action_bar_title = 2131361868;
	public static final int action_container = 2131361873;
	public static final int action_context_bar = 2131361874;
	public static final int action_divider = 2131361875;
	public static final int action_image = 2131361877;
	public static final int action_menu_divider = 2131361878;
	public static final int action_menu_presenter = 2131361879;
	public static final int action_mode_bar = 2131361880;
	public static final int action_mode_bar_stub = 2131361881;
	public static final int action_mode_close_button = 2131361882;
	public static final int action_text = 2131361886;
	public static final int actions = 2131361887;
	public static final int activity_chooser_view_content = 2131361890;
	public static final int add = 2131361896;
	public static final int alertTitle = 2131361926;
	public static final int async = 2131361994;
	public static final int blocking = 2131362113;
	public static final int bottom = 2131362140;
	public static final int box_count = 2131362168;
	/**
	 * These five names share a prefix and hold the consecutive values 2131362175 through
	 * 2131362179.
	 */
	public static final int browser_actions_header_text = 2131362175;
	public static final int browser_actions_menu_item_icon = 2131362176;
	public static final int browser_actions_menu_item_text = 2131362177;
	public static final int browser_actions_menu_items = 2131362178;
	public static final int browser_actions_menu_view = 2131362179;
	public static final int button = 2131362331;
	public static final int buttonPanel = 2131362333;
	public static final int cancel_action = 2131362358;
	/**
	 * Declared without an initializer, it is set by the static block to 2131362359, one above
	 * cancel_action. Because of that it is not a constant variable: it cannot serve as a case
	 * label in a switch, and readers fetch it at run time.
	 */
	public static final int cancel_button;
	public static final int center = 2131362402;
	public static final int checkbox = 2131362433;
	public static final int checked = 2131362435;
	public static final int chronometer = 2131362452;
	/**
	 * This field and the next two blank finals get 2131362537, 2131362538 and 2131362539 from the
	 * static block. Together with the two inline constants after them, the five hold consecutive
	 * values.
	 */
	public static final int com_facebook_device_auth_instructions;
	public static final int com_facebook_fragment_container;
	public static final int com_facebook_login_fragment_progress_bar;
	public static final int com_facebook_smart_instructions_0 = 2131362540;
	public static final int com_facebook_smart_instructions_or = 2131362541;
	/**
	 * Set to 2131362553 in the static block, which keeps it between 2131362541 above and content's
	 * 2131362576 below.
	 */
	public static final int confirmation_code;
	public static final int content = 2131362576;
	public static final int contentPanel = 2131362577;
	public static final int custom = 2131362635;
	public static final int customPanel = 2131362636;
	public static final int decor_content_parent = 2131362714;
	public static final int default_activity_button = 2131362717;
	public static final int dialog_button = 2131362746;
	public static final int edit_query = 2131362835;
	public static final int end = 2131362856;
	public static final int end_padder = 2131362858;
	public static final int expand_activities_button = 2131362949;
	public static final int expanded_menu = 2131362950;
	public static final int forever = 2131363066;
	public static final int fragment_container_view_tag = 2131363082;
	public static final int group_divider = 2131363148;
	public static final int home = 2131363226;
	public static final int icon = 2131363274;
	public static final int icon_group = 2131363278;
	public static final int image = 2131363329;
	public static final int info = 2131363500;
	public static final int inline = 2131363504;
	public static final int italic = 2131363546;
	public static final int left = 2131363760;
	public static final int line1 = 2131363769;
	public static final int line3 = 2131363771;
	public static final int listMode = 2131363783;
	public static final int list_item = 2131363788;
	public static final int media_actions = 2131364150;
	public static final int message = 2131364160;
	public static final int multiply = 2131364218;
	public static final int none = 2131364312;
	public static final int normal = 2131364313;
	public static final int notification_background = 2131364331;
	public static final int notification_main_column = 2131364332;
	public static final int notification_main_column_container = 2131364333;
	public static final int off = 2131364338;
	public static final int on = 2131364347;
	public static final int open_graph = 2131364355;
	public static final int page = 2131364377;
	public static final int parentPanel = 2131364387;
	/**
	 * Gets 2131364557 in the static block, one below progress_circular; progress_horizontal then
	 * skips to 2131364560.
	 */
	public static final int progress_bar;
	public static final int progress_circular = 2131364558;
	public static final int progress_horizontal = 2131364560;
	public static final int radio = 2131364601;
	public static final int right = 2131364753;
	public static final int right_icon = 2131364757;
	public static final int right_side = 2131364758;
	public static final int screen = 2131364920;
	public static final int scrollIndicatorDown = 2131364922;
	public static final int scrollIndicatorUp = 2131364923;
	public static final int scrollView = 2131364924;
	public static final int search_badge = 2131364952;
	public static final int search_bar = 2131364953;
	public static final int search_button = 2131364954;
	public static final int search_close_btn = 2131364956;
	public static final int search_edit_frame = 2131364957;
	public static final int search_go_btn = 2131364958;
	public static final int search_mag_icon = 2131364959;
	public static final int search_plate = 2131364960;
	public static final int search_src_text = 2131364962;
	public static final int search_voice_btn = 2131364963;
	public static final int select_dialog_listview = 2131364978;
	public static final int shortcut = 2131365007;
	public static final int spacer = 2131365053;
	public static final int special_effects_controller_view_tag = 2131365054;
	public static final int split_action_bar = 2131365063;
	public static final int src_atop = 2131365081;
	public static final int src_in = 2131365082;
	public static final int src_over = 2131365083;
	public static final int standard = 2131365134;
	public static final int start = 2131365136;
	public static final int status_bar_latest_event_content = 2131365150;
	public static final int submenuarrow = 2131365172;
	public static final int submit_area = 2131365176;
	public static final int tabMode = 2131365192;
	/**
	 * The tag_ names run from 2131365204 through 2131365207, then skip to 2131365213 and to
	 * 2131365216 through 2131365218.
	 */
	public static final int tag_accessibility_actions = 2131365204;
	public static final int tag_accessibility_clickable_spans = 2131365205;
	public static final int tag_accessibility_heading = 2131365206;
	public static final int tag_accessibility_pane_title = 2131365207;
	public static final int tag_screen_reader_focusable = 2131365213;
	public static final int tag_transition_group = 2131365216;
	public static final int tag_unhandled_key_event_manager = 2131365217;
	public static final int tag_unhandled_key_listeners = 2131365218;
	public static final int text = 2131365232;
	public static final int text2 = 2131365233;
	public static final int textSpacerNoButtons = 2131365236;
	public static final int textSpacerNoTitle = 2131365237;
	public static final int time = 2131365297;
	public static final int title = 2131365308;
	public static final int titleDividerNoCustom = 2131365310;
	public static final int title_template = 2131365319;
	public static final int top = 2131365332;
	public static final int topPanel = 2131365339;
	/**
	 * A jump of 1283, from 2131365339 to 2131366622, separates this constant from the one above;
	 * the rising order still holds across it.
	 */
	public static final int unchecked = 2131366622;
	public static final int uniform = 2131366634;
	public static final int unknown = 2131366635;
	public static final int up = 2131366637;
	/**
	 * These three names hold 2131366780, 2131366782 and 2131366783; no constant in this class
	 * holds 2131366781.
	 */
	public static final int view_tree_lifecycle_owner = 2131366780;
	public static final int view_tree_saved_state_registry_owner = 2131366782;
	public static final int view_tree_view_model_store_owner = 2131366783;
	public static final int visible_removing_fragment_view_tag = 2131366792;
	/**
	 * This is the highest value in the class; every other constant is smaller.
	 */
	public static final int wrap_content = 2131366859;

	static {
		// Runs once during class initialization, and the JVM completes it before other classes can
		// read these six fields, so outside code never sees them unset.
		cancel_button = 2131362359;
		com_facebook_device_auth_instructions = 2131362537;
		com_facebook_fragment_container = 2131362538;
		com_facebook_login_fragment_progress_bar = 2131362539;
		confirmation_code = 2131362553;
		// The order of assignments in this block does not matter, since each line sets an
		// independent field from a literal.
		progress_bar = 2131364557;
	}
}

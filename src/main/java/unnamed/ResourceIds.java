/*
 * Holds int IDs for views, split into two kinds that act differently for callers. Fields with an
 * initializer are compile-time constants that javac copies into each class using them. Blank
 * finals are assigned in the static block and read from this class at run time. The static block
 * runs once, when ResourceIds is initialized, and fills each blank final before outside code reads
 * it. Nothing is computed: every value is a literal, so keeping numbers correct and apart depends
 * only on the literals written here.
 */
package unnamed;

/**
 * Constants for view resource IDs.
 */
public final class ResourceIds {
    /**
     * Has no initializer, so another class reading action performs a real field access, which
     * triggers initialization of this class; its value 2131361855 comes from the static block
     * below.
     */
    public static final int action;
    /**
     * Constant variable: a caller writing ResourceIds.action_bar gets 2131361862 compiled into its
     * own bytecode, so editing this literal has no effect on that caller until it is recompiled,
     * and such a read does not initialize this class.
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
    public static final int bottom_bar = 2131362152;
    /**
     * Like the other blank finals, btn_close cannot be a switch case label or an annotation
     * element value, because only constant expressions are allowed there; code switching on IDs
     * must use if/else for it, whereas case ResourceIds.action_bar compiles.
     */
    public static final int btn_close;
    public static final int btn_continue;
    public static final int btn_next;
    public static final int btn_submit;
    /**
     * Constants and blank finals can be declared in any order, because the static block, not
     * declaration order, decides when the blank finals get their values.
     */
    public static final int buttonPanel = 2131362333;
    public static final int button_close;
    public static final int button_continue;
    public static final int button_find;
    public static final int card_holder_name;
    public static final int card_number;
    /**
     * checkbox is inlined into callers while checkbox_save_card is read at run time, so if both
     * literals were edited, a caller that was not rebuilt would see the new checkbox_save_card but
     * the old checkbox.
     */
    public static final int checkbox = 2131362433;
    public static final int checkbox_save_card;
    public static final int chronometer = 2131362452;
    public static final int close = 2131362519;
    public static final int container;
    public static final int content = 2131362576;
    public static final int contentPanel = 2131362577;
    public static final int custom = 2131362635;
    public static final int customPanel = 2131362636;
    public static final int decor_content_parent = 2131362714;
    public static final int default_activity_button = 2131362717;
    public static final int divider = 2131362772;
    /**
     * A new field added here without an initializer compiles only once a matching assignment
     * exists in the static block, since a static blank final must be definitely assigned exactly
     * once.
     */
    public static final int edit_card_credit_expiration_date;
    public static final int edit_card_cvv;
    public static final int edit_card_domestic_expiration_date;
    public static final int edit_card_holder_name;
    public static final int edit_card_number;
    public static final int edit_customer_email;
    public static final int edit_customer_phone;
    public static final int edit_input;
    public static final int edit_issuance_date;
    /**
     * edit_query is the only constant among the edit_* fields, so it alone among them can appear
     * as a case label.
     */
    public static final int edit_query = 2131362835;
    public static final int empty = 2131362851;
    public static final int end = 2131362856;
    public static final int err_card_credit_expiration_date;
    public static final int err_card_domestic_expiration_date;
    public static final int err_card_number;
    public static final int err_issuance_date;
    public static final int error = 2131362865;
    public static final int expand_activities_button = 2131362949;
    public static final int expanded_menu = 2131362950;
    public static final int footer = 2131363049;
    public static final int forever = 2131363066;
    public static final int group_divider = 2131363148;
    public static final int home = 2131363226;
    public static final int icon;
    public static final int icon_bank;
    public static final int icon_group = 2131363278;
    public static final int image = 2131363329;
    public static final int imgWellarenLogo = 2131363371;
    public static final int info = 2131363500;
    public static final int italic = 2131363546;
    public static final int item_touch_helper_previous_elevation = 2131363552;
    public static final int iv_payment_status;
    public static final int iv_support = 2131363660;
    public static final int layoutEmail;
    public static final int layoutPeriod;
    public static final int layout_associate;
    public static final int layout_card_contact = 2131363723;
    public static final int layout_card_holder_name;
    public static final int layout_card_info = 2131363725;
    public static final int layout_card_type = 2131363726;
    public static final int layout_copyright;
    public static final int layout_credit_card_date;
    public static final int layout_customer_info;
    public static final int layout_customer_support;
    public static final int layout_domestic = 2131363732;
    public static final int layout_expiration_date;
    public static final int layout_fee;
    public static final int layout_issuance_date;
    public static final int layout_method = 2131363744;
    public static final int layout_otp_code = 2131363745;
    public static final int layout_period;
    public static final int layout_py_bank_list;
    public static final int layout_support = 2131363753;
    public static final int left = 2131363760;
    public static final int line;
    public static final int line1 = 2131363769;
    public static final int line3 = 2131363771;
    public static final int list;
    public static final int listMode = 2131363783;
    public static final int list_item = 2131363788;
    public static final int loading = 2131364058;
    public static final int message = 2131364160;
    /**
     * The msv_* message IDs are blank finals while multi_state_view below is a constant, so code
     * using both sees edits to the msv_* literals at once but keeps its compiled copy of
     * multi_state_view until rebuilt.
     */
    public static final int msv_empty_msg_text;
    public static final int msv_error_msg_text;
    public static final int msv_loading_msg_text;
    public static final int msv_network_msg_text;
    public static final int multi_state_view = 2131364217;
    public static final int multiply = 2131364218;
    public static final int network = 2131364259;
    public static final int none = 2131364312;
    public static final int normal = 2131364313;
    public static final int notification_background = 2131364331;
    public static final int notification_main_column = 2131364332;
    public static final int notification_main_column_container = 2131364333;
    public static final int other_options = 2131364361;
    public static final int otp_view;
    public static final int parentPanel = 2131364387;
    public static final int payment_method;
    public static final int progress;
    public static final int progressBar;
    public static final int progress_circular = 2131364558;
    public static final int progress_horizontal = 2131364560;
    public static final int radio = 2131364601;
    public static final int rectangle = 2131364669;
    public static final int right = 2131364753;
    public static final int right_icon = 2131364757;
    public static final int right_side = 2131364758;
    public static final int root = 2131364827;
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
    public static final int split_action_bar = 2131365063;
    public static final int spnPeriods;
    public static final int src_atop = 2131365081;
    public static final int src_in = 2131365082;
    public static final int src_over = 2131365083;
    public static final int start = 2131365136;
    public static final int submenuarrow = 2131365172;
    public static final int submit_area = 2131365176;
    public static final int tabMode = 2131365192;
    public static final int tag_transition_group = 2131365216;
    public static final int tag_unhandled_key_event_manager = 2131365217;
    public static final int tag_unhandled_key_listeners = 2131365218;
    /**
     * text holds 2131365232 (set in the static block) and text2 holds 2131365233 (inlined). Java
     * accepts two int fields with equal values, so distinct IDs rest only on the literals; a
     * switch using two equal constants as labels would fail to compile as a duplicate case.
     */
    public static final int text;
    public static final int text2 = 2131365233;
    public static final int textSpacerNoButtons = 2131365236;
    public static final int textSpacerNoTitle = 2131365237;
    public static final int text_amount;
    public static final int text_card_holder_name;
    public static final int text_card_number;
    public static final int text_card_type;
    public static final int text_email;
    public static final int text_estimated_amount;
    public static final int text_estimated_amount_label = 2131365248;
    public static final int text_expiration_date = 2131365249;
    public static final int text_fee;
    public static final int text_issuance_date = 2131365262;
    public static final int text_message;
    public static final int text_order_no;
    public static final int text_paid_by;
    public static final int text_payment;
    public static final int text_payment_code;
    public static final int text_period;
    public static final int text_phone;
    public static final int text_total;
    public static final int time = 2131365297;
    public static final int title = 2131365308;
    public static final int titleDividerNoCustom = 2131365310;
    public static final int title_template = 2131365319;
    public static final int toolbar;
    public static final int top = 2131365332;
    public static final int topPanel = 2131365339;
    public static final int tv_description;
    public static final int tv_est_amount;
    public static final int tv_est_title;
    public static final int tv_hot_line = 2131365777;
    public static final int tv_otp_title = 2131365816;
    public static final int tv_payment_status;
    public static final int tv_redirect;
    public static final int tv_support_title = 2131365933;
    public static final int tv_title;
    public static final int tv_total;
    public static final int uniform = 2131366634;
    public static final int up = 2131366637;
    /**
     * Like every blank final above, web_view keeps the value 0 only during class initialization,
     * before the static block reaches its assignment; code outside the class cannot observe that
     * state.
     */
    public static final int web_view;
    /**
     * Being initialized at its declaration, wrap_content must not also be assigned in the static
     * block, because a second assignment to a final field does not compile.
     */
    public static final int wrap_content = 2131366859;

    // Assigned here so these are not compile-time constants
    static {
        // Each statement stores one int literal into one blank final and reads no other field, so
        // the statements can be reordered freely and the block cannot throw during class
        // initialization.
        action = 2131361855;
        btn_close = 2131362261;
        btn_continue = 2131362266;
        btn_next = 2131362286;
        btn_submit = 2131362312;
        button_close = 2131362335;
        button_continue = 2131362337;
        button_find = 2131362338;
        card_holder_name = 2131362379;
        card_number = 2131362381;
        // The value 2131362434 is fetched by callers at run time, so changing it here takes effect
        // after rebuilding only this class, unlike checkbox's 2131362433, which is copied into
        // each caller.
        checkbox_save_card = 2131362434;
        container = 2131362560;
        edit_card_credit_expiration_date = 2131362826;
        edit_card_cvv = 2131362827;
        edit_card_domestic_expiration_date = 2131362828;
        edit_card_holder_name = 2131362829;
        edit_card_number = 2131362830;
        edit_customer_email = 2131362831;
        edit_customer_phone = 2131362832;
        edit_input = 2131362833;
        edit_issuance_date = 2131362834;
        err_card_credit_expiration_date = 2131362861;
        err_card_domestic_expiration_date = 2131362862;
        err_card_number = 2131362863;
        err_issuance_date = 2131362864;
        icon = 2131363274;
        icon_bank = 2131363277;
        iv_payment_status = 2131363644;
        layoutEmail = 2131363712;
        layoutPeriod = 2131363716;
        layout_associate = 2131363722;
        layout_card_holder_name = 2131363724;
        layout_copyright = 2131363727;
        layout_credit_card_date = 2131363728;
        layout_customer_info = 2131363729;
        layout_customer_support = 2131363730;
        layout_expiration_date = 2131363733;
        layout_fee = 2131363734;
        layout_issuance_date = 2131363742;
        layout_period = 2131363748;
        layout_py_bank_list = 2131363750;
        line = 2131363768;
        list = 2131363780;
        // Changing any of these four msv_* literals needs only this class rebuilt for callers to
        // observe the new values.
        msv_empty_msg_text = 2131364190;
        msv_error_msg_text = 2131364191;
        msv_loading_msg_text = 2131364192;
        msv_network_msg_text = 2131364193;
        otp_view = 2131364363;
        payment_method = 2131364432;
        progress = 2131364551;
        progressBar = 2131364552;
        spnPeriods = 2131365064;
        text = 2131365232;
        text_amount = 2131365242;
        text_card_holder_name = 2131365243;
        text_card_number = 2131365244;
        text_card_type = 2131365245;
        text_email = 2131365246;
        text_estimated_amount = 2131365247;
        text_fee = 2131365250;
        text_message = 2131365263;
        text_order_no = 2131365264;
        text_paid_by = 2131365265;
        text_payment = 2131365266;
        text_payment_code = 2131365267;
        text_period = 2131365268;
        text_phone = 2131365269;
        text_total = 2131365270;
        // toolbar is written only here, so code that keeps an int from a view can compare it with
        // ResourceIds.toolbar using == and get the same answer for the life of the process.
        toolbar = 2131365325;
        tv_description = 2131365737;
        tv_est_amount = 2131365755;
        tv_est_title = 2131365756;
        tv_payment_status = 2131365826;
        tv_redirect = 2131365880;
        tv_title = 2131365945;
        tv_total = 2131365949;
        // After this last assignment, every field declared without an initializer holds its
        // literal, and being final, none can be changed later.
        web_view = 2131366821;
    }
}

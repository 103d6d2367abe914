/*
 * Holds a fixed table of int identifiers, one per named style, theme, text appearance or widget
 * style, for other code to read as StyleIds.Name. Nothing here computes, changes or looks up
 * values at run time, and there is no method or mutable state. Most fields get a literal at their
 * declaration, which makes them constant variables that the compiler copies into every class
 * reading them. Four fields are blank finals filled in by the static block at the end, so reads of
 * those four go to this class at run time and the first such read runs that block. Declaration
 * order is mostly by name and does not always match numeric order.
 */
package unnamed;

/**
 * All members are static, so the class carries no per-instance data. Final stops subclasses, which
 * could otherwise declare static fields with the same names that hide these for code going through
 * the subclass.
 */
public final class StyleIds {
    /**
     * Each field below that has a literal initializer is a compile-time constant: a caller
     * compiled against it holds the number itself, not a reference to this field. Changing a value
     * here therefore needs callers recompiled to see it. All values are positive and fit in int;
     * the largest, 2132018493, sits 15465154 below Integer.MAX_VALUE (2147483647), and a literal
     * above that limit would not compile as int.
     */
    public static final int AlertDialog_AppCompat = 2132017153;
    public static final int AlertDialog_AppCompat_Light = 2132017154;
    public static final int Animation_AppCompat_Dialog = 2132017156;
    public static final int Animation_AppCompat_DropDownUp = 2132017157;
    public static final int Animation_AppCompat_Tooltip = 2132017158;
    /**
     * Values are not contiguous across groups: the previous field holds 2132017158 and this one
     * 2132017167, with nothing here for the eight numbers between. Adding or subtracting from one
     * identifier to reach a neighbouring style is not backed by this table.
     */
    public static final int Base_AlertDialog_AppCompat = 2132017167;
    public static final int Base_AlertDialog_AppCompat_Light = 2132017168;
    public static final int Base_Animation_AppCompat_Dialog = 2132017169;
    public static final int Base_Animation_AppCompat_DropDownUp = 2132017170;
    public static final int Base_Animation_AppCompat_Tooltip = 2132017171;
    public static final int Base_CardView = 2132017172;
    /**
     * Here the larger value, 2132017174, comes before 2132017173. Declaration follows character
     * order of the names, and after the shared "Base_DialogWindowTitle" the next characters are
     * 'B' (66) and '_' (95), so "Background" sorts first even though its number is higher.
     */
    public static final int Base_DialogWindowTitleBackground_AppCompat = 2132017174;
    public static final int Base_DialogWindowTitle_AppCompat = 2132017173;
    /**
     * From here the text-appearance run climbs by one per field, 2132017178 through 2132017205.
     * Between the previous field (2132017174) and this one, 2132017175 to 2132017177 are absent.
     */
    public static final int Base_TextAppearance_AppCompat = 2132017178;
    public static final int Base_TextAppearance_AppCompat_Body1 = 2132017179;
    public static final int Base_TextAppearance_AppCompat_Body2 = 2132017180;
    public static final int Base_TextAppearance_AppCompat_Button = 2132017181;
    public static final int Base_TextAppearance_AppCompat_Caption = 2132017182;
    public static final int Base_TextAppearance_AppCompat_Display1 = 2132017183;
    public static final int Base_TextAppearance_AppCompat_Display2 = 2132017184;
    public static final int Base_TextAppearance_AppCompat_Display3 = 2132017185;
    public static final int Base_TextAppearance_AppCompat_Display4 = 2132017186;
    public static final int Base_TextAppearance_AppCompat_Headline = 2132017187;
    public static final int Base_TextAppearance_AppCompat_Inverse = 2132017188;
    public static final int Base_TextAppearance_AppCompat_Large = 2132017189;
    public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2132017190;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2132017191;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2132017192;
    public static final int Base_TextAppearance_AppCompat_Medium = 2132017193;
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2132017194;
    public static final int Base_TextAppearance_AppCompat_Menu = 2132017195;
    public static final int Base_TextAppearance_AppCompat_SearchResult = 2132017196;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2132017197;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2132017198;
    public static final int Base_TextAppearance_AppCompat_Small = 2132017199;
    public static final int Base_TextAppearance_AppCompat_Small_Inverse = 2132017200;
    public static final int Base_TextAppearance_AppCompat_Subhead = 2132017201;
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 2132017202;
    public static final int Base_TextAppearance_AppCompat_Title = 2132017203;
    public static final int Base_TextAppearance_AppCompat_Title_Inverse = 2132017204;
    public static final int Base_TextAppearance_AppCompat_Tooltip = 2132017205;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2132017206;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2132017207;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2132017208;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2132017209;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2132017210;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2132017211;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2132017212;
    public static final int Base_TextAppearance_AppCompat_Widget_Button = 2132017213;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2132017214;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 2132017215;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 2132017216;
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2132017217;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 2132017218;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2132017219;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2132017220;
    public static final int Base_TextAppearance_AppCompat_Widget_Switch = 2132017221;
    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2132017222;
    /**
     * The run jumps from 2132017222 to 2132017227 at this field; 2132017223 to 2132017226 do not
     * appear anywhere in the class.
     */
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2132017227;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2132017228;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2132017229;
    /**
     * These overlay fields are listed before the plain theme fields even though their values
     * (2132017272 to 2132017278) are higher than the theme values that follow (from 2132017230).
     * After "Base_Theme", 'O' (79) sorts before '_' (95), so "ThemeOverlay" names come first.
     */
    public static final int Base_ThemeOverlay_AppCompat = 2132017272;
    public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2132017273;
    public static final int Base_ThemeOverlay_AppCompat_Dark = 2132017274;
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2132017275;
    public static final int Base_ThemeOverlay_AppCompat_Dialog = 2132017276;
    public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 2132017277;
    public static final int Base_ThemeOverlay_AppCompat_Light = 2132017278;
    /**
     * The theme values resume at 2132017230 and count upward, but the next fields are not in
     * numeric order; see the DialogWhenLarge entries.
     */
    public static final int Base_Theme_AppCompat = 2132017230;
    public static final int Base_Theme_AppCompat_CompactMenu = 2132017231;
    public static final int Base_Theme_AppCompat_Dialog = 2132017232;
    /**
     * Declared between Dialog (2132017232) and Dialog_Alert (2132017233) yet holding 2132017236,
     * the value after Dialog_MinWidth (2132017235). After "Dialog", 'W' (87) sorts before '_'
     * (95), which puts "DialogWhenLarge" ahead of every "Dialog_" name.
     */
    public static final int Base_Theme_AppCompat_DialogWhenLarge = 2132017236;
    public static final int Base_Theme_AppCompat_Dialog_Alert = 2132017233;
    public static final int Base_Theme_AppCompat_Dialog_FixedSize = 2132017234;
    public static final int Base_Theme_AppCompat_Dialog_MinWidth = 2132017235;
    public static final int Base_Theme_AppCompat_Light = 2132017237;
    public static final int Base_Theme_AppCompat_Light_DarkActionBar = 2132017238;
    public static final int Base_Theme_AppCompat_Light_Dialog = 2132017239;
    /**
     * Same ordering as the dark set: 2132017243 is declared before the Light Dialog_Alert,
     * Dialog_FixedSize and Dialog_MinWidth values 2132017240 to 2132017242.
     */
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 2132017243;
    public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 2132017240;
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2132017241;
    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2132017242;
    /**
     * As with the unversioned set, the overlay (2132017317) is listed ahead of the theme fields
     * 2132017309 to 2132017312, because 'O' sorts before '_'.
     */
    public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 2132017317;
    public static final int Base_V21_Theme_AppCompat = 2132017309;
    public static final int Base_V21_Theme_AppCompat_Dialog = 2132017310;
    public static final int Base_V21_Theme_AppCompat_Light = 2132017311;
    public static final int Base_V21_Theme_AppCompat_Light_Dialog = 2132017312;
    /**
     * The versioned groups climb in value in the order shown: 2132017320 here, 2132017322 for the
     * next pair, 2132017328 after that.
     */
    public static final int Base_V22_Theme_AppCompat = 2132017320;
    public static final int Base_V22_Theme_AppCompat_Light = 2132017321;
    public static final int Base_V23_Theme_AppCompat = 2132017322;
    public static final int Base_V23_Theme_AppCompat_Light = 2132017323;
    public static final int Base_V26_Theme_AppCompat = 2132017328;
    public static final int Base_V26_Theme_AppCompat_Light = 2132017329;
    public static final int Base_V26_Widget_AppCompat_Toolbar = 2132017330;
    public static final int Base_V28_Theme_AppCompat = 2132017331;
    public static final int Base_V28_Theme_AppCompat_Light = 2132017332;
    /**
     * The "V7" names follow the "V28" names because the comparison is character by character: '2'
     * sorts before '7', so "V28" comes first although 7 is the smaller number. Values still rise
     * here, 2132017333 to 2132017340.
     */
    public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 2132017337;
    public static final int Base_V7_Theme_AppCompat = 2132017333;
    public static final int Base_V7_Theme_AppCompat_Dialog = 2132017334;
    public static final int Base_V7_Theme_AppCompat_Light = 2132017335;
    public static final int Base_V7_Theme_AppCompat_Light_Dialog = 2132017336;
    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 2132017338;
    public static final int Base_V7_Widget_AppCompat_EditText = 2132017339;
    public static final int Base_V7_Widget_AppCompat_Toolbar = 2132017340;
    /**
     * The widget run starts at 2132017341 and rises by one per field through 2132017365, apart
     * from the ButtonBar entries.
     */
    public static final int Base_Widget_AppCompat_ActionBar = 2132017341;
    public static final int Base_Widget_AppCompat_ActionBar_Solid = 2132017342;
    public static final int Base_Widget_AppCompat_ActionBar_TabBar = 2132017343;
    public static final int Base_Widget_AppCompat_ActionBar_TabText = 2132017344;
    public static final int Base_Widget_AppCompat_ActionBar_TabView = 2132017345;
    public static final int Base_Widget_AppCompat_ActionButton = 2132017346;
    public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 2132017347;
    public static final int Base_Widget_AppCompat_ActionButton_Overflow = 2132017348;
    public static final int Base_Widget_AppCompat_ActionMode = 2132017349;
    public static final int Base_Widget_AppCompat_ActivityChooserView = 2132017350;
    public static final int Base_Widget_AppCompat_AutoCompleteTextView = 2132017351;
    public static final int Base_Widget_AppCompat_Button = 2132017352;
    /**
     * ButtonBar (2132017358) and ButtonBar_AlertDialog (2132017359) are declared before
     * Button_Borderless (2132017353). After "Button", 'B' (66) sorts ahead of '_' (95), so the
     * Button_ variants with smaller values come after.
     */
    public static final int Base_Widget_AppCompat_ButtonBar = 2132017358;
    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 2132017359;
    public static final int Base_Widget_AppCompat_Button_Borderless = 2132017353;
    public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 2132017354;
    public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 2132017355;
    public static final int Base_Widget_AppCompat_Button_Colored = 2132017356;
    public static final int Base_Widget_AppCompat_Button_Small = 2132017357;
    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 2132017360;
    public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 2132017361;
    public static final int Base_Widget_AppCompat_CompoundButton_Switch = 2132017362;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle = 2132017363;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 2132017364;
    public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 2132017365;
    public static final int Base_Widget_AppCompat_EditText = 2132017366;
    public static final int Base_Widget_AppCompat_ImageButton = 2132017367;
    public static final int Base_Widget_AppCompat_Light_ActionBar = 2132017368;
    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 2132017369;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2132017370;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 2132017371;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2132017372;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 2132017373;
    public static final int Base_Widget_AppCompat_Light_PopupMenu = 2132017374;
    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2132017375;
    public static final int Base_Widget_AppCompat_ListMenuView = 2132017376;
    public static final int Base_Widget_AppCompat_ListPopupWindow = 2132017377;
    public static final int Base_Widget_AppCompat_ListView = 2132017378;
    public static final int Base_Widget_AppCompat_ListView_DropDown = 2132017379;
    public static final int Base_Widget_AppCompat_ListView_Menu = 2132017380;
    public static final int Base_Widget_AppCompat_PopupMenu = 2132017381;
    public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 2132017382;
    public static final int Base_Widget_AppCompat_PopupWindow = 2132017383;
    public static final int Base_Widget_AppCompat_ProgressBar = 2132017384;
    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 2132017385;
    public static final int Base_Widget_AppCompat_RatingBar = 2132017386;
    public static final int Base_Widget_AppCompat_RatingBar_Indicator = 2132017387;
    public static final int Base_Widget_AppCompat_RatingBar_Small = 2132017388;
    public static final int Base_Widget_AppCompat_SearchView = 2132017389;
    public static final int Base_Widget_AppCompat_SearchView_ActionBar = 2132017390;
    public static final int Base_Widget_AppCompat_SeekBar = 2132017391;
    public static final int Base_Widget_AppCompat_SeekBar_Discrete = 2132017392;
    public static final int Base_Widget_AppCompat_Spinner = 2132017393;
    public static final int Base_Widget_AppCompat_Spinner_Underlined = 2132017394;
    /**
     * The value steps from 2132017394 to 2132017396; 2132017395 is not declared here.
     */
    public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 2132017396;
    public static final int Base_Widget_AppCompat_Toolbar = 2132017397;
    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2132017398;
    /**
     * A gap follows the widget run: 2132017398 is the last Base_ value and this group starts at
     * 2132017449.
     */
    public static final int CardView = 2132017449;
    public static final int CardView_Dark = 2132017450;
    public static final int CardView_Light = 2132017451;
    /**
     * Values 2132017556 and 2132017557; the next field holds 2132017559, so 2132017558 is absent.
     */
    public static final int OtpWidget = 2132017556;
    public static final int OtpWidget_OtpView = 2132017557;
    /**
     * From here through the last field before the Platform group the values rise by exactly one
     * per declaration, 2132017559 to 2132017673. That is 115 fields and 115 values, counting the
     * four fields whose values are set in the static block. In this stretch, name order and
     * numeric order agree.
     */
    public static final int PaymentBaseTextStyle = 2132017559;
    public static final int PaymentButtonStyle = 2132017560;
    public static final int PaymentTextDescriptionStyle = 2132017561;
    public static final int PaymentTextDescriptionStyle_Light = 2132017562;
    public static final int PaymentTextDescriptionStyle_Light_Lowercase = 2132017563;
    public static final int PaymentTextDescriptionStyle_Light_Lowercase_Text10 = 2132017564;
    public static final int PaymentTextDescriptionStyle_Light_Lowercase_Text11 = 2132017565;
    public static final int PaymentTextDescriptionStyle_Light_Lowercase_Text14 = 2132017566;
    public static final int PaymentTextDescriptionStyle_Light_Lowercase_Text16 = 2132017567;
    public static final int PaymentTextDescriptionStyle_Light_Lowercase_Text18 = 2132017568;
    public static final int PaymentTextDescriptionStyle_Light_Text11 = 2132017569;
    public static final int PaymentTextDescriptionStyle_Lowercase = 2132017570;
    public static final int PaymentTextDescriptionStyle_Lowercase_Text11 = 2132017571;
    public static final int PaymentTextDescriptionStyle_Lowercase_Text14 = 2132017572;
    public static final int PaymentTextDescriptionStyle_Lowercase_Text16 = 2132017573;
    public static final int PaymentTextDescriptionStyle_Lowercase_Text18 = 2132017574;
    public static final int PaymentTextDescriptionStyle_Lowercase_Text20 = 2132017575;
    public static final int PaymentTextDescriptionStyle_Main = 2132017576;
    public static final int PaymentTextDescriptionStyle_Main_Lowercase = 2132017577;
    public static final int PaymentTextDescriptionStyle_Main_Lowercase_Text18 = 2132017578;
    public static final int PaymentTextDescriptionStyle_Main_Text18 = 2132017579;
    public static final int PaymentTextDescriptionStyle_Text10 = 2132017580;
    public static final int PaymentTextDescriptionStyle_Text14 = 2132017581;
    public static final int PaymentTextDescriptionStyle_Text16 = 2132017582;
    public static final int PaymentTextDescriptionStyle_Text18 = 2132017583;
    public static final int PaymentTextDescriptionStyle_White = 2132017584;
    public static final int PaymentTextDescriptionStyle_White_Lowercase = 2132017585;
    public static final int PaymentTextDescriptionStyle_White_Lowercase_Text16 = 2132017586;
    public static final int PaymentTextItalicStyle = 2132017587;
    public static final int PaymentTextItalicStyle_Lighter = 2132017588;
    public static final int PaymentTextItalicStyle_Lighter_Lowercase = 2132017589;
    public static final int PaymentTextItalicStyle_Lighter_Lowercase_Text12 = 2132017590;
    /**
     * A blank final: it gets 2132017591 in the static block below, which fits between its
     * neighbours 2132017590 and 2132017592. Because it has no initializer here it is not a
     * constant variable, so it cannot be a switch case label or an annotation element value.
     * Reading it loads the field from this class at run time.
     */
    public static final int PaymentTextItalicStyle_Lighter_Lowercase_Text14;
    public static final int PaymentTextItalicStyle_Lighter_Text14 = 2132017592;
    /**
     * Subtitle names take 2132017593 to 2132017622 and the title names after them 2132017623 to
     * 2132017652, with no gaps.
     */
    public static final int PaymentTextSubtitleStyle = 2132017593;
    public static final int PaymentTextSubtitleStyle_HighLight = 2132017594;
    public static final int PaymentTextSubtitleStyle_HighLight_Lowercase = 2132017595;
    public static final int PaymentTextSubtitleStyle_HighLight_Lowercase_Text18 = 2132017596;
    public static final int PaymentTextSubtitleStyle_HighLight_Text18 = 2132017597;
    public static final int PaymentTextSubtitleStyle_Light = 2132017598;
    public static final int PaymentTextSubtitleStyle_Light_Lowercase = 2132017599;
    public static final int PaymentTextSubtitleStyle_Light_Lowercase_Text14 = 2132017600;
    public static final int PaymentTextSubtitleStyle_Light_Lowercase_Text16 = 2132017601;
    public static final int PaymentTextSubtitleStyle_Light_Lowercase_Text18 = 2132017602;
    public static final int PaymentTextSubtitleStyle_Light_Text10 = 2132017603;
    public static final int PaymentTextSubtitleStyle_Lowercase = 2132017604;
    public static final int PaymentTextSubtitleStyle_Lowercase_Text14 = 2132017605;
    public static final int PaymentTextSubtitleStyle_Lowercase_Text16 = 2132017606;
    public static final int PaymentTextSubtitleStyle_Lowercase_Text18 = 2132017607;
    public static final int PaymentTextSubtitleStyle_Main = 2132017608;
    public static final int PaymentTextSubtitleStyle_Main_Lowercase = 2132017609;
    public static final int PaymentTextSubtitleStyle_Main_Lowercase_Text16 = 2132017610;
    public static final int PaymentTextSubtitleStyle_Main_Lowercase_Text18 = 2132017611;
    public static final int PaymentTextSubtitleStyle_Main_Lowercase_Text20 = 2132017612;
    public static final int PaymentTextSubtitleStyle_Main_Lowercase_Text32 = 2132017613;
    public static final int PaymentTextSubtitleStyle_Main_Text14 = 2132017614;
    public static final int PaymentTextSubtitleStyle_Main_Text18 = 2132017615;
    public static final int PaymentTextSubtitleStyle_Text14 = 2132017616;
    public static final int PaymentTextSubtitleStyle_Text16 = 2132017617;
    public static final int PaymentTextSubtitleStyle_Text18 = 2132017618;
    public static final int PaymentTextSubtitleStyle_White = 2132017619;
    public static final int PaymentTextSubtitleStyle_White_Lowercase = 2132017620;
    public static final int PaymentTextSubtitleStyle_White_Lowercase_Text32 = 2132017621;
    public static final int PaymentTextSubtitleStyle_White_Text18 = 2132017622;
    public static final int PaymentTextTitleStyle = 2132017623;
    public static final int PaymentTextTitleStyle_HighLight = 2132017624;
    public static final int PaymentTextTitleStyle_HighLight_Lowercase = 2132017625;
    public static final int PaymentTextTitleStyle_HighLight_Lowercase_Text18 = 2132017626;
    public static final int PaymentTextTitleStyle_HighLight_Text18 = 2132017627;
    public static final int PaymentTextTitleStyle_Light = 2132017628;
    public static final int PaymentTextTitleStyle_Light_Lowercase = 2132017629;
    public static final int PaymentTextTitleStyle_Light_Text10 = 2132017630;
    public static final int PaymentTextTitleStyle_Lowercase = 2132017631;
    public static final int PaymentTextTitleStyle_Lowercase_Text14 = 2132017632;
    public static final int PaymentTextTitleStyle_Lowercase_Text16 = 2132017633;
    public static final int PaymentTextTitleStyle_Lowercase_Text18 = 2132017634;
    public static final int PaymentTextTitleStyle_Lowercase_Text28 = 2132017635;
    public static final int PaymentTextTitleStyle_Main = 2132017636;
    public static final int PaymentTextTitleStyle_Main_Lowercase = 2132017637;
    public static final int PaymentTextTitleStyle_Main_Lowercase_Text14 = 2132017638;
    public static final int PaymentTextTitleStyle_Main_Lowercase_Text16 = 2132017639;
    public static final int PaymentTextTitleStyle_Main_Lowercase_Text18 = 2132017640;
    public static final int PaymentTextTitleStyle_Main_Lowercase_Text20 = 2132017641;
    public static final int PaymentTextTitleStyle_Main_Lowercase_Text32 = 2132017642;
    public static final int PaymentTextTitleStyle_Main_Text14 = 2132017643;
    public static final int PaymentTextTitleStyle_Main_Text16 = 2132017644;
    public static final int PaymentTextTitleStyle_Main_Text18 = 2132017645;
    public static final int PaymentTextTitleStyle_Main_Text20 = 2132017646;
    public static final int PaymentTextTitleStyle_Text14 = 2132017647;
    public static final int PaymentTextTitleStyle_Text18 = 2132017648;
    public static final int PaymentTextTitleStyle_Text20 = 2132017649;
    public static final int PaymentTextTitleStyle_White = 2132017650;
    public static final int PaymentTextTitleStyle_White_Lowercase = 2132017651;
    public static final int PaymentTextTitleStyle_White_Lowercase_Text32 = 2132017652;
    /**
     * The two toolbar fields, 2132017653 and 2132017654, close the Payment-prefixed names; the
     * next value, 2132017655, belongs to a field assigned in the static block.
     */
    public static final int PaymentToolbarSubtitleStyle = 2132017653;
    public static final int PaymentToolbarTitleStyle = 2132017654;
    /**
     * Blank final set to 2132017655 in the static block, the next value after
     * PaymentToolbarTitleStyle (2132017654). The same limits apply as for the other field set
     * there: no switch label use, and each read goes through this class.
     */
    public static final int WellarenAlertDialogStyle;
    public static final int WellarenBankIconStyle = 2132017656;
    /**
     * Blank final that gets 2132017657 in the static block, the value between 2132017656 and
     * 2132017658 on either side.
     */
    public static final int WellarenDialogTheme;
    public static final int WellarenEditTextStyle = 2132017658;
    public static final int WellarenLayoutCardStyle = 2132017659;
    public static final int WellarenLayoutTextConfirmStyle = 2132017660;
    public static final int WellarenLayoutTextPaymentCodeStyle = 2132017661;
    public static final int WellarenLinePaymentCodeStyle = 2132017662;
    /**
     * Blank final assigned 2132017663 in the static block, between 2132017662 and 2132017664.
     */
    public static final int WellarenSdkTheme;
    public static final int WellarenTextCardHeaderStyle = 2132017664;
    public static final int WellarenTextConfirmContentStyle = 2132017665;
    public static final int WellarenTextConfirmTitleStyle = 2132017666;
    public static final int WellarenTextErrorStyle = 2132017667;
    public static final int WellarenTextInputTitleStyle = 2132017668;
    public static final int WellarenTextPaymentCodeContentStyle = 2132017669;
    public static final int WellarenTextPaymentCodeHeaderStyle = 2132017670;
    public static final int WellarenTextPaymentCodeMessageStyle = 2132017671;
    public static final int WellarenTextPaymentCodeMessageStyle2 = 2132017672;
    public static final int WellarenTextPaymentCodeTitleStyle = 2132017673;
    /**
     * These come after the W-prefixed names even though 'P' sorts before 'W', so the listing is
     * not purely by name across groups. The values do keep rising, with a gap from 2132017673 up
     * to 2132017680.
     */
    public static final int Platform_AppCompat = 2132017680;
    public static final int Platform_AppCompat_Light = 2132017681;
    public static final int Platform_ThemeOverlay_AppCompat = 2132017686;
    public static final int Platform_ThemeOverlay_AppCompat_Dark = 2132017687;
    public static final int Platform_ThemeOverlay_AppCompat_Light = 2132017688;
    public static final int Platform_V21_AppCompat = 2132017689;
    public static final int Platform_V21_AppCompat_Light = 2132017690;
    public static final int Platform_V25_AppCompat = 2132017691;
    public static final int Platform_V25_AppCompat_Light = 2132017692;
    public static final int Platform_Widget_AppCompat_Spinner = 2132017693;
    /**
     * The overlay run starts at 2132017702, after Platform_Widget_AppCompat_Spinner at 2132017693.
     */
    public static final int RtlOverlay_DialogWindowTitle_AppCompat = 2132017702;
    public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2132017703;
    public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2132017704;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2132017705;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2132017706;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 2132017707;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 2132017708;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2132017709;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 2132017710;
    /**
     * SearchView_MagIcon holds 2132017716 yet is declared before the Search_DropDown values
     * 2132017711 to 2132017715. After "Search", 'V' (86) sorts before '_' (95).
     */
    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2132017716;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2132017711;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2132017712;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2132017713;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2132017714;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2132017715;
    /**
     * These two continue straight on from the overlay values, at 2132017717 and 2132017718.
     */
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 2132017717;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 2132017718;
    /**
     * The next block starts at 2132017778, a gap of 60 from 2132017718. From here it rises by one
     * through 2132017825.
     */
    public static final int TextAppearance_AppCompat = 2132017778;
    public static final int TextAppearance_AppCompat_Body1 = 2132017779;
    public static final int TextAppearance_AppCompat_Body2 = 2132017780;
    public static final int TextAppearance_AppCompat_Button = 2132017781;
    public static final int TextAppearance_AppCompat_Caption = 2132017782;
    public static final int TextAppearance_AppCompat_Display1 = 2132017783;
    public static final int TextAppearance_AppCompat_Display2 = 2132017784;
    public static final int TextAppearance_AppCompat_Display3 = 2132017785;
    public static final int TextAppearance_AppCompat_Display4 = 2132017786;
    public static final int TextAppearance_AppCompat_Headline = 2132017787;
    public static final int TextAppearance_AppCompat_Inverse = 2132017788;
    public static final int TextAppearance_AppCompat_Large = 2132017789;
    public static final int TextAppearance_AppCompat_Large_Inverse = 2132017790;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2132017791;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2132017792;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2132017793;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2132017794;
    public static final int TextAppearance_AppCompat_Medium = 2132017795;
    public static final int TextAppearance_AppCompat_Medium_Inverse = 2132017796;
    public static final int TextAppearance_AppCompat_Menu = 2132017797;
    public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2132017798;
    public static final int TextAppearance_AppCompat_SearchResult_Title = 2132017799;
    public static final int TextAppearance_AppCompat_Small = 2132017800;
    public static final int TextAppearance_AppCompat_Small_Inverse = 2132017801;
    public static final int TextAppearance_AppCompat_Subhead = 2132017802;
    public static final int TextAppearance_AppCompat_Subhead_Inverse = 2132017803;
    public static final int TextAppearance_AppCompat_Title = 2132017804;
    public static final int TextAppearance_AppCompat_Title_Inverse = 2132017805;
    public static final int TextAppearance_AppCompat_Tooltip = 2132017806;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2132017807;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2132017808;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2132017809;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2132017810;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2132017811;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2132017812;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2132017813;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2132017814;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2132017815;
    public static final int TextAppearance_AppCompat_Widget_Button = 2132017816;
    public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2132017817;
    public static final int TextAppearance_AppCompat_Widget_Button_Colored = 2132017818;
    public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 2132017819;
    public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2132017820;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 2132017821;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2132017822;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2132017823;
    public static final int TextAppearance_AppCompat_Widget_Switch = 2132017824;
    public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2132017825;
    /**
     * These five are not consecutive: 2132017829, 2132017830, 2132017832, 2132017835 and
     * 2132017837. Values such as 2132017831 or 2132017833 are not declared here.
     */
    public static final int TextAppearance_Compat_Notification = 2132017829;
    public static final int TextAppearance_Compat_Notification_Info = 2132017830;
    public static final int TextAppearance_Compat_Notification_Line2 = 2132017832;
    public static final int TextAppearance_Compat_Notification_Time = 2132017835;
    public static final int TextAppearance_Compat_Notification_Title = 2132017837;
    /**
     * Three values, 2132017901 to 2132017903, after a gap from 2132017837.
     */
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2132017901;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2132017902;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 2132017903;
    /**
     * These overlay fields are declared before the Theme_ fields but hold larger values
     * (2132018016 to 2132018024 against 2132017909 to 2132017930), the same 'O' before '_'
     * ordering as in the Base_ section.
     */
    public static final int ThemeOverlay_AppCompat = 2132018016;
    public static final int ThemeOverlay_AppCompat_ActionBar = 2132018017;
    public static final int ThemeOverlay_AppCompat_Dark = 2132018018;
    public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 2132018019;
    /**
     * The value skips from 2132018019 to 2132018022; 2132018020 and 2132018021 are absent.
     */
    public static final int ThemeOverlay_AppCompat_Dialog = 2132018022;
    public static final int ThemeOverlay_AppCompat_Dialog_Alert = 2132018023;
    public static final int ThemeOverlay_AppCompat_Light = 2132018024;
    public static final int Theme_AppCompat = 2132017909;
    public static final int Theme_AppCompat_CompactMenu = 2132017910;
    public static final int Theme_AppCompat_DayNight = 2132017911;
    public static final int Theme_AppCompat_DayNight_DarkActionBar = 2132017912;
    public static final int Theme_AppCompat_DayNight_Dialog = 2132017913;
    /**
     * As in the Base_ themes, DialogWhenLarge (2132017916) is listed before Dialog_Alert
     * (2132017914) and Dialog_MinWidth (2132017915), because 'W' sorts before '_'.
     */
    public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 2132017916;
    public static final int Theme_AppCompat_DayNight_Dialog_Alert = 2132017914;
    public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 2132017915;
    public static final int Theme_AppCompat_DayNight_NoActionBar = 2132017917;
    public static final int Theme_AppCompat_Dialog = 2132017918;
    /**
     * 2132017921 is declared ahead of 2132017919 and 2132017920 for the same reason.
     * Theme_AppCompat_Light (2132017923) follows after 2132017922 is skipped.
     */
    public static final int Theme_AppCompat_DialogWhenLarge = 2132017921;
    public static final int Theme_AppCompat_Dialog_Alert = 2132017919;
    public static final int Theme_AppCompat_Dialog_MinWidth = 2132017920;
    public static final int Theme_AppCompat_Light = 2132017923;
    public static final int Theme_AppCompat_Light_DarkActionBar = 2132017924;
    public static final int Theme_AppCompat_Light_Dialog = 2132017925;
    public static final int Theme_AppCompat_Light_DialogWhenLarge = 2132017928;
    public static final int Theme_AppCompat_Light_Dialog_Alert = 2132017926;
    public static final int Theme_AppCompat_Light_Dialog_MinWidth = 2132017927;
    public static final int Theme_AppCompat_Light_NoActionBar = 2132017929;
    public static final int Theme_AppCompat_NoActionBar = 2132017930;
    /**
     * The unprefixed widget run begins at 2132018132 and rises by one per field, apart from the
     * ButtonBar reorder and one skipped value near the end.
     */
    public static final int Widget_AppCompat_ActionBar = 2132018132;
    public static final int Widget_AppCompat_ActionBar_Solid = 2132018133;
    public static final int Widget_AppCompat_ActionBar_TabBar = 2132018134;
    public static final int Widget_AppCompat_ActionBar_TabText = 2132018135;
    public static final int Widget_AppCompat_ActionBar_TabView = 2132018136;
    public static final int Widget_AppCompat_ActionButton = 2132018137;
    public static final int Widget_AppCompat_ActionButton_CloseMode = 2132018138;
    public static final int Widget_AppCompat_ActionButton_Overflow = 2132018139;
    public static final int Widget_AppCompat_ActionMode = 2132018140;
    public static final int Widget_AppCompat_ActivityChooserView = 2132018141;
    public static final int Widget_AppCompat_AutoCompleteTextView = 2132018142;
    public static final int Widget_AppCompat_Button = 2132018143;
    /**
     * ButtonBar (2132018149) precedes Button_Borderless (2132018144), since 'B' sorts before '_'
     * after "Button".
     */
    public static final int Widget_AppCompat_ButtonBar = 2132018149;
    public static final int Widget_AppCompat_ButtonBar_AlertDialog = 2132018150;
    public static final int Widget_AppCompat_Button_Borderless = 2132018144;
    public static final int Widget_AppCompat_Button_Borderless_Colored = 2132018145;
    public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 2132018146;
    public static final int Widget_AppCompat_Button_Colored = 2132018147;
    public static final int Widget_AppCompat_Button_Small = 2132018148;
    public static final int Widget_AppCompat_CompoundButton_CheckBox = 2132018151;
    public static final int Widget_AppCompat_CompoundButton_RadioButton = 2132018152;
    public static final int Widget_AppCompat_CompoundButton_Switch = 2132018153;
    public static final int Widget_AppCompat_DrawerArrowToggle = 2132018154;
    public static final int Widget_AppCompat_DropDownItem_Spinner = 2132018155;
    public static final int Widget_AppCompat_EditText = 2132018156;
    public static final int Widget_AppCompat_ImageButton = 2132018157;
    public static final int Widget_AppCompat_Light_ActionBar = 2132018158;
    public static final int Widget_AppCompat_Light_ActionBar_Solid = 2132018159;
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2132018160;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2132018161;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2132018162;
    public static final int Widget_AppCompat_Light_ActionBar_TabText = 2132018163;
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2132018164;
    public static final int Widget_AppCompat_Light_ActionBar_TabView = 2132018165;
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2132018166;
    public static final int Widget_AppCompat_Light_ActionButton = 2132018167;
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2132018168;
    public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2132018169;
    public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2132018170;
    public static final int Widget_AppCompat_Light_ActivityChooserView = 2132018171;
    public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2132018172;
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2132018173;
    public static final int Widget_AppCompat_Light_ListPopupWindow = 2132018174;
    public static final int Widget_AppCompat_Light_ListView_DropDown = 2132018175;
    public static final int Widget_AppCompat_Light_PopupMenu = 2132018176;
    public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 2132018177;
    public static final int Widget_AppCompat_Light_SearchView = 2132018178;
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2132018179;
    public static final int Widget_AppCompat_ListMenuView = 2132018180;
    public static final int Widget_AppCompat_ListPopupWindow = 2132018181;
    public static final int Widget_AppCompat_ListView = 2132018182;
    public static final int Widget_AppCompat_ListView_DropDown = 2132018183;
    public static final int Widget_AppCompat_ListView_Menu = 2132018184;
    public static final int Widget_AppCompat_PopupMenu = 2132018185;
    public static final int Widget_AppCompat_PopupMenu_Overflow = 2132018186;
    public static final int Widget_AppCompat_PopupWindow = 2132018187;
    public static final int Widget_AppCompat_ProgressBar = 2132018188;
    public static final int Widget_AppCompat_ProgressBar_Horizontal = 2132018189;
    public static final int Widget_AppCompat_RatingBar = 2132018190;
    public static final int Widget_AppCompat_RatingBar_Indicator = 2132018191;
    public static final int Widget_AppCompat_RatingBar_Small = 2132018192;
    public static final int Widget_AppCompat_SearchView = 2132018193;
    public static final int Widget_AppCompat_SearchView_ActionBar = 2132018194;
    public static final int Widget_AppCompat_SeekBar = 2132018195;
    public static final int Widget_AppCompat_SeekBar_Discrete = 2132018196;
    public static final int Widget_AppCompat_Spinner = 2132018197;
    public static final int Widget_AppCompat_Spinner_DropDown = 2132018198;
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2132018199;
    public static final int Widget_AppCompat_Spinner_Underlined = 2132018200;
    /**
     * The value goes from 2132018200 straight to 2132018202; 2132018201 is not declared.
     */
    public static final int Widget_AppCompat_TextView_SpinnerItem = 2132018202;
    public static final int Widget_AppCompat_Toolbar = 2132018203;
    public static final int Widget_AppCompat_Toolbar_Button_Navigation = 2132018204;
    /**
     * These take 2132018206 and 2132018207, one step past Toolbar_Button_Navigation (2132018204)
     * after skipping 2132018205.
     */
    public static final int Widget_Compat_NotificationActionContainer = 2132018206;
    public static final int Widget_Compat_NotificationActionText = 2132018207;
    /**
     * This is the largest value in the class, 2132018493, a jump of 286 past the previous field's
     * 2132018207.
     */
    public static final int Widget_Support_CoordinatorLayout = 2132018493;

    static {
        // The block runs once, when the class is first initialized, and gives each of the four
        // blank finals its only value. The compiler requires each of them to be assigned exactly
        // once here: dropping a line, or assigning one twice, fails to compile. Reading only the
        // literal-initialized fields does not initialize the class, since those reads become
        // literals in the caller. A read of any of these four does initialize it.
        PaymentTextItalicStyle_Lighter_Lowercase_Text14 = 2132017591;
        WellarenAlertDialogStyle = 2132017655;
        WellarenDialogTheme = 2132017657;
        // None of the four assignments reads another field, so their order within the block has no
        // effect on the values stored.
        WellarenSdkTheme = 2132017663;
    }
}

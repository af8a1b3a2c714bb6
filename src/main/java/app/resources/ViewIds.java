/*
 * Holds one flat table of named int constants as public static final fields of a single final
 * class, with no methods, no mutable state and no required call order. Other code reads a field by
 * name, for example ViewIds.btn_done. Each initializer is an int literal, so each field is a
 * compile-time constant that the Java compiler copies into the class that reads it. A changed
 * value therefore reaches a caller only when that caller is recompiled. The values are positive,
 * fit easily in an int, and climb down the listing apart from two entries near the ad group.
 */
package app.resources;

/**
 * Being final, the class cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but an instance carries nothing because every field is static. Because
 * the fields are constant expressions, they are legal as case labels in a switch. A switch over
 * two fields that share a value fails to compile with a duplicate label, so any new value must
 * stay distinct from every value listed here.
 */
public final class ViewIds {
    /**
     * The upper-case names are listed before the lower-case ones, and their values also come
     * first, starting at 2131296257. Callers that compare against these fields should always use
     * the field name rather than the literal, since the literal is copied into each compiled
     * caller and would silently disagree after an edit here.
     */
    public static final int BOTTOM_END = 2131296257;
    public static final int BOTTOM_START = 2131296258;
    /**
     * NO_DEBUG is 2131296263, five above BOTTOM_START at 2131296258, so the sequence has holes.
     * Code cannot step from one field to the next by adding one; for example, 2131296259 matches
     * no field in this class.
     */
    public static final int NO_DEBUG = 2131296263;
    public static final int SHOW_ALL = 2131296265;
    public static final int SHOW_PATH = 2131296266;
    public static final int SHOW_PROGRESS = 2131296267;
    public static final int TOP_END = 2131296269;
    public static final int TOP_START = 2131296270;
    /**
     * The lower-case names start here at 2131296271, one above TOP_START at 2131296270, so this
     * boundary has no gap between the two groups.
     */
    public static final int accelerate = 2131296271;
    public static final int accessibility_action_clickable_span = 2131296272;
    /**
     * Thirty-two fields, accessibility_custom_action_0 through accessibility_custom_action_31, are
     * listed in text order rather than numeric order, and their values rise in that text order.
     * The numeric suffix therefore does not map linearly to the value: _0 is 2131296273, _1 is
     * 2131296274, but _10 is 2131296275. Turning an index into one of these IDs needs an explicit
     * table built from the field names, not base plus index.
     */
    public static final int accessibility_custom_action_0 = 2131296273;
    public static final int accessibility_custom_action_1 = 2131296274;
    public static final int accessibility_custom_action_10 = 2131296275;
    public static final int accessibility_custom_action_11 = 2131296276;
    public static final int accessibility_custom_action_12 = 2131296277;
    public static final int accessibility_custom_action_13 = 2131296278;
    public static final int accessibility_custom_action_14 = 2131296279;
    public static final int accessibility_custom_action_15 = 2131296280;
    public static final int accessibility_custom_action_16 = 2131296281;
    public static final int accessibility_custom_action_17 = 2131296282;
    public static final int accessibility_custom_action_18 = 2131296283;
    public static final int accessibility_custom_action_19 = 2131296284;
    /**
     * accessibility_custom_action_2 is 2131296285, not 2131296275 as base _0 plus 2 would give.
     * That second value belongs to accessibility_custom_action_10 above, so arithmetic on the
     * suffix would silently select the wrong entry instead of failing.
     */
    public static final int accessibility_custom_action_2 = 2131296285;
    public static final int accessibility_custom_action_20 = 2131296286;
    public static final int accessibility_custom_action_21 = 2131296287;
    public static final int accessibility_custom_action_22 = 2131296288;
    public static final int accessibility_custom_action_23 = 2131296289;
    public static final int accessibility_custom_action_24 = 2131296290;
    public static final int accessibility_custom_action_25 = 2131296291;
    public static final int accessibility_custom_action_26 = 2131296292;
    public static final int accessibility_custom_action_27 = 2131296293;
    public static final int accessibility_custom_action_28 = 2131296294;
    public static final int accessibility_custom_action_29 = 2131296295;
    public static final int accessibility_custom_action_3 = 2131296296;
    public static final int accessibility_custom_action_30 = 2131296297;
    public static final int accessibility_custom_action_31 = 2131296298;
    /**
     * Suffixes 4 to 9 come last in text order, so accessibility_custom_action_9 holds the top
     * value of the group, 2131296304. Code that loops over the group by value would visit the
     * suffixes in the order 0, 1, 10 to 19, 2, 20 to 29, 3, 30, 31, 4 and so on.
     */
    public static final int accessibility_custom_action_4 = 2131296299;
    public static final int accessibility_custom_action_5 = 2131296300;
    public static final int accessibility_custom_action_6 = 2131296301;
    public static final int accessibility_custom_action_7 = 2131296302;
    public static final int accessibility_custom_action_8 = 2131296303;
    public static final int accessibility_custom_action_9 = 2131296304;
    /**
     * action0, actionText and action_text are three separate fields with values 2131296305,
     * 2131296306 and 2131296324. Names that differ only by case or underscore do not share a
     * value, so each reference must use the exact spelling it was written against.
     */
    public static final int action0 = 2131296305;
    public static final int actionText = 2131296306;
    public static final int action_bar = 2131296307;
    public static final int action_bar_activity_content = 2131296308;
    public static final int action_bar_container = 2131296309;
    public static final int action_bar_root = 2131296310;
    public static final int action_bar_spinner = 2131296311;
    public static final int action_bar_subtitle = 2131296312;
    public static final int action_bar_title = 2131296313;
    public static final int action_container = 2131296314;
    public static final int action_context_bar = 2131296315;
    public static final int action_divider = 2131296316;
    public static final int action_image = 2131296317;
    public static final int action_menu_divider = 2131296318;
    public static final int action_menu_presenter = 2131296319;
    public static final int action_mode_bar = 2131296320;
    public static final int action_mode_bar_stub = 2131296321;
    public static final int action_mode_close_button = 2131296322;
    /**
     * action_text is 2131296324, while action_mode_close_button just above is 2131296322. The
     * skipped value 2131296323 matches no field here.
     */
    public static final int action_text = 2131296324;
    public static final int actions = 2131296325;
    public static final int activity_chooser_view_content = 2131296326;
    /**
     * The ad_ fields run from 2131296330 to 2131296340 with one hole, since ad_call_to_action is
     * 2131296333 and ad_headline is 2131296335. tvAdBody, tvAdTitle, adIconView and
     * adChoicesContainer further down are distinct fields with their own values, not aliases of
     * these.
     */
    public static final int ad_advertiser = 2131296330;
    public static final int ad_app_icon = 2131296331;
    public static final int ad_body = 2131296332;
    public static final int ad_call_to_action = 2131296333;
    public static final int ad_headline = 2131296335;
    public static final int ad_media = 2131296336;
    public static final int ad_price = 2131296337;
    public static final int ad_stars = 2131296338;
    public static final int ad_store = 2131296339;
    public static final int ad_view_container = 2131296340;
    public static final int add = 2131296341;
    public static final int add_text_btn = 2131296342;
    public static final int add_text_text = 2131296343;
    public static final int adis = 2131296344;
    /**
     * adIconView, at 2131296328, and adChoicesContainer, at 2131296327, break the rising order.
     * Both are smaller than adis at 2131296344 on the line above, and they fill the gap between
     * activity_chooser_view_content at 2131296326 and ad_advertiser at 2131296330. Any code that
     * assumes the fields are sorted by value in declaration order would misplace these two.
     */
    public static final int adIconView = 2131296328;
    public static final int adChoicesContainer = 2131296327;
    public static final int alertTitle = 2131296348;
    public static final int aligned = 2131296349;
    public static final int animateToEnd = 2131296352;
    public static final int animateToStart = 2131296353;
    public static final int asConfigured = 2131296354;
    public static final int async = 2131296355;
    public static final int auto = 2131296356;
    public static final int autoComplete = 2131296357;
    public static final int autoCompleteToEnd = 2131296358;
    public static final int autoCompleteToStart = 2131296359;
    public static final int automatic = 2131296360;
    public static final int background = 2131296361;
    public static final int backgroundBlurLayer = 2131296362;
    public static final int baseline = 2131296364;
    public static final int blocking = 2131296367;
    public static final int bottom = 2131296369;
    public static final int bottom_control_area = 2131296370;
    public static final int bottom_tools = 2131296372;
    public static final int bottom_view_2 = 2131296373;
    public static final int bounce = 2131296374;
    public static final int btnCTA = 2131296375;
    public static final int btnNext = 2131296376;
    public static final int btn_anticlock = 2131296378;
    public static final int btn_back = 2131296379;
    public static final int btn_cancel = 2131296380;
    public static final int btn_clock = 2131296381;
    public static final int btn_control_done = 2131296382;
    public static final int btn_done = 2131296383;
    public static final int btn_done_anim = 2131296384;
    public static final int btn_download = 2131296385;
    public static final int btn_scale_reset = 2131296388;
    /**
     * button16_9, button1_1, button3_4, button4_3 and buttonFree hold 2131296391 to 2131296395.
     * The ratio_ fields hold different values, for example ratio_16_9 at 2131296689, so a lookup
     * keyed on one family does not match the other.
     */
    public static final int button16_9 = 2131296391;
    public static final int button1_1 = 2131296392;
    public static final int button3_4 = 2131296393;
    public static final int button4_3 = 2131296394;
    public static final int buttonFree = 2131296395;
    public static final int buttonPanel = 2131296396;
    public static final int cake = 2131296399;
    public static final int cake_bottom_tools = 2131296400;
    public static final int cancel_action = 2131296402;
    public static final int cancel_button = 2131296403;
    public static final int center = 2131296404;
    public static final int chain = 2131296407;
    public static final int checkbox = 2131296409;
    public static final int checked = 2131296410;
    public static final int chip = 2131296411;
    /**
     * chip1, chip2 and chip3 take the consecutive values 2131296412 to 2131296414. They sit
     * between chip at 2131296411 and chip_group at 2131296415, so this short run has no holes, but
     * that is local and not a rule for the table.
     */
    public static final int chip1 = 2131296412;
    public static final int chip2 = 2131296413;
    public static final int chip3 = 2131296414;
    public static final int chip_group = 2131296415;
    public static final int chronometer = 2131296416;
    public static final int circle = 2131296417;
    public static final int circle_square = 2131296418;
    public static final int clear_text = 2131296419;
    public static final int confirm_button = 2131296423;
    public static final int container = 2131296424;
    public static final int content = 2131296425;
    public static final int contentPanel = 2131296426;
    public static final int controls_linear_layout = 2131296427;
    public static final int controls_linear_layout_rotation = 2131296428;
    public static final int controls_rotation_heading = 2131296429;
    public static final int coordinator = 2131296430;
    public static final int cos = 2131296431;
    public static final int cropImageView = 2131296432;
    public static final int crop_bottom_layout = 2131296433;
    public static final int current_filter_text = 2131296434;
    public static final int custom = 2131296435;
    public static final int customPanel = 2131296436;
    public static final int cut = 2131296437;
    public static final int date_picker_actions = 2131296439;
    public static final int decelerate = 2131296440;
    public static final int decelerateAndComplete = 2131296441;
    public static final int decor_content_parent = 2131296442;
    public static final int default_activity_button = 2131296443;
    public static final int deltaRelative = 2131296445;
    public static final int design_bottom_sheet = 2131296447;
    public static final int design_menu_item_action_area = 2131296448;
    public static final int design_menu_item_action_area_stub = 2131296449;
    public static final int design_menu_item_text = 2131296450;
    public static final int design_navigation_view = 2131296451;
    public static final int details_label = 2131296452;
    public static final int dialog_app_icon = 2131296453;
    public static final int dialog_button = 2131296454;
    public static final int dragDown = 2131296461;
    public static final int dragEnd = 2131296462;
    public static final int dragLeft = 2131296463;
    public static final int dragRight = 2131296464;
    public static final int dragStart = 2131296465;
    public static final int dragUp = 2131296466;
    public static final int dropdown_menu = 2131296467;
    public static final int easeIn = 2131296468;
    public static final int easeInOut = 2131296469;
    public static final int easeOut = 2131296470;
    public static final int edit_query = 2131296471;
    public static final int editor_heading = 2131296472;
    public static final int effect_img_panel = 2131296473;
    public static final int effect_list = 2131296474;
    public static final int effect_root = 2131296475;
    public static final int effect_thumb_image = 2131296476;
    public static final int end = 2131296478;
    public static final int end_padder = 2131296479;
    public static final int expand_activities_button = 2131296483;
    public static final int expanded_menu = 2131296484;
    public static final int fabSave = 2131296487;
    public static final int fabShare = 2131296488;
    public static final int fab_crop = 2131296489;
    public static final int fab_label = 2131296490;
    public static final int fab_ok = 2131296491;
    public static final int fade = 2131296492;
    public static final int fill = 2131296493;
    public static final int filled = 2131296496;
    public static final int filter_img_panel = 2131296497;
    public static final int filter_root = 2131296498;
    public static final int filter_thumb_image = 2131296499;
    public static final int filter_thumb_name = 2131296500;
    public static final int fit_image = 2131296502;
    public static final int fixed = 2131296503;
    public static final int flip = 2131296504;
    public static final int floating = 2131296505;
    public static final int forever = 2131296506;
    public static final int fpstext = 2131296507;
    public static final int fragment_container_view_tag = 2131296508;
    public static final int frameImage = 2131296509;
    public static final int framelayout = 2131296510;
    public static final int free = 2131296511;
    public static final int generate_thumb = 2131296513;
    public static final int ghost_view = 2131296514;
    public static final int ghost_view_holder = 2131296515;
    /**
     * glide_custom_view_target_tag is 2131296520, while ghost_view_holder just above is
     * 2131296515. The four values in between match no field here, another place where stepping by
     * one lands on nothing.
     */
    public static final int glide_custom_view_target_tag = 2131296520;
    public static final int gone = 2131296521;
    public static final int group_divider = 2131296524;
    public static final int gv_photo_list = 2131296528;
    public static final int hardware = 2131296529;
    public static final int heading = 2131296530;
    public static final int home = 2131296532;
    public static final int honorRequest = 2131296534;
    public static final int icon = 2131296540;
    public static final int icon_frame = 2131296541;
    public static final int icon_group = 2131296542;
    public static final int ignore = 2131296545;
    public static final int ignoreRequest = 2131296546;
    public static final int image = 2131296547;
    public static final int img = 2131296550;
    public static final int img_preview = 2131296552;
    public static final int info = 2131296553;
    public static final int invisible = 2131296554;
    public static final int italic = 2131296555;
    public static final int item_touch_helper_previous_elevation = 2131296556;
    public static final int iv_back = 2131296557;
    public static final int iv_check = 2131296558;
    public static final int iv_clear = 2131296559;
    public static final int iv_cover = 2131296560;
    public static final int iv_crop = 2131296561;
    public static final int iv_crop_photo = 2131296562;
    public static final int iv_delete = 2131296563;
    public static final int iv_folder_arrow = 2131296565;
    public static final int iv_folder_check = 2131296566;
    public static final int iv_photo = 2131296568;
    public static final int iv_preview = 2131296569;
    public static final int iv_rotate = 2131296570;
    public static final int iv_source_photo = 2131296571;
    public static final int iv_take_photo = 2131296572;
    public static final int iv_thumb = 2131296573;
    public static final int iv_tool = 2131296574;
    public static final int jumpToEnd = 2131296575;
    public static final int jumpToStart = 2131296576;
    public static final int label = 2131296577;
    public static final int labeled = 2131296578;
    public static final int largeLabel = 2131296579;
    public static final int lastImageView = 2131296580;
    public static final int layout = 2131296582;
    public static final int layout_for_save = 2131296583;
    public static final int left = 2131296584;
    /**
     * line1 and line3 take adjacent values, 2131296586 and 2131296587. No field named line2
     * exists, so a numbered sequence here cannot be filled in by guessing a name or value.
     */
    public static final int line1 = 2131296586;
    public static final int line3 = 2131296587;
    public static final int linear = 2131296588;
    public static final int listMode = 2131296591;
    public static final int list_item = 2131296592;
    public static final int ll_folder_panel = 2131296593;
    public static final int ll_gallery = 2131296594;
    public static final int ll_title = 2131296595;
    public static final int lottie_layer_name = 2131296596;
    public static final int lv_folder_list = 2131296597;
    public static final int lv_gallery = 2131296598;
    public static final int mainLayout = 2131296599;
    public static final int mainView = 2131296600;
    public static final int masked = 2131296601;
    public static final int mediaView = 2131296602;
    public static final int media_actions = 2131296603;
    public static final int message = 2131296604;
    public static final int middle = 2131296605;
    public static final int mini = 2131296606;
    public static final int month_grid = 2131296607;
    public static final int month_navigation_bar = 2131296608;
    public static final int month_navigation_fragment_toggle = 2131296609;
    public static final int month_navigation_next = 2131296610;
    public static final int month_navigation_previous = 2131296611;
    public static final int month_title = 2131296612;
    public static final int motion_base = 2131296614;
    /**
     * The mtrl_ fields run from 2131296615 to 2131296635 with no gaps. motion_base, just before
     * them at 2131296614, is one below the first of the run, so a range check over this block must
     * start at mtrl_calendar_day_selector_frame, not at motion_base.
     */
    public static final int mtrl_calendar_day_selector_frame = 2131296615;
    public static final int mtrl_calendar_days_of_week = 2131296616;
    public static final int mtrl_calendar_frame = 2131296617;
    public static final int mtrl_calendar_main_pane = 2131296618;
    public static final int mtrl_calendar_months = 2131296619;
    public static final int mtrl_calendar_selection_frame = 2131296620;
    public static final int mtrl_calendar_text_input_frame = 2131296621;
    public static final int mtrl_calendar_year_selector_frame = 2131296622;
    public static final int mtrl_card_checked_layer_id = 2131296623;
    public static final int mtrl_child_content_container = 2131296624;
    public static final int mtrl_internal_children_alpha_tag = 2131296625;
    public static final int mtrl_motion_snapshot_view = 2131296626;
    public static final int mtrl_picker_fullscreen = 2131296627;
    public static final int mtrl_picker_header = 2131296628;
    public static final int mtrl_picker_header_selection_text = 2131296629;
    public static final int mtrl_picker_header_title_and_selection = 2131296630;
    public static final int mtrl_picker_header_toggle = 2131296631;
    public static final int mtrl_picker_text_input_date = 2131296632;
    public static final int mtrl_picker_text_input_range_end = 2131296633;
    public static final int mtrl_picker_text_input_range_start = 2131296634;
    public static final int mtrl_picker_title_text = 2131296635;
    public static final int multiply = 2131296636;
    public static final int native_container = 2131296646;
    public static final int native_layout = 2131296648;
    public static final int navigation_header_container = 2131296650;
    public static final int none = 2131296654;
    public static final int normal = 2131296655;
    public static final int not_show = 2131296656;
    public static final int notification_background = 2131296657;
    public static final int notification_main_column = 2131296658;
    public static final int notification_main_column_container = 2131296659;
    public static final int off = 2131296660;
    public static final int on = 2131296661;
    public static final int outline = 2131296662;
    public static final int overlapFragment = 2131296663;
    public static final int packed = 2131296664;
    public static final int parallax = 2131296665;
    public static final int parent = 2131296666;
    public static final int parentPanel = 2131296667;
    public static final int parentRelative = 2131296668;
    public static final int parent_matrix = 2131296669;
    public static final int password_toggle = 2131296670;
    public static final int path = 2131296671;
    public static final int pathRelative = 2131296672;
    public static final int percent = 2131296674;
    public static final int pin = 2131296675;
    public static final int position = 2131296676;
    public static final int postLayout = 2131296677;
    public static final int progressBar = 2131296681;
    public static final int progress_circular = 2131296682;
    public static final int progress_horizontal = 2131296683;
    public static final int radio = 2131296684;
    /**
     * ratio_16_9, ratio_3_4, ratio_4_3 and ratio_9_16 hold 2131296689 to 2131296692. ratio_9_16
     * has no button counterpart among the button fields above.
     */
    public static final int ratio_16_9 = 2131296689;
    public static final int ratio_3_4 = 2131296690;
    public static final int ratio_4_3 = 2131296691;
    public static final int ratio_9_16 = 2131296692;
    public static final int rectangles = 2131296693;
    /**
     * recyclerView, recyclerView_tools, recycler_view and recyclerview_effects are four distinct
     * fields with the consecutive values 2131296694 to 2131296697. The three near-identical
     * spellings each need their own reference and cannot be used in place of one another.
     */
    public static final int recyclerView = 2131296694;
    public static final int recyclerView_tools = 2131296695;
    public static final int recycler_view = 2131296696;
    public static final int recyclerview_effects = 2131296697;
    public static final int restart = 2131296698;
    public static final int reverse = 2131296699;
    public static final int reverseSawtooth = 2131296700;
    public static final int right = 2131296701;
    public static final int right_icon = 2131296702;
    public static final int right_side = 2131296703;
    public static final int rounded = 2131296704;
    public static final int row_index_key = 2131296705;
    public static final int save_linear_layout = 2131296706;
    public static final int save_non_transition_alpha = 2131296707;
    public static final int save_overlay_view = 2131296708;
    public static final int saved_dialog_done = 2131296709;
    public static final int sawtooth = 2131296710;
    public static final int scale = 2131296711;
    public static final int screen = 2131296712;
    public static final int scrollIndicatorDown = 2131296714;
    public static final int scrollIndicatorUp = 2131296715;
    public static final int scrollView = 2131296716;
    public static final int scrollable = 2131296717;
    public static final int search_badge = 2131296718;
    public static final int search_bar = 2131296719;
    public static final int search_button = 2131296720;
    public static final int search_close_btn = 2131296721;
    public static final int search_edit_frame = 2131296722;
    public static final int search_go_btn = 2131296723;
    public static final int search_mag_icon = 2131296724;
    public static final int search_plate = 2131296725;
    public static final int search_src_text = 2131296726;
    public static final int search_voice_btn = 2131296727;
    public static final int seekbar = 2131296728;
    public static final int seekbar_controls_scale = 2131296729;
    public static final int seekbar_value = 2131296730;
    public static final int select_dialog_listview = 2131296731;
    public static final int selected = 2131296732;
    /**
     * selected_filter_partition is 2131296735, three above selected at 2131296732, so the two
     * values in between match no field.
     */
    public static final int selected_filter_partition = 2131296735;
    public static final int selected_filter_root = 2131296736;
    public static final int selected_filter_thumb_image = 2131296737;
    public static final int selected_filter_thumb_name = 2131296738;
    public static final int set_thumb = 2131296739;
    public static final int shortcut = 2131296741;
    public static final int show_always = 2131296746;
    public static final int show_on_touch = 2131296747;
    public static final int sin = 2131296748;
    public static final int slide = 2131296750;
    public static final int smallLabel = 2131296751;
    public static final int snackbar_action = 2131296752;
    public static final int snackbar_text = 2131296753;
    public static final int software = 2131296756;
    public static final int spacer = 2131296757;
    public static final int spinner = 2131296758;
    public static final int spline = 2131296759;
    public static final int split_action_bar = 2131296760;
    public static final int sponsored_label = 2131296761;
    public static final int spread = 2131296762;
    public static final int spread_inside = 2131296763;
    public static final int square = 2131296766;
    public static final int src_atop = 2131296767;
    public static final int src_in = 2131296768;
    public static final int src_over = 2131296769;
    public static final int standard = 2131296770;
    public static final int start = 2131296771;
    public static final int startHorizontal = 2131296772;
    public static final int startVertical = 2131296773;
    public static final int staticLayout = 2131296774;
    public static final int staticPostLayout = 2131296775;
    public static final int status_bar_latest_event_content = 2131296776;
    public static final int sticker = 2131296777;
    public static final int sticker_panel = 2131296778;
    public static final int sticker_view = 2131296779;
    public static final int stop = 2131296780;
    public static final int stretch = 2131296781;
    public static final int submenuarrow = 2131296782;
    public static final int submit_area = 2131296783;
    public static final int surfaceViewCamera = 2131296784;
    public static final int surfaceViewOverlap = 2131296785;
    public static final int switchWidget = 2131296786;
    public static final int tabMode = 2131296787;
    public static final int tab_layout = 2131296788;
    /**
     * The tag_ fields hold 2131296789 to 2131296796 in one unbroken run. As with every other
     * field, the compiler copies these values into each reader, so a new value here only reaches a
     * reader after that reader is recompiled.
     */
    public static final int tag_accessibility_actions = 2131296789;
    public static final int tag_accessibility_clickable_spans = 2131296790;
    public static final int tag_accessibility_heading = 2131296791;
    public static final int tag_accessibility_pane_title = 2131296792;
    public static final int tag_screen_reader_focusable = 2131296793;
    public static final int tag_transition_group = 2131296794;
    public static final int tag_unhandled_key_event_manager = 2131296795;
    public static final int tag_unhandled_key_listeners = 2131296796;
    /**
     * The test_ fields run from 2131296797 to 2131296802. test_image, at 2131296800, sits in the
     * middle of the checkbox and radiobutton names because the order follows the text of the
     * names.
     */
    public static final int test_camera_view = 2131296797;
    public static final int test_checkbox_android_button_tint = 2131296798;
    public static final int test_checkbox_app_button_tint = 2131296799;
    public static final int test_image = 2131296800;
    public static final int test_radiobutton_android_button_tint = 2131296801;
    public static final int test_radiobutton_app_button_tint = 2131296802;
    public static final int text = 2131296803;
    public static final int text2 = 2131296804;
    public static final int textSpacerNoButtons = 2131296806;
    public static final int textSpacerNoTitle = 2131296807;
    public static final int text_input_end_icon = 2131296810;
    public static final int text_input_start_icon = 2131296811;
    public static final int textinput_counter = 2131296814;
    public static final int textinput_error = 2131296815;
    public static final int textinput_helper_text = 2131296816;
    public static final int textinput_placeholder = 2131296817;
    public static final int textinput_prefix_text = 2131296818;
    public static final int textinput_suffix_text = 2131296819;
    public static final int time = 2131296820;
    public static final int title = 2131296821;
    public static final int titleDividerNoCustom = 2131296822;
    public static final int title_template = 2131296823;
    public static final int titlebar = 2131296824;
    public static final int tools_layout = 2131296826;
    public static final int top = 2131296827;
    public static final int topBar = 2131296828;
    public static final int topPanel = 2131296829;
    public static final int touch_outside = 2131296830;
    public static final int transition_current_scene = 2131296833;
    public static final int transition_layout_save = 2131296834;
    public static final int transition_position = 2131296835;
    public static final int transition_scene_layoutid_cache = 2131296836;
    public static final int transition_transform = 2131296837;
    public static final int triangle = 2131296838;
    public static final int tvAdBody = 2131296839;
    public static final int tvAdTitle = 2131296840;
    public static final int tv_choose_count = 2131296842;
    public static final int tv_empty_view = 2131296843;
    public static final int tv_folder_name = 2131296844;
    public static final int tv_indicator = 2131296845;
    public static final int tv_photo_count = 2131296847;
    public static final int tv_sub_title = 2131296849;
    public static final int tv_title = 2131296850;
    public static final int txt_effects = 2131296852;
    public static final int txt_tool = 2131296854;
    public static final int unchecked = 2131296855;
    public static final int uniform = 2131296856;
    public static final int unlabeled = 2131296857;
    public static final int up = 2131296858;
    public static final int userImage = 2131296860;
    public static final int view_for_ad = 2131296861;
    public static final int view_offset_helper = 2131296862;
    public static final int visible = 2131296863;
    public static final int visible_removing_fragment_view_tag = 2131296864;
    public static final int vp_pager = 2131296865;
    public static final int withinBounds = 2131296868;
    /**
     * wrap is 2131296871 and wrap_content is 2131296872. These are separate constants, not one
     * value with two names, so a comparison against one never matches the other.
     */
    public static final int wrap = 2131296871;
    public static final int wrap_content = 2131296872;
    /**
     * zero_corner_chip is 2131296875, the largest value in the table, three above wrap_content.
     * Together with BOTTOM_END at 2131296257, this bounds every value listed here. Anything
     * outside that range matches no field, and values inside it may still hit a hole.
     */
    public static final int zero_corner_chip = 2131296875;
}

/*
 * Holds a flat table of named int constants, one per drawable identifier, so other code can use a
 * name instead of writing the raw number. There are no methods, no mutable state and no required
 * call order; every member is a public static final int set from a literal. Because each
 * initialiser is a compile-time constant, Java copies the value into any class that references it,
 * so a changed number here only reaches callers once they are recompiled too. Values rise strictly
 * from top to bottom with no repeats, but the sequence has gaps, so neighbouring names do not
 * always differ by one.
 */
package app.resources;

/**
 * Declared final so no subclass can add or shadow constants; all access goes through the class
 * name, for example Drawables.crop, which yields 2131165353.
 */
public final class Drawables {

  /**
   * Lowest value in the table. The run that starts here climbs by exactly one per field through
   * ad_border at 2131165316, so within that run a field equals this value plus its offset from
   * here, but that holds only inside the run.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131165228;

  public static final int abc_action_bar_item_background_material = 2131165229;

  public static final int abc_btn_borderless_material = 2131165230;

  public static final int abc_btn_check_material = 2131165231;

  public static final int abc_btn_check_material_anim = 2131165232;

  /**
   * These two fields sit next to each other with values 2131165233 and 2131165234. The numeric
   * suffixes in their names bear no relation to the stored numbers, so one constant cannot be
   * derived from another by parsing a name.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131165233;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131165234;

  public static final int abc_btn_colored_material = 2131165235;

  public static final int abc_btn_default_mtrl_shape = 2131165236;

  public static final int abc_btn_radio_material = 2131165237;

  public static final int abc_btn_radio_material_anim = 2131165238;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131165239;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131165240;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165241;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165242;

  public static final int abc_cab_background_internal_bg = 2131165243;

  public static final int abc_cab_background_top_material = 2131165244;

  public static final int abc_cab_background_top_mtrl_alpha = 2131165245;

  public static final int abc_control_background_material = 2131165246;

  public static final int abc_dialog_material_background = 2131165247;

  public static final int abc_edit_text_material = 2131165248;

  public static final int abc_ic_ab_back_material = 2131165249;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131165250;

  public static final int abc_ic_clear_material = 2131165251;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165252;

  public static final int abc_ic_go_search_api_material = 2131165253;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165254;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2131165255;

  public static final int abc_ic_menu_overflow_material = 2131165256;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165257;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165258;

  public static final int abc_ic_menu_share_mtrl_alpha = 2131165259;

  public static final int abc_ic_search_api_material = 2131165260;

  public static final int abc_ic_star_black_16dp = 2131165261;

  public static final int abc_ic_star_black_36dp = 2131165262;

  public static final int abc_ic_star_black_48dp = 2131165263;

  public static final int abc_ic_star_half_black_16dp = 2131165264;

  public static final int abc_ic_star_half_black_36dp = 2131165265;

  public static final int abc_ic_star_half_black_48dp = 2131165266;

  public static final int abc_ic_voice_search_api_material = 2131165267;

  public static final int abc_item_background_holo_dark = 2131165268;

  public static final int abc_item_background_holo_light = 2131165269;

  public static final int abc_list_divider_material = 2131165270;

  public static final int abc_list_divider_mtrl_alpha = 2131165271;

  public static final int abc_list_focused_holo = 2131165272;

  public static final int abc_list_longpressed_holo = 2131165273;

  public static final int abc_list_pressed_holo_dark = 2131165274;

  public static final int abc_list_pressed_holo_light = 2131165275;

  public static final int abc_list_selector_background_transition_holo_dark = 2131165276;

  public static final int abc_list_selector_background_transition_holo_light = 2131165277;

  public static final int abc_list_selector_disabled_holo_dark = 2131165278;

  public static final int abc_list_selector_disabled_holo_light = 2131165279;

  public static final int abc_list_selector_holo_dark = 2131165280;

  public static final int abc_list_selector_holo_light = 2131165281;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165282;

  public static final int abc_popup_background_mtrl_mult = 2131165283;

  public static final int abc_ratingbar_indicator_material = 2131165284;

  public static final int abc_ratingbar_material = 2131165285;

  public static final int abc_ratingbar_small_material = 2131165286;

  public static final int abc_scrubber_control_off_mtrl_alpha = 2131165287;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165288;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165289;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131165290;

  public static final int abc_scrubber_track_mtrl_alpha = 2131165291;

  public static final int abc_seekbar_thumb_material = 2131165292;

  public static final int abc_seekbar_tick_mark_material = 2131165293;

  public static final int abc_seekbar_track_material = 2131165294;

  public static final int abc_spinner_mtrl_am_alpha = 2131165295;

  public static final int abc_spinner_textfield_background_material = 2131165296;

  public static final int abc_switch_thumb_material = 2131165297;

  public static final int abc_switch_track_mtrl_alpha = 2131165298;

  public static final int abc_tab_indicator_material = 2131165299;

  public static final int abc_tab_indicator_mtrl_alpha = 2131165300;

  public static final int abc_text_cursor_material = 2131165301;

  public static final int abc_text_select_handle_left_mtrl_dark = 2131165302;

  public static final int abc_text_select_handle_left_mtrl_light = 2131165303;

  public static final int abc_text_select_handle_middle_mtrl_dark = 2131165304;

  public static final int abc_text_select_handle_middle_mtrl_light = 2131165305;

  public static final int abc_text_select_handle_right_mtrl_dark = 2131165306;

  public static final int abc_text_select_handle_right_mtrl_light = 2131165307;

  public static final int abc_textfield_activated_mtrl_alpha = 2131165308;

  public static final int abc_textfield_default_mtrl_alpha = 2131165309;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131165310;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131165311;

  public static final int abc_textfield_search_material = 2131165312;

  /**
   * Every constant here can serve as a case label in a switch on an int. Because no two values in
   * the table coincide, any subset of them can share one switch without a duplicate-label compile
   * error.
   */
  public static final int abc_vector_test = 2131165313;

  public static final int accept = 2131165314;

  public static final int ad = 2131165315;

  public static final int ad_border = 2131165316;

  /**
   * First break in the sequence: ad_border holds 2131165316 and this field holds 2131165318, so
   * the step is two. Code that walks the values by adding one would reach 2131165317, which no
   * field in this class holds.
   */
  public static final int avd_hide_password = 2131165318;

  public static final int avd_show_password = 2131165319;

  public static final int background_theme_rounded = 2131165320;

  public static final int beards = 2131165321;

  public static final int bg_sticker = 2131165322;

  /**
   * The step from bg_sticker at 2131165322 to this field is two. The checkbox and radio fields
   * below then run consecutively to 2131165331.
   */
  public static final int btn_checkbox_checked_mtrl = 2131165324;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165325;

  public static final int btn_checkbox_unchecked_mtrl = 2131165326;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165327;

  public static final int btn_radio_off_mtrl = 2131165328;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131165329;

  public static final int btn_radio_on_mtrl = 2131165330;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131165331;

  /**
   * Widest jump so far: from 2131165331 to 2131165353, a difference of 22, after which delete
   * follows at 2131165355.
   */
  public static final int crop = 2131165353;

  public static final int delete = 2131165355;

  public static final int design_bottom_navigation_item_background = 2131165356;

  public static final int design_fab_background = 2131165357;

  public static final int design_ic_visibility = 2131165358;

  public static final int design_ic_visibility_off = 2131165359;

  public static final int design_password_eye = 2131165360;

  public static final int design_snackbar_background = 2131165361;

  public static final int editing_tools_background = 2131165363;

  public static final int effect_item_selected_bg = 2131165364;

  public static final int effects = 2131165365;

  public static final int emoji = 2131165366;

  public static final int filter_res_hold = 2131165368;

  public static final int gif = 2131165369;

  public static final int glasses = 2131165370;

  /**
   * Gap of three from glasses at 2131165370 to this field at 2131165373. The four ic_ fields that
   * follow run from 2131165374 to 2131165377 without a break.
   */
  public static final int hats = 2131165373;

  public static final int ic_16_9 = 2131165374;

  public static final int ic_1_1 = 2131165375;

  public static final int ic_3_2 = 2131165376;

  public static final int ic_3_4 = 2131165377;

  /**
   * Jump of three from ic_3_4 at 2131165377. From here to ic_tools_done_2 the values step
   * unevenly, by anywhere from one to six, so a field's value cannot be inferred from its position
   * in this stretch.
   */
  public static final int ic_arrow_down_24dp = 2131165380;

  public static final int ic_button_bg_pink = 2131165386;

  public static final int ic_cake_bottom = 2131165388;

  public static final int ic_cake_bottom_active = 2131165389;

  public static final int ic_camera = 2131165390;

  public static final int ic_cancel = 2131165391;

  public static final int ic_cancel_small = 2131165392;

  public static final int ic_check_image = 2131165393;

  public static final int ic_delete_photo = 2131165395;

  public static final int ic_done = 2131165396;

  public static final int ic_gallery = 2131165397;

  public static final int ic_gf_back = 2131165398;

  public static final int ic_gf_camera = 2131165399;

  public static final int ic_gf_clear = 2131165400;

  public static final int ic_gf_crop = 2131165401;

  public static final int ic_gf_default_photo = 2131165402;

  public static final int ic_gf_done = 2131165403;

  public static final int ic_gf_preview = 2131165404;

  public static final int ic_gf_rotate = 2131165405;

  public static final int ic_gf_triangle_arrow = 2131165406;

  /**
   * Jump of four from ic_gf_triangle_arrow at 2131165406. The four fields starting here are
   * consecutive through 2131165413.
   */
  public static final int ic_mtrl_checked_circle = 2131165410;

  public static final int ic_mtrl_chip_checked_black = 2131165411;

  public static final int ic_mtrl_chip_checked_circle = 2131165412;

  public static final int ic_mtrl_chip_close_circle = 2131165413;

  public static final int ic_reset = 2131165417;

  public static final int ic_save_btn = 2131165418;

  public static final int ic_saved_icon = 2131165420;

  public static final int ic_scaling_small = 2131165421;

  public static final int ic_share_btn = 2131165424;

  public static final int ic_stickers_bottom = 2131165425;

  public static final int ic_stickers_bottom_active = 2131165426;

  public static final int ic_text_bottom = 2131165427;

  public static final int ic_text_bottom_active = 2131165428;

  public static final int ic_tools_cancel = 2131165429;

  public static final int ic_tools_done_2 = 2131165430;

  /**
   * The block from here through mtrl_tabs_default_indicator runs consecutively from 2131165431 to
   * 2131165450, twenty values with no gap.
   */
  public static final int kprogresshud_spinner = 2131165431;

  public static final int lashes = 2131165432;

  public static final int lens = 2131165433;

  public static final int material_ic_calendar_black_24dp = 2131165434;

  public static final int material_ic_clear_black_24dp = 2131165435;

  public static final int material_ic_edit_black_24dp = 2131165436;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131165437;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131165438;

  public static final int material_ic_menu_arrow_down_black_24dp = 2131165439;

  public static final int material_ic_menu_arrow_up_black_24dp = 2131165440;

  public static final int men_hair = 2131165441;

  public static final int mtrl_dialog_background = 2131165442;

  public static final int mtrl_dropdown_arrow = 2131165443;

  public static final int mtrl_ic_arrow_drop_down = 2131165444;

  public static final int mtrl_ic_arrow_drop_up = 2131165445;

  public static final int mtrl_ic_cancel = 2131165446;

  public static final int mtrl_ic_error = 2131165447;

  public static final int mtrl_popupmenu_background = 2131165448;

  public static final int mtrl_popupmenu_background_dark = 2131165449;

  public static final int mtrl_tabs_default_indicator = 2131165450;

  /**
   * Jump of four from 2131165450 to 2131165454. The notification fields then climb by one from
   * 2131165457 up to original at 2131165469.
   */
  public static final int navigation_empty_icon = 2131165454;

  public static final int notification_action_background = 2131165457;

  public static final int notification_bg = 2131165458;

  public static final int notification_bg_low = 2131165459;

  public static final int notification_bg_low_normal = 2131165460;

  public static final int notification_bg_low_pressed = 2131165461;

  public static final int notification_bg_normal = 2131165462;

  public static final int notification_bg_normal_pressed = 2131165463;

  public static final int notification_icon_background = 2131165464;

  public static final int notification_template_icon_bg = 2131165465;

  public static final int notification_template_icon_low_bg = 2131165466;

  public static final int notification_tile_bg = 2131165467;

  public static final int notify_panel_notification_icon_bg = 2131165468;

  public static final int original = 2131165469;

  public static final int preference_list_divider_material = 2131165471;

  public static final int rate_us = 2131165473;

  public static final int right_bar = 2131165474;

  public static final int rotate = 2131165475;

  public static final int rotate1 = 2131165476;

  public static final int rotate2 = 2131165477;

  public static final int scale = 2131165478;

  public static final int scaling = 2131165479;

  public static final int selected_border = 2131165480;

  /**
   * Jump of five from selected_border at 2131165480. The sticker and tooltip fields run
   * consecutively from 2131165485 to 2131165496.
   */
  public static final int sticker_gradient_background = 2131165485;

  public static final int sticker_ic_close_white_18dp = 2131165486;

  public static final int sticker_ic_edit_white_18dp = 2131165487;

  public static final int sticker_ic_flip_white_18dp = 2131165488;

  public static final int sticker_ic_scale_white_18dp = 2131165489;

  public static final int sticker_orange_color_background = 2131165490;

  public static final int sticker_primary_color_background = 2131165491;

  public static final int sticker_purple_color_background = 2131165492;

  public static final int sticker_transparent_background = 2131165493;

  public static final int test_custom_background = 2131165494;

  public static final int tooltip_frame_dark = 2131165495;

  public static final int tooltip_frame_light = 2131165496;

  /**
   * Highest value in the table, 2131165503, seven above tooltip_frame_light. A range check that
   * must accept every constant here has to span 2131165228 to this value inclusive, and it would
   * also accept the gap values that no field holds.
   */
  public static final int women_hair = 2131165503;
}

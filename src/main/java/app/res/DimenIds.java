/*
 * Holds named int constants, one per name, so other code can use these numbers by name instead of
 * as literals. Every value shares the upper sixteen bits 0x7f07 and differs only in the lower
 * sixteen. Values rise strictly from one line to the next, so no two names share a value, and the
 * names run in character-code order. Each field is a static final int set from a literal, so Java
 * treats it as a compile-time constant and copies the number into every class that reads it.
 */
package app.res;

/**
 * Declared final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but an instance carries no state because every member is static; callers
 * read DimenIds.name without creating an object. The fields are constant expressions, so they can
 * serve as switch case labels or annotation element values. Such a switch compiles only while the
 * values stay distinct, which the strictly rising order guarantees.
 */
public final class DimenIds {
  /**
   * Lowest value in the class. In decimal 0x7f070385 is 2131166085: 0x7f000000 gives 2130706432,
   * 0x070000 adds 458752 and 0x385 adds 901. That is below Integer.MAX_VALUE (2147483647), so
   * every value here is positive, and signed int comparison orders them the same as their hex
   * form. From here through action_bar_size the values run without a gap: 79 entries, 0x385 to
   * 0x3d3.
   */
  public static final int abc_action_bar_content_inset_material = 0x7f070385;
  public static final int abc_action_bar_content_inset_with_nav = 0x7f070386;
  public static final int abc_action_bar_default_height_material = 0x7f070387;
  public static final int abc_action_bar_default_padding_end_material = 0x7f070388;
  public static final int abc_action_bar_default_padding_start_material = 0x7f070389;
  public static final int abc_action_bar_elevation_material = 0x7f07038a;
  public static final int abc_action_bar_icon_vertical_padding_material = 0x7f07038b;
  public static final int abc_action_bar_overflow_padding_end_material = 0x7f07038c;
  public static final int abc_action_bar_overflow_padding_start_material = 0x7f07038d;
  public static final int abc_action_bar_stacked_max_height = 0x7f07038e;
  public static final int abc_action_bar_stacked_tab_max_width = 0x7f07038f;
  public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f070390;
  public static final int abc_action_bar_subtitle_top_margin_material = 0x7f070391;
  public static final int abc_action_button_min_height_material = 0x7f070392;
  public static final int abc_action_button_min_width_material = 0x7f070393;
  public static final int abc_action_button_min_width_overflow_material = 0x7f070394;
  public static final int abc_alert_dialog_button_bar_height = 0x7f070395;
  public static final int abc_alert_dialog_button_dimen = 0x7f070396;
  public static final int abc_button_inset_horizontal_material = 0x7f070397;
  public static final int abc_button_inset_vertical_material = 0x7f070398;
  public static final int abc_button_padding_horizontal_material = 0x7f070399;
  public static final int abc_button_padding_vertical_material = 0x7f07039a;
  public static final int abc_cascading_menus_min_smallest_width = 0x7f07039b;
  /**
   * The mixed-case part of this name does not affect its place. It is ordered on its fifth
   * character, 'o' after 'a' in abc_cascading_menus_min_smallest_width, before case could matter.
   */
  public static final int abc_config_prefDialogWidth = 0x7f07039c;
  public static final int abc_control_corner_material = 0x7f07039d;
  public static final int abc_control_inset_material = 0x7f07039e;
  public static final int abc_control_padding_material = 0x7f07039f;
  public static final int abc_dialog_corner_radius_material = 0x7f0703a0;
  public static final int abc_dialog_fixed_height_major = 0x7f0703a1;
  public static final int abc_dialog_fixed_height_minor = 0x7f0703a2;
  public static final int abc_dialog_fixed_width_major = 0x7f0703a3;
  public static final int abc_dialog_fixed_width_minor = 0x7f0703a4;
  public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f0703a5;
  public static final int abc_dialog_list_padding_top_no_title = 0x7f0703a6;
  public static final int abc_dialog_min_width_major = 0x7f0703a7;
  public static final int abc_dialog_min_width_minor = 0x7f0703a8;
  public static final int abc_dialog_padding_material = 0x7f0703a9;
  public static final int abc_dialog_padding_top_material = 0x7f0703aa;
  public static final int abc_dialog_title_divider_material = 0x7f0703ab;
  /**
   * This pair takes 0x3ac and 0x3ad. The suffix _dark sorts before _light, so each dark/light pair
   * in the class stays adjacent and the dark entry holds the smaller number.
   */
  public static final int abc_disabled_alpha_material_dark = 0x7f0703ac;
  public static final int abc_disabled_alpha_material_light = 0x7f0703ad;
  public static final int abc_dropdownitem_icon_width = 0x7f0703ae;
  public static final int abc_dropdownitem_text_padding_left = 0x7f0703af;
  public static final int abc_dropdownitem_text_padding_right = 0x7f0703b0;
  public static final int abc_edit_text_inset_bottom_material = 0x7f0703b1;
  public static final int abc_edit_text_inset_horizontal_material = 0x7f0703b2;
  public static final int abc_edit_text_inset_top_material = 0x7f0703b3;
  /**
   * Values follow name order only. Nothing in the number says whether two neighbouring names
   * belong together: this entry is one above abc_edit_text_inset_top_material and one below
   * abc_list_item_height_large_material.
   */
  public static final int abc_floating_window_z = 0x7f0703b4;
  public static final int abc_list_item_height_large_material = 0x7f0703b5;
  public static final int abc_list_item_height_material = 0x7f0703b6;
  public static final int abc_list_item_height_small_material = 0x7f0703b7;
  public static final int abc_list_item_padding_horizontal_material = 0x7f0703b8;
  public static final int abc_panel_menu_list_width = 0x7f0703b9;
  public static final int abc_progress_bar_height_material = 0x7f0703ba;
  public static final int abc_search_view_preferred_height = 0x7f0703bb;
  public static final int abc_search_view_preferred_width = 0x7f0703bc;
  public static final int abc_seekbar_track_background_height_material = 0x7f0703bd;
  public static final int abc_seekbar_track_progress_height_material = 0x7f0703be;
  public static final int abc_select_dialog_padding_start_material = 0x7f0703bf;
  public static final int abc_switch_padding = 0x7f0703c0;
  public static final int abc_text_size_body_1_material = 0x7f0703c1;
  public static final int abc_text_size_body_2_material = 0x7f0703c2;
  public static final int abc_text_size_button_material = 0x7f0703c3;
  public static final int abc_text_size_caption_material = 0x7f0703c4;
  public static final int abc_text_size_display_1_material = 0x7f0703c5;
  public static final int abc_text_size_display_2_material = 0x7f0703c6;
  public static final int abc_text_size_display_3_material = 0x7f0703c7;
  public static final int abc_text_size_display_4_material = 0x7f0703c8;
  public static final int abc_text_size_headline_material = 0x7f0703c9;
  public static final int abc_text_size_large_material = 0x7f0703ca;
  public static final int abc_text_size_medium_material = 0x7f0703cb;
  public static final int abc_text_size_menu_header_material = 0x7f0703cc;
  public static final int abc_text_size_menu_material = 0x7f0703cd;
  public static final int abc_text_size_small_material = 0x7f0703ce;
  public static final int abc_text_size_subhead_material = 0x7f0703cf;
  public static final int abc_text_size_subtitle_material_toolbar = 0x7f0703d0;
  public static final int abc_text_size_title_material = 0x7f0703d1;
  public static final int abc_text_size_title_material_toolbar = 0x7f0703d2;
  /**
   * Closes the first unbroken run. The next value, 0x7f0703db, skips 0x3d4 through 0x3da, seven
   * numbers no field here uses. Code that steps from one constant to the next by adding one cannot
   * assume each result has a name.
   */
  public static final int action_bar_size = 0x7f0703d3;
  /**
   * Sits alone between two gaps. It is one number past the seven unused values after
   * action_bar_size, and 24 unused values (0x3dc to 0x3f3) separate it from
   * cardview_compat_inset_shadow.
   */
  public static final int appcompat_dialog_background_inset = 0x7f0703db;
  /**
   * Three consecutive values, 0x3f4 to 0x3f6. The cardview_ prefix sorts before compat_ because
   * 'a' precedes 'o' in the second letter.
   */
  public static final int cardview_compat_inset_shadow = 0x7f0703f4;
  public static final int cardview_default_elevation = 0x7f0703f5;
  public static final int cardview_default_radius = 0x7f0703f6;
  /**
   * Seven entries, 0x434 to 0x43a. They follow a gap of 61 unused numbers, 0x3f7 through 0x433.
   * The names share suffixes with abc_ entries, such as button_inset_horizontal_material, yet hold
   * different values: 0x434 here against 0x397 for the abc_ form. A shared suffix never implies a
   * shared number.
   */
  public static final int compat_button_inset_horizontal_material = 0x7f070434;
  public static final int compat_button_inset_vertical_material = 0x7f070435;
  public static final int compat_button_padding_horizontal_material = 0x7f070436;
  public static final int compat_button_padding_vertical_material = 0x7f070437;
  public static final int compat_control_corner_material = 0x7f070438;
  public static final int compat_notification_large_icon_max_height = 0x7f070439;
  public static final int compat_notification_large_icon_max_width = 0x7f07043a;
  /**
   * Every reader gets this number copied in at compile time. Changing the literal therefore
   * reaches a dependent class only when that class is recompiled; a class compiled earlier keeps
   * 0x7f07048c. A new name should take a value that keeps the ascending order and no duplicate.
   */
  public static final int default_dimension = 0x7f07048c;
  /**
   * Starts a run of 48 consecutive values, 0x494 to 0x4c3. The run crosses a prefix boundary:
   * design_ sorts before disabled_ ('e' before 'i'), so the two disabled_alpha entries close it.
   */
  public static final int design_appbar_elevation = 0x7f070494;
  public static final int design_bottom_navigation_active_item_max_width = 0x7f070495;
  public static final int design_bottom_navigation_active_item_min_width = 0x7f070496;
  public static final int design_bottom_navigation_active_text_size = 0x7f070497;
  public static final int design_bottom_navigation_elevation = 0x7f070498;
  public static final int design_bottom_navigation_height = 0x7f070499;
  public static final int design_bottom_navigation_icon_size = 0x7f07049a;
  public static final int design_bottom_navigation_item_max_width = 0x7f07049b;
  public static final int design_bottom_navigation_item_min_width = 0x7f07049c;
  public static final int design_bottom_navigation_margin = 0x7f07049d;
  public static final int design_bottom_navigation_shadow_height = 0x7f07049e;
  public static final int design_bottom_navigation_text_size = 0x7f07049f;
  public static final int design_bottom_sheet_elevation = 0x7f0704a0;
  public static final int design_bottom_sheet_modal_elevation = 0x7f0704a1;
  /**
   * The _min suffix is part of the name only. The class holds plain ints, so no rule in the code
   * links this entry to any other bottom-sheet value beyond its position, 0x4a2, between the two
   * elevation entries and design_fab_border_width.
   */
  public static final int design_bottom_sheet_peek_height_min = 0x7f0704a2;
  public static final int design_fab_border_width = 0x7f0704a3;
  public static final int design_fab_elevation = 0x7f0704a4;
  public static final int design_fab_image_size = 0x7f0704a5;
  public static final int design_fab_size_mini = 0x7f0704a6;
  public static final int design_fab_size_normal = 0x7f0704a7;
  public static final int design_fab_translation_z_hovered_focused = 0x7f0704a8;
  public static final int design_fab_translation_z_pressed = 0x7f0704a9;
  public static final int design_navigation_elevation = 0x7f0704aa;
  public static final int design_navigation_icon_padding = 0x7f0704ab;
  public static final int design_navigation_icon_size = 0x7f0704ac;
  public static final int design_navigation_item_horizontal_padding = 0x7f0704ad;
  public static final int design_navigation_item_icon_padding = 0x7f0704ae;
  public static final int design_navigation_max_width = 0x7f0704af;
  public static final int design_navigation_padding_bottom = 0x7f0704b0;
  public static final int design_navigation_separator_vertical_padding = 0x7f0704b1;
  public static final int design_snackbar_action_inline_max_width = 0x7f0704b2;
  /**
   * Same suffix as mtrl_snackbar_action_text_color_alpha but a different number: 0x4b3 here
   * against 0x689 there. Code that switches between the two must name the one it means.
   */
  public static final int design_snackbar_action_text_color_alpha = 0x7f0704b3;
  public static final int design_snackbar_background_corner_radius = 0x7f0704b4;
  public static final int design_snackbar_elevation = 0x7f0704b5;
  public static final int design_snackbar_extra_spacing_horizontal = 0x7f0704b6;
  public static final int design_snackbar_max_width = 0x7f0704b7;
  public static final int design_snackbar_min_width = 0x7f0704b8;
  public static final int design_snackbar_padding_horizontal = 0x7f0704b9;
  public static final int design_snackbar_padding_vertical = 0x7f0704ba;
  public static final int design_snackbar_padding_vertical_2lines = 0x7f0704bb;
  public static final int design_snackbar_text_size = 0x7f0704bc;
  public static final int design_tab_max_width = 0x7f0704bd;
  public static final int design_tab_scrollable_min_width = 0x7f0704be;
  public static final int design_tab_text_size = 0x7f0704bf;
  public static final int design_tab_text_size_2line = 0x7f0704c0;
  public static final int design_textinput_caption_translate_y = 0x7f0704c1;
  /**
   * Same tail as abc_disabled_alpha_material_dark and abc_disabled_alpha_material_light, which
   * hold 0x3ac and 0x3ad. This pair holds 0x4c2 and 0x4c3, so matching by suffix would pick the
   * wrong constant.
   */
  public static final int disabled_alpha_material_dark = 0x7f0704c2;
  public static final int disabled_alpha_material_light = 0x7f0704c3;
  /**
   * Three consecutive values, 0x501 to 0x503, after 61 unused numbers, 0x4c4 through 0x500.
   */
  public static final int fastscroll_default_thickness = 0x7f070501;
  public static final int fastscroll_margin = 0x7f070502;
  public static final int fastscroll_minimum_range = 0x7f070503;
  /**
   * One run of seven values, 0x54d to 0x553, spanning the highlight_ and hint_ prefixes.
   * highlight_ comes first because 'g' precedes 'n' in the third letter.
   */
  public static final int highlight_alpha_material_colored = 0x7f07054d;
  public static final int highlight_alpha_material_dark = 0x7f07054e;
  public static final int highlight_alpha_material_light = 0x7f07054f;
  /**
   * The two hint_pressed_ entries follow the plain hint_alpha_ pair because "alpha" sorts before
   * "pressed", giving 0x552 and 0x553.
   */
  public static final int hint_alpha_material_dark = 0x7f070550;
  public static final int hint_alpha_material_light = 0x7f070551;
  public static final int hint_pressed_alpha_material_dark = 0x7f070552;
  public static final int hint_pressed_alpha_material_light = 0x7f070553;
  /**
   * Three values, 0x5ac to 0x5ae. Of them, max_drag_scroll_per_frame sorts first, and the two
   * swipe_escape names follow with the shorter _max_velocity form ahead of _velocity, because 'm'
   * precedes 'v'.
   */
  public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0705ac;
  public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0705ad;
  public static final int item_touch_helper_swipe_escape_velocity = 0x7f0705ae;
  /**
   * Five values, 0x5f0 to 0x5f4. Six numbers, 0x5f5 through 0x5fa, then stay unused before the
   * mtrl_ run.
   */
  public static final int material_emphasis_disabled = 0x7f0705f0;
  public static final int material_emphasis_high_type = 0x7f0705f1;
  public static final int material_emphasis_medium = 0x7f0705f2;
  /**
   * The _override name extends the name above it, so it sorts directly after and takes the next
   * number, 0x5f4.
   */
  public static final int material_text_view_test_line_height = 0x7f0705f3;
  public static final int material_text_view_test_line_height_override = 0x7f0705f4;
  /**
   * Starts the longest unbroken run in the class: 163 entries from 0x5fb to 0x69d, all under the
   * mtrl_ prefix.
   */
  public static final int mtrl_alert_dialog_background_inset_bottom = 0x7f0705fb;
  public static final int mtrl_alert_dialog_background_inset_end = 0x7f0705fc;
  public static final int mtrl_alert_dialog_background_inset_start = 0x7f0705fd;
  public static final int mtrl_alert_dialog_background_inset_top = 0x7f0705fe;
  public static final int mtrl_alert_dialog_picker_background_inset = 0x7f0705ff;
  public static final int mtrl_badge_horizontal_edge_offset = 0x7f070600;
  public static final int mtrl_badge_long_text_horizontal_padding = 0x7f070601;
  public static final int mtrl_badge_radius = 0x7f070602;
  public static final int mtrl_badge_text_horizontal_edge_offset = 0x7f070603;
  public static final int mtrl_badge_text_size = 0x7f070604;
  public static final int mtrl_badge_with_text_radius = 0x7f070605;
  /**
   * Ordering is by character code, and uppercase letters sit below the underscore ('O' is 0x4F,
   * '_' is 0x5F). That is why fabOffsetEndMode precedes fab_bottom_margin and holds the smaller
   * value, 0x606 against 0x607.
   */
  public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7f070606;
  public static final int mtrl_bottomappbar_fab_bottom_margin = 0x7f070607;
  public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7f070608;
  public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f070609;
  public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f07060a;
  public static final int mtrl_bottomappbar_height = 0x7f07060b;
  /**
   * The mtrl_btn_ names start at 0x60c, right after mtrl_bottomappbar_height, because "bo" sorts
   * before "bt". The group ends with mtrl_btn_z at 0x621, since 'z' outranks every other letter.
   */
  public static final int mtrl_btn_corner_radius = 0x7f07060c;
  public static final int mtrl_btn_dialog_btn_min_width = 0x7f07060d;
  public static final int mtrl_btn_disabled_elevation = 0x7f07060e;
  public static final int mtrl_btn_disabled_z = 0x7f07060f;
  public static final int mtrl_btn_elevation = 0x7f070610;
  public static final int mtrl_btn_focused_z = 0x7f070611;
  public static final int mtrl_btn_hovered_z = 0x7f070612;
  public static final int mtrl_btn_icon_btn_padding_left = 0x7f070613;
  public static final int mtrl_btn_icon_padding = 0x7f070614;
  public static final int mtrl_btn_inset = 0x7f070615;
  public static final int mtrl_btn_letter_spacing = 0x7f070616;
  public static final int mtrl_btn_padding_bottom = 0x7f070617;
  public static final int mtrl_btn_padding_left = 0x7f070618;
  public static final int mtrl_btn_padding_right = 0x7f070619;
  public static final int mtrl_btn_padding_top = 0x7f07061a;
  public static final int mtrl_btn_pressed_z = 0x7f07061b;
  public static final int mtrl_btn_stroke_size = 0x7f07061c;
  public static final int mtrl_btn_text_btn_icon_padding = 0x7f07061d;
  public static final int mtrl_btn_text_btn_padding_left = 0x7f07061e;
  public static final int mtrl_btn_text_btn_padding_right = 0x7f07061f;
  public static final int mtrl_btn_text_size = 0x7f070620;
  public static final int mtrl_btn_z = 0x7f070621;
  public static final int mtrl_calendar_action_height = 0x7f070622;
  public static final int mtrl_calendar_action_padding = 0x7f070623;
  public static final int mtrl_calendar_bottom_padding = 0x7f070624;
  public static final int mtrl_calendar_content_padding = 0x7f070625;
  public static final int mtrl_calendar_day_corner = 0x7f070626;
  public static final int mtrl_calendar_day_height = 0x7f070627;
  public static final int mtrl_calendar_day_horizontal_padding = 0x7f070628;
  public static final int mtrl_calendar_day_today_stroke = 0x7f070629;
  public static final int mtrl_calendar_day_vertical_padding = 0x7f07062a;
  public static final int mtrl_calendar_day_width = 0x7f07062b;
  /**
   * Follows mtrl_calendar_day_width because '_' (0x5F) sorts below 's' (0x73). All the day_
   * entries therefore come before days_of_week_height, at 0x62c.
   */
  public static final int mtrl_calendar_days_of_week_height = 0x7f07062c;
  public static final int mtrl_calendar_dialog_background_inset = 0x7f07062d;
  public static final int mtrl_calendar_header_content_padding = 0x7f07062e;
  public static final int mtrl_calendar_header_content_padding_fullscreen = 0x7f07062f;
  public static final int mtrl_calendar_header_divider_thickness = 0x7f070630;
  public static final int mtrl_calendar_header_height = 0x7f070631;
  public static final int mtrl_calendar_header_height_fullscreen = 0x7f070632;
  public static final int mtrl_calendar_header_selection_line_height = 0x7f070633;
  public static final int mtrl_calendar_header_text_padding = 0x7f070634;
  public static final int mtrl_calendar_header_toggle_margin_bottom = 0x7f070635;
  public static final int mtrl_calendar_header_toggle_margin_top = 0x7f070636;
  public static final int mtrl_calendar_landscape_header_width = 0x7f070637;
  public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 0x7f070638;
  public static final int mtrl_calendar_month_horizontal_padding = 0x7f070639;
  public static final int mtrl_calendar_month_vertical_padding = 0x7f07063a;
  public static final int mtrl_calendar_navigation_bottom_padding = 0x7f07063b;
  public static final int mtrl_calendar_navigation_height = 0x7f07063c;
  public static final int mtrl_calendar_navigation_top_padding = 0x7f07063d;
  public static final int mtrl_calendar_pre_l_text_clip_padding = 0x7f07063e;
  public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 0x7f07063f;
  public static final int mtrl_calendar_selection_text_baseline_to_bottom = 0x7f070640;
  public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 0x7f070641;
  public static final int mtrl_calendar_selection_text_baseline_to_top = 0x7f070642;
  public static final int mtrl_calendar_text_input_padding_top = 0x7f070643;
  public static final int mtrl_calendar_title_baseline_to_top = 0x7f070644;
  public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 0x7f070645;
  public static final int mtrl_calendar_year_corner = 0x7f070646;
  public static final int mtrl_calendar_year_height = 0x7f070647;
  public static final int mtrl_calendar_year_horizontal_padding = 0x7f070648;
  public static final int mtrl_calendar_year_vertical_padding = 0x7f070649;
  public static final int mtrl_calendar_year_width = 0x7f07064a;
  /**
   * The mtrl_card_ group, 0x64b to 0x650, comes after every mtrl_calendar_ name. At the fourth
   * letter of the second word, 'd' is above 'e', so card sorts after calendar.
   */
  public static final int mtrl_card_checked_icon_margin = 0x7f07064b;
  public static final int mtrl_card_checked_icon_size = 0x7f07064c;
  public static final int mtrl_card_corner_radius = 0x7f07064d;
  public static final int mtrl_card_dragged_z = 0x7f07064e;
  public static final int mtrl_card_elevation = 0x7f07064f;
  public static final int mtrl_card_spacing = 0x7f070650;
  public static final int mtrl_chip_pressed_translation_z = 0x7f070651;
  public static final int mtrl_chip_text_size = 0x7f070652;
  public static final int mtrl_edittext_rectangle_top_offset = 0x7f070653;
  public static final int mtrl_exposed_dropdown_menu_popup_elevation = 0x7f070654;
  public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 0x7f070655;
  public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 0x7f070656;
  /**
   * Extended-fab names fill 0x657 to 0x667 ahead of the mtrl_fab_ entries, because "ex" sorts
   * before "fa". The _icon variants each follow their plain padding name directly.
   */
  public static final int mtrl_extended_fab_bottom_padding = 0x7f070657;
  public static final int mtrl_extended_fab_corner_radius = 0x7f070658;
  public static final int mtrl_extended_fab_disabled_elevation = 0x7f070659;
  public static final int mtrl_extended_fab_disabled_translation_z = 0x7f07065a;
  public static final int mtrl_extended_fab_elevation = 0x7f07065b;
  public static final int mtrl_extended_fab_end_padding = 0x7f07065c;
  public static final int mtrl_extended_fab_end_padding_icon = 0x7f07065d;
  public static final int mtrl_extended_fab_icon_size = 0x7f07065e;
  public static final int mtrl_extended_fab_icon_text_spacing = 0x7f07065f;
  public static final int mtrl_extended_fab_min_height = 0x7f070660;
  public static final int mtrl_extended_fab_min_width = 0x7f070661;
  public static final int mtrl_extended_fab_start_padding = 0x7f070662;
  public static final int mtrl_extended_fab_start_padding_icon = 0x7f070663;
  public static final int mtrl_extended_fab_top_padding = 0x7f070664;
  public static final int mtrl_extended_fab_translation_z_base = 0x7f070665;
  public static final int mtrl_extended_fab_translation_z_hovered_focused = 0x7f070666;
  public static final int mtrl_extended_fab_translation_z_pressed = 0x7f070667;
  public static final int mtrl_fab_elevation = 0x7f070668;
  public static final int mtrl_fab_min_touch_target = 0x7f070669;
  public static final int mtrl_fab_translation_z_hovered_focused = 0x7f07066a;
  public static final int mtrl_fab_translation_z_pressed = 0x7f07066b;
  /**
   * The high_ and low_ ripple sets, four values each, are split by mtrl_large_touch_target at
   * 0x670. "large" sorts between "high" and "low", so a loop over one ripple set by value must
   * stop before 0x670.
   */
  public static final int mtrl_high_ripple_default_alpha = 0x7f07066c;
  public static final int mtrl_high_ripple_focused_alpha = 0x7f07066d;
  public static final int mtrl_high_ripple_hovered_alpha = 0x7f07066e;
  public static final int mtrl_high_ripple_pressed_alpha = 0x7f07066f;
  public static final int mtrl_large_touch_target = 0x7f070670;
  public static final int mtrl_low_ripple_default_alpha = 0x7f070671;
  public static final int mtrl_low_ripple_focused_alpha = 0x7f070672;
  public static final int mtrl_low_ripple_hovered_alpha = 0x7f070673;
  public static final int mtrl_low_ripple_pressed_alpha = 0x7f070674;
  public static final int mtrl_min_touch_target_size = 0x7f070675;
  public static final int mtrl_navigation_elevation = 0x7f070676;
  public static final int mtrl_navigation_item_horizontal_padding = 0x7f070677;
  public static final int mtrl_navigation_item_icon_padding = 0x7f070678;
  public static final int mtrl_navigation_item_icon_size = 0x7f070679;
  public static final int mtrl_navigation_item_shape_horizontal_margin = 0x7f07067a;
  public static final int mtrl_navigation_item_shape_vertical_margin = 0x7f07067b;
  /**
   * The order large, medium, small comes from the names. The numbers 0x67c, 0x67d and 0x67e say
   * nothing about the relative sizes the names mention.
   */
  public static final int mtrl_shape_corner_size_large_component = 0x7f07067c;
  public static final int mtrl_shape_corner_size_medium_component = 0x7f07067d;
  public static final int mtrl_shape_corner_size_small_component = 0x7f07067e;
  /**
   * The mtrl_slider_ group takes ten consecutive values, 0x67f to 0x688. widget_height is last
   * because 'w' sorts after 't' of the track_ names.
   */
  public static final int mtrl_slider_halo_radius = 0x7f07067f;
  public static final int mtrl_slider_label_padding = 0x7f070680;
  public static final int mtrl_slider_label_radius = 0x7f070681;
  public static final int mtrl_slider_label_square_side = 0x7f070682;
  public static final int mtrl_slider_thumb_elevation = 0x7f070683;
  public static final int mtrl_slider_thumb_radius = 0x7f070684;
  public static final int mtrl_slider_track_height = 0x7f070685;
  public static final int mtrl_slider_track_side_padding = 0x7f070686;
  public static final int mtrl_slider_track_top = 0x7f070687;
  public static final int mtrl_slider_widget_height = 0x7f070688;
  /**
   * Shares its suffix with design_snackbar_action_text_color_alpha at 0x4b3; this entry holds
   * 0x689. The two are separate constants.
   */
  public static final int mtrl_snackbar_action_text_color_alpha = 0x7f070689;
  public static final int mtrl_snackbar_background_corner_radius = 0x7f07068a;
  public static final int mtrl_snackbar_background_overlay_color_alpha = 0x7f07068b;
  public static final int mtrl_snackbar_margin = 0x7f07068c;
  public static final int mtrl_switch_thumb_elevation = 0x7f07068d;
  /**
   * Nine text-input values, 0x68e to 0x696. The box_ names come first, and within the corner
   * radius pair medium precedes small by letter, not by size.
   */
  public static final int mtrl_textinput_box_corner_radius_medium = 0x7f07068e;
  public static final int mtrl_textinput_box_corner_radius_small = 0x7f07068f;
  public static final int mtrl_textinput_box_label_cutout_padding = 0x7f070690;
  public static final int mtrl_textinput_box_stroke_width_default = 0x7f070691;
  public static final int mtrl_textinput_box_stroke_width_focused = 0x7f070692;
  public static final int mtrl_textinput_counter_margin_start = 0x7f070693;
  public static final int mtrl_textinput_end_icon_margin_start = 0x7f070694;
  public static final int mtrl_textinput_outline_box_expanded_padding = 0x7f070695;
  public static final int mtrl_textinput_start_icon_margin_end = 0x7f070696;
  public static final int mtrl_toolbar_default_height = 0x7f070697;
  /**
   * The tooltip names here use camelCase after the prefix. They still sort by character code:
   * arrowSize, cornerSize, minHeight, minWidth, then padding, at 0x698 to 0x69c.
   */
  public static final int mtrl_tooltip_arrowSize = 0x7f070698;
  public static final int mtrl_tooltip_cornerSize = 0x7f070699;
  public static final int mtrl_tooltip_minHeight = 0x7f07069a;
  public static final int mtrl_tooltip_minWidth = 0x7f07069b;
  public static final int mtrl_tooltip_padding = 0x7f07069c;
  /**
   * Ends the 163-entry mtrl_ run. The next value, 0x6b4, skips 22 numbers, 0x69e through 0x6b3.
   */
  public static final int mtrl_transition_shared_axis_slide_distance = 0x7f07069d;
  /**
   * Fifteen consecutive values, 0x6b4 to 0x6c2. The top_pad entries close the run because "top"
   * sorts after "subtext".
   */
  public static final int notification_action_icon_size = 0x7f0706b4;
  public static final int notification_action_text_size = 0x7f0706b5;
  public static final int notification_big_circle_margin = 0x7f0706b6;
  public static final int notification_content_margin_start = 0x7f0706b7;
  public static final int notification_large_icon_height = 0x7f0706b8;
  public static final int notification_large_icon_width = 0x7f0706b9;
  public static final int notification_main_column_padding_top = 0x7f0706ba;
  public static final int notification_media_narrow_margin = 0x7f0706bb;
  public static final int notification_right_icon_size = 0x7f0706bc;
  public static final int notification_right_side_padding_top = 0x7f0706bd;
  public static final int notification_small_icon_background_padding = 0x7f0706be;
  public static final int notification_small_icon_size_as_large = 0x7f0706bf;
  public static final int notification_subtext_size = 0x7f0706c0;
  public static final int notification_top_pad = 0x7f0706c1;
  public static final int notification_top_pad_large_text = 0x7f0706c2;
  /**
   * Sorted under the test_ prefix, not mtrl_, so it sits at 0x750, far from the mtrl_calendar_day_
   * entries near 0x626. A search by the mtrl_ prefix will not find it.
   */
  public static final int test_mtrl_calendar_day_cornerSize = 0x7f070750;
  /**
   * Eight consecutive values, 0x782 to 0x789, after 49 unused numbers, 0x751 through 0x781.
   */
  public static final int tooltip_corner_radius = 0x7f070782;
  public static final int tooltip_horizontal_padding = 0x7f070783;
  public static final int tooltip_margin = 0x7f070784;
  public static final int tooltip_precise_anchor_extra_offset = 0x7f070785;
  public static final int tooltip_precise_anchor_threshold = 0x7f070786;
  public static final int tooltip_vertical_padding = 0x7f070787;
  public static final int tooltip_y_offset_non_touch = 0x7f070788;
  /**
   * Highest value, 0x7f070789, or 2131167113 in decimal. The constants span 0x385 to 0x789, 1029
   * numbers in all. The 344 fields name 344 of them, and 685 numbers inside that span have no name
   * in this class.
   */
  public static final int tooltip_y_offset_touch = 0x7f070789;
}

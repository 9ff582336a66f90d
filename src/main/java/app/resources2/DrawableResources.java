/*
 * Holds a fixed table of named int constants as public static final fields of one final class,
 * with no methods and no state that changes at run time. Code elsewhere reads a field by name,
 * such as DrawableResources.ic_close, and passes the int on; nothing here looks a value up,
 * validates it or maps it back to a name. Each field is a constant variable initialized from a
 * literal, so the Java compiler copies its value into every class that reads it, and changing a
 * number here reaches callers only after they are recompiled as well.
 */
package app.resources2;

/**
 * Declared final so it cannot be subclassed, and every member is static, so fields are read
 * through the class name and no instance is ever needed to reach them.
 */
public final class DrawableResources {
	/**
	 * Values rise strictly from the top field to the bottom while names run in alphabetical order,
	 * so every value is unique and a new field keeps both orders only if it takes an unused number
	 * between its two neighbours. This opening run climbs by exactly one per field, from
	 * 2131230728 up to 2131230782.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 2131230728;
	public static final int abc_action_bar_item_background_material = 2131230729;
	public static final int abc_btn_borderless_material = 2131230730;
	public static final int abc_btn_check_material = 2131230731;
	public static final int abc_btn_check_material_anim = 2131230732;
	public static final int abc_btn_check_to_on_mtrl_000 = 2131230733;
	public static final int abc_btn_check_to_on_mtrl_015 = 2131230734;
	public static final int abc_btn_colored_material = 2131230735;
	public static final int abc_btn_default_mtrl_shape = 2131230736;
	public static final int abc_btn_radio_material = 2131230737;
	public static final int abc_btn_radio_material_anim = 2131230738;
	public static final int abc_btn_radio_to_on_mtrl_000 = 2131230739;
	public static final int abc_btn_radio_to_on_mtrl_015 = 2131230740;
	public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230741;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230742;
	public static final int abc_cab_background_internal_bg = 2131230743;
	public static final int abc_cab_background_top_material = 2131230744;
	public static final int abc_cab_background_top_mtrl_alpha = 2131230745;
	public static final int abc_control_background_material = 2131230746;
	public static final int abc_dialog_material_background = 2131230747;
	public static final int abc_edit_text_material = 2131230748;
	public static final int abc_ic_ab_back_material = 2131230749;
	public static final int abc_ic_arrow_drop_right_black_24dp = 2131230750;
	public static final int abc_ic_clear_material = 2131230751;
	public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230752;
	public static final int abc_ic_go_search_api_material = 2131230753;
	public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230754;
	public static final int abc_ic_menu_cut_mtrl_alpha = 2131230755;
	public static final int abc_ic_menu_overflow_material = 2131230756;
	public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230757;
	public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230758;
	public static final int abc_ic_menu_share_mtrl_alpha = 2131230759;
	public static final int abc_ic_search_api_material = 2131230760;
	public static final int abc_ic_star_black_16dp = 2131230761;
	public static final int abc_ic_star_black_36dp = 2131230762;
	public static final int abc_ic_star_black_48dp = 2131230763;
	public static final int abc_ic_star_half_black_16dp = 2131230764;
	public static final int abc_ic_star_half_black_36dp = 2131230765;
	public static final int abc_ic_star_half_black_48dp = 2131230766;
	public static final int abc_ic_voice_search_api_material = 2131230767;
	public static final int abc_item_background_holo_dark = 2131230768;
	public static final int abc_item_background_holo_light = 2131230769;
	public static final int abc_list_divider_material = 2131230770;
	public static final int abc_list_divider_mtrl_alpha = 2131230771;
	public static final int abc_list_focused_holo = 2131230772;
	public static final int abc_list_longpressed_holo = 2131230773;
	public static final int abc_list_pressed_holo_dark = 2131230774;
	public static final int abc_list_pressed_holo_light = 2131230775;
	public static final int abc_list_selector_background_transition_holo_dark = 2131230776;
	public static final int abc_list_selector_background_transition_holo_light = 2131230777;
	public static final int abc_list_selector_disabled_holo_dark = 2131230778;
	public static final int abc_list_selector_disabled_holo_light = 2131230779;
	public static final int abc_list_selector_holo_dark = 2131230780;
	public static final int abc_list_selector_holo_light = 2131230781;
	public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230782;
	/**
	 * The run breaks here: the field above holds 2131230782 and this one holds 2131230784, so
	 * 2131230783 belongs to no field in this class. Callers must not treat the values as
	 * contiguous or derive one from another by adding an offset.
	 */
	public static final int abc_popup_background_mtrl_mult = 2131230784;
	public static final int abc_ratingbar_indicator_material = 2131230785;
	public static final int abc_ratingbar_material = 2131230786;
	public static final int abc_ratingbar_small_material = 2131230787;
	public static final int abc_scrubber_control_off_mtrl_alpha = 2131230788;
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230789;
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230790;
	public static final int abc_scrubber_primary_mtrl_alpha = 2131230791;
	public static final int abc_scrubber_track_mtrl_alpha = 2131230792;
	public static final int abc_seekbar_thumb_material = 2131230793;
	public static final int abc_seekbar_tick_mark_material = 2131230794;
	public static final int abc_seekbar_track_material = 2131230795;
	public static final int abc_spinner_mtrl_am_alpha = 2131230796;
	public static final int abc_spinner_textfield_background_material = 2131230797;
	public static final int abc_switch_thumb_material = 2131230798;
	public static final int abc_switch_track_mtrl_alpha = 2131230799;
	public static final int abc_tab_indicator_material = 2131230800;
	public static final int abc_tab_indicator_mtrl_alpha = 2131230801;
	public static final int abc_text_cursor_material = 2131230802;
	public static final int abc_text_select_handle_left_mtrl_dark = 2131230803;
	public static final int abc_text_select_handle_left_mtrl_light = 2131230804;
	public static final int abc_text_select_handle_middle_mtrl_dark = 2131230805;
	public static final int abc_text_select_handle_middle_mtrl_light = 2131230806;
	public static final int abc_text_select_handle_right_mtrl_dark = 2131230807;
	public static final int abc_text_select_handle_right_mtrl_light = 2131230808;
	public static final int abc_textfield_activated_mtrl_alpha = 2131230809;
	public static final int abc_textfield_default_mtrl_alpha = 2131230810;
	public static final int abc_textfield_search_activated_mtrl_alpha = 2131230811;
	public static final int abc_textfield_search_default_mtrl_alpha = 2131230812;
	public static final int abc_textfield_search_material = 2131230813;
	/**
	 * Closes the run that restarted at 2131230784; the next field jumps by 24 to 2131230838, so
	 * the values between are not held by any field here.
	 */
	public static final int abc_vector_test = 2131230814;
	/**
	 * These two fields are consecutive, 2131230838 and 2131230839, and the following group starts
	 * 41 higher at 2131230880.
	 */
	public static final int avd_hide_password = 2131230838;
	public static final int avd_show_password = 2131230839;
	/**
	 * The three bg_button fields take 2131230880 through 2131230882 in a row; the next bg_ field
	 * jumps to 2131230896.
	 */
	public static final int bg_button = 2131230880;
	public static final int bg_button_focused = 2131230881;
	public static final int bg_button_not_focused = 2131230882;
	public static final int bg_message_input = 2131230896;
	public static final int bg_pick_image = 2131230897;
	/**
	 * 2131230898 is skipped between bg_pick_image and this field, the only gap inside this short
	 * group.
	 */
	public static final int bg_send_message = 2131230899;
	/**
	 * Eight consecutive values, 2131230918 through 2131230925, one for each of the btn_ fields
	 * that follow.
	 */
	public static final int btn_checkbox_checked_mtrl = 2131230918;
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230919;
	public static final int btn_checkbox_unchecked_mtrl = 2131230920;
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230921;
	public static final int btn_radio_off_mtrl = 2131230922;
	public static final int btn_radio_off_to_on_mtrl_animation = 2131230923;
	public static final int btn_radio_on_mtrl = 2131230924;
	public static final int btn_radio_on_to_off_mtrl_animation = 2131230925;
	/**
	 * chat_partner_bg and chat_user_bg sit six apart, 2131231031 and 2131231037, so the values
	 * between them match no field in this class.
	 */
	public static final int chat_partner_bg = 2131231031;
	public static final int chat_user_bg = 2131231037;
	public static final int circle_with_shadow_shape = 2131231053;
	public static final int custom_toast_background = 2131231136;
	/**
	 * Six consecutive values, 2131231154 through 2131231159, one per design_ field in this group.
	 */
	public static final int design_bottom_navigation_item_background = 2131231154;
	public static final int design_fab_background = 2131231155;
	public static final int design_ic_visibility = 2131231156;
	public static final int design_ic_visibility_off = 2131231157;
	public static final int design_password_eye = 2131231158;
	public static final int design_snackbar_background = 2131231159;
	public static final int drop_down_bg = 2131231180;
	/**
	 * The ic_ fields here are widely spaced, from 2131231344 to 2131231390, with only the three
	 * download entries adjacent to one another.
	 */
	public static final int ic_arrow_down = 2131231344;
	public static final int ic_close = 2131231369;
	public static final int ic_download = 2131231388;
	public static final int ic_download_file = 2131231389;
	public static final int ic_download_file_blue = 2131231390;
	/**
	 * Four consecutive values, 2131231678 through 2131231681, for the ic_mtrl_ fields in this
	 * group.
	 */
	public static final int ic_mtrl_checked_circle = 2131231678;
	public static final int ic_mtrl_chip_checked_black = 2131231679;
	public static final int ic_mtrl_chip_checked_circle = 2131231680;
	public static final int ic_mtrl_chip_close_circle = 2131231681;
	/**
	 * Each pair here, the image pair and the message pair, holds two adjacent values: 2131231697
	 * and 2131231698, then 2131231733 and 2131231734.
	 */
	public static final int ic_pick_image = 2131231697;
	public static final int ic_pick_image_inactive = 2131231698;
	public static final int ic_send_message = 2131231733;
	public static final int ic_send_message_inactive = 2131231734;
	public static final int image_placeholder = 2131231798;
	/**
	 * Seven consecutive values, 2131231915 through 2131231921, one per material_ field in this
	 * group.
	 */
	public static final int material_ic_calendar_black_24dp = 2131231915;
	public static final int material_ic_clear_black_24dp = 2131231916;
	public static final int material_ic_edit_black_24dp = 2131231917;
	public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231918;
	public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231919;
	public static final int material_ic_menu_arrow_down_black_24dp = 2131231920;
	public static final int material_ic_menu_arrow_up_black_24dp = 2131231921;
	/**
	 * Nine consecutive values, 2131231975 through 2131231983, for the mtrl_ fields down to
	 * mtrl_tabs_default_indicator.
	 */
	public static final int mtrl_dialog_background = 2131231975;
	public static final int mtrl_dropdown_arrow = 2131231976;
	public static final int mtrl_ic_arrow_drop_down = 2131231977;
	public static final int mtrl_ic_arrow_drop_up = 2131231978;
	public static final int mtrl_ic_cancel = 2131231979;
	public static final int mtrl_ic_error = 2131231980;
	public static final int mtrl_popupmenu_background = 2131231981;
	public static final int mtrl_popupmenu_background_dark = 2131231982;
	public static final int mtrl_tabs_default_indicator = 2131231983;
	public static final int navigation_empty_icon = 2131232001;
	/**
	 * The first eight notification_ fields take 2131232019 through 2131232026 in a row before the
	 * sequence breaks.
	 */
	public static final int notification_action_background = 2131232019;
	public static final int notification_bg = 2131232020;
	public static final int notification_bg_low = 2131232021;
	public static final int notification_bg_low_normal = 2131232022;
	public static final int notification_bg_low_pressed = 2131232023;
	public static final int notification_bg_normal = 2131232024;
	public static final int notification_bg_normal_pressed = 2131232025;
	public static final int notification_icon_background = 2131232026;
	/**
	 * 2131232027 and 2131232028 are skipped after notification_icon_background; this field and the
	 * next two resume the count at 2131232029.
	 */
	public static final int notification_template_icon_bg = 2131232029;
	public static final int notification_template_icon_low_bg = 2131232030;
	public static final int notification_tile_bg = 2131232031;
	/**
	 * Skips 2131232032 after notification_tile_bg, so this field holds 2131232033.
	 */
	public static final int notify_panel_notification_icon_bg = 2131232033;
	/**
	 * Stands alone at 2131232406, far above its neighbours on either side.
	 */
	public static final int test_custom_background = 2131232406;
	public static final int tooltip_frame_dark = 2131232514;
	/**
	 * Largest value in the class; a field added after it in alphabetical order would need a value
	 * above 2131232515 to keep the ascending order that runs through the whole table.
	 */
	public static final int tooltip_frame_light = 2131232515;
}

/*
 * Maps names to fixed int identifiers. Every member is a public static final int with a literal
 * value, and the class has no methods, instance fields or mutable state. Callers read a constant
 * by name and pass the number on; nothing here looks a number back up or checks it. The values
 * rise in declaration order, from 2131230728 at the top to 2131232515 at the bottom, but they are
 * not all one apart. Because each initializer is a constant expression, javac copies the number
 * into every class that uses it.
 */
package app.resources;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so the compiler
 * supplies a public no-argument one, and an instance would hold nothing since every member is
 * static. Reading a constant does not initialize the class, because Java treats a reference to a
 * constant variable as the literal itself, so no static setup order has to be kept.
 */
public final class DrawableResources {
  /**
   * A changed value only reaches code compiled after the edit. Callers already compiled keep the
   * old number inlined, so renumbering needs a rebuild of every user. The constants also work as
   * switch case labels, where two equal values would fail to compile; every value in this class is
   * distinct.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230728;

  public static final int abc_action_bar_item_background_material = 2131230729;

  public static final int abc_btn_borderless_material = 2131230730;

  public static final int abc_btn_check_material = 2131230731;

  /**
   * The numbering skips here: abc_btn_check_material is 2131230731 and this constant is
   * 2131230733, so no name in this class holds 2131230732. Stepping from one constant to the next
   * by adding 1 goes wrong at such skips. The same happens after abc_btn_radio_material
   * (2131230737 to 2131230739) and after abc_menu_hardkey_panel_mtrl_mult (2131230782 to
   * 2131230784).
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230733;

  /**
   * The numeric suffix in a name is not an offset: _000 is 2131230733 and _015 is 2131230734, one
   * apart rather than fifteen. The switch pair (_00001 at 2131230741, _00012 at 2131230742) and
   * the scrubber pair (_000 at 2131230789, _005 at 2131230790) behave the same way, so one value
   * cannot be derived from the digits in another's name.
   */
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230734;

  public static final int abc_btn_colored_material = 2131230735;

  public static final int abc_btn_default_mtrl_shape = 2131230736;

  public static final int abc_btn_radio_material = 2131230737;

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

  /**
   * The 16dp, 36dp and 48dp variants take three consecutive values, 2131230761 to 2131230763, and
   * the half variants take the next three, 2131230764 to 2131230766. The size in the name has no
   * arithmetic link to the number, so pick a size by naming its constant.
   */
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

  public static final int abc_vector_test = 2131230814;

  /**
   * The values jump by 532 here, from abc_vector_test at 2131230814 to 2131230814 + 532 =
   * 2131231346. The abc_ names therefore form one run that ends before this constant, and the ic_
   * names start a new one.
   */
  public static final int ic_audiotrack_dark = 2131231346;

  public static final int ic_audiotrack_light = 2131231347;

  public static final int ic_dialog_close_dark = 2131231384;

  public static final int ic_dialog_close_light = 2131231385;

  /**
   * The sixteen collapse frames _00 to _15 run without a break from 2131231425 to 2131231440, so
   * in these values frame k equals ic_group_collapse_00 + k. For k = 9 that gives 2131231425 + 9 =
   * 2131231434, which is ic_group_collapse_09. The language does not enforce this, so any code
   * that relies on the offset must be rechecked when a value here changes.
   */
  public static final int ic_group_collapse_00 = 2131231425;

  public static final int ic_group_collapse_01 = 2131231426;

  public static final int ic_group_collapse_02 = 2131231427;

  public static final int ic_group_collapse_03 = 2131231428;

  public static final int ic_group_collapse_04 = 2131231429;

  public static final int ic_group_collapse_05 = 2131231430;

  public static final int ic_group_collapse_06 = 2131231431;

  public static final int ic_group_collapse_07 = 2131231432;

  public static final int ic_group_collapse_08 = 2131231433;

  public static final int ic_group_collapse_09 = 2131231434;

  public static final int ic_group_collapse_10 = 2131231435;

  public static final int ic_group_collapse_11 = 2131231436;

  public static final int ic_group_collapse_12 = 2131231437;

  public static final int ic_group_collapse_13 = 2131231438;

  public static final int ic_group_collapse_14 = 2131231439;

  public static final int ic_group_collapse_15 = 2131231440;

  /**
   * The expand frames start right after the last collapse frame (2131231440 + 1 = 2131231441) and
   * cover _00 to _15 in sixteen consecutive values. So ic_group_expand_00 + k gives frame k for k
   * from 0 to 15, while ic_group_collapse_00 + 16 lands on ic_group_expand_00.
   */
  public static final int ic_group_expand_00 = 2131231441;

  public static final int ic_group_expand_01 = 2131231442;

  public static final int ic_group_expand_02 = 2131231443;

  public static final int ic_group_expand_03 = 2131231444;

  public static final int ic_group_expand_04 = 2131231445;

  public static final int ic_group_expand_05 = 2131231446;

  public static final int ic_group_expand_06 = 2131231447;

  public static final int ic_group_expand_07 = 2131231448;

  public static final int ic_group_expand_08 = 2131231449;

  public static final int ic_group_expand_09 = 2131231450;

  public static final int ic_group_expand_10 = 2131231451;

  public static final int ic_group_expand_11 = 2131231452;

  public static final int ic_group_expand_12 = 2131231453;

  public static final int ic_group_expand_13 = 2131231454;

  public static final int ic_group_expand_14 = 2131231455;

  public static final int ic_group_expand_15 = 2131231456;

  /**
   * The media constants come in dark-then-light pairs one apart: pause is 2131231534 and
   * 2131231535, play is 2131231536 and 2131231537, and stop is 2131231538 and 2131231539. Light
   * equals dark + 1 only where the two names sort next to each other; ic_vol_type_speaker below is
   * a case where they do not.
   */
  public static final int ic_media_pause_dark = 2131231534;

  public static final int ic_media_pause_light = 2131231535;

  public static final int ic_media_play_dark = 2131231536;

  public static final int ic_media_play_light = 2131231537;

  public static final int ic_media_stop_dark = 2131231538;

  public static final int ic_media_stop_light = 2131231539;

  /**
   * The connected frames interleave dark and light: dark frame n is 2131231549 + 2n and its light
   * twin is one more. For n = 30 this gives 2131231549 + 60 = 2131231609 for _30_dark and
   * 2131231610 for _30_light, which is the last pair of the set. The set therefore has 31 frames
   * and 62 values.
   */
  public static final int ic_mr_button_connected_00_dark = 2131231549;

  public static final int ic_mr_button_connected_00_light = 2131231550;

  public static final int ic_mr_button_connected_01_dark = 2131231551;

  public static final int ic_mr_button_connected_01_light = 2131231552;

  public static final int ic_mr_button_connected_02_dark = 2131231553;

  public static final int ic_mr_button_connected_02_light = 2131231554;

  public static final int ic_mr_button_connected_03_dark = 2131231555;

  public static final int ic_mr_button_connected_03_light = 2131231556;

  public static final int ic_mr_button_connected_04_dark = 2131231557;

  public static final int ic_mr_button_connected_04_light = 2131231558;

  public static final int ic_mr_button_connected_05_dark = 2131231559;

  public static final int ic_mr_button_connected_05_light = 2131231560;

  public static final int ic_mr_button_connected_06_dark = 2131231561;

  public static final int ic_mr_button_connected_06_light = 2131231562;

  public static final int ic_mr_button_connected_07_dark = 2131231563;

  public static final int ic_mr_button_connected_07_light = 2131231564;

  public static final int ic_mr_button_connected_08_dark = 2131231565;

  public static final int ic_mr_button_connected_08_light = 2131231566;

  public static final int ic_mr_button_connected_09_dark = 2131231567;

  public static final int ic_mr_button_connected_09_light = 2131231568;

  public static final int ic_mr_button_connected_10_dark = 2131231569;

  public static final int ic_mr_button_connected_10_light = 2131231570;

  public static final int ic_mr_button_connected_11_dark = 2131231571;

  public static final int ic_mr_button_connected_11_light = 2131231572;

  public static final int ic_mr_button_connected_12_dark = 2131231573;

  public static final int ic_mr_button_connected_12_light = 2131231574;

  public static final int ic_mr_button_connected_13_dark = 2131231575;

  public static final int ic_mr_button_connected_13_light = 2131231576;

  public static final int ic_mr_button_connected_14_dark = 2131231577;

  public static final int ic_mr_button_connected_14_light = 2131231578;

  public static final int ic_mr_button_connected_15_dark = 2131231579;

  public static final int ic_mr_button_connected_15_light = 2131231580;

  public static final int ic_mr_button_connected_16_dark = 2131231581;

  public static final int ic_mr_button_connected_16_light = 2131231582;

  public static final int ic_mr_button_connected_17_dark = 2131231583;

  public static final int ic_mr_button_connected_17_light = 2131231584;

  public static final int ic_mr_button_connected_18_dark = 2131231585;

  public static final int ic_mr_button_connected_18_light = 2131231586;

  public static final int ic_mr_button_connected_19_dark = 2131231587;

  public static final int ic_mr_button_connected_19_light = 2131231588;

  public static final int ic_mr_button_connected_20_dark = 2131231589;

  public static final int ic_mr_button_connected_20_light = 2131231590;

  public static final int ic_mr_button_connected_21_dark = 2131231591;

  public static final int ic_mr_button_connected_21_light = 2131231592;

  public static final int ic_mr_button_connected_22_dark = 2131231593;

  public static final int ic_mr_button_connected_22_light = 2131231594;

  public static final int ic_mr_button_connected_23_dark = 2131231595;

  public static final int ic_mr_button_connected_23_light = 2131231596;

  public static final int ic_mr_button_connected_24_dark = 2131231597;

  public static final int ic_mr_button_connected_24_light = 2131231598;

  public static final int ic_mr_button_connected_25_dark = 2131231599;

  public static final int ic_mr_button_connected_25_light = 2131231600;

  public static final int ic_mr_button_connected_26_dark = 2131231601;

  public static final int ic_mr_button_connected_26_light = 2131231602;

  public static final int ic_mr_button_connected_27_dark = 2131231603;

  public static final int ic_mr_button_connected_27_light = 2131231604;

  public static final int ic_mr_button_connected_28_dark = 2131231605;

  public static final int ic_mr_button_connected_28_light = 2131231606;

  public static final int ic_mr_button_connected_29_dark = 2131231607;

  public static final int ic_mr_button_connected_29_light = 2131231608;

  public static final int ic_mr_button_connected_30_dark = 2131231609;

  public static final int ic_mr_button_connected_30_light = 2131231610;

  /**
   * The connecting frames continue straight after the connected ones, so dark frame n is
   * 2131231611 + 2n and its light twin is one higher. For n = 15 this gives 2131231641 and
   * 2131231642. Adding 62 to any connected value gives the connecting value with the same frame
   * and shade, e.g. 2131231549 + 62 = 2131231611.
   */
  public static final int ic_mr_button_connecting_00_dark = 2131231611;

  public static final int ic_mr_button_connecting_00_light = 2131231612;

  public static final int ic_mr_button_connecting_01_dark = 2131231613;

  public static final int ic_mr_button_connecting_01_light = 2131231614;

  public static final int ic_mr_button_connecting_02_dark = 2131231615;

  public static final int ic_mr_button_connecting_02_light = 2131231616;

  public static final int ic_mr_button_connecting_03_dark = 2131231617;

  public static final int ic_mr_button_connecting_03_light = 2131231618;

  public static final int ic_mr_button_connecting_04_dark = 2131231619;

  public static final int ic_mr_button_connecting_04_light = 2131231620;

  public static final int ic_mr_button_connecting_05_dark = 2131231621;

  public static final int ic_mr_button_connecting_05_light = 2131231622;

  public static final int ic_mr_button_connecting_06_dark = 2131231623;

  public static final int ic_mr_button_connecting_06_light = 2131231624;

  public static final int ic_mr_button_connecting_07_dark = 2131231625;

  public static final int ic_mr_button_connecting_07_light = 2131231626;

  public static final int ic_mr_button_connecting_08_dark = 2131231627;

  public static final int ic_mr_button_connecting_08_light = 2131231628;

  public static final int ic_mr_button_connecting_09_dark = 2131231629;

  public static final int ic_mr_button_connecting_09_light = 2131231630;

  public static final int ic_mr_button_connecting_10_dark = 2131231631;

  public static final int ic_mr_button_connecting_10_light = 2131231632;

  public static final int ic_mr_button_connecting_11_dark = 2131231633;

  public static final int ic_mr_button_connecting_11_light = 2131231634;

  public static final int ic_mr_button_connecting_12_dark = 2131231635;

  public static final int ic_mr_button_connecting_12_light = 2131231636;

  public static final int ic_mr_button_connecting_13_dark = 2131231637;

  public static final int ic_mr_button_connecting_13_light = 2131231638;

  public static final int ic_mr_button_connecting_14_dark = 2131231639;

  public static final int ic_mr_button_connecting_14_light = 2131231640;

  public static final int ic_mr_button_connecting_15_dark = 2131231641;

  public static final int ic_mr_button_connecting_15_light = 2131231642;

  public static final int ic_mr_button_connecting_16_dark = 2131231643;

  public static final int ic_mr_button_connecting_16_light = 2131231644;

  public static final int ic_mr_button_connecting_17_dark = 2131231645;

  public static final int ic_mr_button_connecting_17_light = 2131231646;

  public static final int ic_mr_button_connecting_18_dark = 2131231647;

  public static final int ic_mr_button_connecting_18_light = 2131231648;

  public static final int ic_mr_button_connecting_19_dark = 2131231649;

  public static final int ic_mr_button_connecting_19_light = 2131231650;

  public static final int ic_mr_button_connecting_20_dark = 2131231651;

  public static final int ic_mr_button_connecting_20_light = 2131231652;

  public static final int ic_mr_button_connecting_21_dark = 2131231653;

  public static final int ic_mr_button_connecting_21_light = 2131231654;

  public static final int ic_mr_button_connecting_22_dark = 2131231655;

  public static final int ic_mr_button_connecting_22_light = 2131231656;

  public static final int ic_mr_button_connecting_23_dark = 2131231657;

  public static final int ic_mr_button_connecting_23_light = 2131231658;

  public static final int ic_mr_button_connecting_24_dark = 2131231659;

  public static final int ic_mr_button_connecting_24_light = 2131231660;

  public static final int ic_mr_button_connecting_25_dark = 2131231661;

  public static final int ic_mr_button_connecting_25_light = 2131231662;

  public static final int ic_mr_button_connecting_26_dark = 2131231663;

  public static final int ic_mr_button_connecting_26_light = 2131231664;

  public static final int ic_mr_button_connecting_27_dark = 2131231665;

  public static final int ic_mr_button_connecting_27_light = 2131231666;

  public static final int ic_mr_button_connecting_28_dark = 2131231667;

  public static final int ic_mr_button_connecting_28_light = 2131231668;

  public static final int ic_mr_button_connecting_29_dark = 2131231669;

  public static final int ic_mr_button_connecting_29_light = 2131231670;

  public static final int ic_mr_button_connecting_30_dark = 2131231671;

  public static final int ic_mr_button_connecting_30_light = 2131231672;

  /**
   * After the last connecting frame (2131231672), disabled, disconnected and grey take 2131231673
   * to 2131231677 in one run. Only the first two come as dark and light pairs; ic_mr_button_grey
   * has a single value.
   */
  public static final int ic_mr_button_disabled_dark = 2131231673;

  public static final int ic_mr_button_disabled_light = 2131231674;

  public static final int ic_mr_button_disconnected_dark = 2131231675;

  public static final int ic_mr_button_disconnected_light = 2131231676;

  public static final int ic_mr_button_grey = 2131231677;

  /**
   * Here the two forms of one name are not neighbours. ic_vol_type_speaker_dark is 2131231761 and
   * ic_vol_type_speaker_light is 2131231764, three apart, with the speaker_group pair at
   * 2131231762 and 2131231763 between them. Adding 1 to the speaker dark value yields
   * ic_vol_type_speaker_group_dark, so look both up by name.
   */
  public static final int ic_vol_type_speaker_dark = 2131231761;

  public static final int ic_vol_type_speaker_group_dark = 2131231762;

  public static final int ic_vol_type_speaker_group_light = 2131231763;

  public static final int ic_vol_type_speaker_light = 2131231764;

  /**
   * The tv pair returns to the one-apart pattern (2131231765 and 2131231766). It ends the ic_ run
   * before a jump of 189 to the first mr_ value.
   */
  public static final int ic_vol_type_tv_dark = 2131231765;

  public static final int ic_vol_type_tv_light = 2131231766;

  /**
   * The mr_ names fill twenty consecutive values, 2131231955 to 2131231974, with no skips. Most
   * come as dark-then-light pairs one apart; mr_group_collapse (2131231965) and mr_group_expand
   * (2131231966) are the only unpaired names in this run.
   */
  public static final int mr_button_connected_dark = 2131231955;

  public static final int mr_button_connected_light = 2131231956;

  public static final int mr_button_connecting_dark = 2131231957;

  public static final int mr_button_connecting_light = 2131231958;

  public static final int mr_button_dark = 2131231959;

  public static final int mr_button_light = 2131231960;

  public static final int mr_dialog_close_dark = 2131231961;

  public static final int mr_dialog_close_light = 2131231962;

  public static final int mr_dialog_material_background_dark = 2131231963;

  public static final int mr_dialog_material_background_light = 2131231964;

  /**
   * These two values, 2131231965 and 2131231966, cannot be reached by any offset inside the
   * ic_group_collapse or ic_group_expand sets, whose values end at 2131231456.
   */
  public static final int mr_group_collapse = 2131231965;

  public static final int mr_group_expand = 2131231966;

  public static final int mr_media_pause_dark = 2131231967;

  public static final int mr_media_pause_light = 2131231968;

  public static final int mr_media_play_dark = 2131231969;

  public static final int mr_media_play_light = 2131231970;

  public static final int mr_media_stop_dark = 2131231971;

  public static final int mr_media_stop_light = 2131231972;

  public static final int mr_vol_type_audiotrack_dark = 2131231973;

  public static final int mr_vol_type_audiotrack_light = 2131231974;

  /**
   * The notification_ run starts 45 above mr_vol_type_audiotrack_light (2131231974 + 45 =
   * 2131232019). It is consecutive for eight values, through notification_icon_background at
   * 2131232026.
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
   * Two values, 2131232027 and 2131232028, are held by no name here before this constant. One more
   * is skipped later: notification_tile_bg is 2131232031 and notify_panel_notification_icon_bg is
   * 2131232033. Offsets computed across this stretch would land on numbers that no constant in
   * this class holds.
   */
  public static final int notification_template_icon_bg = 2131232029;

  public static final int notification_template_icon_low_bg = 2131232030;

  public static final int notification_tile_bg = 2131232031;

  public static final int notify_panel_notification_icon_bg = 2131232033;

  /**
   * The tooltip pair closes the class at the highest values, 2131232514 and 2131232515, which is
   * 481 above notify_panel_notification_icon_bg. Since values rise through the whole class, a scan
   * for a given number can stop once the values pass it.
   */
  public static final int tooltip_frame_dark = 2131232514;

  public static final int tooltip_frame_light = 2131232515;
}

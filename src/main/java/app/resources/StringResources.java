/*
 * Maps names to fixed int identifiers in the same way as DrawableResources: public static final
 * int constants with literal values, no methods and no state, read by name and inlined by javac
 * into each caller. The values rise in declaration order from 2132017602 to 2132019009. That range
 * lies wholly above the highest drawable value, 2131232515, so no number here equals one there.
 */
package app.resources;

public final class StringResources {
  /**
   * The abc_ names occupy 27 consecutive values, 2132017602 to 2132017628, so within this run each
   * constant is the one before it plus 1. For example, abc_toolbar_collapse_description is
   * 2132017602 + 26.
   */
  public static final int abc_action_bar_home_description = 2132017602;

  public static final int abc_action_bar_up_description = 2132017603;

  public static final int abc_action_menu_overflow_description = 2132017604;

  public static final int abc_action_mode_done = 2132017605;

  public static final int abc_activity_chooser_view_see_all = 2132017606;

  public static final int abc_activitychooserview_choose_application = 2132017607;

  public static final int abc_capital_off = 2132017608;

  public static final int abc_capital_on = 2132017609;

  public static final int abc_menu_alt_shortcut_label = 2132017610;

  public static final int abc_menu_ctrl_shortcut_label = 2132017611;

  public static final int abc_menu_delete_shortcut_label = 2132017612;

  public static final int abc_menu_enter_shortcut_label = 2132017613;

  public static final int abc_menu_function_shortcut_label = 2132017614;

  public static final int abc_menu_meta_shortcut_label = 2132017615;

  public static final int abc_menu_shift_shortcut_label = 2132017616;

  public static final int abc_menu_space_shortcut_label = 2132017617;

  public static final int abc_menu_sym_shortcut_label = 2132017618;

  public static final int abc_prepend_shortcut_label = 2132017619;

  public static final int abc_search_hint = 2132017620;

  public static final int abc_searchview_description_clear = 2132017621;

  public static final int abc_searchview_description_query = 2132017622;

  public static final int abc_searchview_description_search = 2132017623;

  public static final int abc_searchview_description_submit = 2132017624;

  public static final int abc_searchview_description_voice = 2132017625;

  public static final int abc_shareactionprovider_share_with = 2132017626;

  public static final int abc_shareactionprovider_share_with_application = 2132017627;

  public static final int abc_toolbar_collapse_description = 2132017628;

  /**
   * The mr_ names form a second unbroken run of 24 values, 2132018436 to 2132018459, starting 808
   * above the last abc_ value. For instance, mr_controller_play is 2132018436 + 16 = 2132018452.
   */
  public static final int mr_button_content_description = 2132018436;

  public static final int mr_cast_button_connected = 2132018437;

  public static final int mr_cast_button_connecting = 2132018438;

  public static final int mr_cast_button_disconnected = 2132018439;

  public static final int mr_cast_dialog_title_view_placeholder = 2132018440;

  public static final int mr_chooser_searching = 2132018441;

  public static final int mr_chooser_title = 2132018442;

  public static final int mr_controller_album_art = 2132018443;

  public static final int mr_controller_casting_screen = 2132018444;

  public static final int mr_controller_close_description = 2132018445;

  public static final int mr_controller_collapse_group = 2132018446;

  public static final int mr_controller_disconnect = 2132018447;

  public static final int mr_controller_expand_group = 2132018448;

  public static final int mr_controller_no_info_available = 2132018449;

  public static final int mr_controller_no_media_selected = 2132018450;

  public static final int mr_controller_pause = 2132018451;

  public static final int mr_controller_play = 2132018452;

  public static final int mr_controller_stop = 2132018453;

  public static final int mr_controller_stop_casting = 2132018454;

  public static final int mr_controller_volume_slider = 2132018455;

  public static final int mr_dialog_device_header = 2132018456;

  public static final int mr_dialog_route_header = 2132018457;

  public static final int mr_system_route_name = 2132018458;

  public static final int mr_user_route_category_name = 2132018459;

  /**
   * The last two constants stand alone. search_menu_title is 367 above
   * mr_user_route_category_name, and status_bar_notification_info_overflow is 183 above
   * search_menu_title, so neither can be reached by an offset from another name.
   */
  public static final int search_menu_title = 2132018826;

  public static final int status_bar_notification_info_overflow = 2132019009;
}

/*
 * Holds int constants, one per resource name, listed alphabetically by name. Every name that also
 * appears in NotificationResources carries the identical value there, so the two tables must be
 * changed together or they will disagree.
 */
package future.login;

/**
 * Final, with only static members; nothing here is computed at run time.
 */
public final class LoginResources {
  /**
   * Each field is a compile-time constant, so Java copies its value into every class that reads
   * it. After changing a value, every reader must be recompiled or it keeps the old number.
   */
  public static final int abc_action_bar_home_description = 2131951619;
  /**
   * The abc_ entries take consecutive values in declaration order, with no gaps between
   * neighbours.
   */
  public static final int abc_action_bar_up_description = 2131951620;
  public static final int abc_action_menu_overflow_description = 2131951621;
  public static final int abc_action_mode_done = 2131951622;
  public static final int abc_activity_chooser_view_see_all = 2131951623;
  public static final int abc_activitychooserview_choose_application = 2131951624;
  public static final int abc_capital_off = 2131951625;
  public static final int abc_capital_on = 2131951626;
  public static final int abc_menu_alt_shortcut_label = 2131951627;
  public static final int abc_menu_ctrl_shortcut_label = 2131951628;
  public static final int abc_menu_delete_shortcut_label = 2131951629;
  public static final int abc_menu_enter_shortcut_label = 2131951630;
  public static final int abc_menu_function_shortcut_label = 2131951631;
  public static final int abc_menu_meta_shortcut_label = 2131951632;
  public static final int abc_menu_shift_shortcut_label = 2131951633;
  public static final int abc_menu_space_shortcut_label = 2131951634;
  public static final int abc_menu_sym_shortcut_label = 2131951635;
  public static final int abc_prepend_shortcut_label = 2131951636;
  public static final int abc_search_hint = 2131951637;
  public static final int abc_searchview_description_clear = 2131951638;
  public static final int abc_searchview_description_query = 2131951639;
  public static final int abc_searchview_description_search = 2131951640;
  public static final int abc_searchview_description_submit = 2131951641;
  public static final int abc_searchview_description_voice = 2131951642;
  public static final int abc_shareactionprovider_share_with = 2131951643;
  public static final int abc_shareactionprovider_share_with_application = 2131951644;
  public static final int abc_toolbar_collapse_description = 2131951645;
  /**
   * From app_name on, values jump between entries, so an entry's value cannot be worked out from
   * its neighbours.
   */
  public static final int app_name = 2131951671;
  public static final int appbar_scrolling_view_behavior = 2131951673;
  public static final int bottom_sheet_behavior = 2131951683;
  public static final int character_counter_content_description = 2131951822;
  public static final int character_counter_pattern = 2131951824;
  /**
   * The chucker_ block again runs in consecutive values, one per entry, from here to chucker_yes.
   */
  public static final int chucker_body_content_truncated = 2131951828;
  public static final int chucker_body_omitted = 2131951829;
  public static final int chucker_body_unexpected_eof = 2131951830;
  public static final int chucker_cancel = 2131951831;
  public static final int chucker_clear = 2131951832;
  public static final int chucker_clear_error_confirmation = 2131951833;
  public static final int chucker_clear_http_confirmation = 2131951834;
  public static final int chucker_duration = 2131951835;
  public static final int chucker_http_notification_title = 2131951836;
  public static final int chucker_method = 2131951837;
  public static final int chucker_name = 2131951838;
  public static final int chucker_no = 2131951839;
  public static final int chucker_notification_category = 2131951840;
  public static final int chucker_overview = 2131951841;
  public static final int chucker_protocol = 2131951842;
  public static final int chucker_request = 2131951843;
  public static final int chucker_request_size = 2131951844;
  public static final int chucker_request_time = 2131951845;
  public static final int chucker_response = 2131951846;
  public static final int chucker_response_size = 2131951847;
  public static final int chucker_response_time = 2131951848;
  public static final int chucker_search = 2131951849;
  public static final int chucker_share = 2131951850;
  public static final int chucker_share_as_curl = 2131951851;
  public static final int chucker_share_as_text = 2131951852;
  public static final int chucker_share_error_content = 2131951853;
  public static final int chucker_share_error_title = 2131951854;
  public static final int chucker_ssl = 2131951855;
  public static final int chucker_status = 2131951856;
  public static final int chucker_tab_errors = 2131951857;
  public static final int chucker_tab_network = 2131951858;
  public static final int chucker_total_size = 2131951859;
  public static final int chucker_url = 2131951860;
  public static final int chucker_yes = 2131951861;
  /**
   * The fab_, hide_ and mtrl_ names sit between login-specific names in alphabetical order, not
   * grouped by prefix.
   */
  public static final int fab_transformation_scrim_behavior = 2131951955;
  public static final int fab_transformation_sheet_behavior = 2131951956;
  public static final int hide_bottom_view_on_scroll_behavior = 2131952004;
  /**
   * mobile_number_invalid, otp_failed and otp_invalid are the only names here that mention the
   * mobile number or the OTP.
   */
  public static final int mobile_number_invalid = 2131952102;
  public static final int mtrl_chip_close_icon_content_description = 2131952117;
  /**
   * otp_failed and otp_invalid are not adjacent values, so one cannot be derived from the other.
   */
  public static final int otp_failed = 2131952219;
  public static final int otp_invalid = 2131952221;
  public static final int password_toggle_content_description = 2131952229;
  public static final int path_password_eye = 2131952230;
  public static final int path_password_eye_mask_strike_through = 2131952231;
  public static final int path_password_eye_mask_visible = 2131952232;
  public static final int path_password_strike_through = 2131952233;
  /**
   * search_menu_title and status_bar_notification_info_overflow also appear in
   * NotificationResources with the same values.
   */
  public static final int search_menu_title = 2131952337;
  public static final int status_bar_notification_info_overflow = 2131952356;
}

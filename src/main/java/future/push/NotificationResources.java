/*
 * Holds int constants used as string resource ids in this package. NotificationDisplayer reads the
 * title and body keys through them, and ChannelNames reads the three channel display names. Names
 * shared with LoginResources carry the same values.
 */
package future.push;

/**
 * Compile-time constants are copied into the classes that read them, so changing a value requires
 * recompiling those readers.
 */
public final class NotificationResources {
  public static final int abc_action_bar_home_description = 2131951619;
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
  public static final int app_name = 2131951671;
  /**
   * The text of body and title becomes the map keys NotificationDisplayer looks up, so a payload
   * must use exactly that text as its keys.
   */
  public static final int body = 2131951682;
  /**
   * These three give the display names ChannelNames pairs with promotion, recommendation and
   * transaction.
   */
  public static final int ch_promotion = 2131951815;
  public static final int ch_recommendation = 2131951816;
  public static final int ch_transaction = 2131951817;
  public static final int search_menu_title = 2131952337;
  public static final int status_bar_notification_info_overflow = 2131952356;
  public static final int title = 2131952502;
}

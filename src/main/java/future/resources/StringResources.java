/*
 * Maps each name to a fixed int value. There are no methods and no state beyond these constants,
 * so callers simply read the static fields. Most fields get their value in the declaration and are
 * compile-time constants, which the Java compiler copies into every class that reads them. The
 * rest are blank finals that the static block at the bottom fills in once during class
 * initialization, so reads of them go through this class at run time. Values are all distinct and
 * strictly rise down the list, following the alphabetical order of the names.
 */
package future.resources;

/**
 * Declared final so no subclass can exist; nothing here needs an instance, because every member is
 * static.
 */
public final class StringResources
{
    /**
     * The smallest value in the table; the name _1 sorts ahead of the abc_ names because an
     * underscore orders before lowercase letters.
     */
    public static final int _1 = 2131951618;
    /**
     * Starts a run of 27 consecutive values, 2131951619 through 2131951645, one per line up to
     * abc_toolbar_collapse_description; a name inserted inside the run needs a value that does not
     * collide with its neighbours.
     */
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
    /**
     * The jump from 2131951645 to 2131951647 leaves 2131951646 unused here; the table only needs
     * each value to be unique, not contiguous.
     */
    public static final int add = 2131951647;
    public static final int amount = 2131951665;
    /**
     * First blank final field. With no initializer it is not a compile-time constant, so it cannot
     * serve as a switch case label or annotation value, and its value 2131951669 comes from the
     * static block.
     */
    public static final int ampersand_text;
    public static final int app_name = 2131951671;
    public static final int appbar_scrolling_view_behavior = 2131951673;
    public static final int bottom_sheet_behavior = 2131951683;
    public static final int bottomsheet_action_expand_halfway = 2131951684;
    public static final int call = 2131951690;
    /**
     * This and the next field are blank finals holding the adjacent values 2131951702 and
     * 2131951703, both assigned in the static block.
     */
    public static final int cart_disclaimer;
    public static final int cart_disclaimer_charges;
    public static final int character_counter_content_description = 2131951822;
    public static final int character_counter_overflowed_content_description = 2131951823;
    public static final int character_counter_pattern = 2131951824;
    public static final int checkout = 2131951825;
    public static final int chip_text = 2131951826;
    public static final int clear_text_end_icon_content_description = 2131951864;
    /**
     * Set to 2131951889 in the static block, one below coupon_info, which is inline; adjacent
     * values can use either style.
     */
    public static final int coupon_applied;
    public static final int coupon_info = 2131951890;
    /**
     * delivery_charges (2131951908) and delivery_charges_amount (2131951909) are assigned in the
     * static block, while delivery_charges_xml takes the next value, 2131951910, inline.
     */
    public static final int delivery_charges;
    public static final int delivery_charges_amount;
    public static final int delivery_charges_xml = 2131951910;
    public static final int delivery_time;
    public static final int did_you_forget = 2131951915;
    public static final int discount = 2131951918;
    public static final int discount_price;
    public static final int doorstep_delivery = 2131951920;
    public static final int empty_basket = 2131951928;
    public static final int error_icon_content_description = 2131951943;
    public static final int exposed_dropdown_menu_content_description = 2131951953;
    public static final int extended_offers = 2131951954;
    public static final int fab_transformation_scrim_behavior = 2131951955;
    public static final int fab_transformation_sheet_behavior = 2131951956;
    /**
     * Because it is assigned at run time, classes that read it get 2131951968 through a field read
     * rather than an inlined literal.
     */
    public static final int free;
    public static final int hello_blank_fragment = 2131951988;
    public static final int hide_bottom_view_on_scroll_behavior = 2131952004;
    public static final int hint_enter_message_customer = 2131952006;
    public static final int hint_enter_message_manager = 2131952007;
    public static final int home_delivery = 2131952013;
    public static final int icon_content_description = 2131952017;
    public static final int in_store_items;
    public static final int inform_member = 2131952023;
    public static final int item_view_role_description = 2131952035;
    public static final int items_total = 2131952039;
    public static final int loyalty_error;
    /**
     * Begins a run of 20 consecutive values, 2131952062 through 2131952081, covering every
     * material_ name; max_amount then continues directly at 2131952082.
     */
    public static final int material_clock_display_divider = 2131952062;
    public static final int material_clock_toggle_content_description = 2131952063;
    public static final int material_hour_selection = 2131952064;
    public static final int material_hour_suffix = 2131952065;
    public static final int material_minute_selection = 2131952066;
    public static final int material_minute_suffix = 2131952067;
    public static final int material_motion_easing_accelerated = 2131952068;
    public static final int material_motion_easing_decelerated = 2131952069;
    public static final int material_motion_easing_emphasized = 2131952070;
    public static final int material_motion_easing_linear = 2131952071;
    public static final int material_motion_easing_standard = 2131952072;
    public static final int material_slider_range_end = 2131952073;
    public static final int material_slider_range_start = 2131952074;
    public static final int material_timepicker_am = 2131952075;
    public static final int material_timepicker_clock_mode_description = 2131952076;
    public static final int material_timepicker_hour = 2131952077;
    public static final int material_timepicker_minute = 2131952078;
    public static final int material_timepicker_pm = 2131952079;
    public static final int material_timepicker_select_time = 2131952080;
    public static final int material_timepicker_text_input_mode_description = 2131952081;
    /**
     * max_amount and max_cart_error hold 2131952082 and 2131952083 through the static block,
     * picking up right where the material_ run ends.
     */
    public static final int max_amount;
    public static final int max_cart_error;
    public static final int membership_discount = 2131952092;
    public static final int message_reorder = 2131952094;
    /**
     * min_amount (2131952095) and min_cart_error (2131952096) sit between the inline values
     * 2131952094 and 2131952098, so 2131952097 is unused here.
     */
    public static final int min_amount;
    public static final int min_cart_error;
    public static final int minus = 2131952098;
    public static final int more_offers = 2131952114;
    /**
     * Begins a run of 35 consecutive values, 2131952116 through 2131952150, covering every mtrl_
     * name.
     */
    public static final int mtrl_badge_numberless_content_description = 2131952116;
    public static final int mtrl_chip_close_icon_content_description = 2131952117;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131952118;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131952119;
    public static final int mtrl_picker_a11y_next_month = 2131952120;
    public static final int mtrl_picker_a11y_prev_month = 2131952121;
    public static final int mtrl_picker_announce_current_selection = 2131952122;
    public static final int mtrl_picker_cancel = 2131952123;
    public static final int mtrl_picker_confirm = 2131952124;
    public static final int mtrl_picker_date_header_selected = 2131952125;
    public static final int mtrl_picker_date_header_title = 2131952126;
    public static final int mtrl_picker_date_header_unselected = 2131952127;
    public static final int mtrl_picker_day_of_week_column_header = 2131952128;
    public static final int mtrl_picker_invalid_format = 2131952129;
    public static final int mtrl_picker_invalid_format_example = 2131952130;
    public static final int mtrl_picker_invalid_format_use = 2131952131;
    public static final int mtrl_picker_invalid_range = 2131952132;
    public static final int mtrl_picker_navigate_to_year_description = 2131952133;
    public static final int mtrl_picker_out_of_range = 2131952134;
    public static final int mtrl_picker_range_header_only_end_selected = 2131952135;
    public static final int mtrl_picker_range_header_only_start_selected = 2131952136;
    public static final int mtrl_picker_range_header_selected = 2131952137;
    public static final int mtrl_picker_range_header_title = 2131952138;
    public static final int mtrl_picker_range_header_unselected = 2131952139;
    public static final int mtrl_picker_save = 2131952140;
    public static final int mtrl_picker_text_input_date_hint = 2131952141;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131952142;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131952143;
    public static final int mtrl_picker_text_input_day_abbr = 2131952144;
    public static final int mtrl_picker_text_input_month_abbr = 2131952145;
    public static final int mtrl_picker_text_input_year_abbr = 2131952146;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131952147;
    public static final int mtrl_picker_toggle_to_day_selection = 2131952148;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131952149;
    public static final int mtrl_picker_toggle_to_year_selection = 2131952150;
    /**
     * Assigned 2131952153 in the static block, just after the mtrl_ run ends at 2131952150.
     */
    public static final int my_basket;
    public static final int nav_app_bar_navigate_up_description = 2131952157;
    public static final int nav_app_bar_open_drawer_description = 2131952158;
    public static final int no_conversation_message = 2131952165;
    public static final int no_internet_connection = 2131952166;
    public static final int no_products_found = 2131952168;
    public static final int no_slots_text;
    /**
     * Assigned 2131952180 in the static block, like the other blank finals.
     */
    public static final int of;
    public static final int offer_discount = 2131952184;
    public static final int offers_applied = 2131952186;
    public static final int offers_text;
    public static final int oh_no = 2131952189;
    public static final int okay_got_it = 2131952193;
    public static final int oops = 2131952194;
    public static final int or = 2131952195;
    public static final int order_placed = 2131952202;
    /**
     * Assigned 2131952228 in the static block, one below password_toggle_content_description.
     */
    public static final int params_applied;
    public static final int password_toggle_content_description = 2131952229;
    /**
     * The path_password_ names take the consecutive values 2131952230 through 2131952233.
     */
    public static final int path_password_eye = 2131952230;
    public static final int path_password_eye_mask_strike_through = 2131952231;
    public static final int path_password_eye_mask_visible = 2131952232;
    public static final int path_password_strike_through = 2131952233;
    public static final int pickup_from_store;
    public static final int place_order = 2131952247;
    public static final int please_be_patient = 2131952256;
    public static final int plus = 2131952262;
    public static final int previously_bought = 2131952265;
    public static final int price_details = 2131952266;
    public static final int product_image = 2131952273;
    public static final int product_price = 2131952276;
    public static final int quantity_not_available;
    /**
     * renew_membership_1 is inline at 2131952306, while renew_membership_2 and renew_membership_3
     * take 2131952307 and 2131952308 from the static block, so only the first of the three is a
     * compile-time constant.
     */
    public static final int renew_membership_1 = 2131952306;
    public static final int renew_membership_2;
    public static final int renew_membership_3;
    public static final int reorder = 2131952309;
    /**
     * rupee_symbol (2131952320) is a blank final, but rupee_symbol_star (2131952321) is inline.
     * Changing the inline one means recompiling every class that reads it, since the compiler
     * copied its literal there; a new value for rupee_symbol is seen once this class alone is
     * recompiled.
     */
    public static final int rupee_symbol;
    public static final int rupee_symbol_star = 2131952321;
    public static final int savings_with_coupon;
    public static final int scan_item = 2131952330;
    public static final int search_for_item = 2131952335;
    public static final int search_hint = 2131952336;
    public static final int search_menu_title = 2131952337;
    public static final int select_delivery = 2131952339;
    public static final int select_delivery_option = 2131952340;
    public static final int something_wrong;
    public static final int start_shopping = 2131952355;
    public static final int status_bar_notification_info_overflow = 2131952356;
    public static final int store_pickup = 2131952360;
    public static final int sub_total = 2131952362;
    public static final int super_store_items;
    /**
     * text_apply stays inline at 2131952373, while text_apply_coupon gets 2131952374 in the static
     * block.
     */
    public static final int text_apply = 2131952373;
    public static final int text_apply_coupon;
    public static final int text_are_you_sure_you_want_to_remove_the_applied_coupon = 2131952376;
    public static final int text_did_you_forget = 2131952398;
    public static final int text_easyday200_coupon_applied = 2131952400;
    public static final int text_enter_coupon_code_here = 2131952402;
    public static final int text_fashion_item_value = 2131952410;
    /**
     * Assigned 2131952414 in the static block; it is a separate constant from inform_member, which
     * is inline at 2131952023.
     */
    public static final int text_inform_member;
    public static final int text_items_in_your_basket_0 = 2131952417;
    public static final int text_load_more = 2131952418;
    public static final int text_no = 2131952425;
    public static final int text_no_i_want_to_place_a_new_order = 2131952426;
    public static final int text_non_fashion_item_value = 2131952429;
    public static final int text_offers = 2131952431;
    public static final int text_retry = 2131952452;
    public static final int text_savings_with_these_coupon = 2131952455;
    public static final int text_shop_items_from_previous_orders = 2131952462;
    public static final int text_view_more = 2131952482;
    public static final int text_woo_hoo = 2131952486;
    public static final int text_yay_easyday200_applied = 2131952488;
    public static final int text_yes = 2131952489;
    public static final int text_yes_add_these_items = 2131952490;
    public static final int text_you_saved = 2131952496;
    public static final int text_your_bill = 2131952498;
    public static final int total = 2131952515;
    public static final int typing = 2131952531;
    /**
     * The blank finals unable_to_fetch_wishlist_items_text (2131952532) and unexpected_error
     * (2131952533) directly follow typing (2131952531).
     */
    public static final int unable_to_fetch_wishlist_items_text;
    public static final int unexpected_error;
    public static final int view = 2131952550;
    public static final int view_all = 2131952551;
    /**
     * Assigned 2131952562 in the static block; it is the last blank final in declaration order.
     */
    public static final int yay_applied;
    public static final int your_list = 2131952571;
    /**
     * Largest value in the table; 2131952575 is below Integer.MAX_VALUE (2147483647), so every
     * constant here is a positive int.
     */
    public static final int your_store = 2131952575;

    static {
        // Runs once, when the class is initialized, before any of these fields is read through
        // this class. The compiler requires each blank final above to be assigned exactly once
        // here, so removing or duplicating an assignment breaks the build. The 33 assignments
        // follow the declaration order, and their values rise from 2131951669 to 2131952562.
        ampersand_text = 2131951669;
        cart_disclaimer = 2131951702;
        cart_disclaimer_charges = 2131951703;
        coupon_applied = 2131951889;
        delivery_charges = 2131951908;
        delivery_charges_amount = 2131951909;
        delivery_time = 2131951914;
        discount_price = 2131951919;
        // Each line assigns the value that the field's position in the sorted list implies;
        // reusing a value already held by an inline constant would still compile, so uniqueness
        // depends on choosing the numbers with care.
        free = 2131951968;
        in_store_items = 2131952021;
        loyalty_error = 2131952058;
        max_amount = 2131952082;
        max_cart_error = 2131952083;
        min_amount = 2131952095;
        min_cart_error = 2131952096;
        my_basket = 2131952153;
        no_slots_text = 2131952170;
        of = 2131952180;
        offers_text = 2131952188;
        params_applied = 2131952228;
        pickup_from_store = 2131952242;
        // quantity_not_available (2131952284) keeps the ascending order between product_price
        // (2131952276) and renew_membership_1 (2131952306), matching where it is declared.
        quantity_not_available = 2131952284;
        renew_membership_2 = 2131952307;
        renew_membership_3 = 2131952308;
        rupee_symbol = 2131952320;
        savings_with_coupon = 2131952329;
        something_wrong = 2131952349;
        super_store_items = 2131952366;
        text_apply_coupon = 2131952374;
        text_inform_member = 2131952414;
        unable_to_fetch_wishlist_items_text = 2131952532;
        unexpected_error = 2131952533;
        // Last assignment; any new blank final field declared above needs its own line in this
        // block, or the class fails to compile.
        yay_applied = 2131952562;
    }
}

/*
 * Maps drawable resource names to fixed int identifiers that Android code passes to resource
 * lookups such as Resources.getDrawable or ContextCompat.getDrawable. The class holds only public
 * static final int constants, with no methods and no mutable state, so no call order applies. Each
 * value follows the platform's packed resource ID layout: the top byte 0x7f marks the application
 * package, the next byte 0x07 is the type shared by every entry here, and the low 16 bits are the
 * entry index.
 */
package com.rainy.http;

// Generated resource IDs for drawables.

public final class R$drawable {
    /**
     * Every constant here is a compile-time constant, so javac copies its value into each class
     * that reads it; changing a value without rebuilding those classes leaves them holding the old
     * ID.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f07009d;
    public static final int abc_action_bar_item_background_material = 0x7f07009e;
    public static final int abc_btn_borderless_material = 0x7f07009f;
    public static final int abc_btn_check_material = 0x7f0700a0;
    public static final int abc_btn_check_material_anim = 0x7f0700a1;
    /**
     * Numeric suffixes such as _000 and _015 are part of the name, not an offset: 0x7f0700a2 plus
     * 15 does not reach abc_btn_check_to_on_mtrl_015, which is 0x7f0700a3, the very next index.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f0700a2;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f0700a3;
    public static final int abc_btn_colored_material = 0x7f0700a4;
    public static final int abc_btn_default_mtrl_shape = 0x7f0700a5;
    public static final int abc_btn_radio_material = 0x7f0700a6;
    public static final int abc_btn_radio_material_anim = 0x7f0700a7;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f0700a8;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f0700a9;
    /**
     * Within this first block the index rises by exactly one per constant, from 0x009d at
     * abc_ab_share_pack_mtrl_alpha to 0x00eb at abc_vector_test, which makes 79 entries in all.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f0700aa;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f0700ab;
    /**
     * Suffixes like _material, _mtrl_alpha and _holo_dark mark separate entries; each name maps to
     * one ID, and because values strictly increase down the class, no two constants share a value.
     */
    public static final int abc_cab_background_internal_bg = 0x7f0700ac;
    public static final int abc_cab_background_top_material = 0x7f0700ad;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f0700ae;
    public static final int abc_control_background_material = 0x7f0700af;
    public static final int abc_dialog_material_background = 0x7f0700b0;
    public static final int abc_edit_text_material = 0x7f0700b1;
    public static final int abc_ic_ab_back_material = 0x7f0700b2;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f0700b3;
    public static final int abc_ic_clear_material = 0x7f0700b4;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f0700b5;
    public static final int abc_ic_go_search_api_material = 0x7f0700b6;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f0700b7;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f0700b8;
    public static final int abc_ic_menu_overflow_material = 0x7f0700b9;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f0700ba;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f0700bb;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f0700bc;
    public static final int abc_ic_search_api_material = 0x7f0700bd;
    public static final int abc_ic_voice_search_api_material = 0x7f0700be;
    public static final int abc_item_background_holo_dark = 0x7f0700bf;
    public static final int abc_item_background_holo_light = 0x7f0700c0;
    public static final int abc_list_divider_material = 0x7f0700c1;
    public static final int abc_list_divider_mtrl_alpha = 0x7f0700c2;
    public static final int abc_list_focused_holo = 0x7f0700c3;
    public static final int abc_list_longpressed_holo = 0x7f0700c4;
    public static final int abc_list_pressed_holo_dark = 0x7f0700c5;
    public static final int abc_list_pressed_holo_light = 0x7f0700c6;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f0700c7;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f0700c8;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f0700c9;
    public static final int abc_list_selector_disabled_holo_light = 0x7f0700ca;
    public static final int abc_list_selector_holo_dark = 0x7f0700cb;
    public static final int abc_list_selector_holo_light = 0x7f0700cc;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f0700cd;
    public static final int abc_popup_background_mtrl_mult = 0x7f0700ce;
    public static final int abc_ratingbar_indicator_material = 0x7f0700cf;
    public static final int abc_ratingbar_material = 0x7f0700d0;
    public static final int abc_ratingbar_small_material = 0x7f0700d1;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f0700d2;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f0700d3;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f0700d4;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f0700d5;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f0700d6;
    public static final int abc_seekbar_thumb_material = 0x7f0700d7;
    public static final int abc_seekbar_tick_mark_material = 0x7f0700d8;
    public static final int abc_seekbar_track_material = 0x7f0700d9;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f0700da;
    public static final int abc_spinner_textfield_background_material = 0x7f0700db;
    public static final int abc_star_black_48dp = 0x7f0700dc;
    public static final int abc_star_half_black_48dp = 0x7f0700dd;
    public static final int abc_switch_thumb_material = 0x7f0700de;
    public static final int abc_switch_track_mtrl_alpha = 0x7f0700df;
    public static final int abc_tab_indicator_material = 0x7f0700e0;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f0700e1;
    public static final int abc_text_cursor_material = 0x7f0700e2;
    public static final int abc_text_select_handle_left_mtrl = 0x7f0700e3;
    public static final int abc_text_select_handle_middle_mtrl = 0x7f0700e4;
    public static final int abc_text_select_handle_right_mtrl = 0x7f0700e5;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f0700e6;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f0700e7;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f0700e8;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f0700e9;
    public static final int abc_textfield_search_material = 0x7f0700ea;
    public static final int abc_vector_test = 0x7f0700eb;
    /**
     * The index jumps here from 0x00eb to 0x01a6, so values are not contiguous across the class;
     * code must look each resource up by its own constant and never derive one ID from another by
     * arithmetic.
     */
    public static final int avd_hide_password = 0x7f0701a6;
    public static final int avd_show_password = 0x7f0701a7;
    /**
     * The btn_ entries run 0x01fd to 0x0200 and then resume at 0x0202, skipping 0x0201, another
     * place where neighbouring names do not mean neighbouring values.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f0701fd;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0701fe;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f0701ff;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070200;
    public static final int btn_radio_off_mtrl = 0x7f070202;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070203;
    public static final int btn_radio_on_mtrl = 0x7f070204;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f070205;
    /**
     * Going down the class, names are in ascending alphabetical order and values strictly
     * increase, so the two orders agree; lookups still go by name, never by position.
     */
    public static final int design_fab_background = 0x7f070231;
    public static final int design_ic_visibility = 0x7f070232;
    public static final int design_ic_visibility_off = 0x7f070233;
    public static final int design_password_eye = 0x7f070234;
    public static final int design_snackbar_background = 0x7f070235;
    /**
     * ic_clock_black_24dp at 0x02fa and ic_keyboard_black_24dp at 0x0308 sit next to each other
     * here yet are 14 indices apart.
     */
    public static final int ic_clock_black_24dp = 0x7f0702fa;
    public static final int ic_keyboard_black_24dp = 0x7f070308;
    /**
     * The ic_m3_ entries take 0x0310 to 0x0312 and the ic_mtrl_ entries 0x0314 to 0x0317, leaving
     * 0x0313 unassigned in this class.
     */
    public static final int ic_m3_chip_check = 0x7f070310;
    public static final int ic_m3_chip_checked_circle = 0x7f070311;
    public static final int ic_m3_chip_close = 0x7f070312;
    public static final int ic_mtrl_checked_circle = 0x7f070314;
    public static final int ic_mtrl_chip_checked_black = 0x7f070315;
    public static final int ic_mtrl_chip_checked_circle = 0x7f070316;
    public static final int ic_mtrl_chip_close_circle = 0x7f070317;
    /**
     * The m3_ group occupies eight consecutive indices, 0x0425 through 0x042c.
     */
    public static final int m3_appbar_background = 0x7f070425;
    public static final int m3_popupmenu_background_overlay = 0x7f070426;
    public static final int m3_radiobutton_ripple = 0x7f070427;
    public static final int m3_selection_control_ripple = 0x7f070428;
    public static final int m3_tabs_background = 0x7f070429;
    public static final int m3_tabs_line_indicator = 0x7f07042a;
    public static final int m3_tabs_rounded_line_indicator = 0x7f07042b;
    public static final int m3_tabs_transparent_background = 0x7f07042c;
    /**
     * material_cursor_drawable at 0x0435 starts a gap-free run through
     * material_ic_menu_arrow_up_black_24dp at 0x043e, ten entries.
     */
    public static final int material_cursor_drawable = 0x7f070435;
    public static final int material_ic_calendar_black_24dp = 0x7f070436;
    public static final int material_ic_clear_black_24dp = 0x7f070437;
    public static final int material_ic_edit_black_24dp = 0x7f070438;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f070439;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f07043a;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f07043b;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f07043c;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f07043d;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f07043e;
    /**
     * From mtrl_dialog_background at 0x0449 the index climbs by one through navigation_empty_icon
     * at 0x0453, eleven entries.
     */
    public static final int mtrl_dialog_background = 0x7f070449;
    public static final int mtrl_dropdown_arrow = 0x7f07044a;
    public static final int mtrl_ic_arrow_drop_down = 0x7f07044b;
    public static final int mtrl_ic_arrow_drop_up = 0x7f07044c;
    public static final int mtrl_ic_cancel = 0x7f07044d;
    public static final int mtrl_ic_error = 0x7f07044e;
    public static final int mtrl_navigation_bar_item_background = 0x7f07044f;
    public static final int mtrl_popupmenu_background = 0x7f070450;
    public static final int mtrl_popupmenu_background_overlay = 0x7f070451;
    public static final int mtrl_tabs_default_indicator = 0x7f070452;
    public static final int navigation_empty_icon = 0x7f070453;
    /**
     * The notification entries plus notify_panel_notification_icon_bg fill 0x045a to 0x0465,
     * twelve IDs; like every constant here they are plain ints, so passing one where another
     * resource type's ID is expected is not caught by the compiler.
     */
    public static final int notification_action_background = 0x7f07045a;
    public static final int notification_bg = 0x7f07045b;
    public static final int notification_bg_low = 0x7f07045c;
    public static final int notification_bg_low_normal = 0x7f07045d;
    public static final int notification_bg_low_pressed = 0x7f07045e;
    public static final int notification_bg_normal = 0x7f07045f;
    public static final int notification_bg_normal_pressed = 0x7f070460;
    public static final int notification_icon_background = 0x7f070461;
    public static final int notification_template_icon_bg = 0x7f070462;
    public static final int notification_template_icon_low_bg = 0x7f070463;
    public static final int notification_tile_bg = 0x7f070464;
    public static final int notify_panel_notification_icon_bg = 0x7f070465;
    /**
     * test_custom_background and test_level_drawable take 0x053b and 0x053c, and the index then
     * skips 0x053d before the tooltip entries.
     */
    public static final int test_custom_background = 0x7f07053b;
    public static final int test_level_drawable = 0x7f07053c;
    /**
     * The last two IDs, 0x7f07053e and 0x7f07053f, are the highest in the class; every constant
     * shares the 0x7f07 upper half, so any value outside 0x7f070000 to 0x7f07ffff cannot be one of
     * these IDs.
     */
    public static final int tooltip_frame_dark = 0x7f07053e;
    public static final int tooltip_frame_light = 0x7f07053f;
}

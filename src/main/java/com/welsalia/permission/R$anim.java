/*
 * Holds integer constants, one per named animation or interpolator, for other code to pass
 * wherever an int handle for such an entry is expected. The class has no methods or state beyond
 * these static finals. Each value is a compile-time constant, so any class that reads one gets the
 * number copied into itself when it is compiled; changing a value here has no effect on those
 * readers until they are recompiled too. Values are unique and rise in the same order as the
 * names.
 */
package com.welsalia.permission;

/**
 * The class is final and declares no constructor, so the compiler adds a public no-argument one;
 * an instance would carry nothing, and the constants are read through the class name.
 */
public final class R$anim {
    /**
     * Every value here shares the upper half 0x7f01, and only the lower 16 bits tell entries
     * apart, so two names compare equal only when they are the same entry; abc_fade_in, for
     * example, is 0x7f010000, which is 2130771968 in decimal.
     */
    public static final int abc_fade_in = 0x7f010000;
    public static final int abc_fade_out = 0x7f010001;
    public static final int abc_grow_fade_in_from_bottom = 0x7f010002;
    public static final int abc_popup_enter = 0x7f010003;
    public static final int abc_popup_exit = 0x7f010004;
    public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;
    public static final int abc_slide_in_bottom = 0x7f010006;
    public static final int abc_slide_in_top = 0x7f010007;
    public static final int abc_slide_out_bottom = 0x7f010008;
    public static final int abc_slide_out_top = 0x7f010009;
    public static final int abc_tooltip_enter = 0x7f01000a;
    public static final int abc_tooltip_exit = 0x7f01000b;
    /**
     * Values do not always step by one: 0x7f01000b is followed by 0x7f010010, so code must not
     * find a neighbouring entry by adding 1 to an id.
     */
    public static final int bottom_enter = 0x7f010010;
    public static final int bottom_exit = 0x7f010011;
    /**
     * The twelve checkbox and radio entries from here through 0x7f01001d do run in consecutive
     * order, but that holds only for this block.
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f010012;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010013;
    public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f010014;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010015;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010016;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010017;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010018;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010019;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f01001a;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f01001b;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f01001c;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f01001d;
    public static final int bullet_bottom_dialog_enter = 0x7f01001e;
    public static final int bullet_bottom_dialog_exit = 0x7f01001f;
    public static final int cj_pay_activity_add_in_animation = 0x7f010020;
    public static final int cj_pay_activity_fade_in_animation = 0x7f010021;
    public static final int cj_pay_activity_fade_out_animation = 0x7f010022;
    public static final int cj_pay_activity_remove_out_animation = 0x7f010023;
    /**
     * Interpolators share the same int space as the animations, and the field type is only int, so
     * nothing in the type keeps one from being passed where the other is wanted.
     */
    public static final int cj_pay_expo_easeout_interpolator = 0x7f010024;
    public static final int cj_pay_fragment_down_out_animation = 0x7f010025;
    public static final int cj_pay_fragment_up_in_animation = 0x7f010026;
    public static final int cj_pay_quadratic_easein_interpolator = 0x7f010027;
    public static final int cj_pay_slide_in_from_bottom_with_bezier = 0x7f010028;
    public static final int cj_pay_slide_out_to_bottom_with_bezier = 0x7f010029;
    public static final int cj_pay_slide_right_in = 0x7f01002a;
    public static final int decelerate_factor_interpolator = 0x7f01002b;
    public static final int decelerate_low_factor_interpolator = 0x7f01002c;
    public static final int design_bottom_sheet_slide_in = 0x7f01002d;
    public static final int design_bottom_sheet_slide_out = 0x7f01002e;
    public static final int design_snackbar_in = 0x7f01002f;
    public static final int design_snackbar_out = 0x7f010030;
    public static final int ec_alpha_in = 0x7f010033;
    public static final int ec_alpha_out = 0x7f010034;
    public static final int ec_base_enter = 0x7f010035;
    public static final int ec_base_exit = 0x7f010036;
    public static final int ec_bottom_in = 0x7f010037;
    public static final int ec_bottom_out = 0x7f010038;
    public static final int ec_commerce_activity_in = 0x7f010039;
    public static final int ec_commerce_activity_out = 0x7f01003a;
    public static final int ec_commerce_pre_out = 0x7f01003b;
    public static final int ec_pop_bottom_in = 0x7f01003c;
    public static final int ec_pop_bottom_out = 0x7f01003d;
    public static final int ec_pop_slide_in = 0x7f01003e;
    public static final int ec_pop_slide_out = 0x7f01003f;
    public static final int ec_slide_in = 0x7f010040;
    public static final int ec_slide_out = 0x7f010041;
    public static final int ec_zoom_in = 0x7f010042;
    public static final int ec_zoom_out = 0x7f010043;
    /**
     * The numbering jumps again here, from 0x7f010043 to 0x7f010047.
     */
    public static final int fragment_fast_out_extra_slow_in = 0x7f010047;
    public static final int grow_from_bottom = 0x7f010048;
    public static final int grow_from_bottomleft_to_topright = 0x7f010049;
    public static final int grow_from_bottomright_to_topleft = 0x7f01004a;
    public static final int grow_from_top = 0x7f01004b;
    public static final int grow_from_topleft_to_bottomright = 0x7f01004c;
    public static final int grow_from_topright_to_bottomleft = 0x7f01004d;
    public static final int mtrl_bottom_sheet_slide_in = 0x7f01004e;
    public static final int mtrl_bottom_sheet_slide_out = 0x7f01004f;
    public static final int mtrl_card_lowers_interpolator = 0x7f010050;
    /**
     * From mtrl_card_lowers_interpolator at 0x7f010050 to scale_in at 0x7f010065, the low bits
     * jump by 0x15, which is 21, so counting positions in this list does not give the value.
     */
    public static final int scale_in = 0x7f010065;
    public static final int scale_in_center = 0x7f010066;
    public static final int scale_out_center = 0x7f010067;
    public static final int sheet_dialog_in = 0x7f010068;
    public static final int sheet_dialog_out = 0x7f010069;
    public static final int shopping_popup_fade_in = 0x7f01006a;
    public static final int shopping_popup_fade_out = 0x7f01006b;
    public static final int shrink_from_bottom = 0x7f01006c;
    public static final int shrink_from_bottomleft_to_topright = 0x7f01006d;
    public static final int shrink_from_bottomright_to_topleft = 0x7f01006e;
    public static final int shrink_from_top = 0x7f01006f;
    public static final int shrink_from_topleft_to_bottomright = 0x7f010070;
    public static final int shrink_from_topright_to_bottomleft = 0x7f010071;
    public static final int slide_right_in = 0x7f010072;
    /**
     * slide_up, 0x7f010073 or 2130772083 in decimal, is the largest value, so every constant here
     * lies between 0x7f010000 and 0x7f010073 inclusive.
     */
    public static final int slide_up = 0x7f010073;
}

/*
 * Holds int identifiers for animation and interpolator resources as public static final fields
 * with hex literals; other classes read them by name and nothing is computed or stored. Since each
 * initializer is a constant expression, javac copies the value into every class that uses it, so
 * editing one here reaches callers only after they are recompiled.
 */
package com.rainy.launcher_select_image;

/**
 * Final, with only the implicit constructor. Every id here starts with 0x7f01, which keeps it
 * apart from the 0x7f07 drawable ids.
 */
public final class R$anim {
  /**
   * Ids rise as the names sort, e.g. abc_fade_in 0x7f010000 then abc_fade_out 0x7f010001, because
   * "in" sorts before "out".
   */
  public static final int abc_fade_in=0x7f010000;
  public static final int abc_fade_out=0x7f010001;
  public static final int abc_grow_fade_in_from_bottom=0x7f010002;
  public static final int abc_popup_enter=0x7f010003;
  public static final int abc_popup_exit=0x7f010004;
  public static final int abc_shrink_fade_out_from_bottom=0x7f010005;
  public static final int abc_slide_in_bottom=0x7f010006;
  public static final int abc_slide_in_top=0x7f010007;
  public static final int abc_slide_out_bottom=0x7f010008;
  public static final int abc_slide_out_top=0x7f010009;
  public static final int abc_tooltip_enter=0x7f01000a;
  public static final int abc_tooltip_exit=0x7f01000b;
  /**
   * The numbering jumps here from 0x7f01000b to 0x7f010012, so no id can be found by adding an
   * offset to a neighbour; refer to each by name.
   */
  public static final int btn_checkbox_to_checked_box_inner_merged_animation=0x7f010012;
  public static final int btn_checkbox_to_checked_box_outer_merged_animation=0x7f010013;
  public static final int btn_checkbox_to_checked_icon_null_animation=0x7f010014;
  public static final int btn_checkbox_to_unchecked_box_inner_merged_animation=0x7f010015;
  public static final int btn_checkbox_to_unchecked_check_path_merged_animation=0x7f010016;
  public static final int btn_checkbox_to_unchecked_icon_null_animation=0x7f010017;
  public static final int btn_radio_to_off_mtrl_dot_group_animation=0x7f010018;
  public static final int btn_radio_to_off_mtrl_ring_outer_animation=0x7f010019;
  public static final int btn_radio_to_off_mtrl_ring_outer_path_animation=0x7f01001a;
  public static final int btn_radio_to_on_mtrl_dot_group_animation=0x7f01001b;
  public static final int btn_radio_to_on_mtrl_ring_outer_animation=0x7f01001c;
  public static final int btn_radio_to_on_mtrl_ring_outer_path_animation=0x7f01001d;
  public static final int design_bottom_sheet_slide_in=0x7f01002d;
  public static final int design_bottom_sheet_slide_out=0x7f01002e;
  public static final int design_snackbar_in=0x7f01002f;
  public static final int design_snackbar_out=0x7f010030;
  public static final int focusview_show=0x7f010046;
  public static final int fragment_fast_out_extra_slow_in=0x7f010047;
  public static final int mtrl_bottom_sheet_slide_in=0x7f01004e;
  public static final int mtrl_bottom_sheet_slide_out=0x7f01004f;
  public static final int mtrl_card_lowers_interpolator=0x7f010050;
  /**
   * These work as switch case labels, but they are plain ints, so the compiler accepts one where a
   * drawable id is expected.
   */
  public static final int ps_anim_album_dismiss=0x7f010055;
  public static final int ps_anim_album_show=0x7f010056;
  public static final int ps_anim_alpha_enter=0x7f010057;
  public static final int ps_anim_alpha_exit=0x7f010058;
  public static final int ps_anim_anticipate_interpolator=0x7f010059;
  public static final int ps_anim_down_out=0x7f01005a;
  public static final int ps_anim_enter=0x7f01005b;
  public static final int ps_anim_exit=0x7f01005c;
  public static final int ps_anim_fade_in=0x7f01005d;
  public static final int ps_anim_fade_out=0x7f01005e;
  public static final int ps_anim_fall_enter=0x7f01005f;
  public static final int ps_anim_layout_fall_enter=0x7f010060;
  public static final int ps_anim_modal_in=0x7f010061;
  public static final int ps_anim_modal_out=0x7f010062;
  public static final int ps_anim_overshoot_interpolator=0x7f010063;
  public static final int ps_anim_up_in=0x7f010064;
  public static final int ucrop_item_animation_fall_down=0x7f010077;
  public static final int ucrop_layout_animation_fall_down=0x7f010078;
  public static final int ucrop_loader_circle_path=0x7f010079;
  public static final int ucrop_loader_circle_scale=0x7f01007a;
}

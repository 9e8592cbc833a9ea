/*
 * Holds integer IDs for attribute resources, each a public static final int in the packed form
 * 0x7fTTEEEE. The type byte TT is 0x04 for every constant here, and EEEE is the entry index. The
 * constants are declared in ascending ID order, and each ID appears only once. Because they are
 * compile-time constants, Java copies each value into any class that reads it. A changed ID
 * therefore reaches those callers only after they are recompiled. The constructor is private, so
 * the class is a namespace only and can't be instantiated.
 */
package com.dravelio.ring;

public final class R$attr {
  /**
   * The cpv-prefixed attributes take the consecutive entries 0x0141 to 0x0159, and their order
   * here follows their names alphabetically. Because these attributes are consecutive, code that
   * relies on the order would break as soon as an entry is inserted. Each constant should be read
   * by name, never by offset from cpvBlockAngle.
   */
  public static final int cpvBlockAngle = 0x7f040141;

  public static final int cpvCapRound = 0x7f040142;

  public static final int cpvCirclePadding = 0x7f040143;

  public static final int cpvDuration = 0x7f040144;

  public static final int cpvLabelPaddingBottom = 0x7f040145;

  public static final int cpvLabelPaddingLeft = 0x7f040146;

  public static final int cpvLabelPaddingRight = 0x7f040147;

  public static final int cpvLabelPaddingTop = 0x7f040148;

  public static final int cpvLabelText = 0x7f040149;

  public static final int cpvLabelTextColor = 0x7f04014a;

  public static final int cpvLabelTextIsBold = 0x7f04014b;

  public static final int cpvLabelTextSize = 0x7f04014c;

  public static final int cpvMax = 0x7f04014d;

  public static final int cpvMinProgress = 0x7f04014e;

  public static final int cpvNormalColor = 0x7f04014f;

  public static final int cpvProgress = 0x7f040150;

  public static final int cpvProgressColor = 0x7f040151;

  public static final int cpvShowLabel = 0x7f040152;

  public static final int cpvShowTick = 0x7f040153;

  public static final int cpvStartAngle = 0x7f040154;

  public static final int cpvStrokeWidth = 0x7f040155;

  public static final int cpvSweepAngle = 0x7f040156;

  public static final int cpvTickOffsetAngle = 0x7f040157;

  public static final int cpvTickSplitAngle = 0x7f040158;

  public static final int cpvTurn = 0x7f040159;

  /**
   * From this point the entry indices are no longer consecutive: dash_line_color is at 0x016b, and
   * the next attribute is at 0x0202. Code must not assume that the attribute IDs form one
   * contiguous range.
   */
  public static final int dash_line_color = 0x7f04016b;

  public static final int frequent_activity_color = 0x7f040202;

  public static final int little_activity_color = 0x7f0402dc;

  public static final int moderate_activity_color = 0x7f04035c;

  /**
   * The sbv-prefixed attributes run without gaps from 0x03eb to 0x0411. Several of them share a
   * name with a dimen or color constant, yet the IDs differ because the type byte differs. For
   * example, this constant is 0x7f0403eb, while the dimen of the same name is 0x7f07028a. Passing
   * the attr constant where a dimension is expected looks up a different resource.
   */
  public static final int sbv_arrow_height = 0x7f0403eb;

  public static final int sbv_arrow_width = 0x7f0403ec;

  public static final int sbv_bar_height = 0x7f0403ed;

  public static final int sbv_descriptionAlign = 0x7f0403ee;

  public static final int sbv_descriptionTopAlign = 0x7f0403ef;

  public static final int sbv_description_box_height = 0x7f0403f0;

  public static final int sbv_description_box_top_height = 0x7f0403f1;

  public static final int sbv_description_highlight_text_color = 0x7f0403f2;

  public static final int sbv_description_text_color = 0x7f0403f3;

  public static final int sbv_description_text_size = 0x7f0403f4;

  public static final int sbv_empty_segment_background = 0x7f0403f5;

  public static final int sbv_empty_segment_text = 0x7f0403f6;

  public static final int sbv_rounding_radius = 0x7f0403f7;

  public static final int sbv_segment_bg = 0x7f0403f8;

  public static final int sbv_segment_dash_line = 0x7f0403f9;

  public static final int sbv_segment_endcolor = 0x7f0403fa;

  public static final int sbv_segment_gap_width = 0x7f0403fb;

  public static final int sbv_segment_line = 0x7f0403fc;

  public static final int sbv_segment_rule = 0x7f0403fd;

  public static final int sbv_segment_startcolor = 0x7f0403fe;

  public static final int sbv_segment_text_size = 0x7f0403ff;

  public static final int sbv_show_description_text = 0x7f040400;

  public static final int sbv_show_description_top_text = 0x7f040401;

  public static final int sbv_show_segment_text = 0x7f040402;

  public static final int sbv_show_sign_boder = 0x7f040403;

  public static final int sbv_side_style = 0x7f040404;

  public static final int sbv_side_text_style = 0x7f040405;

  public static final int sbv_sliderImg = 0x7f040406;

  public static final int sbv_sliderType = 0x7f040407;

  public static final int sbv_thumb_h = 0x7f040408;

  public static final int sbv_thumb_w = 0x7f040409;

  public static final int sbv_value_segment_text = 0x7f04040a;

  public static final int sbv_value_sign_background = 0x7f04040b;

  public static final int sbv_value_sign_border_color = 0x7f04040c;

  public static final int sbv_value_sign_border_size = 0x7f04040d;

  public static final int sbv_value_sign_height = 0x7f04040e;

  public static final int sbv_value_sign_round = 0x7f04040f;

  public static final int sbv_value_sign_width = 0x7f040410;

  public static final int sbv_value_text_size = 0x7f040411;

  /**
   * The six shadow attributes take entries 0x0429 to 0x042e, just after the sbv group.
   */
  public static final int shadowColor = 0x7f040429;

  public static final int shadowDx = 0x7f04042a;

  public static final int shadowDy = 0x7f04042b;

  public static final int shadowRadius = 0x7f04042c;

  public static final int shadowShape = 0x7f04042d;

  public static final int shadowSide = 0x7f04042e;

  /**
   * The wheel-prefixed attributes end the class at 0x0559, the highest attribute entry declared
   * here.
   */
  public static final int wheel_atmospheric = 0x7f040546;

  public static final int wheel_curtain = 0x7f040547;

  public static final int wheel_curtain_color = 0x7f040548;

  public static final int wheel_curved = 0x7f040549;

  public static final int wheel_cyclic = 0x7f04054a;

  public static final int wheel_data = 0x7f04054b;

  public static final int wheel_font_path = 0x7f04054c;

  public static final int wheel_indicator = 0x7f04054d;

  public static final int wheel_indicator_color = 0x7f04054e;

  public static final int wheel_indicator_size = 0x7f04054f;

  public static final int wheel_item_align = 0x7f040550;

  public static final int wheel_item_space = 0x7f040551;

  public static final int wheel_item_text_color = 0x7f040552;

  public static final int wheel_item_text_size = 0x7f040553;

  public static final int wheel_maximum_width_text = 0x7f040554;

  public static final int wheel_maximum_width_text_position = 0x7f040555;

  public static final int wheel_same_width = 0x7f040556;

  public static final int wheel_selected_item_position = 0x7f040557;

  public static final int wheel_selected_item_text_color = 0x7f040558;

  public static final int wheel_visible_item_count = 0x7f040559;

  /**
   * The private constructor stops instances being created; all access goes through the static
   * fields.
   */
  private R$attr() {}
}

/*
 * Holds integer IDs for dimension resources in the packed form 0x7f07EEEE, where 0x07 marks the
 * dimen type and EEEE is the entry index. Each one is a compile-time constant that Java inlines
 * into callers, and the values increase in the order they are declared.
 */
package com.dravelio.ring;

public final class R$dimen {
  public static final int WheelIndicatorSize = 0x7f070000;

  public static final int WheelItemSpace = 0x7f070001;

  public static final int WheelItemTextSize = 0x7f070002;

  public static final int WheelMargins = 0x7f070003;

  /**
   * After WheelMargins at 0x0003, the index jumps to 0x0056. This gap shows that dimension IDs are
   * not contiguous, so each one has to be referenced by name.
   */
  public static final int activity_collapsed_title_text_size = 0x7f070056;

  public static final int activity_content_text_size_10 = 0x7f070057;

  public static final int activity_content_text_size_12 = 0x7f070058;

  public static final int activity_content_text_size_14 = 0x7f070059;

  public static final int activity_expanded_title_text_size = 0x7f07005a;

  public static final int activity_horizontal_margin = 0x7f07005b;

  public static final int activity_title_bar_height = 0x7f07005c;

  public static final int activity_vertical_margin = 0x7f07005d;

  public static final int content_lv_4 = 0x7f07006b;

  public static final int default_corner_radius = 0x7f07006e;

  public static final int default_shadow_radius = 0x7f070070;

  public static final int device_content_lv_3 = 0x7f0700a1;

  public static final int device_content_lv_4 = 0x7f0700a2;

  public static final int handle_view_margin = 0x7f0700ab;

  public static final int list_view_content_lv_4 = 0x7f0700be;

  public static final int list_view_title = 0x7f0700bf;

  public static final int main_title = 0x7f07015f;

  public static final int pugnotification_dimension_default = 0x7f070287;

  public static final int pugnotification_text_size_subtitle = 0x7f070288;

  public static final int pugnotification_text_size_title = 0x7f070289;

  /**
   * The sbv dimensions run without gaps from 0x028a to 0x0295. Their names match attributes in
   * R$attr, but their IDs differ: this constant is 0x7f07028a, while the attribute is 0x7f0403eb.
   * Mixing up the two classes resolves a different resource.
   */
  public static final int sbv_arrow_height = 0x7f07028a;

  public static final int sbv_arrow_width = 0x7f07028b;

  public static final int sbv_bar_height = 0x7f07028c;

  public static final int sbv_description_box_height = 0x7f07028d;

  public static final int sbv_description_text_size = 0x7f07028e;

  public static final int sbv_segment_gap_width = 0x7f07028f;

  public static final int sbv_segment_text_size = 0x7f070290;

  public static final int sbv_value_sign_border_size = 0x7f070291;

  public static final int sbv_value_sign_height = 0x7f070292;

  public static final int sbv_value_sign_round = 0x7f070293;

  public static final int sbv_value_sign_width = 0x7f070294;

  public static final int sbv_value_text_size = 0x7f070295;

  /**
   * The today_ entries are consecutive, from 0x02ab to 0x02b3.
   */
  public static final int today_assist_title_lv_1 = 0x7f0702ab;

  public static final int today_assist_title_lv_2 = 0x7f0702ac;

  public static final int today_content_lv_2 = 0x7f0702ad;

  public static final int today_content_lv_3 = 0x7f0702ae;

  public static final int today_content_lv_4 = 0x7f0702af;

  public static final int today_tip_1 = 0x7f0702b0;

  public static final int today_tip_2 = 0x7f0702b1;

  public static final int today_tip_3 = 0x7f0702b2;

  public static final int today_title_lv_2 = 0x7f0702b3;

  /**
   * The private constructor means the class is never instantiated.
   */
  private R$dimen() {}
}

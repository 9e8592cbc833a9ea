/*
 * Holds integer IDs for color resources, one public static final int per entry, in the packed form
 * 0x7f06EEEE. The byte 0x06 marks the color type and EEEE is the entry index. The IDs rise in the
 * order they are declared, and the ordering sorts uppercase letters before lowercase, so
 * heart_rate_main_B4 comes before heart_rate_main_cc. Callers get these values copied in at
 * compile time, so a changed ID takes effect there only after a rebuild. Several names here also
 * appear as attributes or dimens with different IDs, so constants from different classes are not
 * interchangeable.
 */
package com.dravelio.ring;

public final class R$color {
  /**
   * The first entry declared is 0x001b, and the indices skip values throughout, so a color ID
   * can't be computed from an index or from a neighbour.
   */
  public static final int activity_content_solid_bg = 0x7f06001b;

  public static final int activity_main_color = 0x7f06001c;

  public static final int activity_main_pressed_color = 0x7f06001d;

  public static final int app_gray = 0x7f060020;

  public static final int app_unit = 0x7f060021;

  public static final int blood_oxygen_assist_1 = 0x7f060027;

  public static final int blood_oxygen_main = 0x7f060028;

  public static final int blood_oxygen_main_b4 = 0x7f060029;

  public static final int blood_oxygen_main_cc = 0x7f06002a;

  /**
   * The seven color_gps_finish_route entries take the consecutive indices 0x0038 to 0x003e, and
   * the other color_* entries follow without a gap up to 0x004b.
   */
  public static final int color_gps_finish_route_anaerobic = 0x7f060038;

  public static final int color_gps_finish_route_fast = 0x7f060039;

  public static final int color_gps_finish_route_marathon = 0x7f06003a;

  public static final int color_gps_finish_route_medium = 0x7f06003b;

  public static final int color_gps_finish_route_relax = 0x7f06003c;

  public static final int color_gps_finish_route_slow = 0x7f06003d;

  public static final int color_gps_finish_route_stress = 0x7f06003e;

  public static final int color_gps_signal_bright_item = 0x7f06003f;

  public static final int color_gps_signal_default_item = 0x7f060040;

  public static final int color_gps_training_goal = 0x7f060041;

  public static final int color_gps_training_goal_progress = 0x7f060042;

  public static final int color_gps_training_goal_secondary_progress = 0x7f060043;

  public static final int color_heart_rate_chart_end = 0x7f060044;

  public static final int color_heart_rate_chart_start = 0x7f060045;

  public static final int color_progressbar_background = 0x7f060046;

  public static final int color_progressbar_upgrade_end = 0x7f060047;

  public static final int color_progressbar_upgrade_start = 0x7f060048;

  public static final int color_run_path_color = 0x7f060049;

  public static final int color_workout_goal_progressbar_background = 0x7f06004a;

  public static final int color_workout_goal_progressbar_secondary_progress = 0x7f06004b;

  /**
   * There is a gap before this entry: the index jumps from 0x004b to 0x0057.
   */
  public static final int default_fill_color = 0x7f060057;

  public static final int default_shadow_color = 0x7f060058;

  public static final int describe_main_cc = 0x7f060059;

  public static final int dialog_bg = 0x7f060080;

  public static final int global_assist_1 = 0x7f060089;

  public static final int global_assist_11 = 0x7f06008a;

  public static final int global_assist_11_66 = 0x7f06008b;

  public static final int global_assist_15 = 0x7f06008c;

  public static final int global_assist_2 = 0x7f06008d;

  public static final int global_assist_3 = 0x7f06008e;

  public static final int global_assist_4 = 0x7f06008f;

  public static final int global_assist_5 = 0x7f060090;

  public static final int global_assist_6 = 0x7f060091;

  public static final int global_assist_7 = 0x7f060092;

  public static final int global_assist_8 = 0x7f060093;

  public static final int global_assist_9 = 0x7f060094;

  public static final int gps_workout_main = 0x7f060095;

  public static final int gps_workout_main_pressed = 0x7f060096;

  public static final int heart_assist_1 = 0x7f060097;

  public static final int heart_rate_assist_1 = 0x7f060098;

  public static final int heart_rate_assist_2 = 0x7f060099;

  public static final int heart_rate_assist_3 = 0x7f06009a;

  public static final int heart_rate_assist_4 = 0x7f06009b;

  public static final int heart_rate_assist_5 = 0x7f06009c;

  public static final int heart_rate_gradient_end = 0x7f06009d;

  public static final int heart_rate_gradient_start = 0x7f06009e;

  public static final int heart_rate_main = 0x7f06009f;

  public static final int heart_rate_main_B4 = 0x7f0600a0;

  public static final int heart_rate_main_cc = 0x7f0600a1;

  public static final int heart_rate_main_h = 0x7f0600a2;

  public static final int heart_rate_main_pressed = 0x7f0600a3;

  public static final int hrv_assist_1 = 0x7f0600a6;

  public static final int hrv_main = 0x7f0600a7;

  public static final int hrv_main_33 = 0x7f0600a8;

  public static final int hrv_main_4c = 0x7f0600a9;

  public static final int hrv_main_b4 = 0x7f0600aa;

  public static final int hrv_main_cc = 0x7f0600ab;

  public static final int hrv_main_h = 0x7f0600ac;

  /**
   * The index jumps here from 0x00ac to 0x01f3, which is 172 to 499 in decimal. This is the
   * largest gap in the class, so the ranges before and after it can't be treated as one block.
   */
  public static final int main = 0x7f0601f3;

  public static final int main_assist = 0x7f0601f4;

  public static final int main_bg_card = 0x7f0601f5;

  public static final int main_bg_f7 = 0x7f0601f6;

  public static final int main_bg_ff = 0x7f0601f7;

  /**
   * This entry starts a new block at 0x02a2, after main_bg_ff at 0x01f7.
   */
  public static final int popular_workout_assist_1 = 0x7f0602a2;

  public static final int popular_workout_main = 0x7f0602a3;

  public static final int popular_workout_main_pressed = 0x7f0602a4;

  public static final int pugnotification_background = 0x7f0602ad;

  public static final int pugnotification_color_white = 0x7f0602ae;

  public static final int purple_200 = 0x7f0602af;

  public static final int purple_500 = 0x7f0602b0;

  public static final int purple_700 = 0x7f0602b1;

  /**
   * This constant has the same name as the attribute R$attr.sbv_empty_segment_background, but its
   * ID is 0x7f0602b5 while the attribute's is 0x7f0403f5. Code must pick the class that matches
   * the resource type it reads.
   */
  public static final int sbv_empty_segment_background = 0x7f0602b5;

  public static final int sbv_segment_bg_endcolor = 0x7f0602b6;

  public static final int sbv_segment_bg_startcolor = 0x7f0602b7;

  /**
   * This also shares a name with an attribute, whose ID is 0x7f04040b; this color is 0x7f0602b8.
   */
  public static final int sbv_value_sign_background = 0x7f0602b8;

  public static final int sbv_value_sign_boder_color = 0x7f0602b9;

  public static final int selector_goal_switch_day_of_week = 0x7f0602bf;

  public static final int selector_switch_day_of_week = 0x7f0602c0;

  /**
   * The sleep_ and steps_ colors run without gaps from 0x02c1 to 0x02d0.
   */
  public static final int sleep_assist_3 = 0x7f0602c1;

  public static final int sleep_awake = 0x7f0602c2;

  public static final int sleep_deep = 0x7f0602c3;

  public static final int sleep_deep_h = 0x7f0602c4;

  public static final int sleep_light = 0x7f0602c5;

  public static final int sleep_light_h = 0x7f0602c6;

  public static final int sleep_main = 0x7f0602c7;

  public static final int sleep_main_33 = 0x7f0602c8;

  public static final int sleep_main_99 = 0x7f0602c9;

  public static final int sleep_main_cc = 0x7f0602ca;

  public static final int sleep_main_h = 0x7f0602cb;

  public static final int sleep_rem = 0x7f0602cc;

  public static final int sleep_rem_h = 0x7f0602cd;

  public static final int steps_main = 0x7f0602ce;

  public static final int steps_main_66 = 0x7f0602cf;

  public static final int steps_main_highlight = 0x7f0602d0;

  public static final int stress_assist_1 = 0x7f0602d1;

  public static final int stress_main = 0x7f0602d2;

  public static final int stress_main_b4 = 0x7f0602d3;

  public static final int stress_medium = 0x7f0602d4;

  public static final int stress_normal = 0x7f0602d5;

  public static final int stress_relaxed = 0x7f0602d6;

  public static final int stress_stressed = 0x7f0602d7;

  public static final int teal_200 = 0x7f0602de;

  public static final int teal_700 = 0x7f0602df;

  public static final int temperature_main = 0x7f0602e0;

  public static final int temperature_main_99 = 0x7f0602e1;

  /**
   * This is the highest color entry declared here, at 0x02e7.
   */
  public static final int transparent = 0x7f0602e7;

  /**
   * The private constructor keeps the class as a holder of constants only.
   */
  private R$color() {}
}

/*
 * Holds integer IDs for array resources, one public static final constant for each entry, in the
 * packed Android resource ID form. The top byte 0x7f marks the app's own package, the next byte
 * 0x03 is the array type, and the low 16 bits are the entry index, so WheelArrayWeek 0x7f030001 is
 * entry 1.
 */
package com.dravelio.ring;

public final class R$array {
  public static final int WheelArrayDefault = 0x7f030000;

  public static final int WheelArrayWeek = 0x7f030001;

  public static final int bo_array = 0x7f030002;

  public static final int bo_percent_array = 0x7f030003;

  /**
   * The entry index jumps from 0x0003 to 0x0006 here, so an ID can't be worked out by adding to a
   * neighbour's value.
   */
  public static final int chart_day_times = 0x7f030006;

  public static final int function_array = 0x7f030007;

  public static final int language_array = 0x7f030008;

  public static final int null_array = 0x7f03000c;

  public static final int pugnotification_reply_choices = 0x7f03000d;

  public static final int sleep_assist_5 = 0x7f03000e;

  public static final int sleep_assist_6 = 0x7f03000f;

  public static final int sleep_assist_8 = 0x7f030010;

  public static final int statistics_period_array = 0x7f030014;

  public static final int steps_assist_1 = 0x7f030015;

  public static final int temp_system_array = 0x7f030016;

  public static final int time_system_array = 0x7f030017;

  public static final int timing_blood_oxygen_mode_array = 0x7f030018;

  public static final int training_icons = 0x7f03001a;

  public static final int training_names = 0x7f03001b;

  public static final int unit_system_array = 0x7f03001e;

  private R$array() {}
}

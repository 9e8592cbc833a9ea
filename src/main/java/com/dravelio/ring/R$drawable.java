/*
 * Maps each drawable resource name of the com.dravelio.ring package to the int ID that Android
 * resource lookups accept, so code can refer to an image, shape or selector by field instead of by
 * a raw number. Every field is a public static final int set from a literal, so Java treats it as
 * a compile-time constant and copies the number into each class that reads it; if a value here
 * changes, those classes keep the old number until they are recompiled. The class carries no state
 * beyond these constants and offers no instances or methods. All values share the prefix 0x7f08
 * and rise strictly in the order listed, which is alphabetical by name, so no two fields hold the
 * same ID.
 */
package com.dravelio.ring;

/**
 * Declared final with a private constructor, so the class can be neither subclassed nor
 * instantiated; it exists only as a namespace for the constants below, which callers read
 * statically. Because each field is a constant expression, it can also appear as a case label in a
 * switch over a drawable ID.
 */
public final class R$drawable {
  /**
   * Lowest value in the class; its top byte 0x7f is below 0x80, so this and every later value is a
   * positive int, and none is zero, leaving zero free for callers to use as a "no drawable" marker
   * without clashing with a real entry.
   */
  public static final int anim_loading = 0x7f080058;

  public static final int bg_line_chart_empty = 0x7f08005b;

  public static final int bg_start_page = 0x7f08005c;

  public static final int bg_wechat_qrcode = 0x7f08005d;

  /**
   * Names ending in _n and _p come in adjacent pairs whose values differ by one here (0x7f08005e
   * and 0x7f08005f); that spacing follows only from their alphabetical neighbours, so code should
   * pick each member of a pair by its own field rather than adding one to the other.
   */
  public static final int btn_add_device_n = 0x7f08005e;

  public static final int btn_add_device_p = 0x7f08005f;

  /**
   * This pair closes a run of consecutive values; the next field, btn_device_remove_n, jumps from
   * 0x7f080061 to 0x7f080066, so the four values 0x62 through 0x65 belong to no field in this
   * class and must not be assumed to be valid IDs.
   */
  public static final int btn_agree_n = 0x7f080060;

  public static final int btn_agree_p = 0x7f080061;

  public static final int btn_device_remove_n = 0x7f080066;

  public static final int btn_device_remove_p = 0x7f080067;

  public static final int btn_enter_gps_finish_n = 0x7f080068;

  public static final int btn_enter_gps_finish_p = 0x7f080069;

  public static final int btn_enter_gps_n = 0x7f08006a;

  public static final int btn_enter_gps_p = 0x7f08006b;

  public static final int btn_enter_gps_start_n = 0x7f08006c;

  public static final int btn_enter_gps_start_p = 0x7f08006d;

  public static final int btn_enter_popular_n = 0x7f08006e;

  public static final int btn_enter_popular_p = 0x7f08006f;

  /**
   * Unlike the neighbouring btn_ entries, this _n name has no _p partner in the class, so any code
   * that builds pairs of names by swapping the suffix will find nothing for this one.
   */
  public static final int btn_gps_exercise_map_location_n = 0x7f080070;

  public static final int btn_popular_finish_n = 0x7f080071;

  public static final int btn_popular_finish_p = 0x7f080072;

  public static final int btn_popular_pause_n = 0x7f080073;

  public static final int btn_popular_pause_p = 0x7f080074;

  public static final int btn_popular_start_n = 0x7f080075;

  public static final int btn_popular_start_p = 0x7f080076;

  /**
   * The reminder button IDs resume at 0x7f08007b after btn_popular_start_p at 0x7f080076, leaving
   * 0x77 through 0x7a with no field here; within the reminder group each _n and _p pair again sits
   * one apart.
   */
  public static final int btn_reminder_health_n = 0x7f08007b;

  public static final int btn_reminder_health_p = 0x7f08007c;

  public static final int btn_reminder_hr_n = 0x7f08007d;

  public static final int btn_reminder_hr_p = 0x7f08007e;

  public static final int btn_reminder_low_battery_n = 0x7f08007f;

  public static final int btn_reminder_low_battery_p = 0x7f080080;

  public static final int btn_reminder_training_gps_n = 0x7f080081;

  public static final int btn_reminder_training_gps_p = 0x7f080082;

  public static final int btn_reminder_training_n = 0x7f080083;

  public static final int btn_reminder_training_p = 0x7f080084;

  public static final int btn_system_n = 0x7f080085;

  public static final int btn_system_p = 0x7f080086;

  public static final int btn_warm_n = 0x7f080087;

  public static final int btn_warm_p = 0x7f080088;

  /**
   * After this value the next field, fade_heart_rate_chart, jumps from 0x7f080089 to 0x7f0800a5, a
   * gap of 27 unused values (0x8a through 0xa4), another sign that IDs here are sparse and cannot
   * be walked by counting.
   */
  public static final int charging = 0x7f080089;

  public static final int fade_heart_rate_chart = 0x7f0800a5;

  /**
   * Shares its name stem with line_handle_sleep further down, yet the two values (0x7f0800a9 and
   * 0x7f080153) are far apart, because ordering is by the whole name and the prefixes handle_ and
   * line_ sort into different places.
   */
  public static final int handle_sleep = 0x7f0800a9;

  public static final int ic_activity_workout_records_calorie = 0x7f0800ab;

  public static final int ic_activity_workout_records_duration = 0x7f0800ac;

  public static final int ic_activity_workout_records_hr = 0x7f0800ad;

  public static final int ic_arrow_drop_down_vector = 0x7f0800ae;

  public static final int ic_back = 0x7f0800af;

  /**
   * The digits in ic_battery_0 and ic_battery_1 are part of the name only; the values 0x7f0800b0
   * and 0x7f0800b1 do not encode them, so code mapping a battery level to an icon must choose the
   * field explicitly.
   */
  public static final int ic_battery_0 = 0x7f0800b0;

  public static final int ic_battery_1 = 0x7f0800b1;

  public static final int ic_battery_charging = 0x7f0800b2;

  /**
   * The _d_ battery variants follow ic_battery_charging because "c" sorts before "d", which is why
   * the charging icon lands between the two numbered sets instead of after them.
   */
  public static final int ic_battery_d_0 = 0x7f0800b3;

  public static final int ic_battery_d_1 = 0x7f0800b4;

  /**
   * The value 0x7f0800b5 between ic_battery_d_1 and ic_close has no field in this class; ic_close,
   * ic_close_n and ic_close_w then take three consecutive values.
   */
  public static final int ic_close = 0x7f0800b6;

  public static final int ic_close_n = 0x7f0800b7;

  public static final int ic_close_w = 0x7f0800b8;

  public static final int ic_continue = 0x7f0800b9;

  public static final int ic_data = 0x7f0800ba;

  public static final int ic_data_handle = 0x7f0800bb;

  public static final int ic_date = 0x7f0800bc;

  public static final int ic_gps_exercise_map_point = 0x7f0800bd;

  /**
   * The end and start map point icons each exist in an _en and a _zh form with adjacent values;
   * the int itself carries no language, so code showing the right marker for the current locale
   * must select between the two fields by name.
   */
  public static final int ic_gps_exercise_map_point_end_en = 0x7f0800be;

  public static final int ic_gps_exercise_map_point_end_zh = 0x7f0800bf;

  public static final int ic_gps_exercise_map_point_start_en = 0x7f0800c0;

  public static final int ic_gps_exercise_map_point_start_zh = 0x7f0800c1;

  public static final int ic_gps_running_hr = 0x7f0800c2;

  public static final int ic_home_today_activity = 0x7f0800c3;

  public static final int ic_home_today_add_watch_tip = 0x7f0800c4;

  public static final int ic_home_today_blood_oxygen = 0x7f0800c5;

  public static final int ic_home_today_blood_oxygen_measure = 0x7f0800c6;

  public static final int ic_home_today_heart_rate = 0x7f0800c7;

  public static final int ic_home_today_heart_rate_measure = 0x7f0800c8;

  public static final int ic_home_today_hr_progress = 0x7f0800c9;

  public static final int ic_home_today_hrv = 0x7f0800ca;

  public static final int ic_home_today_hrv_measure = 0x7f0800cb;

  public static final int ic_home_today_sleep = 0x7f0800cc;

  public static final int ic_home_today_steps_calorie = 0x7f0800cd;

  public static final int ic_home_today_steps_distance = 0x7f0800ce;

  public static final int ic_home_today_steps_duration = 0x7f0800cf;

  public static final int ic_home_today_steps_steps = 0x7f0800d0;

  public static final int ic_home_today_stress = 0x7f0800d1;

  public static final int ic_home_today_stress_measure = 0x7f0800d2;

  public static final int ic_home_today_stress_progress = 0x7f0800d3;

  public static final int ic_home_today_workout_records = 0x7f0800d4;

  public static final int ic_home_today_workout_records_calories = 0x7f0800d5;

  public static final int ic_home_today_workout_records_duration = 0x7f0800d6;

  public static final int ic_home_today_workout_records_times = 0x7f0800d7;

  public static final int ic_home_user_about = 0x7f0800d8;

  public static final int ic_home_user_apple_health = 0x7f0800d9;

  public static final int ic_home_user_customer = 0x7f0800da;

  public static final int ic_home_user_feedback = 0x7f0800db;

  public static final int ic_home_user_firmware = 0x7f0800dc;

  public static final int ic_home_user_goal = 0x7f0800dd;

  public static final int ic_home_user_others = 0x7f0800de;

  public static final int ic_home_user_profile = 0x7f0800df;

  public static final int ic_home_user_wechat_sport = 0x7f0800e0;

  /**
   * The values 0x7f0800e1 before ic_loading and 0x7f0800e4 through 0x7f0800e6 after ic_logo are
   * not used by any field here.
   */
  public static final int ic_loading = 0x7f0800e2;

  public static final int ic_logo = 0x7f0800e3;

  public static final int ic_map_location_h = 0x7f0800e7;

  public static final int ic_map_location_n = 0x7f0800e8;

  public static final int ic_nav_close_w = 0x7f0800ed;

  public static final int ic_nodata = 0x7f0800ee;

  public static final int ic_off = 0x7f0800ef;

  public static final int ic_on = 0x7f0800f0;

  public static final int ic_refresh = 0x7f0800f1;

  public static final int ic_reminder_health = 0x7f0800f2;

  public static final int ic_reminder_hr = 0x7f0800f3;

  public static final int ic_reminder_low_battery = 0x7f0800f4;

  public static final int ic_reminder_training = 0x7f0800f5;

  public static final int ic_reminder_training_gps = 0x7f0800f6;

  public static final int ic_right_arrow = 0x7f0800f7;

  public static final int ic_sleep_analysis_efficiency = 0x7f0800f8;

  public static final int ic_sleep_analysis_latency = 0x7f0800f9;

  public static final int ic_sleep_analysis_timing = 0x7f0800fa;

  public static final int ic_sleep_hrv_risk = 0x7f0800fb;

  public static final int ic_sleep_max = 0x7f0800fc;

  public static final int ic_sleep_min = 0x7f0800fd;

  public static final int ic_sleep_quality_score_progress = 0x7f0800fe;

  public static final int ic_sleep_tips = 0x7f0800ff;

  public static final int ic_spo2_measure = 0x7f080100;

  /**
   * The value 0x7f080101, between ic_spo2_measure and ic_stress_progress, has no field in this
   * class.
   */
  public static final int ic_stress_progress = 0x7f080102;

  /**
   * Tab icons come in _h and _n pairs one value apart; the selector_tab_ entries further down are
   * separate IDs, and nothing in this class links a selector to the icons it may switch between.
   */
  public static final int ic_tab_activity_h = 0x7f080103;

  public static final int ic_tab_activity_n = 0x7f080104;

  public static final int ic_tab_sleep_h = 0x7f080105;

  public static final int ic_tab_sleep_n = 0x7f080106;

  public static final int ic_tab_today_h = 0x7f080107;

  public static final int ic_tab_today_n = 0x7f080108;

  public static final int ic_tab_user_h = 0x7f080109;

  public static final int ic_tab_user_n = 0x7f08010a;

  public static final int ic_tips = 0x7f08010b;

  public static final int ic_today_logo = 0x7f08010c;

  /**
   * The nineteen numbered training icons take consecutive values, so here the value equals
   * 0x7f08010c plus the number in the name: 13_fitness gives 0x7f08010c + 13 = 0x7f080119, which
   * matches its field. This holds only inside this run and only while no name is added between
   * them.
   */
  public static final int ic_training_01_walking = 0x7f08010d;

  public static final int ic_training_02_running = 0x7f08010e;

  public static final int ic_training_03_cycling = 0x7f08010f;

  public static final int ic_training_04_skipping = 0x7f080110;

  public static final int ic_training_05_badminton = 0x7f080111;

  public static final int ic_training_06_basketball = 0x7f080112;

  public static final int ic_training_07_football = 0x7f080113;

  public static final int ic_training_08_climbing = 0x7f080114;

  public static final int ic_training_09_tennis = 0x7f080115;

  public static final int ic_training_10_rugby = 0x7f080116;

  public static final int ic_training_11_golf = 0x7f080117;

  public static final int ic_training_12_yoga = 0x7f080118;

  public static final int ic_training_13_fitness = 0x7f080119;

  public static final int ic_training_14_dancing = 0x7f08011a;

  public static final int ic_training_15_baseball = 0x7f08011b;

  public static final int ic_training_16_elliptical = 0x7f08011c;

  public static final int ic_training_17_indoor_cycling = 0x7f08011d;

  public static final int ic_training_18_free_training = 0x7f08011e;

  public static final int ic_training_19_rowing_machine = 0x7f08011f;

  /**
   * The GPS training run shows why that arithmetic cannot be carried over: 01_walking is
   * 0x7f080120, but 01_walking_s takes 0x7f080121, so 02_running is 0x7f080122 rather than the
   * next number after 01, and every later entry in this group is shifted by one.
   */
  public static final int ic_training_gps_01_walking = 0x7f080120;

  public static final int ic_training_gps_01_walking_s = 0x7f080121;

  public static final int ic_training_gps_02_running = 0x7f080122;

  public static final int ic_training_gps_03_cycling = 0x7f080123;

  public static final int ic_training_gps_04_trail_running = 0x7f080124;

  public static final int ic_training_gps_05_on_foot = 0x7f080125;

  /**
   * ic_user_ entries follow the GPS icons directly at 0x7f080126 because "u" sorts after "t"; the
   * firmware reset and upgrade icons that follow are four separate IDs with no shared base value
   * to offset from.
   */
  public static final int ic_user_continue = 0x7f080126;

  public static final int ic_user_firmware_reset_resetting = 0x7f080127;

  public static final int ic_user_firmware_reset_succeeded = 0x7f080128;

  public static final int ic_user_firmware_upgrade_checking = 0x7f080129;

  public static final int ic_user_firmware_upgrade_current = 0x7f08012a;

  public static final int ic_wechat_connect = 0x7f08012b;

  public static final int ic_wechat_guide = 0x7f08012c;

  public static final int ic_wechat_qrcode = 0x7f08012d;

  public static final int ic_wechat_scan = 0x7f08012e;

  public static final int ic_wechat_step_1 = 0x7f08012f;

  public static final int ic_wechat_step_2 = 0x7f080130;

  public static final int ic_wechat_step_3 = 0x7f080131;

  public static final int ic_wechat_step_4 = 0x7f080132;

  public static final int ic_wechat_wechat = 0x7f080133;

  public static final int ic_workout_popular_calories = 0x7f080134;

  public static final int ic_workout_popular_distance = 0x7f080135;

  public static final int ic_workout_popular_duration = 0x7f080136;

  public static final int ic_workout_popular_hr = 0x7f080137;

  public static final int ic_workout_popular_pace = 0x7f080138;

  public static final int ic_workout_popular_speed = 0x7f080139;

  public static final int ic_workout_popular_steps = 0x7f08013a;

  /**
   * The value 0x7f08013b, between ic_workout_popular_steps and img_carry_correctly, is not used by
   * any field here, so the img_ group starts one value later than a straight count would give.
   */
  public static final int img_carry_correctly = 0x7f08013c;

  public static final int img_coffee_gold = 0x7f08013d;

  public static final int img_gold = 0x7f08013e;

  public static final int img_health = 0x7f08013f;

  public static final int img_indicator_gps_workout = 0x7f080140;

  public static final int img_indicator_heartrate = 0x7f080141;

  public static final int img_indicator_popular_workout = 0x7f080142;

  public static final int img_indicator_sleep = 0x7f080143;

  public static final int img_indicator_steps = 0x7f080144;

  public static final int img_location = 0x7f080145;

  public static final int img_no_found = 0x7f080146;

  public static final int img_nodata = 0x7f080147;

  public static final int img_nodevice = 0x7f080148;

  public static final int img_rose_gold = 0x7f080149;

  /**
   * As with the training icons, the digits in the sleep pattern names match their order but not a
   * stored index; 1, 2 and 3 map to 0x7f08014a, 0x7f08014b and 0x7f08014c only because the names
   * happen to be adjacent.
   */
  public static final int img_sleep_patterns_1 = 0x7f08014a;

  public static final int img_sleep_patterns_2 = 0x7f08014b;

  public static final int img_sleep_patterns_3 = 0x7f08014c;

  public static final int img_sliver = 0x7f08014d;

  public static final int img_space_black = 0x7f08014e;

  public static final int img_spo2_measure = 0x7f08014f;

  public static final int img_start_bg = 0x7f080150;

  public static final int img_start_logo = 0x7f080151;

  /**
   * After line_handle_sleep at 0x7f080153 the next field, progressbar_bo, starts at 0x7f08018e, so
   * 58 values (0x154 through 0x18d) carry no field in this class.
   */
  public static final int line_handle_sleep = 0x7f080153;

  public static final int progressbar_bo = 0x7f08018e;

  public static final int progressbar_training_goal = 0x7f08018f;

  public static final int progressbar_upgrade = 0x7f080190;

  public static final int progressbar_workout_goal = 0x7f080191;

  /**
   * Selector, shape and progressbar entries all share the same 0x7f08 prefix as plain images, so
   * an ID alone does not tell a caller what kind of drawable it names; that depends on the
   * resource the ID is resolved to at run time.
   */
  public static final int selector_btn_enter_gps_finish = 0x7f080192;

  public static final int selector_btn_enter_gps_start = 0x7f080193;

  public static final int selector_btn_enter_gps_workout_bg = 0x7f080194;

  public static final int selector_btn_enter_popular_workout_bg = 0x7f080195;

  public static final int selector_btn_system_bg = 0x7f080196;

  public static final int selector_btn_wear = 0x7f080197;

  public static final int selector_checkbox_bg_color = 0x7f080198;

  public static final int selector_dialog_btn_agree = 0x7f080199;

  public static final int selector_dialog_btn_gps_goal = 0x7f08019a;

  public static final int selector_dialog_btn_popular_goal = 0x7f08019b;

  public static final int selector_dialog_btn_reminder_battery = 0x7f08019c;

  public static final int selector_dialog_btn_reminder_hr = 0x7f08019d;

  public static final int selector_dialog_btn_reminder_popular_goal = 0x7f08019e;

  public static final int selector_dialog_btn_reminder_sedentary = 0x7f08019f;

  public static final int selector_health_band_data_bottom_item_bg = 0x7f0801a0;

  public static final int selector_health_band_data_item_bg = 0x7f0801a1;

  public static final int selector_health_band_data_top_item_bg = 0x7f0801a2;

  public static final int selector_map_location = 0x7f0801a3;

  public static final int selector_pure_white_item_bg = 0x7f0801a4;

  /**
   * The three run selectors are separate from the btn_popular_ finish, pause and start pairs
   * above; nothing in this class ties a selector to particular button images.
   */
  public static final int selector_run_finish = 0x7f0801a5;

  public static final int selector_run_pause = 0x7f0801a6;

  public static final int selector_run_start = 0x7f0801a7;

  public static final int selector_switch_button_back_color = 0x7f0801a8;

  public static final int selector_switch_button_thumb = 0x7f0801a9;

  public static final int selector_tab_activity = 0x7f0801aa;

  public static final int selector_tab_bar_heart_rate_indicator = 0x7f0801ab;

  public static final int selector_tab_bar_hrv_indicator = 0x7f0801ac;

  public static final int selector_tab_bar_sleep_indicator = 0x7f0801ad;

  public static final int selector_tab_bar_steps_indicator = 0x7f0801ae;

  public static final int selector_tab_sleep = 0x7f0801af;

  public static final int selector_tab_today = 0x7f0801b0;

  public static final int selector_tab_user = 0x7f0801b1;

  public static final int selector_time_picker = 0x7f0801b2;

  public static final int selector_user_remove_ring = 0x7f0801b3;

  public static final int selector_white_item_bg = 0x7f0801b4;

  /**
   * From here to the end every value is one above the previous, running from 0x7f0801b5 to
   * 0x7f080201 with no gaps, so this part of the table is dense even though earlier parts are not.
   */
  public static final int shape_activity_bg = 0x7f0801b5;

  public static final int shape_activity_records_choose_bg = 0x7f0801b6;

  public static final int shape_add_band_bg = 0x7f0801b7;

  public static final int shape_btn_measure_bo = 0x7f0801b8;

  public static final int shape_btn_measure_hr = 0x7f0801b9;

  public static final int shape_btn_measure_hrv = 0x7f0801ba;

  public static final int shape_btn_measure_stress = 0x7f0801bb;

  public static final int shape_btn_start_workout = 0x7f0801bc;

  public static final int shape_calendar_history_item = 0x7f0801bd;

  public static final int shape_calendar_hr_main_history = 0x7f0801be;

  /**
   * Each calendar history shape has a matching outer_circle_selected entry with the next value;
   * the selected form is a separate ID, so code that marks a selected day must switch to that
   * field rather than change the base one.
   */
  public static final int shape_calendar_hr_main_history_outer_circle_selected = 0x7f0801bf;

  public static final int shape_calendar_hrv_main_history = 0x7f0801c0;

  public static final int shape_calendar_hrv_main_history_outer_circle_selected = 0x7f0801c1;

  public static final int shape_calendar_sleep_main_history = 0x7f0801c2;

  public static final int shape_calendar_sleep_main_history_outer_circle_selected = 0x7f0801c3;

  public static final int shape_checkbox_bg_off = 0x7f0801c4;

  public static final int shape_checkbox_bg_on = 0x7f0801c5;

  public static final int shape_circle_without_border = 0x7f0801c6;

  public static final int shape_data_item_grey_bg = 0x7f0801c7;

  public static final int shape_data_item_pure_white_bg = 0x7f0801c8;

  public static final int shape_data_item_white_bg = 0x7f0801c9;

  public static final int shape_dialog_bg = 0x7f0801ca;

  public static final int shape_dialog_btn_agree_n = 0x7f0801cb;

  public static final int shape_dialog_btn_agree_p = 0x7f0801cc;

  public static final int shape_dialog_btn_cancel = 0x7f0801cd;

  public static final int shape_dialog_btn_gps_goal_n = 0x7f0801ce;

  public static final int shape_dialog_btn_gps_goal_p = 0x7f0801cf;

  public static final int shape_dialog_btn_popular_goal_n = 0x7f0801d0;

  public static final int shape_dialog_btn_popular_goal_p = 0x7f0801d1;

  public static final int shape_dialog_btn_reminder_hr_n = 0x7f0801d2;

  public static final int shape_dialog_btn_reminder_hr_p = 0x7f0801d3;

  public static final int shape_dialog_btn_reminder_sedentary_n = 0x7f0801d4;

  public static final int shape_dialog_btn_reminder_sedentary_p = 0x7f0801d5;

  public static final int shape_dialog_reminder_bg = 0x7f0801d6;

  public static final int shape_general_workout_goals_item_selected = 0x7f0801d7;

  public static final int shape_goal_setting_wheel_bg = 0x7f0801d8;

  public static final int shape_gps_goal_indicator = 0x7f0801d9;

  public static final int shape_gps_signal_bg = 0x7f0801da;

  public static final int shape_gps_workout_btn_bg = 0x7f0801db;

  public static final int shape_gps_workout_goals_item_selected = 0x7f0801dc;

  public static final int shape_gps_workout_route = 0x7f0801dd;

  public static final int shape_gps_workout_step_frequency = 0x7f0801de;

  public static final int shape_gps_workout_step_stride = 0x7f0801df;

  public static final int shape_health_band_data_item_bg = 0x7f0801e0;

  public static final int shape_health_band_data_item_grey_bg = 0x7f0801e1;

  public static final int shape_health_detail_data_bottom_radius_bg = 0x7f0801e2;

  public static final int shape_health_detail_data_bottom_radius_grey_bg = 0x7f0801e3;

  public static final int shape_health_detail_data_top_radius_bg = 0x7f0801e4;

  public static final int shape_health_detail_data_top_radius_grey_bg = 0x7f0801e5;

  public static final int shape_health_measure_btn = 0x7f0801e6;

  public static final int shape_heart_rate_tips_bg = 0x7f0801e7;

  public static final int shape_heart_rate_zone_dash_line = 0x7f0801e8;

  public static final int shape_hrv_understand_bg = 0x7f0801e9;

  public static final int shape_main_btn_bg = 0x7f0801ea;

  public static final int shape_new_version = 0x7f0801eb;

  public static final int shape_other_corner_bg = 0x7f0801ec;

  public static final int shape_other_corner_bottom_radius_bg = 0x7f0801ed;

  public static final int shape_other_corner_top_radius_bg = 0x7f0801ee;

  public static final int shape_popular_workout_goal_setting_bg = 0x7f0801ef;

  public static final int shape_popular_workout_start_bg = 0x7f0801f0;

  public static final int shape_save_qr_code = 0x7f0801f1;

  /**
   * The four sleep stage shapes are not adjacent (awake 0x7f0801f2, light 0x7f0801f3, rem
   * 0x7f0801f5, restful 0x7f0801f6) because shape_sleep_quality_bg sorts between light and rem, so
   * a stage cannot be turned into its shape by adding an offset.
   */
  public static final int shape_sleep_awake = 0x7f0801f2;

  public static final int shape_sleep_light = 0x7f0801f3;

  public static final int shape_sleep_quality_bg = 0x7f0801f4;

  public static final int shape_sleep_rem = 0x7f0801f5;

  public static final int shape_sleep_restful = 0x7f0801f6;

  public static final int shape_switch_button_back_off = 0x7f0801f7;

  public static final int shape_switch_button_back_on = 0x7f0801f8;

  public static final int shape_temperature_tips_bg = 0x7f0801f9;

  public static final int shape_time_picker_h = 0x7f0801fa;

  public static final int shape_time_picker_n = 0x7f0801fb;

  public static final int shape_user_add_ring = 0x7f0801fc;

  public static final int shape_user_remove_ring = 0x7f0801fd;

  public static final int shape_wechat_sport_bg = 0x7f0801fe;

  public static final int shape_wheel_view_indicator = 0x7f0801ff;

  public static final int shape_workout_goals_item_unselected = 0x7f080200;

  /**
   * Highest value in the class, 0x7f080201; the names and values here fix the full set of drawable
   * IDs that compiled code can refer to through this class.
   */
  public static final int shape_workout_item_bg = 0x7f080201;

  /**
   * Private and empty, so the only way to use the class is through its static fields; its presence
   * also keeps the compiler from adding a public default constructor.
   */
  private R$drawable() {
  }
}

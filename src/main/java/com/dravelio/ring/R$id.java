/*
 * Supplies the int identifiers that code in com.dravelio.ring passes to view lookups and
 * navigation calls. They are 565 constants plus a private constructor, with no methods and nothing
 * that changes at run time. Every value has 0x7f09 as its upper 16 bits and differs only in its
 * lower 16 bits, which run from 0x0007 to 0x046d. The values rise strictly from the first field to
 * the last, so no two fields share a number. Callers need no set-up and no call order; they only
 * read fields.
 */
package com.dravelio.ring;

/**
 * Holds the view ID constants for the com.dravelio.ring package. Each value must match the ID with
 * the same name in the resource table packaged with the app. Views, layouts and navigation lookups
 * resolve by number, not by name, so a value that drifts makes those lookups find the wrong view
 * or none. Every field is a public static final int set to a constant expression, so Java copies
 * the number into each class that reads it at compile time. A changed value therefore only takes
 * effect in classes compiled again against this file.
 */
public final class R$id {
    /**
     * Both, Center, Custom, Sign and Slider sort ahead of every lower-case name because capital
     * letters have lower character codes. The values follow that same character-code order through
     * the whole class. Both is 0x7f090007 and Center is 0x7f090009, so 0x7f090008 belongs to no
     * field here. An ID can therefore never be found by adding an offset to a neighbouring field.
     */
    public static final int Both = 0x7f090007;
    /**
     * Center here and the lower-case center further down are separate fields with separate values,
     * 0x7f090009 and 0x7f090095, because Java names are case-sensitive. Code must match the case
     * exactly or it reads the other number.
     */
    public static final int Center = 0x7f090009;
    public static final int Custom = 0x7f09000a;
    public static final int Sign = 0x7f090013;
    public static final int Slider = 0x7f090014;
    /**
     * Logs and debuggers often print these numbers in decimal. The shared base 0x7f090000 is
     * 2130706432 + 589824 = 2131296256. aMap_view, 0x7f090017, is that base plus 23, or
     * 2131296279. Subtracting 2131296256 from a printed value and writing the remainder in hex
     * finds the field: 23 becomes 0x17.
     */
    public static final int aMap_view = 0x7f090017;
    /**
     * activity_navigation is 0x7f090050 and activity_statistics_data follows at 0x7f090051, but
     * angle jumps to 0x7f09005c. Names that are neighbours are not promised neighbouring numbers.
     */
    public static final int activity_navigation = 0x7f090050;
    public static final int activity_statistics_data = 0x7f090051;
    public static final int angle = 0x7f09005c;
    public static final int appbar = 0x7f090061;
    public static final int average = 0x7f09006a;
    public static final int bar = 0x7f09006b;
    public static final int bar_title = 0x7f09006c;
    public static final int bo_display_view = 0x7f090073;
    /**
     * The btn_ fields run from 0x7f09007a to 0x7f090088 without a gap only because no other name
     * here falls between them in sort order. A copy of one of these numbers held outside this
     * class, for example in storage, matches a field only while that field keeps the same value.
     */
    public static final int btn_add_band = 0x7f09007a;
    public static final int btn_bound_device = 0x7f09007b;
    public static final int btn_done = 0x7f09007c;
    public static final int btn_enter = 0x7f09007d;
    public static final int btn_goal_setting = 0x7f09007e;
    public static final int btn_ok = 0x7f09007f;
    public static final int btn_retry = 0x7f090080;
    public static final int btn_save_qr_code = 0x7f090081;
    public static final int btn_screen_lock = 0x7f090082;
    public static final int btn_training_end = 0x7f090083;
    public static final int btn_training_pause = 0x7f090084;
    public static final int btn_training_start = 0x7f090085;
    public static final int btn_turn_on = 0x7f090086;
    public static final int btn_upgrade = 0x7f090087;
    public static final int btn_user_remove_device = 0x7f090088;
    /**
     * The seven cb_ fields take 0x7f09008e to 0x7f090094 in alphabetical order of their names, not
     * calendar order. cb_monday is 0x7f09008f, and adding one gives 0x7f090090, which is
     * cb_saturday, not cb_tuesday. Code that handles these views in weekday order must list each
     * field by name.
     */
    public static final int cb_friday = 0x7f09008e;
    public static final int cb_monday = 0x7f09008f;
    public static final int cb_saturday = 0x7f090090;
    public static final int cb_sunday = 0x7f090091;
    public static final int cb_thursday = 0x7f090092;
    public static final int cb_tuesday = 0x7f090093;
    public static final int cb_wednesday = 0x7f090094;
    public static final int center = 0x7f090095;
    /**
     * Each field is final with a constant initializer, so each can serve as a case label in a
     * switch over view IDs. Because every value is distinct, any mix of them in one switch
     * compiles without a duplicate-label error.
     */
    public static final int chart_day_heart_rate = 0x7f09009d;
    public static final int chart_get_up_same_group_compared = 0x7f09009e;
    public static final int chart_heart_rate = 0x7f09009f;
    public static final int chart_hrv = 0x7f0900a0;
    public static final int chart_last_seven_times = 0x7f0900a1;
    public static final int chart_last_week_sleep_trend = 0x7f0900a2;
    public static final int chart_sleep_early_same_group_compared = 0x7f0900a3;
    public static final int chart_sleep_less_same_group_compared = 0x7f0900a4;
    public static final int chart_sleep_status = 0x7f0900a5;
    public static final int chart_steps = 0x7f0900a6;
    public static final int cl_bottom_data = 0x7f0900b1;
    public static final int cl_bottom_title = 0x7f0900b2;
    public static final int cl_count_down_timer = 0x7f0900b3;
    /**
     * An Android findViewById call with one of these IDs finds a view only in a hierarchy that
     * holds a view with that ID, and returns null otherwise. A caller must handle null whenever
     * the hierarchy being searched may lack the ID.
     */
    public static final int container = 0x7f0900bd;
    public static final int cpv_lock = 0x7f0900c5;
    public static final int cpv_unlock = 0x7f0900c6;
    public static final int custom_heart_rate_range = 0x7f0900ca;
    public static final int daily_goal = 0x7f0900cc;
    public static final int effective_activity_chart = 0x7f0900f8;
    public static final int fl_map = 0x7f09010e;
    public static final int fl_measure = 0x7f09010f;
    public static final int fr_no_data = 0x7f090113;
    public static final int gl_statistics_data = 0x7f09011a;
    public static final int goal_progress_view = 0x7f09011c;
    public static final int google_map_view = 0x7f09011e;
    public static final int gps_signal_view = 0x7f09011f;
    public static final int health_navigation = 0x7f090128;
    public static final int hear_rate_last_seven_time = 0x7f090129;
    public static final int heart_rate_chart = 0x7f09012a;
    public static final int heart_rate_handle_view = 0x7f09012b;
    public static final int hr_slider_bar = 0x7f090132;
    public static final int hrv_bar_chart = 0x7f090133;
    public static final int hrv_chart = 0x7f090134;
    public static final int hrv_handle_view = 0x7f090135;
    public static final int hrv_heart_rate_range = 0x7f090136;
    public static final int hrv_point_chart = 0x7f090137;
    /**
     * Every value here has 0x7f09 as its upper half, so (id >>> 16) == 0x7f09 holds for each
     * field. A number with any other upper half cannot be one of these fields, though passing that
     * test alone does not prove that it is one.
     */
    public static final int ic_close_anim = 0x7f090139;
    public static final int ic_line_chart_empty = 0x7f09013a;
    public static final int included = 0x7f090143;
    public static final int included_layout_data = 0x7f090144;
    /**
     * The iv_ fields form an unbroken run from iv_anima at 0x7f09014a to iv_workout at 0x7f090171,
     * 40 values for 40 names. The run begins and ends wherever sort order places the neighbouring
     * names, so code still names each field rather than counting from the first.
     */
    public static final int iv_anima = 0x7f09014a;
    public static final int iv_app_icon = 0x7f09014b;
    public static final int iv_arrow = 0x7f09014c;
    public static final int iv_awake = 0x7f09014d;
    public static final int iv_back = 0x7f09014e;
    public static final int iv_charging = 0x7f09014f;
    public static final int iv_continue = 0x7f090150;
    public static final int iv_deep_sleep = 0x7f090151;
    public static final int iv_device = 0x7f090152;
    public static final int iv_eye_movement = 0x7f090153;
    public static final int iv_handle = 0x7f090154;
    public static final int iv_handle_line = 0x7f090155;
    public static final int iv_head_img = 0x7f090156;
    public static final int iv_highest_heart_rate = 0x7f090157;
    public static final int iv_history = 0x7f090158;
    public static final int iv_item_badge = 0x7f090159;
    public static final int iv_item_icon = 0x7f09015a;
    public static final int iv_light = 0x7f09015b;
    public static final int iv_light_sleep = 0x7f09015c;
    public static final int iv_location = 0x7f09015d;
    public static final int iv_logo = 0x7f09015e;
    public static final int iv_lowest_heart_rate = 0x7f09015f;
    public static final int iv_marker_type = 0x7f090160;
    public static final int iv_measure = 0x7f090161;
    public static final int iv_no_device = 0x7f090162;
    public static final int iv_qr_code = 0x7f090163;
    public static final int iv_record = 0x7f090164;
    public static final int iv_rem = 0x7f090165;
    public static final int iv_reminder = 0x7f090166;
    public static final int iv_reset = 0x7f090167;
    public static final int iv_restful = 0x7f090168;
    public static final int iv_sleep_tips = 0x7f090169;
    public static final int iv_temp_continue = 0x7f09016a;
    public static final int iv_title_back = 0x7f09016b;
    public static final int iv_type_img = 0x7f09016c;
    public static final int iv_unit_format = 0x7f09016d;
    public static final int iv_upgrade = 0x7f09016e;
    public static final int iv_user_device_battery = 0x7f09016f;
    public static final int iv_user_device_screenshot = 0x7f090170;
    public static final int iv_workout = 0x7f090171;
    /**
     * layout_workout_data_four, _one, _three and _two take 0x7f09017e to 0x7f090181 in that
     * alphabetical order. Numbering them by their word suffix does not match numbering by value:
     * four is lowest and two is highest.
     */
    public static final int layout_center = 0x7f090178;
    public static final int layout_day = 0x7f090179;
    public static final int layout_exercise_day = 0x7f09017a;
    public static final int layout_finish_continue = 0x7f09017b;
    public static final int layout_head = 0x7f09017c;
    public static final int layout_lock_pause = 0x7f09017d;
    public static final int layout_workout_data_four = 0x7f09017e;
    public static final int layout_workout_data_one = 0x7f09017f;
    public static final int layout_workout_data_three = 0x7f090180;
    public static final int layout_workout_data_two = 0x7f090181;
    public static final int layout_workout_goal = 0x7f090182;
    public static final int layout_workout_main_data = 0x7f090183;
    /**
     * left is 0x7f090184 and right is 0x7f090282, far apart because only sort order places them.
     * The same holds for other single-word names such as normal, rounded and scale.
     */
    public static final int left = 0x7f090184;
    public static final int line_training_default = 0x7f09018b;
    public static final int ll_activity_records = 0x7f09018f;
    public static final int ll_aerobic_hour = 0x7f090190;
    public static final int ll_anaerobic_hour = 0x7f090191;
    public static final int ll_avg_rate = 0x7f090192;
    public static final int ll_avg_stride = 0x7f090193;
    public static final int ll_avg_time = 0x7f090194;
    public static final int ll_calories = 0x7f090195;
    public static final int ll_data_field = 0x7f090196;
    public static final int ll_data_field_main_data = 0x7f090197;
    public static final int ll_empty = 0x7f090198;
    public static final int ll_expand = 0x7f090199;
    public static final int ll_handle_back = 0x7f09019a;
    public static final int ll_heart_rate_aerobic = 0x7f09019b;
    public static final int ll_heart_rate_anaerobic = 0x7f09019c;
    public static final int ll_heart_rate_light = 0x7f09019d;
    public static final int ll_heart_rate_max = 0x7f09019e;
    public static final int ll_heart_rate_state_description = 0x7f09019f;
    public static final int ll_heart_rate_weight = 0x7f0901a0;
    public static final int ll_heart_rate_zone = 0x7f0901a1;
    public static final int ll_hr = 0x7f0901a2;
    public static final int ll_hr_alert = 0x7f0901a3;
    public static final int ll_light_hour = 0x7f0901a4;
    public static final int ll_max_hour = 0x7f0901a5;
    public static final int ll_maximum_heart_rate = 0x7f0901a6;
    public static final int ll_number_picker = 0x7f0901a7;
    public static final int ll_pace = 0x7f0901a8;
    public static final int ll_signal = 0x7f0901a9;
    public static final int ll_sleep_early_chart = 0x7f0901aa;
    public static final int ll_sleep_hr = 0x7f0901ab;
    public static final int ll_sleep_quality_tips = 0x7f0901ac;
    public static final int ll_sleep_rem = 0x7f0901ad;
    public static final int ll_sleep_state_description = 0x7f0901ae;
    public static final int ll_sleep_temperature = 0x7f0901af;
    public static final int ll_statistics_data = 0x7f0901b0;
    public static final int ll_step_chart = 0x7f0901b1;
    public static final int ll_steps = 0x7f0901b2;
    public static final int ll_temperature_tips = 0x7f0901b3;
    public static final int ll_time_picker = 0x7f0901b4;
    public static final int ll_times = 0x7f0901b5;
    public static final int ll_training_detail = 0x7f0901b6;
    public static final int ll_training_hr = 0x7f0901b7;
    public static final int ll_training_setting = 0x7f0901b8;
    public static final int ll_training_state = 0x7f0901b9;
    public static final int ll_user_header_info = 0x7f0901ba;
    /**
     * ll_user_header_info at 0x7f0901ba is followed by ll_weight_hour at 0x7f0901bc, so 0x7f0901bb
     * is not used here. A gap can fall inside a run of names that share a prefix, not only between
     * prefixes.
     */
    public static final int ll_weight_hour = 0x7f0901bc;
    /**
     * main_navigation is a plain int like every other field. Nothing in this class ties one ID to
     * another, so a shared prefix such as navigation_ or nav_ is only a naming pattern and carries
     * no grouping the code can test.
     */
    public static final int main_navigation = 0x7f0901c4;
    public static final int marker_vertical_line = 0x7f0901c7;
    /**
     * marker_vertical_line at 0x7f0901c7 and nav_host_band_data at 0x7f090217 differ by 0x50, or
     * 80, the widest step so far in the class. The size of a step says nothing about how related
     * two names are.
     */
    public static final int nav_host_band_data = 0x7f090217;
    public static final int nav_host_fragment_activity_main = 0x7f090218;
    public static final int nav_view = 0x7f09021a;
    public static final int navigation_activity = 0x7f09021b;
    public static final int navigation_activity_detail_fragment = 0x7f09021c;
    public static final int navigation_activity_fragment = 0x7f09021d;
    /**
     * navigation_activity_fragment is 0x7f09021d and navigation_blood_oxygen_fragment is
     * 0x7f090224. Further on, navigation_day at 0x7f090225 is followed by
     * navigation_hrv_once_fragment at 0x7f090227, another gap inside a single prefix.
     */
    public static final int navigation_blood_oxygen_fragment = 0x7f090224;
    public static final int navigation_day = 0x7f090225;
    public static final int navigation_hrv_once_fragment = 0x7f090227;
    public static final int navigation_month = 0x7f090228;
    public static final int navigation_once_heart_rate_fragment = 0x7f090229;
    public static final int navigation_popular_workout_fragment = 0x7f09022a;
    public static final int navigation_sleep = 0x7f09022b;
    public static final int navigation_sleep_detail_fragment = 0x7f09022c;
    public static final int navigation_sleep_fragment = 0x7f09022d;
    public static final int navigation_stress_fragment = 0x7f09022e;
    public static final int navigation_today = 0x7f09022f;
    public static final int navigation_user = 0x7f090230;
    public static final int navigation_week = 0x7f090231;
    public static final int normal = 0x7f090238;
    /**
     * The notification_ fields run from 0x7f09023b to 0x7f09023e, then skip to 0x7f090241 for
     * notification_text_message. A check that an ID lies between the lowest and highest of these
     * would also accept 0x7f09023f and 0x7f090240, which belong to no field here.
     */
    public static final int notification_content_information = 0x7f09023b;
    public static final int notification_content_main = 0x7f09023c;
    public static final int notification_img_background = 0x7f09023d;
    public static final int notification_img_icon = 0x7f09023e;
    public static final int notification_text_message = 0x7f090241;
    public static final int notification_text_title = 0x7f090242;
    public static final int nsv_content = 0x7f090243;
    /**
     * oneSided and twoSided keep their inner capital and are placed by their lower-case first
     * letter. oneSided sits at 0x7f090249 after nsv_content, and twoSided sits at 0x7f090434 after
     * tv_zero.
     */
    public static final int oneSided = 0x7f090249;
    public static final int pb_bo = 0x7f090259;
    public static final int pb_goal = 0x7f09025a;
    public static final int pc_sleep_ratio = 0x7f09025b;
    public static final int progress_view_unlock = 0x7f09026c;
    public static final int progressbar_training_goal = 0x7f09026d;
    public static final int progressbar_upgrade = 0x7f09026e;
    /**
     * rcv_band_data through rcv_workout_records fill 0x7f090272 to 0x7f09027c without a gap, 11
     * values for 11 names.
     */
    public static final int rcv_band_data = 0x7f090272;
    public static final int rcv_day_of_month = 0x7f090273;
    public static final int rcv_goals = 0x7f090274;
    public static final int rcv_history_calendar = 0x7f090275;
    public static final int rcv_last_seven_goals = 0x7f090276;
    public static final int rcv_profile = 0x7f090277;
    public static final int rcv_records = 0x7f090278;
    public static final int rcv_scan_devices = 0x7f090279;
    public static final int rcv_user_band_options = 0x7f09027a;
    public static final int rcv_workout = 0x7f09027b;
    public static final int rcv_workout_records = 0x7f09027c;
    public static final int right = 0x7f090282;
    /**
     * The rl_ fields fill 0x7f090286 to 0x7f09029b, 22 values for 22 names. rounded follows
     * directly at 0x7f09029c because "ro" sorts after "rl".
     */
    public static final int rl_beta_firmware_update = 0x7f090286;
    public static final int rl_count_down_timer = 0x7f090287;
    public static final int rl_firmware_info = 0x7f090288;
    public static final int rl_firmware_reset = 0x7f090289;
    public static final int rl_firmware_upgrade = 0x7f09028a;
    public static final int rl_header_not_band = 0x7f09028b;
    public static final int rl_heart_rate_alert = 0x7f09028c;
    public static final int rl_hrv_value = 0x7f09028d;
    public static final int rl_last_week_sleep_trend = 0x7f09028e;
    public static final int rl_privacy_policy = 0x7f09028f;
    public static final int rl_records = 0x7f090290;
    public static final int rl_screen_unlock = 0x7f090291;
    public static final int rl_sleep_efficiency = 0x7f090292;
    public static final int rl_sleep_ratio = 0x7f090293;
    public static final int rl_sleep_timing = 0x7f090294;
    public static final int rl_software_license = 0x7f090295;
    public static final int rl_temp_unit_format = 0x7f090296;
    public static final int rl_title_bar = 0x7f090297;
    public static final int rl_top = 0x7f090298;
    public static final int rl_unit_format = 0x7f090299;
    public static final int rl_user_band_battery = 0x7f09029a;
    public static final int rl_workout_top_data = 0x7f09029b;
    public static final int rounded = 0x7f09029c;
    public static final int sbtn_heart_rate_alert = 0x7f0902a3;
    public static final int sbtn_low_battery_remider = 0x7f0902a4;
    public static final int sbtn_reminder_to_move = 0x7f0902a5;
    public static final int sbtn_training_day = 0x7f0902a6;
    public static final int sbv_heart_rate_zone = 0x7f0902a7;
    public static final int scale = 0x7f0902a8;
    /**
     * sleep_activity_status at 0x7f0902c8 starts 32 values after scale at 0x7f0902a8. The sleep_
     * names then run without a gap to sleep_view_sleep_less_chart at 0x7f0902d6, 15 names in all.
     */
    public static final int sleep_activity_status = 0x7f0902c8;
    public static final int sleep_analysis = 0x7f0902c9;
    public static final int sleep_handle_view = 0x7f0902ca;
    public static final int sleep_heart_rate = 0x7f0902cb;
    public static final int sleep_hrv = 0x7f0902cc;
    public static final int sleep_last_week_sleep_trend = 0x7f0902cd;
    public static final int sleep_navigation = 0x7f0902ce;
    public static final int sleep_quality_segmented = 0x7f0902cf;
    public static final int sleep_quality_view = 0x7f0902d0;
    public static final int sleep_ratio = 0x7f0902d1;
    public static final int sleep_segmented_view = 0x7f0902d2;
    public static final int sleep_temperature = 0x7f0902d3;
    public static final int sleep_view_early_chart = 0x7f0902d4;
    public static final int sleep_view_get_up_chart = 0x7f0902d5;
    public static final int sleep_view_sleep_less_chart = 0x7f0902d6;
    /**
     * step_same_group_compared_chart at 0x7f0902f4 comes before steps_chart_layout at 0x7f0902f5
     * because an underscore has a lower character code than the letter s. The same rule puts
     * tv__unit first among the tv_ names.
     */
    public static final int step_handle_view = 0x7f0902f3;
    public static final int step_same_group_compared_chart = 0x7f0902f4;
    public static final int steps_chart_layout = 0x7f0902f5;
    public static final int steps_statistics_chart = 0x7f0902f6;
    /**
     * sticky_layout is 0x7f0902f7 and stress_slider_bar is 0x7f0902f9, so 0x7f0902f8 matches no
     * field here.
     */
    public static final int sticky_layout = 0x7f0902f7;
    public static final int stress_slider_bar = 0x7f0902f9;
    public static final int swipe_band_data = 0x7f0902ff;
    public static final int tab_goals_bar = 0x7f090301;
    public static final int tab_heart_rate_bar = 0x7f090302;
    public static final int tab_hrv_bar = 0x7f090303;
    public static final int tab_sleep_bar = 0x7f090304;
    public static final int tab_steps_bar = 0x7f090305;
    public static final int temp_title = 0x7f090313;
    public static final int temperature_chart = 0x7f090314;
    public static final int toolbar = 0x7f090330;
    public static final int toolbar_layout = 0x7f090331;
    public static final int training_day_goal = 0x7f090335;
    /**
     * tv__unit has two underscores and is a field distinct from every tv_..._unit name. At
     * 0x7f09033e it opens the tv_ run, which ends with tv_zero at 0x7f090433.
     */
    public static final int tv__unit = 0x7f09033e;
    public static final int tv_add_band_tips = 0x7f09033f;
    public static final int tv_aerobic_hour = 0x7f090340;
    public static final int tv_aerobic_minute = 0x7f090341;
    public static final int tv_aerobic_value = 0x7f090342;
    public static final int tv_agree = 0x7f090343;
    public static final int tv_anaerobic_hour = 0x7f090344;
    public static final int tv_anaerobic_minute = 0x7f090345;
    public static final int tv_anaerobic_value = 0x7f090346;
    public static final int tv_app_verison = 0x7f090347;
    public static final int tv_average_hr = 0x7f090348;
    public static final int tv_avg_rate = 0x7f090349;
    public static final int tv_avg_stride = 0x7f09034a;
    public static final int tv_calories = 0x7f09034b;
    public static final int tv_calories_goal = 0x7f09034c;
    public static final int tv_calories_title = 0x7f09034d;
    public static final int tv_calories_unit = 0x7f09034e;
    public static final int tv_cancel = 0x7f09034f;
    public static final int tv_code_hash = 0x7f090350;
    public static final int tv_colon = 0x7f090351;
    public static final int tv_confirm = 0x7f090352;
    public static final int tv_continue = 0x7f090353;
    public static final int tv_count_down = 0x7f090354;
    public static final int tv_count_time = 0x7f090355;
    public static final int tv_current_state = 0x7f090356;
    public static final int tv_current_version = 0x7f090357;
    public static final int tv_cycle_elevation = 0x7f090358;
    public static final int tv_cycle_elevation_title = 0x7f090359;
    public static final int tv_daily_calories = 0x7f09035a;
    public static final int tv_daily_exercise = 0x7f09035b;
    public static final int tv_daily_step = 0x7f09035c;
    public static final int tv_data_part_one_unit = 0x7f09035d;
    public static final int tv_data_part_one_value = 0x7f09035e;
    public static final int tv_data_part_two_unit = 0x7f09035f;
    public static final int tv_data_part_two_value = 0x7f090360;
    public static final int tv_date = 0x7f090361;
    public static final int tv_day = 0x7f090362;
    public static final int tv_description = 0x7f090363;
    public static final int tv_device_color = 0x7f090364;
    public static final int tv_device_color_and_size = 0x7f090365;
    public static final int tv_device_name = 0x7f090366;
    public static final int tv_device_size = 0x7f090367;
    public static final int tv_disagree = 0x7f090368;
    public static final int tv_distance_unit = 0x7f090369;
    public static final int tv_distance_value = 0x7f09036a;
    public static final int tv_done = 0x7f09036b;
    public static final int tv_duration = 0x7f09036c;
    public static final int tv_duration_goal = 0x7f09036d;
    public static final int tv_duration_unit = 0x7f09036e;
    public static final int tv_duration_value = 0x7f09036f;
    public static final int tv_edit = 0x7f090370;
    public static final int tv_eighteen = 0x7f090371;
    public static final int tv_eighty = 0x7f090372;
    public static final int tv_eighty_five = 0x7f090373;
    public static final int tv_elevation = 0x7f090374;
    public static final int tv_elevation_title = 0x7f090375;
    public static final int tv_end = 0x7f090376;
    public static final int tv_exercise_goal = 0x7f090377;
    public static final int tv_exercise_hour_unit = 0x7f090378;
    public static final int tv_exercise_min_unit = 0x7f090379;
    public static final int tv_expanded_date = 0x7f09037a;
    public static final int tv_expanded_greeting = 0x7f09037b;
    public static final int tv_expanded_title = 0x7f09037c;
    public static final int tv_fall_asleep_time = 0x7f09037d;
    public static final int tv_finish = 0x7f09037e;
    public static final int tv_firmware_info = 0x7f09037f;
    public static final int tv_firmware_reset = 0x7f090380;
    public static final int tv_firmware_upgrade = 0x7f090381;
    public static final int tv_firmware_version = 0x7f090382;
    public static final int tv_get_up_compared_percent = 0x7f090383;
    public static final int tv_get_up_same_age_gender = 0x7f090384;
    public static final int tv_goal_unit = 0x7f090385;
    public static final int tv_goal_value = 0x7f090386;
    public static final int tv_goals_description = 0x7f090387;
    public static final int tv_goals_num = 0x7f090388;
    /**
     * tv_heart_rate_Minute keeps its capital M, which is why it sorts ahead of
     * tv_heart_rate_aerobic at 0x7f09038a. A reference written with a lower-case m names no field
     * here and fails to compile.
     */
    public static final int tv_heart_rate_Minute = 0x7f090389;
    public static final int tv_heart_rate_aerobic = 0x7f09038a;
    public static final int tv_heart_rate_alert = 0x7f09038b;
    public static final int tv_heart_rate_anaerobic = 0x7f09038c;
    public static final int tv_heart_rate_highest = 0x7f09038d;
    public static final int tv_heart_rate_hour = 0x7f09038e;
    public static final int tv_heart_rate_light = 0x7f09038f;
    public static final int tv_heart_rate_lowest = 0x7f090390;
    public static final int tv_heart_rate_max = 0x7f090391;
    public static final int tv_heart_rate_weight = 0x7f090392;
    public static final int tv_heart_rate_zone_title = 0x7f090393;
    public static final int tv_hour = 0x7f090394;
    public static final int tv_hour_unit = 0x7f090395;
    public static final int tv_hr_value = 0x7f090396;
    public static final int tv_hrv = 0x7f090397;
    public static final int tv_hrv_unit = 0x7f090398;
    public static final int tv_hrv_value = 0x7f090399;
    public static final int tv_hundred = 0x7f09039a;
    public static final int tv_item_data_unit = 0x7f09039b;
    public static final int tv_item_measure_data = 0x7f09039c;
    public static final int tv_item_measure_time = 0x7f09039d;
    public static final int tv_item_name = 0x7f09039e;
    public static final int tv_kcal_unit = 0x7f09039f;
    public static final int tv_kcal_value = 0x7f0903a0;
    public static final int tv_km_unit = 0x7f0903a1;
    public static final int tv_learn_more = 0x7f0903a2;
    public static final int tv_left_title = 0x7f0903a3;
    public static final int tv_light_hour = 0x7f0903a4;
    public static final int tv_light_minute = 0x7f0903a5;
    public static final int tv_light_value = 0x7f0903a6;
    public static final int tv_location_content_one = 0x7f0903a7;
    public static final int tv_location_title = 0x7f0903a8;
    public static final int tv_look_help = 0x7f0903a9;
    public static final int tv_low_battery_remider = 0x7f0903aa;
    public static final int tv_mac_address = 0x7f0903ab;
    public static final int tv_main_value = 0x7f0903ac;
    public static final int tv_marker_content = 0x7f0903ad;
    public static final int tv_max_hour = 0x7f0903ae;
    public static final int tv_max_minute = 0x7f0903af;
    public static final int tv_maximum_heart_rate = 0x7f0903b0;
    public static final int tv_maximum_heart_rate_value = 0x7f0903b1;
    public static final int tv_measure = 0x7f0903b2;
    public static final int tv_measure_date = 0x7f0903b3;
    public static final int tv_met_unit = 0x7f0903b4;
    public static final int tv_met_value = 0x7f0903b5;
    public static final int tv_minute = 0x7f0903b6;
    public static final int tv_minute_unit = 0x7f0903b7;
    public static final int tv_month = 0x7f0903b8;
    public static final int tv_ninety = 0x7f0903b9;
    public static final int tv_ninety_five = 0x7f0903ba;
    public static final int tv_no_data = 0x7f0903bb;
    public static final int tv_no_device_tip = 0x7f0903bc;
    public static final int tv_no_thanks = 0x7f0903bd;
    public static final int tv_number = 0x7f0903be;
    public static final int tv_ok = 0x7f0903bf;
    public static final int tv_pace = 0x7f0903c0;
    public static final int tv_pace_title = 0x7f0903c1;
    public static final int tv_pause = 0x7f0903c2;
    public static final int tv_profile_info = 0x7f0903c3;
    public static final int tv_profile_title = 0x7f0903c4;
    /**
     * tv_profile_title is 0x7f0903c4 and tv_rate is 0x7f0903c6. The span 0x7f09033e to 0x7f090433
     * covers 246 values, and there are 245 tv_ fields, so 0x7f0903c5 is the only gap in the whole
     * tv_ run.
     */
    public static final int tv_rate = 0x7f0903c6;
    public static final int tv_rate_title = 0x7f0903c7;
    public static final int tv_recommend_data = 0x7f0903c8;
    public static final int tv_recommend_step_length = 0x7f0903c9;
    public static final int tv_rem_hour = 0x7f0903ca;
    public static final int tv_rem_minute = 0x7f0903cb;
    public static final int tv_reminder_content = 0x7f0903cc;
    public static final int tv_reminder_title = 0x7f0903cd;
    public static final int tv_reminder_to_move = 0x7f0903ce;
    public static final int tv_request_background_location = 0x7f0903cf;
    public static final int tv_reset_state = 0x7f0903d0;
    public static final int tv_restful_hour = 0x7f0903d1;
    public static final int tv_restful_minute = 0x7f0903d2;
    public static final int tv_run_countdown = 0x7f0903d3;
    public static final int tv_same_age_gender = 0x7f0903d4;
    public static final int tv_six = 0x7f0903d5;
    public static final int tv_sleep_apnea_level = 0x7f0903d6;
    public static final int tv_sleep_average_hr = 0x7f0903d7;
    public static final int tv_sleep_average_temperature = 0x7f0903d8;
    public static final int tv_sleep_early_compared_percent = 0x7f0903d9;
    public static final int tv_sleep_early_same_age_gender = 0x7f0903da;
    public static final int tv_sleep_efficiency_unit = 0x7f0903db;
    public static final int tv_sleep_efficiency_value = 0x7f0903dc;
    public static final int tv_sleep_less_compared_percent = 0x7f0903dd;
    public static final int tv_sleep_less_same_age_gender = 0x7f0903de;
    public static final int tv_sleep_quality = 0x7f0903df;
    public static final int tv_sleep_score_title = 0x7f0903e0;
    public static final int tv_sleep_time_hour = 0x7f0903e1;
    public static final int tv_sleep_time_minute = 0x7f0903e2;
    public static final int tv_sleep_timing_value = 0x7f0903e3;
    public static final int tv_slow = 0x7f0903e4;
    public static final int tv_start = 0x7f0903e5;
    public static final int tv_start_now = 0x7f0903e6;
    public static final int tv_start_sleep_time = 0x7f0903e7;
    public static final int tv_start_workout = 0x7f0903e8;
    public static final int tv_statement_terms_content = 0x7f0903e9;
    public static final int tv_step_compared_percentage = 0x7f0903ea;
    public static final int tv_step_end = 0x7f0903eb;
    public static final int tv_step_start = 0x7f0903ec;
    public static final int tv_step_unit = 0x7f0903ed;
    public static final int tv_steps = 0x7f0903ee;
    public static final int tv_steps_goal = 0x7f0903ef;
    public static final int tv_steps_title = 0x7f0903f0;
    public static final int tv_steps_unit = 0x7f0903f1;
    public static final int tv_steps_value = 0x7f0903f2;
    public static final int tv_stop_sleep_time = 0x7f0903f3;
    public static final int tv_stress_value = 0x7f0903f4;
    public static final int tv_stride_unit = 0x7f0903f5;
    public static final int tv_temp_unit = 0x7f0903f6;
    public static final int tv_temp_unit_format = 0x7f0903f7;
    public static final int tv_time_hour = 0x7f0903f8;
    public static final int tv_time_minute = 0x7f0903f9;
    public static final int tv_times = 0x7f0903fa;
    public static final int tv_times_unit = 0x7f0903fb;
    public static final int tv_times_value = 0x7f0903fc;
    public static final int tv_title = 0x7f0903fd;
    public static final int tv_toolbar_title = 0x7f0903fe;
    public static final int tv_total_times = 0x7f0903ff;
    public static final int tv_total_times_title = 0x7f090400;
    public static final int tv_training_calories = 0x7f090401;
    public static final int tv_training_current_value = 0x7f090402;
    /**
     * tv_training_detail_1 to _3 take 0x7f090403 to 0x7f090405, and tv_training_detail_name_1 to
     * _3 take the next three, because a digit sorts before the letter n. Here the digit suffix
     * matches value order, unlike the word suffixes four, one, three and two.
     */
    public static final int tv_training_detail_1 = 0x7f090403;
    public static final int tv_training_detail_2 = 0x7f090404;
    public static final int tv_training_detail_3 = 0x7f090405;
    public static final int tv_training_detail_name_1 = 0x7f090406;
    public static final int tv_training_detail_name_2 = 0x7f090407;
    public static final int tv_training_detail_name_3 = 0x7f090408;
    public static final int tv_training_exercise = 0x7f090409;
    public static final int tv_training_goal_value = 0x7f09040a;
    public static final int tv_training_hr = 0x7f09040b;
    public static final int tv_training_step = 0x7f09040c;
    public static final int tv_trend_title = 0x7f09040d;
    public static final int tv_twelve = 0x7f09040e;
    public static final int tv_twenty_four = 0x7f09040f;
    public static final int tv_type_name = 0x7f090410;
    public static final int tv_unit_format = 0x7f090411;
    public static final int tv_unit_format_title = 0x7f090412;
    public static final int tv_user_device_address = 0x7f090413;
    public static final int tv_user_device_battery = 0x7f090414;
    public static final int tv_user_device_connect_state = 0x7f090415;
    public static final int tv_user_device_name = 0x7f090416;
    public static final int tv_user_info_unit = 0x7f090417;
    public static final int tv_wake_up_time = 0x7f090418;
    public static final int tv_wear_reminder = 0x7f090419;
    public static final int tv_week_effective_description = 0x7f09041a;
    public static final int tv_weight_hour = 0x7f09041b;
    public static final int tv_weight_minute = 0x7f09041c;
    public static final int tv_weight_value = 0x7f09041d;
    public static final int tv_workout_calories = 0x7f09041e;
    /**
     * Each tv_workout_data_ group sorts in the order four, one, three, two, and within a group as
     * title, unit, value. For example, tv_workout_data_one_value is 0x7f090424, one below
     * tv_workout_data_three_title at 0x7f090425.
     */
    public static final int tv_workout_data_four_title = 0x7f09041f;
    public static final int tv_workout_data_four_unit = 0x7f090420;
    public static final int tv_workout_data_four_value = 0x7f090421;
    public static final int tv_workout_data_one_title = 0x7f090422;
    public static final int tv_workout_data_one_unit = 0x7f090423;
    public static final int tv_workout_data_one_value = 0x7f090424;
    public static final int tv_workout_data_three_title = 0x7f090425;
    public static final int tv_workout_data_three_unit = 0x7f090426;
    public static final int tv_workout_data_three_value = 0x7f090427;
    public static final int tv_workout_data_two_title = 0x7f090428;
    public static final int tv_workout_data_two_unit = 0x7f090429;
    public static final int tv_workout_data_two_value = 0x7f09042a;
    public static final int tv_workout_date = 0x7f09042b;
    public static final int tv_workout_duration = 0x7f09042c;
    public static final int tv_workout_hr = 0x7f09042d;
    public static final int tv_workout_name = 0x7f09042e;
    public static final int tv_workout_records_duration = 0x7f09042f;
    public static final int tv_workout_records_kcal = 0x7f090430;
    public static final int tv_workout_records_kcal_unit = 0x7f090431;
    public static final int tv_workout_records_times = 0x7f090432;
    public static final int tv_zero = 0x7f090433;
    public static final int twoSided = 0x7f090434;
    /**
     * v_empty, v_line and v_top_line take 0x7f09043a to 0x7f09043c, ahead of the view_ fields
     * because an underscore sorts before the letter i. view_data_field_main_data then starts at
     * 0x7f09043e, after a one-value gap.
     */
    public static final int v_empty = 0x7f09043a;
    public static final int v_line = 0x7f09043b;
    public static final int v_top_line = 0x7f09043c;
    public static final int view_data_field_main_data = 0x7f09043e;
    public static final int view_last_seven_time_record = 0x7f09043f;
    public static final int view_line = 0x7f090440;
    public static final int view_measuring_point = 0x7f090441;
    /**
     * vp_hrv_statistics_content is 0x7f09044b and vp_sleep_statistics_content is 0x7f09044d, so
     * the vp_ fields cannot be treated as one unbroken range either.
     */
    public static final int vp_heart_rate_statistics_content = 0x7f09044a;
    public static final int vp_hrv_statistics_content = 0x7f09044b;
    public static final int vp_sleep_statistics_content = 0x7f09044d;
    public static final int vp_statistics_content = 0x7f09044e;
    public static final int vp_steps_statistics_content = 0x7f09044f;
    /**
     * web_root at 0x7f090452 and wechat_not_bound_band at 0x7f090454 leave 0x7f090453 without a
     * field.
     */
    public static final int web_root = 0x7f090452;
    public static final int wechat_not_bound_band = 0x7f090454;
    public static final int wechat_sport_qr_code = 0x7f090455;
    /**
     * The three wheel_date_picker_ fields take 0x7f090457 to 0x7f090459 in the order day, month,
     * year, which is also their alphabetical order.
     */
    public static final int wheel_date_picker_day = 0x7f090457;
    public static final int wheel_date_picker_month = 0x7f090458;
    public static final int wheel_date_picker_year = 0x7f090459;
    /**
     * The wp_ fields close the class with an unbroken run from wp_daily_calories at 0x7f09045e to
     * wp_user_info_unit at 0x7f09046d, 16 values for 16 names.
     */
    public static final int wp_daily_calories = 0x7f09045e;
    public static final int wp_daily_exercise_hour = 0x7f09045f;
    public static final int wp_daily_exercise_min = 0x7f090460;
    public static final int wp_daily_step = 0x7f090461;
    public static final int wp_date = 0x7f090462;
    public static final int wp_number = 0x7f090463;
    public static final int wp_period = 0x7f090464;
    public static final int wp_time_hour = 0x7f090465;
    public static final int wp_time_minute = 0x7f090466;
    public static final int wp_training_calories = 0x7f090467;
    public static final int wp_training_exercise_hour = 0x7f090468;
    public static final int wp_training_exercise_min = 0x7f090469;
    public static final int wp_training_step = 0x7f09046a;
    public static final int wp_unit = 0x7f09046b;
    public static final int wp_user_info = 0x7f09046c;
    /**
     * wp_user_info_unit holds the highest value here, 0x7f09046d: 2131296256 plus 1133, or
     * 2131297389 in decimal. Every field lies between that and Both at 2131296263. All values are
     * positive, so a marker value of 0 or -1 never equals any field.
     */
    public static final int wp_user_info_unit = 0x7f09046d;

    /**
     * The private constructor means no code outside this class can write new R$id(). The class is
     * final and has only static fields, so an instance would hold no data.
     */
    private R$id() {}
}

/*
 * Maps each layout name to a distinct int identifier, in the shape of Android's R class. Names are
 * in alphabetical order and the values rise with them, though not always by one. Every field is a
 * constant variable, so Java copies its value into each class that reads it; a changed value
 * reaches those classes only when they are rebuilt.
 */
package com.dravelio.ring;

public final class R$layout {
    /**
     * Screen layouts: 31 constants numbered without gaps from 2131492892 (activity_about_us) to
     * 2131492922 (activity_workout_list_select), each exactly one above the constant before it.
     */
    public static final int activity_about_us = 2131492892;
    public static final int activity_band_data_statistics = 2131492893;
    public static final int activity_calendar_history = 2131492894;
    public static final int activity_device_connect_reminder = 2131492895;
    public static final int activity_device_scan = 2131492896;
    public static final int activity_firmware = 2131492897;
    public static final int activity_firmware_information = 2131492898;
    public static final int activity_firmware_upgrade = 2131492899;
    public static final int activity_goal_setting = 2131492900;
    public static final int activity_gps_workout = 2131492901;
    public static final int activity_gps_workout_reminder = 2131492902;
    public static final int activity_gps_workout_statistics = 2131492903;
    public static final int activity_heartrate_data_statistics = 2131492904;
    public static final int activity_hrv_data_statistics = 2131492905;
    public static final int activity_main = 2131492906;
    public static final int activity_other = 2131492907;
    public static final int activity_popular_workout = 2131492908;
    public static final int activity_popular_workout_prepare = 2131492909;
    public static final int activity_profile = 2131492910;
    public static final int activity_records = 2131492911;
    public static final int activity_request_location = 2131492912;
    public static final int activity_reset = 2131492913;
    public static final int activity_scan_help = 2131492914;
    public static final int activity_sleep_heart_rate_patterns = 2131492915;
    public static final int activity_splash = 2131492916;
    public static final int activity_wear_reminder = 2131492917;
    public static final int activity_web = 2131492918;
    public static final int activity_wechat_sport = 2131492919;
    public static final int activity_workout_count_down = 2131492920;
    public static final int activity_workout_goal_setting = 2131492921;
    public static final int activity_workout_list_select = 2131492922;
    /**
     * The values step from 2131492922 to 2131492924 here and then to 2131492928 at
     * bo_display_view, so neighbouring constants do not always differ by one; no identifier can be
     * derived from another by adding an offset.
     */
    public static final int agentweb_no_network_page = 2131492924;
    public static final int bo_display_view = 2131492928;
    /**
     * Dialog layouts: eleven constants, 2131492948 through 2131492958, each one above the
     * previous.
     */
    public static final int dialog_battery_reminder = 2131492948;
    public static final int dialog_daily_goals_reached = 2131492949;
    public static final int dialog_date_select = 2131492950;
    public static final int dialog_firmware_reste = 2131492951;
    public static final int dialog_hr_reminder = 2131492952;
    public static final int dialog_period_select = 2131492953;
    public static final int dialog_privacy = 2131492954;
    public static final int dialog_sedentary_reminder = 2131492955;
    public static final int dialog_unit_format_select = 2131492956;
    public static final int dialog_user_info_chooce = 2131492957;
    public static final int dialog_workout_goals_reached = 2131492958;
    /**
     * footer_device_scan takes 2131492959, the value directly after the last dialog constant and
     * directly before the first fragment constant.
     */
    public static final int footer_device_scan = 2131492959;
    /**
     * Fragment layouts: 19 consecutive constants from 2131492960 to 2131492978, ordered by full
     * name so fragment_activity precedes fragment_activity_statistics.
     */
    public static final int fragment_activity = 2131492960;
    public static final int fragment_activity_statistics = 2131492961;
    public static final int fragment_activity_top_statistics = 2131492962;
    public static final int fragment_blood_oxygen_statistics = 2131492963;
    public static final int fragment_heart_rate = 2131492964;
    public static final int fragment_heart_rate_chart_statistics = 2131492965;
    public static final int fragment_home_sleep = 2131492966;
    public static final int fragment_hrv_chart_statistics = 2131492967;
    public static final int fragment_hrv_once_statistics = 2131492968;
    public static final int fragment_me = 2131492969;
    public static final int fragment_once_heart_rate = 2131492970;
    public static final int fragment_pager = 2131492971;
    public static final int fragment_popular_workout_statistics_data = 2131492972;
    public static final int fragment_sleep_day_statistics = 2131492973;
    public static final int fragment_sleep_detail = 2131492974;
    public static final int fragment_sleep_period_statistics = 2131492975;
    public static final int fragment_stress_statistics = 2131492976;
    public static final int fragment_test = 2131492977;
    public static final int fragment_today = 2131492978;
    /**
     * The three header constants resume at 2131492980, one step past the last fragment value, and
     * run through 2131492982.
     */
    public static final int header_device_bind = 2131492980;
    public static final int header_device_scan = 2131492981;
    public static final int header_device_unbind = 2131492982;
    /**
     * The two heart_rate_ constants, 2131492983 and 2131492984, sit between header_ and item_
     * purely because ordering is by full name.
     */
    public static final int heart_rate_range_view = 2131492983;
    public static final int heart_rate_zone = 2131492984;
    /**
     * List-item layouts: 20 consecutive constants, 2131492985 to 2131493004, the longest unbroken
     * run after the screen layouts.
     */
    public static final int item_activity_records = 2131492985;
    public static final int item_device_scan = 2131492986;
    public static final int item_history_activity_data_month = 2131492987;
    public static final int item_history_data_calendar = 2131492988;
    public static final int item_history_data_month = 2131492989;
    public static final int item_measure_date = 2131492990;
    public static final int item_measure_records = 2131492991;
    public static final int item_profile = 2131492992;
    public static final int item_today_add_smart_device = 2131492993;
    public static final int item_today_band_activity = 2131492994;
    public static final int item_today_band_blood_oxygen = 2131492995;
    public static final int item_today_band_heart_rate = 2131492996;
    public static final int item_today_band_hrv = 2131492997;
    public static final int item_today_band_sleep = 2131492998;
    public static final int item_today_band_stress = 2131492999;
    public static final int item_today_band_workout_records = 2131493000;
    public static final int item_user_setting = 2131493001;
    public static final int item_workout = 2131493002;
    public static final int item_workout_goal_setting = 2131493003;
    public static final int item_workout_records = 2131493004;
    /**
     * Shared layout_ pieces: 15 constants, 2131493005 to 2131493019; the next value,
     * pugnotification_custom at 2131493098, lies 79 higher.
     */
    public static final int layout_activity_important_data = 2131493005;
    public static final int layout_activity_last_seven_days_goal = 2131493006;
    public static final int layout_activity_same_age_steps_chart = 2131493007;
    public static final int layout_activity_workout_records = 2131493008;
    public static final int layout_app_toolbar = 2131493009;
    public static final int layout_appbar = 2131493010;
    public static final int layout_daily_goal_setting = 2131493011;
    public static final int layout_hour_minute = 2131493012;
    public static final int layout_item_head_top_data = 2131493013;
    public static final int layout_measure = 2131493014;
    public static final int layout_no_data = 2131493015;
    public static final int layout_physical_activity_data = 2131493016;
    public static final int layout_refresh_head = 2131493017;
    public static final int layout_statistics_data_on_date = 2131493018;
    public static final int layout_training_goal_setting = 2131493019;
    public static final int pugnotification_custom = 2131493098;
    /**
     * Sleep section layouts: eleven consecutive constants from 2131493102 to 2131493112, again
     * sorted by name within the prefix.
     */
    public static final int sleep_activity_status = 2131493102;
    public static final int sleep_analysis = 2131493103;
    public static final int sleep_heart_rate = 2131493104;
    public static final int sleep_hrv = 2131493105;
    public static final int sleep_last_week_sleep_trend = 2131493106;
    public static final int sleep_quality_view = 2131493107;
    public static final int sleep_ratio = 2131493108;
    public static final int sleep_temperature = 2131493109;
    public static final int sleep_view_early_chart = 2131493110;
    public static final int sleep_view_get_up_early_chart = 2131493111;
    public static final int sleep_view_sleep_less_chart = 2131493112;
    /**
     * Reusable view_ layouts: eleven consecutive constants from 2131493131 to 2131493141. All
     * values here stay below Integer.MAX_VALUE (2147483647), so none overflows an int.
     */
    public static final int view_chart_handle = 2131493131;
    public static final int view_data_field_main_data = 2131493132;
    public static final int view_day_axis_time = 2131493133;
    public static final int view_empty_scan_device = 2131493134;
    public static final int view_last_seven_time_record = 2131493135;
    public static final int view_marker_step_same_group = 2131493136;
    public static final int view_number_picker = 2131493137;
    public static final int view_text_marker = 2131493138;
    public static final int view_time_picker = 2131493139;
    /**
     * view_wheel_date_picker and view_wheel_date_picker_en are two separate layouts with distinct
     * identifiers, 2131493140 and 2131493141.
     */
    public static final int view_wheel_date_picker = 2131493140;
    public static final int view_wheel_date_picker_en = 2131493141;

    /**
     * Private and empty, so other classes cannot create instances with new; the class only holds
     * its constants.
     */
    private R$layout() {
    }
}

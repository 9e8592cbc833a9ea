/*
 * Declares, for five custom views, an int[] of attribute identifiers plus one int index per
 * attribute into that array, in the shape of Android's R.styleable. Each index named View_attr
 * holds the position of its attribute in the View array, so a value read at that index belongs to
 * that attribute. In every block the names are alphabetical, the indices run from 0 to length
 * minus 1 in that order, and the array values ascend with them; inserting an attribute shifts
 * every later index.
 */
package com.dravelio.ring;

public final class R$styleable {
    /**
     * Four entries that are not consecutive, so only the index locates a value:
     * ActivityBar_moderate_activity_color = 3 picks ActivityBar[3], which is 2130969436. Unlike
     * the index ints, these arrays are objects read at run time rather than copied into callers.
     */
    public static final int[] ActivityBar = {2130968939, 2130969090, 2130969308, 2130969436};
    /**
     * Indices 0 to 3 follow the four attribute names in alphabetical order, matching the array
     * length of 4.
     */
    public static final int ActivityBar_dash_line_color = 0;
    public static final int ActivityBar_frequent_activity_color = 1;
    public static final int ActivityBar_little_activity_color = 2;
    public static final int ActivityBar_moderate_activity_color = 3;
    /**
     * 25 consecutive values from 2130968897, so each entry equals 2130968897 plus its index; for
     * example, cpvTurn at 24 reads 2130968921.
     */
    public static final int[] CircleProgressView = {2130968897, 2130968898, 2130968899, 2130968900, 2130968901, 2130968902, 2130968903, 2130968904, 2130968905, 2130968906, 2130968907, 2130968908, 2130968909, 2130968910, 2130968911, 2130968912, 2130968913, 2130968914, 2130968915, 2130968916, 2130968917, 2130968918, 2130968919, 2130968920, 2130968921};
    /**
     * The 25 indices 0 to 24 match the array length exactly; any index of 25 or more would run
     * past the end of CircleProgressView.
     */
    public static final int CircleProgressView_cpvBlockAngle = 0;
    public static final int CircleProgressView_cpvCapRound = 1;
    public static final int CircleProgressView_cpvCirclePadding = 2;
    public static final int CircleProgressView_cpvDuration = 3;
    public static final int CircleProgressView_cpvLabelPaddingBottom = 4;
    public static final int CircleProgressView_cpvLabelPaddingLeft = 5;
    public static final int CircleProgressView_cpvLabelPaddingRight = 6;
    public static final int CircleProgressView_cpvLabelPaddingTop = 7;
    public static final int CircleProgressView_cpvLabelText = 8;
    public static final int CircleProgressView_cpvLabelTextColor = 9;
    public static final int CircleProgressView_cpvLabelTextIsBold = 10;
    public static final int CircleProgressView_cpvLabelTextSize = 11;
    /**
     * cpvMax (12) and cpvMinProgress (13) fall between the label entries and cpvNormalColor only
     * because of name order.
     */
    public static final int CircleProgressView_cpvMax = 12;
    public static final int CircleProgressView_cpvMinProgress = 13;
    public static final int CircleProgressView_cpvNormalColor = 14;
    public static final int CircleProgressView_cpvProgress = 15;
    public static final int CircleProgressView_cpvProgressColor = 16;
    public static final int CircleProgressView_cpvShowLabel = 17;
    public static final int CircleProgressView_cpvShowTick = 18;
    public static final int CircleProgressView_cpvStartAngle = 19;
    public static final int CircleProgressView_cpvStrokeWidth = 20;
    public static final int CircleProgressView_cpvSweepAngle = 21;
    public static final int CircleProgressView_cpvTickOffsetAngle = 22;
    public static final int CircleProgressView_cpvTickSplitAngle = 23;
    public static final int CircleProgressView_cpvTurn = 24;
    /**
     * 39 consecutive values, 2130969579 through 2130969617, matching indices 0 to 38.
     */
    public static final int[] SegmentedBarView = {2130969579, 2130969580, 2130969581, 2130969582, 2130969583, 2130969584, 2130969585, 2130969586, 2130969587, 2130969588, 2130969589, 2130969590, 2130969591, 2130969592, 2130969593, 2130969594, 2130969595, 2130969596, 2130969597, 2130969598, 2130969599, 2130969600, 2130969601, 2130969602, 2130969603, 2130969604, 2130969605, 2130969606, 2130969607, 2130969608, 2130969609, 2130969610, 2130969611, 2130969612, 2130969613, 2130969614, 2130969615, 2130969616, 2130969617};
    /**
     * Capital letters sort before the underscore in this order, which is why sbv_descriptionAlign
     * and sbv_descriptionTopAlign (3 and 4) precede sbv_description_box_height (5).
     */
    public static final int SegmentedBarView_sbv_arrow_height = 0;
    public static final int SegmentedBarView_sbv_arrow_width = 1;
    public static final int SegmentedBarView_sbv_bar_height = 2;
    public static final int SegmentedBarView_sbv_descriptionAlign = 3;
    public static final int SegmentedBarView_sbv_descriptionTopAlign = 4;
    public static final int SegmentedBarView_sbv_description_box_height = 5;
    public static final int SegmentedBarView_sbv_description_box_top_height = 6;
    public static final int SegmentedBarView_sbv_description_highlight_text_color = 7;
    public static final int SegmentedBarView_sbv_description_text_color = 8;
    public static final int SegmentedBarView_sbv_description_text_size = 9;
    public static final int SegmentedBarView_sbv_empty_segment_background = 10;
    public static final int SegmentedBarView_sbv_empty_segment_text = 11;
    public static final int SegmentedBarView_sbv_rounding_radius = 12;
    public static final int SegmentedBarView_sbv_segment_bg = 13;
    public static final int SegmentedBarView_sbv_segment_dash_line = 14;
    public static final int SegmentedBarView_sbv_segment_endcolor = 15;
    public static final int SegmentedBarView_sbv_segment_gap_width = 16;
    public static final int SegmentedBarView_sbv_segment_line = 17;
    public static final int SegmentedBarView_sbv_segment_rule = 18;
    public static final int SegmentedBarView_sbv_segment_startcolor = 19;
    public static final int SegmentedBarView_sbv_segment_text_size = 20;
    public static final int SegmentedBarView_sbv_show_description_text = 21;
    public static final int SegmentedBarView_sbv_show_description_top_text = 22;
    public static final int SegmentedBarView_sbv_show_segment_text = 23;
    public static final int SegmentedBarView_sbv_show_sign_boder = 24;
    public static final int SegmentedBarView_sbv_side_style = 25;
    public static final int SegmentedBarView_sbv_side_text_style = 26;
    public static final int SegmentedBarView_sbv_sliderImg = 27;
    public static final int SegmentedBarView_sbv_sliderType = 28;
    public static final int SegmentedBarView_sbv_thumb_h = 29;
    public static final int SegmentedBarView_sbv_thumb_w = 30;
    public static final int SegmentedBarView_sbv_value_segment_text = 31;
    public static final int SegmentedBarView_sbv_value_sign_background = 32;
    public static final int SegmentedBarView_sbv_value_sign_border_color = 33;
    public static final int SegmentedBarView_sbv_value_sign_border_size = 34;
    public static final int SegmentedBarView_sbv_value_sign_height = 35;
    public static final int SegmentedBarView_sbv_value_sign_round = 36;
    public static final int SegmentedBarView_sbv_value_sign_width = 37;
    public static final int SegmentedBarView_sbv_value_text_size = 38;
    /**
     * Six consecutive values; ShadowLayout_shadowSide = 5 selects the last one, 2130969641 + 5 =
     * 2130969646.
     */
    public static final int[] ShadowLayout = {2130969641, 2130969642, 2130969643, 2130969644, 2130969645, 2130969646};
    public static final int ShadowLayout_shadowColor = 0;
    public static final int ShadowLayout_shadowDx = 1;
    public static final int ShadowLayout_shadowDy = 2;
    public static final int ShadowLayout_shadowRadius = 3;
    public static final int ShadowLayout_shadowShape = 4;
    public static final int ShadowLayout_shadowSide = 5;
    /**
     * 20 consecutive values starting at 2130969926, so WheelPicker_wheel_visible_item_count = 19
     * reads the last entry, 2130969945.
     */
    public static final int[] WheelPicker = {2130969926, 2130969927, 2130969928, 2130969929, 2130969930, 2130969931, 2130969932, 2130969933, 2130969934, 2130969935, 2130969936, 2130969937, 2130969938, 2130969939, 2130969940, 2130969941, 2130969942, 2130969943, 2130969944, 2130969945};
    /**
     * wheel_curtain (1) comes before wheel_curtain_color (2), and both come before wheel_curved
     * (3), because the shorter prefix sorts first and t precedes v.
     */
    public static final int WheelPicker_wheel_atmospheric = 0;
    public static final int WheelPicker_wheel_curtain = 1;
    public static final int WheelPicker_wheel_curtain_color = 2;
    public static final int WheelPicker_wheel_curved = 3;
    public static final int WheelPicker_wheel_cyclic = 4;
    public static final int WheelPicker_wheel_data = 5;
    public static final int WheelPicker_wheel_font_path = 6;
    public static final int WheelPicker_wheel_indicator = 7;
    public static final int WheelPicker_wheel_indicator_color = 8;
    public static final int WheelPicker_wheel_indicator_size = 9;
    public static final int WheelPicker_wheel_item_align = 10;
    public static final int WheelPicker_wheel_item_space = 11;
    public static final int WheelPicker_wheel_item_text_color = 12;
    public static final int WheelPicker_wheel_item_text_size = 13;
    public static final int WheelPicker_wheel_maximum_width_text = 14;
    public static final int WheelPicker_wheel_maximum_width_text_position = 15;
    public static final int WheelPicker_wheel_same_width = 16;
    public static final int WheelPicker_wheel_selected_item_position = 17;
    public static final int WheelPicker_wheel_selected_item_text_color = 18;
    public static final int WheelPicker_wheel_visible_item_count = 19;

    /**
     * An empty private constructor, so the class exists only to hold these arrays and indices.
     */
    private R$styleable() {
    }
}

/*
 * Resolves data-binding objects for 26 layouts. A layout resource id becomes a small local number
 * through INTERNAL_LAYOUT_ID_LOOKUP, and getDataBinder() switches on that number, checks the root
 * view's tag against one exact string and builds the matching binding class. getLayoutId() runs
 * the other way, from tag to layout id, through InnerLayoutIdLookup, and convertBrIdToString()
 * names a binding-variable id through InnerBrLookup. Unknown ids and tags give null or 0, while a
 * known layout with a missing or wrong tag throws.
 */
package com.dravelio.ring;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.databinding.ActivityAboutUsBindingImpl;
import com.dravelio.ring.databinding.ActivityBandDataStatisticsBindingImpl;
import com.dravelio.ring.databinding.ActivityFirmwareBindingImpl;
import com.dravelio.ring.databinding.ActivityFirmwareInformationBindingImpl;
import com.dravelio.ring.databinding.ActivityOtherBindingImpl;
import com.dravelio.ring.databinding.ActivityProfileBindingImpl;
import com.dravelio.ring.databinding.ActivityWorkoutGoalSettingBindingImpl;
import com.dravelio.ring.databinding.FragmentActivityBindingImpl;
import com.dravelio.ring.databinding.FragmentActivityStatisticsBindingImpl;
import com.dravelio.ring.databinding.FragmentActivityTopStatisticsBindingImpl;
import com.dravelio.ring.databinding.FragmentBloodOxygenStatisticsBindingImpl;
import com.dravelio.ring.databinding.FragmentHomeSleepBindingImpl;
import com.dravelio.ring.databinding.FragmentHrvOnceStatisticsBindingImpl;
import com.dravelio.ring.databinding.FragmentMeBindingImpl;
import com.dravelio.ring.databinding.FragmentOnceHeartRateBindingImpl;
import com.dravelio.ring.databinding.FragmentSleepDayStatisticsBindingImpl;
import com.dravelio.ring.databinding.FragmentSleepDetailBindingImpl;
import com.dravelio.ring.databinding.FragmentSleepPeriodStatisticsBindingImpl;
import com.dravelio.ring.databinding.HeaderDeviceBindBindingImpl;
import com.dravelio.ring.databinding.HeaderDeviceUnbindBindingImpl;
import com.dravelio.ring.databinding.ItemUserSettingBindingImpl;
import com.dravelio.ring.databinding.SleepAnalysisBindingImpl;
import com.dravelio.ring.databinding.SleepHeartRateBindingImpl;
import com.dravelio.ring.databinding.SleepHrvBindingImpl;
import com.dravelio.ring.databinding.SleepRatioBindingImpl;
import com.dravelio.ring.databinding.SleepTemperatureBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 26, one per layout in alphabetical order of layout name. 0 is left
   * free because SparseIntArray.get() returns 0 for a missing key, which getDataBinder() reads as
   * an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYBANDDATASTATISTICS = 2;

  private static final int LAYOUT_ACTIVITYFIRMWARE = 3;

  private static final int LAYOUT_ACTIVITYFIRMWAREINFORMATION = 4;

  private static final int LAYOUT_ACTIVITYOTHER = 5;

  private static final int LAYOUT_ACTIVITYPROFILE = 6;

  private static final int LAYOUT_ACTIVITYWORKOUTGOALSETTING = 7;

  /**
   * Numbers 1 to 7 are the activity_* layouts, 8 to 18 the fragment_* layouts, 19 and 20 the
   * header_* layouts, 21 the item_* layout and 22 to 26 the sleep_* layouts.
   */
  private static final int LAYOUT_FRAGMENTACTIVITY = 8;

  private static final int LAYOUT_FRAGMENTACTIVITYSTATISTICS = 9;

  private static final int LAYOUT_FRAGMENTACTIVITYTOPSTATISTICS = 10;

  private static final int LAYOUT_FRAGMENTBLOODOXYGENSTATISTICS = 11;

  private static final int LAYOUT_FRAGMENTHOMESLEEP = 12;

  private static final int LAYOUT_FRAGMENTHRVONCESTATISTICS = 13;

  private static final int LAYOUT_FRAGMENTME = 14;

  private static final int LAYOUT_FRAGMENTONCEHEARTRATE = 15;

  private static final int LAYOUT_FRAGMENTSLEEPDAYSTATISTICS = 16;

  private static final int LAYOUT_FRAGMENTSLEEPDETAIL = 17;

  private static final int LAYOUT_FRAGMENTSLEEPPERIODSTATISTICS = 18;

  private static final int LAYOUT_HEADERDEVICEBIND = 19;

  private static final int LAYOUT_HEADERDEVICEUNBIND = 20;

  private static final int LAYOUT_ITEMUSERSETTING = 21;

  private static final int LAYOUT_SLEEPANALYSIS = 22;

  private static final int LAYOUT_SLEEPHEARTRATE = 23;

  private static final int LAYOUT_SLEEPHRV = 24;

  private static final int LAYOUT_SLEEPRATIO = 25;

  /**
   * This is the last of the 26 numbers; adding a layout takes a new constant here, an entry in
   * each lookup table and a new case in getDataBinder().
   */
  private static final int LAYOUT_SLEEPTEMPERATURE = 26;

  /**
   * The table is keyed by R.layout resource id and valued by local number; it is created with
   * capacity 26, one slot per layout, and filled once when the class is initialized.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    // The switch in getDataBinder() cases on the local numbers, so each R.layout id must be mapped
    // here before a view of that layout can be bound.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_band_data_statistics, LAYOUT_ACTIVITYBANDDATASTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_firmware, LAYOUT_ACTIVITYFIRMWARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_firmware_information, LAYOUT_ACTIVITYFIRMWAREINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_other, LAYOUT_ACTIVITYOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_workout_goal_setting, LAYOUT_ACTIVITYWORKOUTGOALSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activity, LAYOUT_FRAGMENTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activity_statistics, LAYOUT_FRAGMENTACTIVITYSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activity_top_statistics, LAYOUT_FRAGMENTACTIVITYTOPSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_blood_oxygen_statistics, LAYOUT_FRAGMENTBLOODOXYGENSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_sleep, LAYOUT_FRAGMENTHOMESLEEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hrv_once_statistics, LAYOUT_FRAGMENTHRVONCESTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_once_heart_rate, LAYOUT_FRAGMENTONCEHEARTRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sleep_day_statistics, LAYOUT_FRAGMENTSLEEPDAYSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sleep_detail, LAYOUT_FRAGMENTSLEEPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sleep_period_statistics, LAYOUT_FRAGMENTSLEEPPERIODSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_device_bind, LAYOUT_HEADERDEVICEBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_device_unbind, LAYOUT_HEADERDEVICEUNBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_setting, LAYOUT_ITEMUSERSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sleep_analysis, LAYOUT_SLEEPANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sleep_heart_rate, LAYOUT_SLEEPHEARTRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sleep_hrv, LAYOUT_SLEEPHRV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sleep_ratio, LAYOUT_SLEEPRATIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sleep_temperature, LAYOUT_SLEEPTEMPERATURE);
  }

  /**
   * Builds a new list on each call holding three mappers: one from the data-binding base adapters
   * library, one from the grouped-adapter library and one from the frame package.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // Each entry is a fresh instance, so every call hands out its own mapper objects.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.donkingliang.groupedadapter.DataBinderMapperImpl());
    result.add(new com.dravelio.frame.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns the binding for a single-root view, or null when layoutId is not one of the 26
   * layouts. For a known layout, a null tag throws RuntimeException and a different tag throws
   * IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any layout id not put in the table comes back as 0 and skips straight to the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so an untagged view of an unlisted layout
      // still yields null instead of throwing.
      final Object tag = view.getTag();
      // On a known layout, a missing tag is treated as an error rather than as a layout this
      // mapper does not handle.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with one fixed string through equals(), so a tag of another
      // type or another value fails the check.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTUS: {
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(component, view);
          }
          // A view tagged for one layout but passed with another's id lands here; for example, a
          // view tagged "layout/activity_other_0" passed with R.layout.activity_about_us throws
          // with that tag in the message.
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBANDDATASTATISTICS: {
          if ("layout/activity_band_data_statistics_0".equals(tag)) {
            return new ActivityBandDataStatisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_band_data_statistics is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFIRMWARE: {
          if ("layout/activity_firmware_0".equals(tag)) {
            return new ActivityFirmwareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_firmware is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFIRMWAREINFORMATION: {
          if ("layout/activity_firmware_information_0".equals(tag)) {
            return new ActivityFirmwareInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_firmware_information is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOTHER: {
          if ("layout/activity_other_0".equals(tag)) {
            return new ActivityOtherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_other is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILE: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWORKOUTGOALSETTING: {
          if ("layout/activity_workout_goal_setting_0".equals(tag)) {
            return new ActivityWorkoutGoalSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_workout_goal_setting is invalid. Received: " + tag);
        }
        // Every case follows one pattern: the tag is "layout/", the layout name and "_0", and the
        // binding class is built only on an exact match.
        case  LAYOUT_FRAGMENTACTIVITY: {
          if ("layout/fragment_activity_0".equals(tag)) {
            return new FragmentActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIVITYSTATISTICS: {
          if ("layout/fragment_activity_statistics_0".equals(tag)) {
            return new FragmentActivityStatisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activity_statistics is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIVITYTOPSTATISTICS: {
          if ("layout/fragment_activity_top_statistics_0".equals(tag)) {
            return new FragmentActivityTopStatisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activity_top_statistics is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLOODOXYGENSTATISTICS: {
          if ("layout/fragment_blood_oxygen_statistics_0".equals(tag)) {
            return new FragmentBloodOxygenStatisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_blood_oxygen_statistics is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMESLEEP: {
          if ("layout/fragment_home_sleep_0".equals(tag)) {
            return new FragmentHomeSleepBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_sleep is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHRVONCESTATISTICS: {
          if ("layout/fragment_hrv_once_statistics_0".equals(tag)) {
            return new FragmentHrvOnceStatisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hrv_once_statistics is invalid. Received: " + tag);
        }
        // For example, R.layout.fragment_me maps to 14 in the lookup, case 14 requires the tag
        // "layout/fragment_me_0", and that view yields a FragmentMeBindingImpl.
        case  LAYOUT_FRAGMENTME: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONCEHEARTRATE: {
          if ("layout/fragment_once_heart_rate_0".equals(tag)) {
            return new FragmentOnceHeartRateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_once_heart_rate is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSLEEPDAYSTATISTICS: {
          if ("layout/fragment_sleep_day_statistics_0".equals(tag)) {
            return new FragmentSleepDayStatisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sleep_day_statistics is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSLEEPDETAIL: {
          if ("layout/fragment_sleep_detail_0".equals(tag)) {
            return new FragmentSleepDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sleep_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSLEEPPERIODSTATISTICS: {
          if ("layout/fragment_sleep_period_statistics_0".equals(tag)) {
            return new FragmentSleepPeriodStatisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sleep_period_statistics is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERDEVICEBIND: {
          if ("layout/header_device_bind_0".equals(tag)) {
            return new HeaderDeviceBindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_device_bind is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERDEVICEUNBIND: {
          if ("layout/header_device_unbind_0".equals(tag)) {
            return new HeaderDeviceUnbindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_device_unbind is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERSETTING: {
          if ("layout/item_user_setting_0".equals(tag)) {
            return new ItemUserSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_SLEEPANALYSIS: {
          if ("layout/sleep_analysis_0".equals(tag)) {
            return new SleepAnalysisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sleep_analysis is invalid. Received: " + tag);
        }
        case  LAYOUT_SLEEPHEARTRATE: {
          if ("layout/sleep_heart_rate_0".equals(tag)) {
            return new SleepHeartRateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sleep_heart_rate is invalid. Received: " + tag);
        }
        case  LAYOUT_SLEEPHRV: {
          if ("layout/sleep_hrv_0".equals(tag)) {
            return new SleepHrvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sleep_hrv is invalid. Received: " + tag);
        }
        case  LAYOUT_SLEEPRATIO: {
          if ("layout/sleep_ratio_0".equals(tag)) {
            return new SleepRatioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sleep_ratio is invalid. Received: " + tag);
        }
        case  LAYOUT_SLEEPTEMPERATURE: {
          if ("layout/sleep_temperature_0".equals(tag)) {
            return new SleepTemperatureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sleep_temperature is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, since every one
    // of the 26 cases either returns or throws. A new constant without a matching case would also
    // fall through to here.
    return null;
  }

  /**
   * Maps a root-view tag back to its layout id; for example, "layout/sleep_hrv_0" gives
   * R.layout.sleep_hrv, and a null or unrecognised tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before InnerLayoutIdLookup is touched, so that holder class is not
    // loaded by this call.
    if (tag == null) {
      return 0;
    }
    // The first access loads InnerLayoutIdLookup and fills its map. The Integer is unboxed only
    // after the null check, so unknown tags give 0 instead of a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Multi-root variant that reads only the first view's tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Null is returned before the lookup, so views[0] below is never read from an empty array.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // This throws if the first view of a known layout has no tag; the switch below has no cases,
      // so every other path ends in null.
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a binding-variable id to its name; for example, 4 gives "sleepViewModel", and
   * SparseArray.get() returns null for ids outside 0 to 7.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * This holder's table is built only when convertBrIdToString() first reads sKeys, since a Java
   * class initializes on first static access.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // Id 0 is "_all", and ids 1 to 7 are variable names in alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "calculate");
      sKeys.put(2, "detailStatisticsViewModel");
      sKeys.put(3, "sleepDayViewModel");
      sKeys.put(4, "sleepViewModel");
      sKeys.put(5, "topviewModel");
      sKeys.put(6, "user");
      sKeys.put(7, "viewModel");
    }
  }

  /**
   * This holder for the tag-to-layout map is likewise initialized on the first getLayoutId() call
   * with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(26);

    static {
      // The keys are exactly the tag strings the switch in getDataBinder() accepts, so a tag
      // resolved here selects the same layout there.
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_band_data_statistics_0", R.layout.activity_band_data_statistics);
      sKeys.put("layout/activity_firmware_0", R.layout.activity_firmware);
      sKeys.put("layout/activity_firmware_information_0", R.layout.activity_firmware_information);
      sKeys.put("layout/activity_other_0", R.layout.activity_other);
      sKeys.put("layout/activity_profile_0", R.layout.activity_profile);
      sKeys.put("layout/activity_workout_goal_setting_0", R.layout.activity_workout_goal_setting);
      sKeys.put("layout/fragment_activity_0", R.layout.fragment_activity);
      sKeys.put("layout/fragment_activity_statistics_0", R.layout.fragment_activity_statistics);
      sKeys.put("layout/fragment_activity_top_statistics_0", R.layout.fragment_activity_top_statistics);
      sKeys.put("layout/fragment_blood_oxygen_statistics_0", R.layout.fragment_blood_oxygen_statistics);
      sKeys.put("layout/fragment_home_sleep_0", R.layout.fragment_home_sleep);
      sKeys.put("layout/fragment_hrv_once_statistics_0", R.layout.fragment_hrv_once_statistics);
      sKeys.put("layout/fragment_me_0", R.layout.fragment_me);
      sKeys.put("layout/fragment_once_heart_rate_0", R.layout.fragment_once_heart_rate);
      sKeys.put("layout/fragment_sleep_day_statistics_0", R.layout.fragment_sleep_day_statistics);
      sKeys.put("layout/fragment_sleep_detail_0", R.layout.fragment_sleep_detail);
      sKeys.put("layout/fragment_sleep_period_statistics_0", R.layout.fragment_sleep_period_statistics);
      sKeys.put("layout/header_device_bind_0", R.layout.header_device_bind);
      sKeys.put("layout/header_device_unbind_0", R.layout.header_device_unbind);
      sKeys.put("layout/item_user_setting_0", R.layout.item_user_setting);
      sKeys.put("layout/sleep_analysis_0", R.layout.sleep_analysis);
      sKeys.put("layout/sleep_heart_rate_0", R.layout.sleep_heart_rate);
      sKeys.put("layout/sleep_hrv_0", R.layout.sleep_hrv);
      sKeys.put("layout/sleep_ratio_0", R.layout.sleep_ratio);
      // A repeated key would overwrite the earlier layout id, so each tag must stay unique across
      // the 26 entries.
      sKeys.put("layout/sleep_temperature_0", R.layout.sleep_temperature);
    }
  }
}

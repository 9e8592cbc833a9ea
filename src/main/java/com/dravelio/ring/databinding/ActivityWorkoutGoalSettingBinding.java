/*
 * Declares the view fields of the activity_workout_goal_setting data binding and its static
 * factories; a subclass constructor fills the fields. Every overload without a component forwards
 * to one taking DataBindingUtil.getDefaultComponent(). Those deprecated overloads hand the layout
 * id to ViewDataBinding, so all creation paths resolve the binding through the same layout id.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravelio.ring.bioRingo.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Abstract data-binding class for activity_workout_goal_setting (WorkOutGoalSettingActivity);
 * ActivityWorkoutGoalSettingBindingImpl does the view wiring. The layout binds no variables.
 */
public abstract class ActivityWorkoutGoalSettingBinding extends ViewDataBinding {
  /**
   * Binding of the included toolbar rather than a plain view, so its inner views are reached
   * through it.
   */
  @NonNull
  public final LayoutAppToolbarBinding bar;

  @NonNull
  public final TextView btnEnter;

  @NonNull
  public final RecyclerView rcvGoals;

  @NonNull
  public final TabLayout tabGoalsBar;

  @NonNull
  public final TextView tvGoalUnit;

  @NonNull
  public final TextView tvGoalValue;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to track; the subclass passes
   * 0.
   */
  protected ActivityWorkoutGoalSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutAppToolbarBinding bar, TextView btnEnter, RecyclerView rcvGoals, TabLayout tabGoalsBar,
      TextView tvGoalUnit, TextView tvGoalValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.btnEnter = btnEnter;
    this.rcvGoals = rcvGoals;
    this.tabGoalsBar = tabGoalsBar;
    this.tvGoalUnit = tvGoalUnit;
    this.tvGoalValue = tvGoalValue;
  }

  @NonNull
  public static ActivityWorkoutGoalSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWorkoutGoalSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityWorkoutGoalSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWorkoutGoalSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding that matches this layout id; the
    // type argument only casts the result.
    return ViewDataBinding.<ActivityWorkoutGoalSettingBinding>inflateInternal(inflater, R.layout.activity_workout_goal_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityWorkoutGoalSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWorkoutGoalSettingBinding>inflateInternal(inflater, R.layout.activity_workout_goal_setting, null, false, component);
  }

  @Deprecated
  public static ActivityWorkoutGoalSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; the static bind resolves the binding by layout id,
    // and the cast assumes the result is of this class.
    return (ActivityWorkoutGoalSettingBinding)bind(component, view, R.layout.activity_workout_goal_setting);
  }
}

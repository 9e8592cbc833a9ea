/*
 * Resolves every view of activity_gps_workout once and holds them as final fields. A workout
 * screen can then drive either map, the title bar, signal, live values, goal bar, controls, unlock
 * bar and countdown without further lookups. inflate creates the view tree and hands its root to
 * bind. bind searches the root's descendants by id in a fixed order and builds the binding only
 * when all thirty-two views are found. The first id that comes back null stops the search and is
 * named in a NullPointerException.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.component.GpsSignalView;
import com.dravelio.ring.common.component.RectangleProgressView;

/**
 * Binding for activity_gps_workout (GpsGoogleMapWorkoutActivity, GpsAMapWorkoutActivity): both maps (the screen shows its own), the title bar, GPS signal, live values, goal bar, controls, the unlock bar and the start countdown.
 */
public final class ActivityGpsWorkoutBinding implements ViewBinding {
  /**
   * bind casts the view it is given to RelativeLayout, so it must receive the root of this layout,
   * not a child or another layout's root.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Written with its full package because com.google.android.gms.maps.MapView below has the same
   * simple name, and Java lets only one of the two be imported as MapView.
   */
  @NonNull
  public final com.amap.api.maps.MapView aMapView;

  /**
   * The btn-prefixed controls are TextViews in this binding, so callers get TextView methods only.
   */
  @NonNull
  public final TextView btnGoalSetting;

  @NonNull
  public final TextView btnScreenLock;

  @NonNull
  public final TextView btnTrainingEnd;

  @NonNull
  public final TextView btnTrainingPause;

  @NonNull
  public final TextView btnTrainingStart;

  /**
   * Required by bind like every other view. A layout without this id fails even for a screen that
   * shows only the AMap view, and the same holds the other way round.
   */
  @NonNull
  public final com.google.android.gms.maps.MapView googleMapView;

  /**
   * GpsSignalView and RectangleProgressView are the app's own view classes; bind only checks that
   * a view with each id exists and has that class.
   */
  @NonNull
  public final GpsSignalView gpsSignalView;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivTitleBack;

  @NonNull
  public final View lineTrainingDefault;

  @NonNull
  public final LinearLayout llSignal;

  @NonNull
  public final LinearLayout llTrainingDetail;

  @NonNull
  public final LinearLayout llTrainingSetting;

  @NonNull
  public final LinearLayout llTrainingState;

  @NonNull
  public final RectangleProgressView progressViewUnlock;

  /**
   * The goal bar and tvTrainingGoalValue are bound separately. Nothing here ties the bar's
   * progress to the text, so the screen has to update both.
   */
  @NonNull
  public final ProgressBar progressbarTrainingGoal;

  /**
   * rlCountDownTimer, tvCountDown and tvStartNow are required by bind just like the views that are
   * always on screen.
   */
  @NonNull
  public final RelativeLayout rlCountDownTimer;

  @NonNull
  public final RelativeLayout rlScreenUnlock;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvStartNow;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTrainingCurrentValue;

  /**
   * tvTrainingDetail1 to 3 and tvTrainingDetailName1 to 3 are six views of one type, so only their
   * ids keep them apart.
   */
  @NonNull
  public final TextView tvTrainingDetail1;

  @NonNull
  public final TextView tvTrainingDetail2;

  @NonNull
  public final TextView tvTrainingDetail3;

  @NonNull
  public final TextView tvTrainingDetailName1;

  @NonNull
  public final TextView tvTrainingDetailName2;

  @NonNull
  public final TextView tvTrainingDetailName3;

  @NonNull
  public final TextView tvTrainingGoalValue;

  @NonNull
  public final TextView tvTrainingHr;

  /**
   * Arguments run in the same order as the fields and as bind finds them. Seventeen of them are
   * TextViews, so swapping two of those in the call at the end of bind still compiles and binds a
   * field to the wrong view.
   */
  private ActivityGpsWorkoutBinding(@NonNull RelativeLayout rootView, @NonNull com.amap.api.maps.MapView aMapView, @NonNull TextView btnGoalSetting, @NonNull TextView btnScreenLock, @NonNull TextView btnTrainingEnd, @NonNull TextView btnTrainingPause, @NonNull TextView btnTrainingStart, @NonNull com.google.android.gms.maps.MapView googleMapView, @NonNull GpsSignalView gpsSignalView, @NonNull ImageView ivLocation, @NonNull ImageView ivTitleBack, @NonNull View lineTrainingDefault, @NonNull LinearLayout llSignal, @NonNull LinearLayout llTrainingDetail, @NonNull LinearLayout llTrainingSetting, @NonNull LinearLayout llTrainingState, @NonNull RectangleProgressView progressViewUnlock, @NonNull ProgressBar progressbarTrainingGoal, @NonNull RelativeLayout rlCountDownTimer, @NonNull RelativeLayout rlScreenUnlock, @NonNull RelativeLayout rlTitleBar, @NonNull TextView tvCountDown, @NonNull TextView tvStartNow, @NonNull TextView tvTitle, @NonNull TextView tvTrainingCurrentValue, @NonNull TextView tvTrainingDetail1, @NonNull TextView tvTrainingDetail2, @NonNull TextView tvTrainingDetail3, @NonNull TextView tvTrainingDetailName1, @NonNull TextView tvTrainingDetailName2, @NonNull TextView tvTrainingDetailName3, @NonNull TextView tvTrainingGoalValue, @NonNull TextView tvTrainingHr) {
    this.rootView = rootView;
    this.aMapView = aMapView;
    this.btnGoalSetting = btnGoalSetting;
    this.btnScreenLock = btnScreenLock;
    this.btnTrainingEnd = btnTrainingEnd;
    this.btnTrainingPause = btnTrainingPause;
    this.btnTrainingStart = btnTrainingStart;
    this.googleMapView = googleMapView;
    this.gpsSignalView = gpsSignalView;
    this.ivLocation = ivLocation;
    this.ivTitleBack = ivTitleBack;
    this.lineTrainingDefault = lineTrainingDefault;
    this.llSignal = llSignal;
    this.llTrainingDetail = llTrainingDetail;
    this.llTrainingSetting = llTrainingSetting;
    this.llTrainingState = llTrainingState;
    this.progressViewUnlock = progressViewUnlock;
    this.progressbarTrainingGoal = progressbarTrainingGoal;
    this.rlCountDownTimer = rlCountDownTimer;
    this.rlScreenUnlock = rlScreenUnlock;
    this.rlTitleBar = rlTitleBar;
    this.tvCountDown = tvCountDown;
    this.tvStartNow = tvStartNow;
    this.tvTitle = tvTitle;
    this.tvTrainingCurrentValue = tvTrainingCurrentValue;
    this.tvTrainingDetail1 = tvTrainingDetail1;
    this.tvTrainingDetail2 = tvTrainingDetail2;
    this.tvTrainingDetail3 = tvTrainingDetail3;
    this.tvTrainingDetailName1 = tvTrainingDetailName1;
    this.tvTrainingDetailName2 = tvTrainingDetailName2;
    this.tvTrainingDetailName3 = tvTrainingDetailName3;
    this.tvTrainingGoalValue = tvTrainingGoalValue;
    this.tvTrainingHr = tvTrainingHr;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers get the root without a
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGpsWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGpsWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent but never lets the inflater attach, so the root still takes parent's
    // layout params; attaching happens below only when asked.
    View root = inflater.inflate(R.layout.activity_gps_workout, parent, false);
    // attachToParent true requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGpsWorkoutBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block: every break leaves it and falls through to the throw after it, and only
    // the return at its end avoids that throw. id always holds the id currently being looked up.
    missingId: {
      // Lookups run in the ids' alphabetical order, so when several views are missing, the error
      // names the first one in that order.
      id = R.id.aMap_view;
      // findChildViewById is generic and its result is cast by the assignment, so a view with this
      // id but another class throws ClassCastException here rather than returning null.
      com.amap.api.maps.MapView aMapView = ViewBindings.findChildViewById(rootView, id);
      if (aMapView == null) {
        break missingId;
      }

      id = R.id.btn_goal_setting;
      TextView btnGoalSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnGoalSetting == null) {
        break missingId;
      }

      id = R.id.btn_screen_lock;
      TextView btnScreenLock = ViewBindings.findChildViewById(rootView, id);
      if (btnScreenLock == null) {
        break missingId;
      }

      id = R.id.btn_training_end;
      TextView btnTrainingEnd = ViewBindings.findChildViewById(rootView, id);
      if (btnTrainingEnd == null) {
        break missingId;
      }

      id = R.id.btn_training_pause;
      TextView btnTrainingPause = ViewBindings.findChildViewById(rootView, id);
      if (btnTrainingPause == null) {
        break missingId;
      }

      id = R.id.btn_training_start;
      TextView btnTrainingStart = ViewBindings.findChildViewById(rootView, id);
      if (btnTrainingStart == null) {
        break missingId;
      }

      // Checked after the buttons, so a layout missing both maps reports aMap_view, the first id
      // checked.
      id = R.id.google_map_view;
      com.google.android.gms.maps.MapView googleMapView = ViewBindings.findChildViewById(rootView, id);
      if (googleMapView == null) {
        break missingId;
      }

      id = R.id.gps_signal_view;
      GpsSignalView gpsSignalView = ViewBindings.findChildViewById(rootView, id);
      if (gpsSignalView == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_title_back;
      ImageView ivTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBack == null) {
        break missingId;
      }

      id = R.id.line_training_default;
      View lineTrainingDefault = ViewBindings.findChildViewById(rootView, id);
      if (lineTrainingDefault == null) {
        break missingId;
      }

      id = R.id.ll_signal;
      LinearLayout llSignal = ViewBindings.findChildViewById(rootView, id);
      if (llSignal == null) {
        break missingId;
      }

      id = R.id.ll_training_detail;
      LinearLayout llTrainingDetail = ViewBindings.findChildViewById(rootView, id);
      if (llTrainingDetail == null) {
        break missingId;
      }

      id = R.id.ll_training_setting;
      LinearLayout llTrainingSetting = ViewBindings.findChildViewById(rootView, id);
      if (llTrainingSetting == null) {
        break missingId;
      }

      id = R.id.ll_training_state;
      LinearLayout llTrainingState = ViewBindings.findChildViewById(rootView, id);
      if (llTrainingState == null) {
        break missingId;
      }

      id = R.id.progress_view_unlock;
      RectangleProgressView progressViewUnlock = ViewBindings.findChildViewById(rootView, id);
      if (progressViewUnlock == null) {
        break missingId;
      }

      id = R.id.progressbar_training_goal;
      ProgressBar progressbarTrainingGoal = ViewBindings.findChildViewById(rootView, id);
      if (progressbarTrainingGoal == null) {
        break missingId;
      }

      id = R.id.rl_count_down_timer;
      RelativeLayout rlCountDownTimer = ViewBindings.findChildViewById(rootView, id);
      if (rlCountDownTimer == null) {
        break missingId;
      }

      id = R.id.rl_screen_unlock;
      RelativeLayout rlScreenUnlock = ViewBindings.findChildViewById(rootView, id);
      if (rlScreenUnlock == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_start_now;
      TextView tvStartNow = ViewBindings.findChildViewById(rootView, id);
      if (tvStartNow == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_training_current_value;
      TextView tvTrainingCurrentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainingCurrentValue == null) {
        break missingId;
      }

      id = R.id.tv_training_detail_1;
      TextView tvTrainingDetail1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainingDetail1 == null) {
        break missingId;
      }

      id = R.id.tv_training_detail_2;
      TextView tvTrainingDetail2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainingDetail2 == null) {
        break missingId;
      }

      id = R.id.tv_training_detail_3;
      TextView tvTrainingDetail3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainingDetail3 == null) {
        break missingId;
      }

      id = R.id.tv_training_detail_name_1;
      TextView tvTrainingDetailName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainingDetailName1 == null) {
        break missingId;
      }

      id = R.id.tv_training_detail_name_2;
      TextView tvTrainingDetailName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainingDetailName2 == null) {
        break missingId;
      }

      id = R.id.tv_training_detail_name_3;
      TextView tvTrainingDetailName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainingDetailName3 == null) {
        break missingId;
      }

      id = R.id.tv_training_goal_value;
      TextView tvTrainingGoalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainingGoalValue == null) {
        break missingId;
      }

      // Last of the checks; reaching the return below means all thirty-two ids resolved.
      id = R.id.tv_training_hr;
      TextView tvTrainingHr = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainingHr == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a RelativeLayout fails after every child
      // has been found.
      return new ActivityGpsWorkoutBinding((RelativeLayout) rootView, aMapView, btnGoalSetting, btnScreenLock, btnTrainingEnd, btnTrainingPause, btnTrainingStart, googleMapView, gpsSignalView, ivLocation, ivTitleBack, lineTrainingDefault, llSignal, llTrainingDetail, llTrainingSetting, llTrainingState, progressViewUnlock, progressbarTrainingGoal, rlCountDownTimer, rlScreenUnlock, rlTitleBar, tvCountDown, tvStartNow, tvTitle, tvTrainingCurrentValue, tvTrainingDetail1, tvTrainingDetail2, tvTrainingDetail3, tvTrainingDetailName1, tvTrainingDetailName2, tvTrainingDetailName3, tvTrainingGoalValue, tvTrainingHr);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // inflate ends in bind, so this exception can come from inflate as well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

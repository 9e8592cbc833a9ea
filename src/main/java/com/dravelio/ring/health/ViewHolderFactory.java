/*
 * Maps a BandDataItem type code to the card view holder that binds it. It uses the same codes that
 * TodayFragment puts in its list: 1 placeholder, 2 activity, 3 sleep, 6 blood oxygen, 8 heart
 * rate, 9 HRV, 11 stress and 12 workout records. Callers must handle null for any other code.
 */
package com.dravelio.ring.health;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.ring.health.sleep.SleepViewHolder;

import activity.card.ActivityCardViewHolder;

import app.home.card.BloodOxygenCard;

import app.heartrate.HeartRateCard;

import app.health.card.HrvCard;

import stress.StressCard;

import app.workout.WorkoutRecordsCard;

public class ViewHolderFactory {
  // Creates the card view holder for a BandDataItem type, or null for unknown types
  public static BaseHealthViewHolder create(Context context, BaseViewHolder holder, int type) {
    switch (type) {
      case 2:
        return new ActivityCardViewHolder(context, holder);
      case 3:
        return new SleepViewHolder(context, holder);
      case 1:
        return new PlaceholderViewHolder(context, holder);
      case 8:
        return new HeartRateCard(context, holder);
      case 12:
        return new WorkoutRecordsCard(context, holder);
      case 6:
        return new BloodOxygenCard(context, holder);
      case 9:
        return new HrvCard(context, holder);
      case 11:
        return new StressCard(context, holder);
      default:
        return null;
    }
  }
}

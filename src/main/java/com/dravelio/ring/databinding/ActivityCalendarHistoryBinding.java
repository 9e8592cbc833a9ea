/*
 * Gives typed references to the calendar history screen's list, toolbar and toolbar title, built
 * from the activity_calendar_history layout. Both inflate overloads end in bind, which looks up
 * each required child by id and builds the binding only when all three exist. Otherwise it throws
 * a NullPointerException naming the first missing id.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.bioRingo.R;

public final class ActivityCalendarHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvHistoryCalendar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvToolbarTitle;

  private ActivityCalendarHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvHistoryCalendar, @NonNull Toolbar toolbar,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.rcvHistoryCalendar = rcvHistoryCalendar;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalendarHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then adding by hand lets parent supply layout parameters while the
    // returned root stays the layout's own view. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_calendar_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the view that was
    // not found; with the toolbar missing, id is R.id.toolbar when the block exits.
    missingId: {
      id = R.id.rcv_history_calendar;
      RecyclerView rcvHistoryCalendar = ViewBindings.findChildViewById(rootView, id);
      if (rcvHistoryCalendar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout or this cast throws.
      return new ActivityCalendarHistoryBinding((LinearLayout) rootView, rcvHistoryCalendar,
          toolbar, tvToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

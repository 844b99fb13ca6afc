/*
 * Holds typed references to the views of the calendar layout so callers reach them without
 * repeated lookups. Both inflate overloads end in bind, and bind can also be called on a root
 * inflated elsewhere. bind finds each required child by id and throws a NullPointerException
 * naming the first one that is absent. The root and its children are final fields set once at
 * construction.
 */
package com.talviren.radio.francebleu.android.present.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.francebleu.android.present.R;

public final class ViewCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCalendar;

  /**
   * The same object as the root, kept under the layout's own id name; bind gets it by casting
   * rootView, not by looking it up.
   */
  @NonNull
  public final ConstraintLayout rootCalendar;

  @NonNull
  public final AppCompatTextView tvPeriodCalendar;

  @NonNull
  public final View vCalendarSeparator;

  private ViewCalendarBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivCalendar,
      @NonNull ConstraintLayout rootCalendar, @NonNull AppCompatTextView tvPeriodCalendar,
      @NonNull View vCalendarSeparator) {
    this.rootView = rootView;
    this.ivCalendar = ivCalendar;
    this.rootCalendar = rootCalendar;
    this.tvPeriodCalendar = tvPeriodCalendar;
    this.vCalendarSeparator = vCalendarSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout parameters for the root, and the caller
    // must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so that attaching happens only below; when attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCalendarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_calendar;
      AppCompatImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      // This cast runs after the first lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException only once iv_calendar has been found.
      ConstraintLayout rootCalendar = (ConstraintLayout) rootView;

      id = R.id.tv_period_calendar;
      AppCompatTextView tvPeriodCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodCalendar == null) {
        break missingId;
      }

      id = R.id.v_calendar_separator;
      View vCalendarSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vCalendarSeparator == null) {
        break missingId;
      }

      return new ViewCalendarBinding((ConstraintLayout) rootView, ivCalendar, rootCalendar,
          tvPeriodCalendar, vCalendarSeparator);
    }
    // Reached only by a break, with id still holding the lookup that failed: if iv_calendar exists
    // but tv_period_calendar does not, the message names tv_period_calendar's full resource name,
    // and the separator is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the standby countdown layout to typed fields: a ConstraintLayout with hour and minute text
 * views and a separator text view between them. Both inflate overloads create the layout and pass
 * the new root to bind. bind finds the three children by id in a fixed order and builds the
 * binding, or throws naming the first one missing. The one-argument inflate returns a detached
 * view with no parent.
 */
package com.talviren.radio.francebleu.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.francebleu.android.R;

public final class ViewStandbyCountdownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView standbyCountdownBlockTextDoubleDot;

  @NonNull
  public final AppCompatTextView standbyHoursCountdownTextview;

  @NonNull
  public final AppCompatTextView standbyMinutesCountdownTextview;

  private ViewStandbyCountdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView standbyCountdownBlockTextDoubleDot,
      @NonNull AppCompatTextView standbyHoursCountdownTextview,
      @NonNull AppCompatTextView standbyMinutesCountdownTextview) {
    this.rootView = rootView;
    this.standbyCountdownBlockTextDoubleDot = standbyCountdownBlockTextDoubleDot;
    this.standbyHoursCountdownTextview = standbyHoursCountdownTextview;
    this.standbyMinutesCountdownTextview = standbyMinutesCountdownTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStandbyCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStandbyCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching is left
    // false here and done by hand below, so the layout is attached at most once.
    View root = inflater.inflate(R.layout.view_standby_countdown, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent the addView call below
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStandbyCountdownBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id set to the missing id, so the order of the checks decides
    // which id is reported when several are absent.
    missingId: {
      id = R.id.standby_countdown_block_text_double_dot;
      AppCompatTextView standbyCountdownBlockTextDoubleDot = ViewBindings.findChildViewById(rootView, id);
      if (standbyCountdownBlockTextDoubleDot == null) {
        break missingId;
      }

      id = R.id.standby_hours_countdown_textview;
      AppCompatTextView standbyHoursCountdownTextview = ViewBindings.findChildViewById(rootView, id);
      if (standbyHoursCountdownTextview == null) {
        break missingId;
      }

      id = R.id.standby_minutes_countdown_textview;
      AppCompatTextView standbyMinutesCountdownTextview = ViewBindings.findChildViewById(rootView, id);
      if (standbyMinutesCountdownTextview == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; for any other root view the cast throws
      // ClassCastException, even when all three children are found.
      return new ViewStandbyCountdownBinding((ConstraintLayout) rootView,
          standbyCountdownBlockTextDoubleDot, standbyHoursCountdownTextview,
          standbyMinutesCountdownTextview);
    }
    // getResourceName turns the numeric id back into its resource name so the message names the
    // view. For example, when only the hours view is missing, the name ends in
    // standby_hours_countdown_textview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

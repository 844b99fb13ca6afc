/*
 * Binds the standby edit block layout to typed fields: a ConstraintLayout holding hour and minute
 * StateNumberPickerView pickers with a separator text view. The inflate overloads create the
 * layout, optionally attach it to a parent, and pass the new root to bind. bind looks up the three
 * children by id and either builds the binding or throws with the name of the first id it could
 * not find.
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
import com.talviren.radio.francebleu.android.view.picker.StateNumberPickerView;

public final class ViewStandbyEditBlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView standbyEditBlockTextDoubleDot;

  @NonNull
  public final StateNumberPickerView standbyHoursPicker;

  @NonNull
  public final StateNumberPickerView standbyMinutesPicker;

  private ViewStandbyEditBlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView standbyEditBlockTextDoubleDot,
      @NonNull StateNumberPickerView standbyHoursPicker,
      @NonNull StateNumberPickerView standbyMinutesPicker) {
    this.rootView = rootView;
    this.standbyEditBlockTextDoubleDot = standbyEditBlockTextDoubleDot;
    this.standbyHoursPicker = standbyHoursPicker;
    this.standbyMinutesPicker = standbyMinutesPicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStandbyEditBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached and the caller
    // must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStandbyEditBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root pick up layout params for that
    // parent. The attach step is kept separate so it happens only when asked.
    View root = inflater.inflate(R.layout.view_standby_edit_block, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent makes this call throw NullPointerException, so
      // callers passing null must pass false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStandbyEditBlockBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order separator, hours picker, minutes picker. The first one that comes
    // back null stops the rest and leaves its id in id.
    missingId: {
      id = R.id.standby_edit_block_text_double_dot;
      AppCompatTextView standbyEditBlockTextDoubleDot = ViewBindings.findChildViewById(rootView, id);
      if (standbyEditBlockTextDoubleDot == null) {
        break missingId;
      }

      id = R.id.standby_hours_picker;
      StateNumberPickerView standbyHoursPicker = ViewBindings.findChildViewById(rootView, id);
      if (standbyHoursPicker == null) {
        break missingId;
      }

      id = R.id.standby_minutes_picker;
      StateNumberPickerView standbyMinutesPicker = ViewBindings.findChildViewById(rootView, id);
      if (standbyMinutesPicker == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; binding any other root type throws
      // ClassCastException.
      return new ViewStandbyEditBlockBinding((ConstraintLayout) rootView,
          standbyEditBlockTextDoubleDot, standbyHoursPicker, standbyMinutesPicker);
    }
    // This point is reached only through a break, so id always names a view that is missing from
    // rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the standby edit layout, where hours and minutes StateNumberPickerView pickers sit around
 * a separator text view under a ConstraintLayout root. Every inflate overload ends in bind. bind
 * finds the separator, then the hours picker, then the minutes picker, and throws a
 * NullPointerException naming the first absent id. The binding keeps the root and the three views
 * found at bind time as final fields.
 */
package com.talviren.radio.francebleu.android.present.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.francebleu.android.present.R;
import com.talviren.radio.francebleu.android.present.view.picker.StateNumberPickerView;

public final class ViewStandbyEditBlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView standbyEditBlockTextDoubleDot;

  /**
   * Typed as the app's picker class, so if a view with this id is of another class, bind throws
   * ClassCastException when it assigns the lookup result.
   */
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
    // Inflates detached: the caller receives a root with no parent and must attach it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStandbyEditBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout parameters; adding to it waits for attachToParent, which
    // needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_standby_edit_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStandbyEditBlockBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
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

      // Reached only when all three lookups succeed; the root cast happens here, so a root that is
      // not a ConstraintLayout throws ClassCastException at this point.
      return new ViewStandbyEditBlockBinding((ConstraintLayout) rootView,
          standbyEditBlockTextDoubleDot, standbyHoursPicker, standbyMinutesPicker);
    }
    // For example, if the separator is found but the hours picker is not, the block is left at the
    // second check, id holds standby_hours_picker, and the minutes picker is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

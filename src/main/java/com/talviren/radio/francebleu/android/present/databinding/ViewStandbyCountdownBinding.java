/*
 * Binds the standby countdown layout: an hours text view, a minutes text view and the separator
 * between them, under a ConstraintLayout root. Callers can inflate it on its own, inflate it with
 * a parent and choose whether to attach, or call bind on a root inflated elsewhere. Every path
 * ends in bind, which looks up the three views in a fixed order and throws a NullPointerException
 * naming the first one missing. The root is cast only once all three are found.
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

public final class ViewStandbyCountdownBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so callers of getRoot need no cast; bind's cast throws
   * ClassCastException for any other root type.
   */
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
    // Inflates detached, with no parent and no attaching, so the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStandbyCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only lets it build the root's layout parameters,
    // and the addView below does the attaching. With attachToParent true and parent null, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.view_standby_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStandbyCountdownBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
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

      // The cast comes last, so a missing child is reported first, and a wrong root type is found
      // only after all three children exist.
      return new ViewStandbyCountdownBinding((ConstraintLayout) rootView,
          standbyCountdownBlockTextDoubleDot, standbyHoursCountdownTextview,
          standbyMinutesCountdownTextview);
    }
    // id names the first absent view. For example, with the separator and hours views present but
    // no minutes view, the message carries the resource name of
    // standby_minutes_countdown_textview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

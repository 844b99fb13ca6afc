/*
 * Binds item_view_day_header, a ConstraintLayout holding a day label text and a separator view.
 * inflate creates the tree and delegates to bind. bind resolves both children and throws a
 * NullPointerException that names the first id it cannot find.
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

public final class ItemViewDayHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemViewDiffusionDayLabel;

  /**
   * Typed as a plain View, so any widget under the separator id is accepted; bind only checks that
   * it exists.
   */
  @NonNull
  public final View separator;

  private ItemViewDayHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemViewDiffusionDayLabel, @NonNull View separator) {
    this.rootView = rootView;
    this.itemViewDiffusionDayLabel = itemViewDiffusionDayLabel;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewDayHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewDayHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false at inflation so that the parent only provides layout parameters; the addView
    // below attaches on request and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_view_day_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewDayHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The label is searched first. If it is missing, the separator is never looked up and the
    // message names item_view_diffusion_day_label even when both views are absent.
    missingId: {
      id = R.id.item_view_diffusion_day_label;
      AppCompatTextView itemViewDiffusionDayLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemViewDiffusionDayLabel == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemViewDayHeaderBinding((ConstraintLayout) rootView, itemViewDiffusionDayLabel,
          separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

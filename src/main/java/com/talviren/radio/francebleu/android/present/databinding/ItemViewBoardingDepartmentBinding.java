/*
 * Ties the item_view_boarding_department layout to typed view references. inflate builds the view
 * tree from that layout and passes it to bind, which looks up the label and the selection image
 * and wraps them with the LinearLayout root. Callers either inflate a new tree or call bind on a
 * view already inflated from the same layout, then read the public fields.
 */
package com.talviren.radio.francebleu.android.present.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.francebleu.android.present.R;

public final class ItemViewBoardingDepartmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView departmentLabel;

  @NonNull
  public final ImageView departmentSelected;

  private ItemViewBoardingDepartmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView departmentLabel, @NonNull ImageView departmentSelected) {
    this.rootView = rootView;
    this.departmentLabel = departmentLabel;
    this.departmentSelected = departmentSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewBoardingDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewBoardingDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the parent only lends layout parameters here;
    // attaching, when requested, happens through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_boarding_department, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewBoardingDepartmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the first missing view;
    // with the label present but the image absent, the message names department_selected.
    missingId: {
      id = R.id.department_label;
      AppCompatTextView departmentLabel = ViewBindings.findChildViewById(rootView, id);
      if (departmentLabel == null) {
        break missingId;
      }

      id = R.id.department_selected;
      ImageView departmentSelected = ViewBindings.findChildViewById(rootView, id);
      if (departmentSelected == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new ItemViewBoardingDepartmentBinding((LinearLayout) rootView, departmentLabel,
          departmentSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

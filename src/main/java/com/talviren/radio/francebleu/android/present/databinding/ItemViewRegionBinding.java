/*
 * Binds the item_view_region layout: a root LinearLayout with one CheckBox. inflate builds the
 * view tree and hands it to bind. bind finds the checkbox by id and creates the binding only when
 * it exists. Otherwise it throws a NullPointerException naming the missing id.
 */
package com.talviren.radio.francebleu.android.present.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.francebleu.android.present.R;

public final class ItemViewRegionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child exposed. It is found by id under the root, which may be a direct child or
   * nested deeper.
   */
  @NonNull
  public final CheckBox checkboxRegion;

  private ItemViewRegionBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkboxRegion) {
    this.rootView = rootView;
    this.checkboxRegion = checkboxRegion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, and parent used only for layout params. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_view_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewRegionBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the break path always leaves id at R.id.checkbox_region.
    missingId: {
      id = R.id.checkbox_region;
      CheckBox checkboxRegion = ViewBindings.findChildViewById(rootView, id);
      if (checkboxRegion == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise ClassCastException is thrown.
      return new ItemViewRegionBinding((LinearLayout) rootView, checkboxRegion);
    }
    // The error names the checkbox id by its resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

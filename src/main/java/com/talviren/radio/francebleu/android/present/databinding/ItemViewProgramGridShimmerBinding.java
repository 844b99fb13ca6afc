/*
 * Binds the item_view_program_grid_shimmer layout, whose root is a LinearLayout. No children are
 * exposed. inflate creates the tree and bind only validates and casts the root, so nothing is
 * looked up by id and no missing-view error can arise.
 */
package com.talviren.radio.francebleu.android.present.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talviren.radio.francebleu.android.present.R;

public final class ItemViewProgramGridShimmerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemViewProgramGridShimmerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewProgramGridShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewProgramGridShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_program_grid_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewProgramGridShimmerBinding bind(@NonNull View rootView) {
    // This explicit check is the only null handling, because bind performs no lookup. A null
    // argument fails with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Requires the layout's root to be a LinearLayout, otherwise ClassCastException is thrown.
    return new ItemViewProgramGridShimmerBinding((LinearLayout) rootView);
  }
}

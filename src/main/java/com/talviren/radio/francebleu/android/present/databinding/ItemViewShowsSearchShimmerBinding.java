/*
 * Binds the search shimmer row, whose root is a LinearLayout. No child view is exposed, so the
 * binding carries only that root. inflate creates the layout and passes it to bind, which rejects
 * null and casts.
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

public final class ItemViewShowsSearchShimmerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemViewShowsSearchShimmerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewShowsSearchShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewShowsSearchShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated view as the result while parent still supplies layout params.
    // Attaching happens below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_shows_search_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewShowsSearchShimmerBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so without this check a null root would be stored and later
    // returned by getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemViewShowsSearchShimmerBinding((LinearLayout) rootView);
  }
}

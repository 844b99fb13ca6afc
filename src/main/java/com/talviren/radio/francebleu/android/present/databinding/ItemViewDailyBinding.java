/*
 * Wraps the item_view_daily layout, whose root is itself a RecyclerView. The binding holds no
 * child references, so getRoot is the only way to reach the list. inflate builds the tree and
 * passes it to bind.
 */
package com.talviren.radio.francebleu.android.present.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talviren.radio.francebleu.android.present.R;

public final class ItemViewDailyBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private ItemViewDailyBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewDailyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewDailyBinding bind(@NonNull View rootView) {
    // No child lookups are made here: bind rejects a null view, then casts, and the cast throws
    // ClassCastException if the root is not a RecyclerView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemViewDailyBinding((RecyclerView) rootView);
  }
}

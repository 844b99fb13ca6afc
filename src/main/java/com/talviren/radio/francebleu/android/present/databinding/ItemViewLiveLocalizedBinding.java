/*
 * Binds the item_view_live_localized layout, whose root is itself a RecyclerView and which exposes
 * no other views. inflate creates the tree and bind only checks and casts the root. There is no id
 * lookup here, so this binding has no missing-view error.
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

public final class ItemViewLiveLocalizedBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private ItemViewLiveLocalizedBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewLiveLocalizedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewLiveLocalizedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_live_localized, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewLiveLocalizedBinding bind(@NonNull View rootView) {
    // With no lookups to touch rootView, this explicit check is what makes a null argument fail,
    // with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root must be a RecyclerView, otherwise this cast throws ClassCastException.
    return new ItemViewLiveLocalizedBinding((RecyclerView) rootView);
  }
}

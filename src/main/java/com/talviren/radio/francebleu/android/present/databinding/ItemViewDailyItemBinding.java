/*
 * Wraps the item_view_daily_item layout, which is a single MaterialButton root with no bound
 * children, so getRoot returns the button itself. A caller either inflates a new one, optionally
 * adding it to a parent, or binds an existing view from that layout.
 */
package com.talviren.radio.francebleu.android.present.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.talviren.radio.francebleu.android.present.R;

public final class ItemViewDailyItemBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  private ItemViewDailyItemBinding(@NonNull MaterialButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewDailyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewDailyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so the parent only lends layout parameters during inflation;
    // passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_view_daily_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewDailyItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemViewDailyItemBinding((MaterialButton) rootView);
  }
}

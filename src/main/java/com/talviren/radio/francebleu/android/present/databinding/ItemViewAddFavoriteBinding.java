/*
 * Binds the item_view_add_favorite layout, a FrameLayout root holding one MaterialButton with id
 * favorite_btn. Both inflate overloads load the layout and hand it to bind. bind looks the button
 * up beneath the root and throws a NullPointerException naming the id when it is absent, so any
 * returned binding holds a non-null button.
 */
package com.talviren.radio.francebleu.android.present.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.talviren.radio.francebleu.android.present.R;

public final class ItemViewAddFavoriteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton favoriteBtn;

  private ItemViewAddFavoriteBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton favoriteBtn) {
    this.rootView = rootView;
    this.favoriteBtn = favoriteBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewAddFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root-level layout attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewAddFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag stops the inflater from adding root itself; addView below attaches only on
    // request and throws if parent is null.
    View root = inflater.inflate(R.layout.item_view_add_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewAddFavoriteBinding bind(@NonNull View rootView) {
    int id = R.id.favorite_btn;
    MaterialButton favoriteBtn = ViewBindings.findChildViewById(rootView, id);
    if (favoriteBtn == null) {
      // Converts the int id into its full resource name so the error message is readable.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the layout's root is not a FrameLayout.
    return new ItemViewAddFavoriteBinding((FrameLayout) rootView, favoriteBtn);
  }
}

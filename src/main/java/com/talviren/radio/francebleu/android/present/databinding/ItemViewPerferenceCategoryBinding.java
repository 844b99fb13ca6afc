/*
 * Binds the item_view_perference_category layout, whose entire tree is one AppCompatTextView. bind
 * does no id lookup. It only checks the root for null and casts it, and that same view serves as
 * both the root and the title field.
 */
package com.talviren.radio.francebleu.android.present.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.talviren.radio.francebleu.android.present.R;

public final class ItemViewPerferenceCategoryBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * Always the same object as rootView, because bind passes the one cast view for both constructor
   * arguments.
   */
  @NonNull
  public final AppCompatTextView title;

  private ItemViewPerferenceCategoryBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPerferenceCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPerferenceCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_perference_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPerferenceCategoryBinding bind(@NonNull View rootView) {
    // The null check is explicit because no lookup runs on rootView. A null argument fails here
    // with "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be an AppCompatTextView, otherwise this cast throws ClassCastException.
    AppCompatTextView title = (AppCompatTextView) rootView;

    // The root is cast a second time for the root argument, so getRoot() and title return the same
    // view.
    return new ItemViewPerferenceCategoryBinding((AppCompatTextView) rootView, title);
  }
}

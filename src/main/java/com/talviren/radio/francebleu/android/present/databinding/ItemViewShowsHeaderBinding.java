/*
 * Binds a header row whose root view is itself the title text, so one AppCompatTextView is both
 * the root and titleGroup. inflate creates the row and hands it to bind, which casts the root
 * instead of searching for a child by id.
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

public final class ItemViewShowsHeaderBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView titleGroup;

  private ItemViewShowsHeaderBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView titleGroup) {
    this.rootView = rootView;
    this.titleGroup = titleGroup;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewShowsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewShowsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated view rather than the parent. The manual addView below
    // then attaches it, so attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_view_shows_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewShowsHeaderBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what keeps a null view out of both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // titleGroup and the root are the same object. A root that is not an AppCompatTextView throws
    // ClassCastException here.
    AppCompatTextView titleGroup = (AppCompatTextView) rootView;

    return new ItemViewShowsHeaderBinding((AppCompatTextView) rootView, titleGroup);
  }
}

/*
 * Wraps the item_no_data layout in a binding whose root is a ConstraintLayout. Both inflate
 * overloads end in bind, which needs no child lookups because the only view it exposes is the root
 * itself.
 */
package com.talviren.radio.francebleu.android.present.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talviren.radio.francebleu.android.present.R;

import java.util.Objects;

public final class ItemNoDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Points to the same object as rootView, because bind passes the root for both constructor
   * arguments.
   */
  @NonNull
  public final ConstraintLayout articleItem;

  private ItemNoDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout articleItem) {
    this.rootView = rootView;
    this.articleItem = articleItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. parent still supplies layout parameters, and attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.item_no_data, parent, false);
    // Passing attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoDataBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // A root that is not a ConstraintLayout fails here with ClassCastException.
    ConstraintLayout articleItem = (ConstraintLayout) rootView;

    return new ItemNoDataBinding((ConstraintLayout) rootView, articleItem);
  }
}

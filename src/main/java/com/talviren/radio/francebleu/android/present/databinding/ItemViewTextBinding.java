/*
 * Binds a row made of a single text view, which is both the root and tvToStylize. inflate creates
 * it and optionally adds it to a parent, then bind casts the root once and stores it in both
 * fields.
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

public final class ItemViewTextBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvToStylize;

  private ItemViewTextBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvToStylize) {
    this.rootView = rootView;
    this.tvToStylize = tvToStylize;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new view instead of parent while still using parent for
    // layout params. A true attachToParent then adds it by hand and requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_view_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewTextBinding bind(@NonNull View rootView) {
    // Null is stopped here because the cast below would accept it silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvToStylize is the root itself, not a child. A root of any other type throws
    // ClassCastException.
    AppCompatTextView tvToStylize = (AppCompatTextView) rootView;

    return new ItemViewTextBinding((AppCompatTextView) rootView, tvToStylize);
  }
}

/*
 * Wraps the item_view_empty layout, whose LinearLayout root has no child views bound, so the
 * binding holds only that root and bind performs no id lookups.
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

public final class ItemViewEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemViewEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the LinearLayout itself; a true
    // attachToParent needs a non-null parent for the addView.
    View root = inflater.inflate(R.layout.item_view_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewEmptyBinding bind(@NonNull View rootView) {
    // @NonNull does not stop a Java caller from passing null, so the null is rejected here with
    // the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a LinearLayout; apart from the
    // null check, this is the only way bind can fail.
    return new ItemViewEmptyBinding((LinearLayout) rootView);
  }
}

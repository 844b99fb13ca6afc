/*
 * Binds the item_view_section layout, which consists of a single AppCompatTextView. bind does no
 * id lookup. It checks the root for null, casts it, and uses that one view as both the root and
 * the tvSection field.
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

public final class ItemViewSectionBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * Always the same object as rootView, since bind passes the one cast view for both constructor
   * arguments.
   */
  @NonNull
  public final AppCompatTextView tvSection;

  private ItemViewSectionBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvSection) {
    this.rootView = rootView;
    this.tvSection = tvSection;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewSectionBinding bind(@NonNull View rootView) {
    // This explicit check is needed because nothing else dereferences rootView before the cast. A
    // null argument fails with "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must be an AppCompatTextView, otherwise ClassCastException is thrown.
    AppCompatTextView tvSection = (AppCompatTextView) rootView;

    // The same view is cast again for the root argument, so getRoot() and tvSection return one
    // object.
    return new ItemViewSectionBinding((AppCompatTextView) rootView, tvSection);
  }
}

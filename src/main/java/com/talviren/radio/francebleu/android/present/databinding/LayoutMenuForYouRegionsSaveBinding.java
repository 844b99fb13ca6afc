/*
 * Binds a layout whose root view is itself a MaterialButton, so no child lookup is needed. bind
 * casts the root and uses that one object both as getRoot() and as tvForYouRegionsSave. inflate
 * builds the view and passes it to bind.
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

public final class LayoutMenuForYouRegionsSaveBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  /**
   * The same object as rootView, so a change made through either reference affects the one button.
   */
  @NonNull
  public final MaterialButton tvForYouRegionsSave;

  private LayoutMenuForYouRegionsSaveBinding(@NonNull MaterialButton rootView,
      @NonNull MaterialButton tvForYouRegionsSave) {
    this.rootView = rootView;
    this.tvForYouRegionsSave = tvForYouRegionsSave;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuForYouRegionsSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuForYouRegionsSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Calling with attachToParent true and a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.layout_menu_for_you_regions_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuForYouRegionsSaveBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime. This gives a null root a NullPointerException naming
    // the parameter; without it, the cast would accept null and the button field would be null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a MaterialButton.
    MaterialButton tvForYouRegionsSave = (MaterialButton) rootView;

    return new LayoutMenuForYouRegionsSaveBinding((MaterialButton) rootView,
        tvForYouRegionsSave);
  }
}

package com.talviren.radio.francebleu.android.present.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talviren.radio.francebleu.android.present.R;

/**
 * This class represents the binding for the item_view_horoscope_shimmer layout.
 */
public final class ItemViewHoroscopeShimmerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This layout exposes no child views, so only the root is kept.
   */
  private ItemViewHoroscopeShimmerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and returns an instance of this binding.
   *
   * @param inflater The layout inflater used to inflate the layout.
   * @return An instance of ItemViewHoroscopeShimmerBinding.
   */
  @NonNull
  public static ItemViewHoroscopeShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and returns an instance of this binding.
   *
   * @param inflater The layout inflater used to inflate the layout.
   * @param parent The parent ViewGroup that will contain the inflated layout.
   * @param attachToParent Whether or not to attach the inflated layout to the parent.
   * @return An instance of ItemViewHoroscopeShimmerBinding.
   */
  @NonNull
  public static ItemViewHoroscopeShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done separately, and a true flag with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_view_horoscope_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided root View to an instance of this binding.
   *
   * @param rootView The root View to bind.
   * @return An instance of ItemViewHoroscopeShimmerBinding.
   */
  @NonNull
  public static ItemViewHoroscopeShimmerBinding bind(@NonNull View rootView) {
    // The annotation is not enforced for Java callers, so null is rejected explicitly with the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a LinearLayout.
    return new ItemViewHoroscopeShimmerBinding((LinearLayout) rootView);
  }
}

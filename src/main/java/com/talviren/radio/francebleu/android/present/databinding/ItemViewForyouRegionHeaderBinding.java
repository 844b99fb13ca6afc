package com.talviren.radio.francebleu.android.present.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.talviren.radio.francebleu.android.present.R;

/**
 * A view binding class representing an item view for the ForYou region header.
 */
public final class ItemViewForyouRegionHeaderBinding implements ViewBinding {
  /**
   * The root view of the item.
   */
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * The AppCompatTextView representing the ForYou description.
   */
  @NonNull
  public final AppCompatTextView fyDescription;

  /**
   * Both arguments are the same view, because the layout consists of a single text view.
   */
  private ItemViewForyouRegionHeaderBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView fyDescription) {
    this.rootView = rootView;
    this.fyDescription = fyDescription;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  /**
   * Inflates an instance of ItemViewForyouRegionHeaderBinding.
   *
   * @param inflater The LayoutInflater instance.
   * @return An inflated instance of ItemViewForyouRegionHeaderBinding.
   */
  @NonNull
  public static ItemViewForyouRegionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates an instance of ItemViewForyouRegionHeaderBinding.
   *
   * @param inflater The LayoutInflater instance.
   * @param parent The parent ViewGroup.
   * @param attachToParent Whether to attach the inflated view to the parent ViewGroup.
   * @return An inflated instance of ItemViewForyouRegionHeaderBinding.
   */
  @NonNull
  public static ItemViewForyouRegionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done separately, and a true flag with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_view_foryou_region_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a View to the ItemViewForyouRegionHeaderBinding.
   *
   * @param rootView The root View to bind.
   * @return An instance of ItemViewForyouRegionHeaderBinding.
   */
  @NonNull
  public static ItemViewForyouRegionHeaderBinding bind(@NonNull View rootView) {
    // Null is rejected here, because there is no child lookup that would fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root text view carries the description id, so it is cast rather than looked up. Both
    // fields end up holding the same object.
    AppCompatTextView fyDescription = (AppCompatTextView) rootView;
    return new ItemViewForyouRegionHeaderBinding((AppCompatTextView) rootView, fyDescription);
  }
}

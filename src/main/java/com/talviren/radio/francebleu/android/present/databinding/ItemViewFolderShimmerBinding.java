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
 * A view binding class for the item_view_folder_shimmer layout.
 */
public final class ItemViewFolderShimmerBinding implements ViewBinding {
  /**
   * The root view of the item.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This layout binds no child views, so the root is the only field.
   */
  private ItemViewFolderShimmerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of the ItemViewFolderShimmerBinding class.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   * @return A new instance of ItemViewFolderShimmerBinding.
   */
  @NonNull
  public static ItemViewFolderShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of the ItemViewFolderShimmerBinding class.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   * @param parent The parent ViewGroup to which the inflated view will be attached. This can be null if attachToParent is false.
   * @param attachToParent Whether the inflated view should be attached to the parent ViewGroup.
   * @return A new instance of ItemViewFolderShimmerBinding.
   */
  @NonNull
  public static ItemViewFolderShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done separately, and a true flag with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_view_folder_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an existing view to this binding.
   *
   * @param rootView The root view of the item.
   * @return An instance of ItemViewFolderShimmerBinding bound to the provided root view.
   */
  @NonNull
  public static ItemViewFolderShimmerBinding bind(@NonNull View rootView) {
    // The annotation does not stop a Java caller from passing null, so null is rejected here with
    // the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a LinearLayout.
    return new ItemViewFolderShimmerBinding((LinearLayout) rootView);
  }
}

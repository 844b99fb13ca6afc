package com.talviren.radio.francebleu.android.present.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talviren.radio.francebleu.android.present.R;
import com.talviren.radio.francebleu.android.present.view.component.highlights.HighlightsComponent;

/**
 * A view binding class for the item_view_folders layout.
 */
public final class ItemViewFoldersBinding implements ViewBinding {
  /**
   * The root view of the layout.
   */
  @NonNull
  private final HighlightsComponent rootView;

  /**
   * The layout's root is the custom component itself, and no child views are bound.
   */
  private ItemViewFoldersBinding(@NonNull HighlightsComponent rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public HighlightsComponent getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and returns the corresponding ItemViewFoldersBinding instance.
   *
   * @param inflater the LayoutInflater used to inflate the layout
   * @return the ItemViewFoldersBinding instance
   */
  @NonNull
  public static ItemViewFoldersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and returns the corresponding ItemViewFoldersBinding instance.
   *
   * @param inflater the LayoutInflater used to inflate the layout
   * @param parent the parent view to which the inflated layout will be attached
   * @param attachToParent whether the inflated layout will be attached to the parent view or not
   * @return the ItemViewFoldersBinding instance
   */
  @NonNull
  public static ItemViewFoldersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done separately, and a true flag with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_view_folders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given View to the ItemViewFoldersBinding instance.
   *
   * @param rootView the root View to be bound
   * @return the ItemViewFoldersBinding instance
   */
  @NonNull
  public static ItemViewFoldersBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly, because no child lookup runs that would fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a HighlightsComponent.
    return new ItemViewFoldersBinding((HighlightsComponent) rootView);
  }
}

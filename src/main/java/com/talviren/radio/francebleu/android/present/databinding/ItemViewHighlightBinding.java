package com.talviren.radio.francebleu.android.present.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.talviren.radio.francebleu.android.present.R;

/**
 * A view binding class for the item_view_highlight layout.
 */
public final class ItemViewHighlightBinding implements ViewBinding {
  /**
   * The root view of the layout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The highlight icon view.
   */
  @NonNull
  public final ShapeableImageView highlightIcon;

  /**
   * The highlight title view.
   */
  @NonNull
  public final AppCompatTextView highlightTitle;

  /**
   * Private, so instances come only from bind, once both children have been found.
   */
  private ItemViewHighlightBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView highlightIcon, @NonNull AppCompatTextView highlightTitle) {
    this.rootView = rootView;
    this.highlightIcon = highlightIcon;
    this.highlightTitle = highlightTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and returns an instance of ItemViewHighlightBinding.
   *
   * @param inflater The LayoutInflater to use.
   * @return An instance of ItemViewHighlightBinding.
   */
  @NonNull
  public static ItemViewHighlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and returns an instance of ItemViewHighlightBinding.
   *
   * @param inflater The LayoutInflater to use.
   * @param parent The parent ViewGroup to attach the inflated layout to.
   * @param attachToParent Whether to attach the inflated layout to the parent ViewGroup.
   * @return An instance of ItemViewHighlightBinding.
   */
  @NonNull
  public static ItemViewHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done separately, and a true flag with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_view_highlight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given View to the ItemViewHighlightBinding.
   *
   * @param rootView The root View to bind.
   * @return An instance of ItemViewHighlightBinding.
   */
  @NonNull
  public static ItemViewHighlightBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched, so the error after the block names the missing view.
    int id;
    missingId: {
      // The icon is checked before the title. If both are missing, only highlight_icon is
      // reported.
      id = R.id.highlight_icon;
      // The view must be a ShapeableImageView or a subclass. Otherwise this assignment throws
      // ClassCastException, not the missing-view error.
      ShapeableImageView highlightIcon = ViewBindings.findChildViewById(rootView, id);
      if (highlightIcon == null) {
        break missingId;
      }

      id = R.id.highlight_title;
      AppCompatTextView highlightTitle = ViewBindings.findChildViewById(rootView, id);
      if (highlightTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemViewHighlightBinding((LinearLayout) rootView, highlightIcon, highlightTitle);
    }
    // Reached only through a break. The resource name is used so the message is readable instead
    // of numeric.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

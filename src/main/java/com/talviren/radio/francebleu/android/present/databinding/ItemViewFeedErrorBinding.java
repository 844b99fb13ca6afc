/*
 * Binds the item_view_feed_error layout, a FrameLayout root with a single GenericErrorView child,
 * so callers can reach that view through a typed field. Inflating leads into bind, which finds the
 * child by id, throws a NullPointerException naming the id if it is absent, and otherwise wraps
 * the root and the child.
 */
package com.talviren.radio.francebleu.android.present.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.francebleu.android.present.R;
import com.talviren.radio.francebleu.android.present.view.error.GenericErrorView;

public final class ItemViewFeedErrorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Non-null once constructed, because bind creates the binding only after this view is found.
   */
  @NonNull
  public final GenericErrorView itemViewFeedErrorView;

  private ItemViewFeedErrorBinding(@NonNull FrameLayout rootView,
      @NonNull GenericErrorView itemViewFeedErrorView) {
    this.rootView = rootView;
    this.itemViewFeedErrorView = itemViewFeedErrorView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewFeedErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewFeedErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind gets the FrameLayout itself; attachToParent true needs a
    // non-null parent for the addView.
    View root = inflater.inflate(R.layout.item_view_feed_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewFeedErrorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.item_view_feed_error_view;
      // This is the only lookup, so a null here is the single path to the missing-view error.
      GenericErrorView itemViewFeedErrorView = ViewBindings.findChildViewById(rootView, id);
      if (itemViewFeedErrorView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout, after the child lookup
      // has already passed.
      return new ItemViewFeedErrorBinding((FrameLayout) rootView, itemViewFeedErrorView);
    }
    // id can only be R.id.item_view_feed_error_view here, so the message ends with a name of the
    // form package:id/item_view_feed_error_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

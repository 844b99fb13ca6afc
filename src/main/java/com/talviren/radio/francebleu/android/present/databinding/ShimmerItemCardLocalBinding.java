/*
 * Gives typed access to the shimmer_item_card_local view tree, a ConstraintLayout root with six
 * ImageView descendants. inflate creates the tree and passes the root to bind. bind searches the
 * ids in a fixed order and builds the object only when all six are found, so no field is ever
 * null. The first missing id stops the search and is named in a NullPointerException.
 */
package com.talviren.radio.francebleu.android.present.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.francebleu.android.present.R;

public final class ShimmerItemCardLocalBinding implements ViewBinding {
  /**
   * The view given to bind is cast to this type, so the layout's top element must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView source;

  @NonNull
  public final ImageView text1;

  @NonNull
  public final ImageView text2;

  @NonNull
  public final ImageView text3;

  @NonNull
  public final ImageView text4;

  private ShimmerItemCardLocalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull ImageView source, @NonNull ImageView text1,
      @NonNull ImageView text2, @NonNull ImageView text3, @NonNull ImageView text4) {
    this.rootView = rootView;
    this.image = image;
    this.source = source;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerItemCardLocalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerItemCardLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so bind receives the layout's own root. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.shimmer_item_card_local, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerItemCardLocalBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // The same six R.id constants are used by the article binding, since id resources are shared
    // across layouts. Each bind searches only beneath its own root, so the two never see each
    // other's views.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.source;
      ImageView source = ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      id = R.id.text1;
      ImageView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      ImageView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      ImageView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      // If text4 is the only missing id, the first five were found, id is still R.id.text4 at the
      // break, and the message names text4.
      id = R.id.text4;
      ImageView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      // Reached only after all six views were found.
      return new ShimmerItemCardLocalBinding((ConstraintLayout) rootView, image, source, text1,
          text2, text3, text4);
    }
    // Converts the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

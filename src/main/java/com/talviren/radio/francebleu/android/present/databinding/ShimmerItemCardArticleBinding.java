/*
 * Gives typed access to the shimmer_item_card_article view tree, a ConstraintLayout root with six
 * ImageView descendants found by id. inflate creates the tree and passes the root to bind. bind
 * searches the six ids in order and constructs the object only when every one is found, so all
 * fields are non-null afterwards. The first absent id ends the search and is reported by name in a
 * NullPointerException.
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

public final class ShimmerItemCardArticleBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so the layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView source;

  /**
   * The text1 to text4 fields are ImageViews, as is source, so only ImageView methods are
   * available on them without a cast.
   */
  @NonNull
  public final ImageView text1;

  @NonNull
  public final ImageView text2;

  @NonNull
  public final ImageView text3;

  @NonNull
  public final ImageView text4;

  private ShimmerItemCardArticleBinding(@NonNull ConstraintLayout rootView,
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
  public static ShimmerItemCardArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerItemCardArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so the layout's own root reaches bind.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.shimmer_item_card_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerItemCardArticleBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // A break leaves id at the first missing view. For example, if image, source and text1 are
    // found but text2 is not, the message names text2 and text3 and text4 are never looked up.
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

      id = R.id.text4;
      ImageView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed.
      return new ShimmerItemCardArticleBinding((ConstraintLayout) rootView, image, source, text1,
          text2, text3, text4);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

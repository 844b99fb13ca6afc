/*
 * Gives typed access to the shimmer_item_card_player view tree, a CardView root with five
 * ImageView descendants. inflate builds the tree and hands its root to bind. bind looks up button,
 * image and the three text ids in that order, and constructs the object only once every one is
 * found. The first id not found ends the search and is reported by name in a NullPointerException.
 */
package com.talviren.radio.francebleu.android.present.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.francebleu.android.present.R;

public final class ShimmerItemCardPlayerBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so the layout's top element must be a CardView or bind
   * throws ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView button;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView text1;

  @NonNull
  public final ImageView text2;

  @NonNull
  public final ImageView text3;

  private ShimmerItemCardPlayerBinding(@NonNull CardView rootView, @NonNull ImageView button,
      @NonNull ImageView image, @NonNull ImageView text1, @NonNull ImageView text2,
      @NonNull ImageView text3) {
    this.rootView = rootView;
    this.button = button;
    this.image = image;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerItemCardPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerItemCardPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for its layout params but not attached, so bind gets the layout's
    // own root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.shimmer_item_card_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerItemCardPlayerBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // id holds the id being searched when a lookup fails. For example, if button is found and
    // image is not, the break leaves id = R.id.image and the three text ids are never searched.
    missingId: {
      id = R.id.button;
      ImageView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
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

      // Runs only when all five views were found.
      return new ShimmerItemCardPlayerBinding((CardView) rootView, button, image, text1, text2,
          text3);
    }
    // Turns the failed id into its resource name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

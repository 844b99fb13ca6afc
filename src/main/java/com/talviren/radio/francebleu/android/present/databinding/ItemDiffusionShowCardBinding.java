/*
 * Binds the item_diffusion_show_card layout, whose ConstraintLayout root holds three TextViews and
 * an AppCompatImageView. bind resolves each child by id and takes the container field from the
 * root itself, and the constructor stores all of them unchanged. A missing child stops binding
 * with a NullPointerException that names its resource. The two inflate overloads differ only in
 * whether a parent is supplied and whether the root is added to it.
 */
package com.talviren.radio.francebleu.android.present.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.francebleu.android.present.R;

public final class ItemDiffusionShowCardBinding implements ViewBinding {
  /**
   * Returned by getRoot and also exposed as diffusionShowContainer, because bind casts the same
   * root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView diffusionShowAirtime;

  @NonNull
  public final TextView diffusionShowAuthor;

  @NonNull
  public final ConstraintLayout diffusionShowContainer;

  @NonNull
  public final TextView diffusionShowTitle;

  @NonNull
  public final AppCompatImageView diffusionShowVisual;

  private ItemDiffusionShowCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView diffusionShowAirtime, @NonNull TextView diffusionShowAuthor,
      @NonNull ConstraintLayout diffusionShowContainer, @NonNull TextView diffusionShowTitle,
      @NonNull AppCompatImageView diffusionShowVisual) {
    this.rootView = rootView;
    this.diffusionShowAirtime = diffusionShowAirtime;
    this.diffusionShowAuthor = diffusionShowAuthor;
    this.diffusionShowContainer = diffusionShowContainer;
    this.diffusionShowTitle = diffusionShowTitle;
    this.diffusionShowVisual = diffusionShowVisual;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiffusionShowCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root with no layout params, so it is sized by whatever
    // container later receives it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiffusionShowCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params from that
    // parent type; the root is then added by hand only if attachToParent is set, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_diffusion_show_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiffusionShowCardBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one aborts binding.
    int id;
    missingId: {
      // Lookups run in the order airtime, author, title, visual, and only the first missing one is
      // reported.
      id = R.id.diffusionShowAirtime;
      TextView diffusionShowAirtime = ViewBindings.findChildViewById(rootView, id);
      if (diffusionShowAirtime == null) {
        break missingId;
      }

      id = R.id.diffusionShowAuthor;
      TextView diffusionShowAuthor = ViewBindings.findChildViewById(rootView, id);
      if (diffusionShowAuthor == null) {
        break missingId;
      }

      // The container id is on the root, so a cast replaces the child search; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout diffusionShowContainer = (ConstraintLayout) rootView;

      id = R.id.diffusionShowTitle;
      TextView diffusionShowTitle = ViewBindings.findChildViewById(rootView, id);
      if (diffusionShowTitle == null) {
        break missingId;
      }

      id = R.id.diffusionShowVisual;
      AppCompatImageView diffusionShowVisual = ViewBindings.findChildViewById(rootView, id);
      if (diffusionShowVisual == null) {
        break missingId;
      }

      return new ItemDiffusionShowCardBinding((ConstraintLayout) rootView, diffusionShowAirtime,
          diffusionShowAuthor, diffusionShowContainer, diffusionShowTitle, diffusionShowVisual);
    }
    // For example, a card layout lacking diffusionShowVisual reaches this point with id equal to
    // R.id.diffusionShowVisual, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

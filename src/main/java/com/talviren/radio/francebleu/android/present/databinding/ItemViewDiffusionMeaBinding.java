/*
 * Binds the views of the item_view_diffusion_mea layout to typed final fields, so callers can
 * reach the cover card, the cover image, five text views, the progress player and a spacer without
 * looking them up. A caller can inflate the layout through either inflate overload or pass an
 * already inflated root to bind. Both routes end in bind, which looks up each child by id, stops
 * at the first one that is absent, and calls the private constructor only when all are present.
 * The root ConstraintLayout is held twice: as the private rootView that getRoot returns, and as
 * the public rootDiffusionMea.
 */
package com.talviren.radio.francebleu.android.present.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.francebleu.android.present.R;
import com.talviren.radio.francebleu.android.present.view.progress.ProgressCircleImageView;

/**
 * Instances come only from bind, so every public field points to a view that was found under the
 * bound root.
 */
public final class ItemViewDiffusionMeaBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it holds the same object as rootDiffusionMea.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvDiffusionCover;

  @NonNull
  public final AppCompatImageView itemDiffusionCover;

  @NonNull
  public final AppCompatTextView itemViewDiffusionAuthors;

  @NonNull
  public final AppCompatTextView itemViewDiffusionDuration;

  @NonNull
  public final ProgressCircleImageView itemViewDiffusionPlayer;

  @NonNull
  public final AppCompatTextView itemViewDiffusionShow;

  @NonNull
  public final AppCompatTextView itemViewDiffusionTitle;

  @NonNull
  public final AppCompatTextView itemViewDiffusionWhen;

  /**
   * This is not found by id: bind casts the root itself into this slot, so it equals getRoot().
   */
  @NonNull
  public final ConstraintLayout rootDiffusionMea;

  @NonNull
  public final Space spaceDiffusion;

  /**
   * Only bind calls this, after every lookup has passed; it stores the references without checking
   * them again.
   */
  private ItemViewDiffusionMeaBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvDiffusionCover, @NonNull AppCompatImageView itemDiffusionCover,
      @NonNull AppCompatTextView itemViewDiffusionAuthors,
      @NonNull AppCompatTextView itemViewDiffusionDuration,
      @NonNull ProgressCircleImageView itemViewDiffusionPlayer,
      @NonNull AppCompatTextView itemViewDiffusionShow,
      @NonNull AppCompatTextView itemViewDiffusionTitle,
      @NonNull AppCompatTextView itemViewDiffusionWhen,
      @NonNull ConstraintLayout rootDiffusionMea, @NonNull Space spaceDiffusion) {
    this.rootView = rootView;
    this.cvDiffusionCover = cvDiffusionCover;
    this.itemDiffusionCover = itemDiffusionCover;
    this.itemViewDiffusionAuthors = itemViewDiffusionAuthors;
    this.itemViewDiffusionDuration = itemViewDiffusionDuration;
    this.itemViewDiffusionPlayer = itemViewDiffusionPlayer;
    this.itemViewDiffusionShow = itemViewDiffusionShow;
    this.itemViewDiffusionTitle = itemViewDiffusionTitle;
    this.itemViewDiffusionWhen = itemViewDiffusionWhen;
    this.rootDiffusionMea = rootDiffusionMea;
    this.spaceDiffusion = spaceDiffusion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static ItemViewDiffusionMeaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewDiffusionMeaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. The parent only supplies layout
    // params and the addView below does the attaching, so bind receives the layout's own root and
    // not the parent.
    View root = inflater.inflate(R.layout.item_view_diffusion_mea, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in a fixed order and builds the binding once all are found. A root that is
   * not a ConstraintLayout makes the casts throw ClassCastException.
   */
  @NonNull
  public static ItemViewDiffusionMeaBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cv_diffusion_cover;
      // findChildViewById returns null when no view under rootView carries the id, and that null
      // sends control to the error path after the block.
      CardView cvDiffusionCover = ViewBindings.findChildViewById(rootView, id);
      if (cvDiffusionCover == null) {
        break missingId;
      }

      id = R.id.item_diffusion_cover;
      AppCompatImageView itemDiffusionCover = ViewBindings.findChildViewById(rootView, id);
      if (itemDiffusionCover == null) {
        break missingId;
      }

      id = R.id.item_view_diffusion_authors;
      AppCompatTextView itemViewDiffusionAuthors = ViewBindings.findChildViewById(rootView, id);
      if (itemViewDiffusionAuthors == null) {
        break missingId;
      }

      id = R.id.item_view_diffusion_duration;
      AppCompatTextView itemViewDiffusionDuration = ViewBindings.findChildViewById(rootView, id);
      if (itemViewDiffusionDuration == null) {
        break missingId;
      }

      id = R.id.item_view_diffusion_player;
      ProgressCircleImageView itemViewDiffusionPlayer = ViewBindings.findChildViewById(rootView, id);
      if (itemViewDiffusionPlayer == null) {
        break missingId;
      }

      id = R.id.item_view_diffusion_show;
      AppCompatTextView itemViewDiffusionShow = ViewBindings.findChildViewById(rootView, id);
      if (itemViewDiffusionShow == null) {
        break missingId;
      }

      id = R.id.item_view_diffusion_title;
      AppCompatTextView itemViewDiffusionTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemViewDiffusionTitle == null) {
        break missingId;
      }

      id = R.id.item_view_diffusion_when;
      AppCompatTextView itemViewDiffusionWhen = ViewBindings.findChildViewById(rootView, id);
      if (itemViewDiffusionWhen == null) {
        break missingId;
      }

      // The root fills the rootDiffusionMea slot, so it needs no lookup or null check; the cast
      // throws ClassCastException if the layout root is some other type.
      ConstraintLayout rootDiffusionMea = (ConstraintLayout) rootView;

      // This check comes after the root cast, so a root that is not a ConstraintLayout fails
      // before a missing spacer can be reported.
      id = R.id.space_diffusion;
      Space spaceDiffusion = ViewBindings.findChildViewById(rootView, id);
      if (spaceDiffusion == null) {
        break missingId;
      }

      return new ItemViewDiffusionMeaBinding((ConstraintLayout) rootView, cvDiffusionCover,
          itemDiffusionCover, itemViewDiffusionAuthors, itemViewDiffusionDuration,
          itemViewDiffusionPlayer, itemViewDiffusionShow, itemViewDiffusionTitle,
          itemViewDiffusionWhen, rootDiffusionMea, spaceDiffusion);
    }
    // Reached only through a break, so id holds the first absent view. For example, if every view
    // through item_view_diffusion_when exists but space_diffusion does not, id is
    // R.id.space_diffusion, and getResourceName gives a name of the form
    // package:id/space_diffusion.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so any caller that wants to handle it
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds item_view_diffusion_highlight, a ConstraintLayout card with a cover image, duration,
 * subtitle, title and when texts, a ProgressCircleImageView player, a Space named for a top
 * gradient, and an included video tag view. inflate builds the tree and calls bind, which resolves
 * the eight children in order. The video tag is found as a plain view and wrapped in its own
 * ViewVideoTagBinding before the remaining lookups continue. A missing child stops the walk with a
 * NullPointerException naming its id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.francebleu.android.present.R;
import com.talviren.radio.francebleu.android.present.view.progress.ProgressCircleImageView;

public final class ItemViewDiffusionHighlightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView itemDiffusionCover;

  @NonNull
  public final AppCompatTextView itemViewDiffusionDuration;

  @NonNull
  public final ProgressCircleImageView itemViewDiffusionPlayer;

  @NonNull
  public final AppCompatTextView itemViewDiffusionSubtitle;

  @NonNull
  public final AppCompatTextView itemViewDiffusionTitle;

  /**
   * Holds the nested binding built by ViewVideoTagBinding.bind from the view under
   * item_view_diffusion_video_tag, rather than that view itself.
   */
  @NonNull
  public final ViewVideoTagBinding itemViewDiffusionVideoTag;

  @NonNull
  public final AppCompatTextView itemViewDiffusionWhen;

  @NonNull
  public final Space viewTopGradient;

  private ItemViewDiffusionHighlightBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView itemDiffusionCover,
      @NonNull AppCompatTextView itemViewDiffusionDuration,
      @NonNull ProgressCircleImageView itemViewDiffusionPlayer,
      @NonNull AppCompatTextView itemViewDiffusionSubtitle,
      @NonNull AppCompatTextView itemViewDiffusionTitle,
      @NonNull ViewVideoTagBinding itemViewDiffusionVideoTag,
      @NonNull AppCompatTextView itemViewDiffusionWhen, @NonNull Space viewTopGradient) {
    this.rootView = rootView;
    this.itemDiffusionCover = itemDiffusionCover;
    this.itemViewDiffusionDuration = itemViewDiffusionDuration;
    this.itemViewDiffusionPlayer = itemViewDiffusionPlayer;
    this.itemViewDiffusionSubtitle = itemViewDiffusionSubtitle;
    this.itemViewDiffusionTitle = itemViewDiffusionTitle;
    this.itemViewDiffusionVideoTag = itemViewDiffusionVideoTag;
    this.itemViewDiffusionWhen = itemViewDiffusionWhen;
    this.viewTopGradient = viewTopGradient;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewDiffusionHighlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewDiffusionHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false at inflation, so the parent only lends layout parameters; the optional
    // addView below attaches the view and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_diffusion_highlight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewDiffusionHighlightBinding bind(@NonNull View rootView) {
    int id;
    // Order is cover, duration, player, subtitle, title, video tag, when, top gradient. id is set
    // before each search, so with the cover present and the duration absent, the walk breaks at
    // the second step and reports item_view_diffusion_duration.
    missingId: {
      id = R.id.item_diffusion_cover;
      AppCompatImageView itemDiffusionCover = ViewBindings.findChildViewById(rootView, id);
      if (itemDiffusionCover == null) {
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

      id = R.id.item_view_diffusion_subtitle;
      AppCompatTextView itemViewDiffusionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemViewDiffusionSubtitle == null) {
        break missingId;
      }

      id = R.id.item_view_diffusion_title;
      AppCompatTextView itemViewDiffusionTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemViewDiffusionTitle == null) {
        break missingId;
      }

      id = R.id.item_view_diffusion_video_tag;
      // Looked up as a plain View because its contents are bound on the next line. The null check
      // runs first so that ViewVideoTagBinding.bind only receives a view that was found.
      View itemViewDiffusionVideoTag = ViewBindings.findChildViewById(rootView, id);
      if (itemViewDiffusionVideoTag == null) {
        break missingId;
      }
      // This nested bind runs before item_view_diffusion_when and view_top_gradient are searched,
      // so any exception it raises surfaces ahead of a missing-id error for those two.
      ViewVideoTagBinding binditemViewDiffusionVideoTag = ViewVideoTagBinding.bind(itemViewDiffusionVideoTag);

      id = R.id.item_view_diffusion_when;
      AppCompatTextView itemViewDiffusionWhen = ViewBindings.findChildViewById(rootView, id);
      if (itemViewDiffusionWhen == null) {
        break missingId;
      }

      id = R.id.view_top_gradient;
      Space viewTopGradient = ViewBindings.findChildViewById(rootView, id);
      if (viewTopGradient == null) {
        break missingId;
      }

      // Reached only after all eight lookups and the nested bind succeed. The video tag slot
      // receives the nested binding, and the cast requires a ConstraintLayout root.
      return new ItemViewDiffusionHighlightBinding((ConstraintLayout) rootView, itemDiffusionCover,
          itemViewDiffusionDuration, itemViewDiffusionPlayer, itemViewDiffusionSubtitle,
          itemViewDiffusionTitle, binditemViewDiffusionVideoTag, itemViewDiffusionWhen,
          viewTopGradient);
    }
    // The resource name of the last id assigned before the break identifies which child was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

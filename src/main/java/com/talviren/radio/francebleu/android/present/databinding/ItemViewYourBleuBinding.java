/*
 * Wraps an inflated item_view_your_bleu view tree so callers reach its twelve child views through
 * final fields instead of repeated lookups. Both inflate overloads end in bind, and bind can also
 * be given a root that was inflated elsewhere. bind looks the ids up in a fixed order and calls
 * the private constructor only after all twelve are found, so every public field is non-null for
 * the life of the object. The first id that is not found stops the search and is reported by name
 * in a NullPointerException.
 */
package com.talviren.radio.francebleu.android.present.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.francebleu.android.present.R;

public final class ItemViewYourBleuBinding implements ViewBinding {
  /**
   * Root of the view tree, returned by getRoot. bind casts the view it receives to
   * ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivChevronFav;

  @NonNull
  public final AppCompatImageView ivChevronPg;

  @NonNull
  public final AppCompatImageView ivChevronPodcast;

  @NonNull
  public final AppCompatImageView ivFavShow;

  @NonNull
  public final AppCompatImageView ivPg;

  @NonNull
  public final AppCompatImageView ivPodcasts;

  @NonNull
  public final ConstraintLayout layoutFavShow;

  @NonNull
  public final ConstraintLayout layoutPodcasts;

  @NonNull
  public final ConstraintLayout layoutProgramGrid;

  @NonNull
  public final View separatorFav;

  @NonNull
  public final View separatorPg;

  @NonNull
  public final View separatorPodcast;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found under rootView.
   */
  private ItemViewYourBleuBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivChevronFav, @NonNull AppCompatImageView ivChevronPg,
      @NonNull AppCompatImageView ivChevronPodcast, @NonNull AppCompatImageView ivFavShow,
      @NonNull AppCompatImageView ivPg, @NonNull AppCompatImageView ivPodcasts,
      @NonNull ConstraintLayout layoutFavShow, @NonNull ConstraintLayout layoutPodcasts,
      @NonNull ConstraintLayout layoutProgramGrid, @NonNull View separatorFav,
      @NonNull View separatorPg, @NonNull View separatorPodcast) {
    this.rootView = rootView;
    this.ivChevronFav = ivChevronFav;
    this.ivChevronPg = ivChevronPg;
    this.ivChevronPodcast = ivChevronPodcast;
    this.ivFavShow = ivFavShow;
    this.ivPg = ivPg;
    this.ivPodcasts = ivPodcasts;
    this.layoutFavShow = layoutFavShow;
    this.layoutPodcasts = layoutPodcasts;
    this.layoutProgramGrid = layoutProgramGrid;
    this.separatorFav = separatorFav;
    this.separatorPg = separatorPg;
    this.separatorPodcast = separatorPodcast;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes get no container to apply to and nothing is
   * attached; the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static ItemViewYourBleuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must not be null, because parent.addView is
   * called on it.
   */
  @NonNull
  public static ItemViewYourBleuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent. It still returns the inflated root rather than parent, and bind needs that root.
    View root = inflater.inflate(R.layout.item_view_your_bleu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding wraps the inflated root whether or not it was attached above.
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a ConstraintLayout, and NullPointerException if
   * any of the twelve ids is absent beneath it.
   */
  @NonNull
  public static ItemViewYourBleuBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the one that failed.
    // For example, if the first four are found and iv_pg is not, control leaves the block with id
    // = R.id.iv_pg and the remaining seven are never searched.
    missingId: {
      id = R.id.iv_chevron_fav;
      // findChildViewById searches the views below rootView and returns null when the id is
      // absent; each null check below relies on that.
      AppCompatImageView ivChevronFav = ViewBindings.findChildViewById(rootView, id);
      if (ivChevronFav == null) {
        break missingId;
      }

      id = R.id.iv_chevron_pg;
      AppCompatImageView ivChevronPg = ViewBindings.findChildViewById(rootView, id);
      if (ivChevronPg == null) {
        break missingId;
      }

      id = R.id.iv_chevron_podcast;
      AppCompatImageView ivChevronPodcast = ViewBindings.findChildViewById(rootView, id);
      if (ivChevronPodcast == null) {
        break missingId;
      }

      id = R.id.iv_fav_show;
      AppCompatImageView ivFavShow = ViewBindings.findChildViewById(rootView, id);
      if (ivFavShow == null) {
        break missingId;
      }

      id = R.id.iv_pg;
      AppCompatImageView ivPg = ViewBindings.findChildViewById(rootView, id);
      if (ivPg == null) {
        break missingId;
      }

      id = R.id.iv_podcasts;
      AppCompatImageView ivPodcasts = ViewBindings.findChildViewById(rootView, id);
      if (ivPodcasts == null) {
        break missingId;
      }

      id = R.id.layout_fav_show;
      ConstraintLayout layoutFavShow = ViewBindings.findChildViewById(rootView, id);
      if (layoutFavShow == null) {
        break missingId;
      }

      id = R.id.layout_podcasts;
      ConstraintLayout layoutPodcasts = ViewBindings.findChildViewById(rootView, id);
      if (layoutPodcasts == null) {
        break missingId;
      }

      id = R.id.layout_program_grid;
      ConstraintLayout layoutProgramGrid = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgramGrid == null) {
        break missingId;
      }

      id = R.id.separator_fav;
      View separatorFav = ViewBindings.findChildViewById(rootView, id);
      if (separatorFav == null) {
        break missingId;
      }

      id = R.id.separator_pg;
      View separatorPg = ViewBindings.findChildViewById(rootView, id);
      if (separatorPg == null) {
        break missingId;
      }

      id = R.id.separator_podcast;
      View separatorPodcast = ViewBindings.findChildViewById(rootView, id);
      if (separatorPodcast == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded.
      return new ItemViewYourBleuBinding((ConstraintLayout) rootView, ivChevronFav, ivChevronPg,
          ivChevronPodcast, ivFavShow, ivPg, ivPodcasts, layoutFavShow, layoutPodcasts,
          layoutProgramGrid, separatorFav, separatorPg, separatorPodcast);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/entry
    // name, for example one ending in id/iv_pg, so the message names the view instead of giving a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

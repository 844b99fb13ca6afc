/*
 * Binds item_view_diffusion, a ConstraintLayout row that holds five text views (airtime, authors,
 * duration, subtitle and title), a ProgressCircleImageView player and a Space spacer. inflate
 * creates the tree from the layout and hands it to bind. bind resolves the seven children in a
 * fixed order. It then either builds a binding holding all of them or throws a
 * NullPointerException naming the first absent id.
 */
package com.talviren.radio.francebleu.android.present.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.francebleu.android.present.R;
import com.talviren.radio.francebleu.android.present.view.progress.ProgressCircleImageView;

public final class ItemViewDiffusionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemViewDiffusionAirtime;

  @NonNull
  public final AppCompatTextView itemViewDiffusionAuthors;

  @NonNull
  public final AppCompatTextView itemViewDiffusionDuration;

  @NonNull
  public final ProgressCircleImageView itemViewDiffusionPlayer;

  @NonNull
  public final Space itemViewDiffusionSpacer;

  @NonNull
  public final AppCompatTextView itemViewDiffusionSubtitle;

  @NonNull
  public final AppCompatTextView itemViewDiffusionTitle;

  private ItemViewDiffusionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemViewDiffusionAirtime,
      @NonNull AppCompatTextView itemViewDiffusionAuthors,
      @NonNull AppCompatTextView itemViewDiffusionDuration,
      @NonNull ProgressCircleImageView itemViewDiffusionPlayer,
      @NonNull Space itemViewDiffusionSpacer,
      @NonNull AppCompatTextView itemViewDiffusionSubtitle,
      @NonNull AppCompatTextView itemViewDiffusionTitle) {
    this.rootView = rootView;
    this.itemViewDiffusionAirtime = itemViewDiffusionAirtime;
    this.itemViewDiffusionAuthors = itemViewDiffusionAuthors;
    this.itemViewDiffusionDuration = itemViewDiffusionDuration;
    this.itemViewDiffusionPlayer = itemViewDiffusionPlayer;
    this.itemViewDiffusionSpacer = itemViewDiffusionSpacer;
    this.itemViewDiffusionSubtitle = itemViewDiffusionSubtitle;
    this.itemViewDiffusionTitle = itemViewDiffusionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewDiffusionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewDiffusionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that the parent only supplies layout parameters; addView
    // then attaches it when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_diffusion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewDiffusionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go airtime, authors, duration, player, spacer, subtitle, title, and stop at the
    // first miss. With only subtitle and title absent, the first five succeed and id holds
    // item_view_diffusion_subtitle at the break, so that is the name reported.
    missingId: {
      id = R.id.item_view_diffusion_airtime;
      AppCompatTextView itemViewDiffusionAirtime = ViewBindings.findChildViewById(rootView, id);
      if (itemViewDiffusionAirtime == null) {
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
      // findChildViewById is generic, so the cast to ProgressCircleImageView happens at this
      // assignment; a view of another class under this id throws ClassCastException here rather
      // than at the null check.
      ProgressCircleImageView itemViewDiffusionPlayer = ViewBindings.findChildViewById(rootView, id);
      if (itemViewDiffusionPlayer == null) {
        break missingId;
      }

      id = R.id.item_view_diffusion_spacer;
      Space itemViewDiffusionSpacer = ViewBindings.findChildViewById(rootView, id);
      if (itemViewDiffusionSpacer == null) {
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

      // Reached only when all seven lookups returned non-null, which is what lets every field be
      // non-null. The cast requires the root to be a ConstraintLayout.
      return new ItemViewDiffusionBinding((ConstraintLayout) rootView, itemViewDiffusionAirtime,
          itemViewDiffusionAuthors, itemViewDiffusionDuration, itemViewDiffusionPlayer,
          itemViewDiffusionSpacer, itemViewDiffusionSubtitle, itemViewDiffusionTitle);
    }
    // getResourceName converts the int id left by the last assignment into its package:type/name
    // string, so the error names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

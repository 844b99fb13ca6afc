/*
 * Binds the item_view_diffusion_ui layout to typed fields: four text views, a
 * ProgressCircleImageView player, a Space spacer, and the root ConstraintLayout, which is also
 * exposed as rootDiffusion. A caller inflates through either inflate overload or passes an
 * existing root to bind. bind looks up seven children by id in a fixed order and throws on the
 * first one missing, then casts the root and calls the private constructor. getRoot and
 * rootDiffusion return the same object.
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

/**
 * Only bind creates instances, so each public field refers to a view that was found under this
 * root.
 */
public final class ItemViewDiffusionUiBinding implements ViewBinding {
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
  public final AppCompatTextView itemViewDiffusionShow;

  @NonNull
  public final Space itemViewDiffusionSpacer;

  @NonNull
  public final AppCompatTextView itemViewDiffusionTitle;

  /**
   * Filled by casting the root itself rather than by an id lookup, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootDiffusion;

  /**
   * bind calls this only once all seven lookups have passed; it stores the references without
   * further checks.
   */
  private ItemViewDiffusionUiBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemViewDiffusionAirtime,
      @NonNull AppCompatTextView itemViewDiffusionAuthors,
      @NonNull AppCompatTextView itemViewDiffusionDuration,
      @NonNull ProgressCircleImageView itemViewDiffusionPlayer,
      @NonNull AppCompatTextView itemViewDiffusionShow, @NonNull Space itemViewDiffusionSpacer,
      @NonNull AppCompatTextView itemViewDiffusionTitle,
      @NonNull ConstraintLayout rootDiffusion) {
    this.rootView = rootView;
    this.itemViewDiffusionAirtime = itemViewDiffusionAirtime;
    this.itemViewDiffusionAuthors = itemViewDiffusionAuthors;
    this.itemViewDiffusionDuration = itemViewDiffusionDuration;
    this.itemViewDiffusionPlayer = itemViewDiffusionPlayer;
    this.itemViewDiffusionShow = itemViewDiffusionShow;
    this.itemViewDiffusionSpacer = itemViewDiffusionSpacer;
    this.itemViewDiffusionTitle = itemViewDiffusionTitle;
    this.rootDiffusion = rootDiffusion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the returned root has no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemViewDiffusionUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewDiffusionUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout root for bind; attaching,
    // when asked for, is done by the explicit addView.
    View root = inflater.inflate(R.layout.item_view_diffusion_ui, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup must succeed before the next one runs; the first failure skips the rest and goes
   * to the throw after the block.
   */
  @NonNull
  public static ItemViewDiffusionUiBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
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
      ProgressCircleImageView itemViewDiffusionPlayer = ViewBindings.findChildViewById(rootView, id);
      if (itemViewDiffusionPlayer == null) {
        break missingId;
      }

      id = R.id.item_view_diffusion_show;
      AppCompatTextView itemViewDiffusionShow = ViewBindings.findChildViewById(rootView, id);
      if (itemViewDiffusionShow == null) {
        break missingId;
      }

      // Space draws nothing, but it must still be in the layout or bind fails with this id.
      id = R.id.item_view_diffusion_spacer;
      Space itemViewDiffusionSpacer = ViewBindings.findChildViewById(rootView, id);
      if (itemViewDiffusionSpacer == null) {
        break missingId;
      }

      id = R.id.item_view_diffusion_title;
      AppCompatTextView itemViewDiffusionTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemViewDiffusionTitle == null) {
        break missingId;
      }

      // This cast comes after all lookups, so a root that is not a ConstraintLayout raises
      // ClassCastException only when every child was found. The same object is passed twice below.
      ConstraintLayout rootDiffusion = (ConstraintLayout) rootView;

      return new ItemViewDiffusionUiBinding((ConstraintLayout) rootView, itemViewDiffusionAirtime,
          itemViewDiffusionAuthors, itemViewDiffusionDuration, itemViewDiffusionPlayer,
          itemViewDiffusionShow, itemViewDiffusionSpacer, itemViewDiffusionTitle, rootDiffusion);
    }
    // For example, with item_view_diffusion_airtime absent, id keeps its first value, because the
    // break happens right after that assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

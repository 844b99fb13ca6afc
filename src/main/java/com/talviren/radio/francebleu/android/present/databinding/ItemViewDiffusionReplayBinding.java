/*
 * Gives typed access to the views of the item_view_diffusion_replay layout: five text views
 * (airtime, authors, duration, diffusion title and show title), two separators typed as plain
 * View, and a ProgressCircleImageView player. Both inflate overloads lead into bind, which looks
 * up every child by id in a fixed order and throws on the first one absent; otherwise it builds
 * the binding through the private constructor. No public field repeats the root, so getRoot is the
 * only way to reach the ConstraintLayout.
 */
package com.talviren.radio.francebleu.android.present.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.francebleu.android.present.R;
import com.talviren.radio.francebleu.android.present.view.progress.ProgressCircleImageView;

/**
 * Holds eight public child views plus the private root; each is non-null, because bind checks all
 * of them before it constructs the object.
 */
public final class ItemViewDiffusionReplayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemViewDiffusionAirtime;

  @NonNull
  public final AppCompatTextView itemViewDiffusionAuthors;

  @NonNull
  public final AppCompatTextView itemViewDiffusionDuration;

  /**
   * Typed as plain View, so any widget with this id passes the lookup; bind checks only that it is
   * present.
   */
  @NonNull
  public final View itemViewDiffusionFullSeparator;

  @NonNull
  public final ProgressCircleImageView itemViewDiffusionPlayer;

  /**
   * Looked up the same way as the full separator; both separators must be in the layout for bind
   * to succeed.
   */
  @NonNull
  public final View itemViewDiffusionSmallSeparator;

  @NonNull
  public final AppCompatTextView itemViewDiffusionTitle;

  @NonNull
  public final AppCompatTextView itemViewShowTitle;

  /**
   * Reached only from bind, once the eight lookups have passed; it performs no checks of its own.
   */
  private ItemViewDiffusionReplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemViewDiffusionAirtime,
      @NonNull AppCompatTextView itemViewDiffusionAuthors,
      @NonNull AppCompatTextView itemViewDiffusionDuration,
      @NonNull View itemViewDiffusionFullSeparator,
      @NonNull ProgressCircleImageView itemViewDiffusionPlayer,
      @NonNull View itemViewDiffusionSmallSeparator,
      @NonNull AppCompatTextView itemViewDiffusionTitle,
      @NonNull AppCompatTextView itemViewShowTitle) {
    this.rootView = rootView;
    this.itemViewDiffusionAirtime = itemViewDiffusionAirtime;
    this.itemViewDiffusionAuthors = itemViewDiffusionAuthors;
    this.itemViewDiffusionDuration = itemViewDiffusionDuration;
    this.itemViewDiffusionFullSeparator = itemViewDiffusionFullSeparator;
    this.itemViewDiffusionPlayer = itemViewDiffusionPlayer;
    this.itemViewDiffusionSmallSeparator = itemViewDiffusionSmallSeparator;
    this.itemViewDiffusionTitle = itemViewDiffusionTitle;
    this.itemViewShowTitle = itemViewShowTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the caller must add the returned root to a container
   * itself.
   */
  @NonNull
  public static ItemViewDiffusionReplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewDiffusionReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent supplies only layout params and the inflater
    // returns the layout root that bind expects.
    View root = inflater.inflate(R.layout.item_view_diffusion_replay, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the eight children in declaration order, so when several are absent, only the first one
   * is named in the error.
   */
  @NonNull
  public static ItemViewDiffusionReplayBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.item_view_diffusion_airtime;
      // A null result means no descendant of rootView has this id, and the break leaves id set to
      // it.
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

      id = R.id.item_view_diffusion_full_separator;
      View itemViewDiffusionFullSeparator = ViewBindings.findChildViewById(rootView, id);
      if (itemViewDiffusionFullSeparator == null) {
        break missingId;
      }

      id = R.id.item_view_diffusion_player;
      ProgressCircleImageView itemViewDiffusionPlayer = ViewBindings.findChildViewById(rootView, id);
      if (itemViewDiffusionPlayer == null) {
        break missingId;
      }

      id = R.id.item_view_diffusion_small_separator;
      View itemViewDiffusionSmallSeparator = ViewBindings.findChildViewById(rootView, id);
      if (itemViewDiffusionSmallSeparator == null) {
        break missingId;
      }

      id = R.id.item_view_diffusion_title;
      AppCompatTextView itemViewDiffusionTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemViewDiffusionTitle == null) {
        break missingId;
      }

      // This is the last required view; if it alone is absent, the error names
      // item_view_show_title.
      id = R.id.item_view_show_title;
      AppCompatTextView itemViewShowTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemViewShowTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups, so a root of the wrong
      // type raises ClassCastException only once every child has been found.
      return new ItemViewDiffusionReplayBinding((ConstraintLayout) rootView,
          itemViewDiffusionAirtime, itemViewDiffusionAuthors, itemViewDiffusionDuration,
          itemViewDiffusionFullSeparator, itemViewDiffusionPlayer, itemViewDiffusionSmallSeparator,
          itemViewDiffusionTitle, itemViewShowTitle);
    }
    // id still holds the value assigned just before the failing break. For example, with
    // item_view_diffusion_duration absent, the message ends with a name of the form
    // package:id/item_view_diffusion_duration.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

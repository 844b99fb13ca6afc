/*
 * Gives typed access to the activity_standby_constraintlayout_edit layout. Under a
 * ConstraintLayout root it holds start and cancel buttons, a Lottie logo, title, subtitle and
 * time-label text views, a guideline, and two included blocks bound through their own binding
 * classes. ActivityStandbyBinding.bind calls bind here on its included root, so a missing view in
 * this layout surfaces through that outer bind. The lookups mirror
 * ActivityStandbyConstraintlayoutCountdownBinding. The extra standbyConstraintlayout field is the
 * root view itself, not a looked-up child.
 */
package com.talviren.radio.francebleu.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.talviren.radio.francebleu.android.R;

public final class ActivityStandbyConstraintlayoutEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton standbyCancelButton;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout standbyConstraintlayout;

  /**
   * A nested binding built by ViewStandbyCountdownBinding.bind on the included block, not a view.
   */
  @NonNull
  public final ViewStandbyCountdownBinding standbyCountdownBlock;

  /**
   * A nested binding built by ViewStandbyEditBlockBinding.bind.
   */
  @NonNull
  public final ViewStandbyEditBlockBinding standbyEditBlock;

  @NonNull
  public final AppCompatTextView standbyHoursLabel;

  @NonNull
  public final Guideline standbyLabelsGuideline;

  @NonNull
  public final LottieAnimationView standbyLogo;

  @NonNull
  public final AppCompatTextView standbyMinutesLabel;

  @NonNull
  public final AppCompatTextView standbySecondsCountdownTextview;

  @NonNull
  public final AppCompatButton standbyStartButton;

  @NonNull
  public final AppCompatTextView standbySubtitleCountdown;

  @NonNull
  public final AppCompatTextView standbySubtitleEdit;

  @NonNull
  public final AppCompatTextView standbyTitle;

  private ActivityStandbyConstraintlayoutEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton standbyCancelButton,
      @NonNull ConstraintLayout standbyConstraintlayout,
      @NonNull ViewStandbyCountdownBinding standbyCountdownBlock,
      @NonNull ViewStandbyEditBlockBinding standbyEditBlock,
      @NonNull AppCompatTextView standbyHoursLabel, @NonNull Guideline standbyLabelsGuideline,
      @NonNull LottieAnimationView standbyLogo, @NonNull AppCompatTextView standbyMinutesLabel,
      @NonNull AppCompatTextView standbySecondsCountdownTextview,
      @NonNull AppCompatButton standbyStartButton,
      @NonNull AppCompatTextView standbySubtitleCountdown,
      @NonNull AppCompatTextView standbySubtitleEdit, @NonNull AppCompatTextView standbyTitle) {
    this.rootView = rootView;
    this.standbyCancelButton = standbyCancelButton;
    this.standbyConstraintlayout = standbyConstraintlayout;
    this.standbyCountdownBlock = standbyCountdownBlock;
    this.standbyEditBlock = standbyEditBlock;
    this.standbyHoursLabel = standbyHoursLabel;
    this.standbyLabelsGuideline = standbyLabelsGuideline;
    this.standbyLogo = standbyLogo;
    this.standbyMinutesLabel = standbyMinutesLabel;
    this.standbySecondsCountdownTextview = standbySecondsCountdownTextview;
    this.standbyStartButton = standbyStartButton;
    this.standbySubtitleCountdown = standbySubtitleCountdown;
    this.standbySubtitleEdit = standbySubtitleEdit;
    this.standbyTitle = standbyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStandbyConstraintlayoutEditBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStandbyConstraintlayoutEditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters. Attach is always false, so the explicit
    // addView below is the single place attachment happens.
    View root = inflater.inflate(R.layout.activity_standby_constraintlayout_edit, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStandbyConstraintlayoutEditBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.standby_cancel_button;
      AppCompatButton standbyCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (standbyCancelButton == null) {
        break missingId;
      }

      // Unlike in the countdown binding, the cast happens here, between lookups. A root that is
      // not a ConstraintLayout throws ClassCastException after standby_cancel_button is found but
      // before standby_countdown_block is checked.
      ConstraintLayout standbyConstraintlayout = (ConstraintLayout) rootView;

      id = R.id.standby_countdown_block;
      View standbyCountdownBlock = ViewBindings.findChildViewById(rootView, id);
      if (standbyCountdownBlock == null) {
        break missingId;
      }
      // Binding the include right away means any exception from this call leaves bind before
      // standby_edit_block is looked up.
      ViewStandbyCountdownBinding standbyCountdownBlockBinding = ViewStandbyCountdownBinding.bind(standbyCountdownBlock);

      id = R.id.standby_edit_block;
      View standbyEditBlock = ViewBindings.findChildViewById(rootView, id);
      if (standbyEditBlock == null) {
        break missingId;
      }
      // Same for the edit block: an exception from its bind skips every lookup after it.
      ViewStandbyEditBlockBinding standbyEditBlockBinding = ViewStandbyEditBlockBinding.bind(standbyEditBlock);

      id = R.id.standby_hours_label;
      AppCompatTextView standbyHoursLabel = ViewBindings.findChildViewById(rootView, id);
      if (standbyHoursLabel == null) {
        break missingId;
      }

      id = R.id.standby_labels_guideline;
      Guideline standbyLabelsGuideline = ViewBindings.findChildViewById(rootView, id);
      if (standbyLabelsGuideline == null) {
        break missingId;
      }

      id = R.id.standby_logo;
      LottieAnimationView standbyLogo = ViewBindings.findChildViewById(rootView, id);
      if (standbyLogo == null) {
        break missingId;
      }

      id = R.id.standby_minutes_label;
      AppCompatTextView standbyMinutesLabel = ViewBindings.findChildViewById(rootView, id);
      if (standbyMinutesLabel == null) {
        break missingId;
      }

      // When several views are absent, lookup order alone decides which missing id gets reported.
      id = R.id.standby_seconds_countdown_textview;
      AppCompatTextView standbySecondsCountdownTextview = ViewBindings.findChildViewById(rootView, id);
      if (standbySecondsCountdownTextview == null) {
        break missingId;
      }

      id = R.id.standby_start_button;
      AppCompatButton standbyStartButton = ViewBindings.findChildViewById(rootView, id);
      if (standbyStartButton == null) {
        break missingId;
      }

      id = R.id.standby_subtitle_countdown;
      AppCompatTextView standbySubtitleCountdown = ViewBindings.findChildViewById(rootView, id);
      if (standbySubtitleCountdown == null) {
        break missingId;
      }

      id = R.id.standby_subtitle_edit;
      AppCompatTextView standbySubtitleEdit = ViewBindings.findChildViewById(rootView, id);
      if (standbySubtitleEdit == null) {
        break missingId;
      }

      id = R.id.standby_title;
      AppCompatTextView standbyTitle = ViewBindings.findChildViewById(rootView, id);
      if (standbyTitle == null) {
        break missingId;
      }

      // rootView is cast a second time here, so the root and standbyConstraintlayout fields end up
      // pointing at the same view.
      return new ActivityStandbyConstraintlayoutEditBinding((ConstraintLayout) rootView,
          standbyCancelButton, standbyConstraintlayout, standbyCountdownBlockBinding,
          standbyEditBlockBinding, standbyHoursLabel, standbyLabelsGuideline, standbyLogo,
          standbyMinutesLabel, standbySecondsCountdownTextview, standbyStartButton,
          standbySubtitleCountdown, standbySubtitleEdit, standbyTitle);
    }
    // Example: if every view but standby_subtitle_edit exists, the lookups run through
    // standby_subtitle_countdown and break at standby_subtitle_edit, so standby_title is never
    // checked. The message names R.id.standby_subtitle_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

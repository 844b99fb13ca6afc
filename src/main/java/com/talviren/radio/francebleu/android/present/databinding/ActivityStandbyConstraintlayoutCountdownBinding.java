/*
 * Binds a standby countdown layout with a ConstraintLayout root to typed fields: buttons, title,
 * subtitle and hour, minute and seconds text views, a guideline, an animated logo, and two
 * included blocks that get nested bindings of their own. inflate expands the layout and passes the
 * root to bind. bind checks each view by ID in a fixed order and hands both block containers to
 * their own binding classes. It builds the binding only when every lookup succeeded; the first
 * failure ends the search and throws with that view's resource name.
 */
package com.talviren.radio.francebleu.android.present.databinding;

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
import com.talviren.radio.francebleu.android.present.R;

public final class ActivityStandbyConstraintlayoutCountdownBinding implements ViewBinding {
  /**
   * Returned by getRoot; no public field of this class refers to the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton standbyCancelButton;

  /**
   * A nested binding built from the view found under standby_countdown_block; it gives typed
   * access to that block's inner views instead of exposing the container view.
   */
  @NonNull
  public final ViewStandbyCountdownBinding standbyCountdownBlock;

  /**
   * Built the same way from the view found under standby_edit_block.
   */
  @NonNull
  public final ViewStandbyEditBlockBinding standbyEditBlock;

  @NonNull
  public final AppCompatTextView standbyHoursLabel;

  /**
   * A Guideline only positions other views and is not shown, but bind still requires it, so
   * removing it from the layout makes bind throw.
   */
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

  private ActivityStandbyConstraintlayoutCountdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton standbyCancelButton,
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
  public static ActivityStandbyConstraintlayoutCountdownBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStandbyConstraintlayoutCountdownBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Because parent is passed but attachToRoot is false, layout params come from parent while the
    // root stays unattached. Attaching, when requested, is done by addView, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_standby_constraintlayout_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStandbyConstraintlayoutCountdownBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the ID of the missing view.
    int id;
    // Lookups run in a fixed order. For example, with standby_logo and standby_title both absent,
    // id is left at standby_logo's ID when the break happens, so only that one is reported.
    missingId: {
      id = R.id.standby_cancel_button;
      AppCompatButton standbyCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (standbyCancelButton == null) {
        break missingId;
      }

      id = R.id.standby_countdown_block;
      // Found as a plain View since only its presence is checked here; its children are typed by
      // the nested binding built next.
      View standbyCountdownBlock = ViewBindings.findChildViewById(rootView, id);
      if (standbyCountdownBlock == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups, so any exception it raises leaves this
      // method before the remaining IDs are checked.
      ViewStandbyCountdownBinding binding_standbyCountdownBlock = ViewStandbyCountdownBinding.bind(standbyCountdownBlock);

      id = R.id.standby_edit_block;
      View standbyEditBlock = ViewBindings.findChildViewById(rootView, id);
      if (standbyEditBlock == null) {
        break missingId;
      }
      ViewStandbyEditBlockBinding binding_standbyEditBlock = ViewStandbyEditBlockBinding.bind(standbyEditBlock);

      id = R.id.standby_hours_label;
      AppCompatTextView standbyHoursLabel = ViewBindings.findChildViewById(rootView, id);
      if (standbyHoursLabel == null) {
        break missingId;
      }

      id = R.id.standby_labels_guideline;
      // The generic lookup casts to the assigned type, so a view of another class under this ID
      // throws ClassCastException here rather than the missing-view exception.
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

      // The root is cast only here, after all lookups, so a root that is not a ConstraintLayout is
      // detected only once every child was found.
      return new ActivityStandbyConstraintlayoutCountdownBinding((ConstraintLayout) rootView,
          standbyCancelButton, binding_standbyCountdownBlock, binding_standbyEditBlock,
          standbyHoursLabel, standbyLabelsGuideline, standbyLogo, standbyMinutesLabel,
          standbySecondsCountdownTextview, standbyStartButton, standbySubtitleCountdown,
          standbySubtitleEdit, standbyTitle);
    }
    // Reached only through a break, so id is the ID whose lookup gave null, and getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

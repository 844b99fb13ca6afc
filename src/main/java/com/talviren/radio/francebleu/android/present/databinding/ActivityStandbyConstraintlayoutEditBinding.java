/*
 * Binds the standby edit layout, which has a ConstraintLayout root, to typed fields: its buttons
 * and text views, a guideline, an animated logo, two included blocks with nested bindings, and a
 * field for the root itself. It can be used on its own through inflate or bind.
 * ActivityStandbyBinding.bind also calls this bind on the included block it finds, so a view
 * missing here makes that outer bind throw as well. bind looks up IDs in a fixed order and returns
 * only when all were found.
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

public final class ActivityStandbyConstraintlayoutEditBinding implements ViewBinding {
  /**
   * Returned by getRoot; the public standbyConstraintlayout field holds this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton standbyCancelButton;

  /**
   * Not looked up by ID: bind fills it by casting the root, so it is the root itself and not a
   * nested layout.
   */
  @NonNull
  public final ConstraintLayout standbyConstraintlayout;

  /**
   * A nested binding built from the view found under standby_countdown_block, giving typed access
   * to that block's inner views.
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
   * A Guideline only positions other views and is not shown, yet bind requires it like any other
   * view, so dropping it from the layout makes bind throw.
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStandbyConstraintlayoutEditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but never attached by the inflater, so parent only
    // supplies layout params; when attachToParent is true, addView below attaches it and parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_standby_constraintlayout_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStandbyConstraintlayoutEditBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the ID of the missing view.
    int id;
    // id keeps the last ID tried, so a break reports that view. The order matters: with
    // standby_hours_label and standby_title both absent, hours_label is checked first and is the
    // only one named.
    missingId: {
      id = R.id.standby_cancel_button;
      AppCompatButton standbyCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (standbyCancelButton == null) {
        break missingId;
      }

      // This cast runs after the cancel-button lookup. A missing cancel button is therefore
      // reported first; otherwise, a root that is not a ConstraintLayout throws ClassCastException
      // here before any later lookup.
      ConstraintLayout standbyConstraintlayout = (ConstraintLayout) rootView;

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
      // throws ClassCastException rather than the missing-view exception.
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

      // The root is passed twice, as rootView and as standbyConstraintlayout, so both fields point
      // at the same view.
      return new ActivityStandbyConstraintlayoutEditBinding((ConstraintLayout) rootView,
          standbyCancelButton, standbyConstraintlayout, binding_standbyCountdownBlock,
          binding_standbyEditBlock, standbyHoursLabel, standbyLabelsGuideline, standbyLogo,
          standbyMinutesLabel, standbySecondsCountdownTextview, standbyStartButton,
          standbySubtitleCountdown, standbySubtitleEdit, standbyTitle);
    }
    // Reached only through a break, so id holds the ID whose lookup returned null. getResourceName
    // turns it into a name ending in id/ plus the entry, for example id/standby_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes the views of the fragment_diffusion layout as typed final fields for the diffusion
 * screen. Both inflate overloads inflate that layout and pass its root to bind. bind checks every
 * required ID in a fixed order, wraps the included app bar and show card layouts in their own
 * bindings, and throws naming the first ID it cannot find. The instance is created only after
 * every lookup has succeeded, so each field stays non-null for the object's whole life.
 */
package com.talviren.radio.francebleu.android.present.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.talviren.radio.francebleu.android.present.R;
import com.talviren.radio.francebleu.android.present.screen.diffusion.component.LatestDiffusionComponent;
import com.talviren.radio.francebleu.android.present.view.error.GenericErrorView;
import com.talviren.radio.francebleu.android.present.view.progress.ProgressFloatingActionButton;

public final class FragmentDiffusionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarImageLayoutBinding appbarDiffusion;

  @NonNull
  public final MaterialButton buttonVideo;

  @NonNull
  public final FrameLayout diffusionBodyContainer;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references, so the
   * body content can be shown or hidden in one call.
   */
  @NonNull
  public final Group diffusionBodyContent;

  @NonNull
  public final AppCompatTextView diffusionDate;

  @NonNull
  public final AppCompatTextView diffusionDuration;

  @NonNull
  public final GenericErrorView diffusionError;

  /**
   * A second Group, so the full content can be toggled at once in the same way as
   * diffusionBodyContent.
   */
  @NonNull
  public final Group diffusionFullContent;

  @NonNull
  public final View diffusionHeaderSeparator;

  @NonNull
  public final LatestDiffusionComponent diffusionLatest;

  @NonNull
  public final NestedScrollView diffusionNestedScrollView;

  @NonNull
  public final ProgressFloatingActionButton diffusionPlayer;

  @NonNull
  public final AppCompatTextView diffusionSubtitle;

  @NonNull
  public final AppCompatTextView diffusionTitle;

  @NonNull
  public final ItemDiffusionShowCardBinding showCard;

  /**
   * Private; only bind calls it, and only after confirming that every lookup succeeded.
   */
  private FragmentDiffusionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarImageLayoutBinding appbarDiffusion, @NonNull MaterialButton buttonVideo,
      @NonNull FrameLayout diffusionBodyContainer, @NonNull Group diffusionBodyContent,
      @NonNull AppCompatTextView diffusionDate, @NonNull AppCompatTextView diffusionDuration,
      @NonNull GenericErrorView diffusionError, @NonNull Group diffusionFullContent,
      @NonNull View diffusionHeaderSeparator,
      @NonNull LatestDiffusionComponent diffusionLatest,
      @NonNull NestedScrollView diffusionNestedScrollView,
      @NonNull ProgressFloatingActionButton diffusionPlayer,
      @NonNull AppCompatTextView diffusionSubtitle, @NonNull AppCompatTextView diffusionTitle,
      @NonNull ItemDiffusionShowCardBinding showCard) {
    this.rootView = rootView;
    this.appbarDiffusion = appbarDiffusion;
    this.buttonVideo = buttonVideo;
    this.diffusionBodyContainer = diffusionBodyContainer;
    this.diffusionBodyContent = diffusionBodyContent;
    this.diffusionDate = diffusionDate;
    this.diffusionDuration = diffusionDuration;
    this.diffusionError = diffusionError;
    this.diffusionFullContent = diffusionFullContent;
    this.diffusionHeaderSeparator = diffusionHeaderSeparator;
    this.diffusionLatest = diffusionLatest;
    this.diffusionNestedScrollView = diffusionNestedScrollView;
    this.diffusionPlayer = diffusionPlayer;
    this.diffusionSubtitle = diffusionSubtitle;
    this.diffusionTitle = diffusionTitle;
    this.showCard = showCard;
  }

  /**
   * Returns the root already typed as CoordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiffusionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so parent only supplies layout parameters. When attachToParent is
   * true, the root is added with addView, which needs a non-null parent.
   */
  @NonNull
  public static FragmentDiffusionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_diffusion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each view below rootView in the order listed and stops at the first one that is absent.
   * Apart from rootView, every field comes from a lookup here.
   */
  @NonNull
  public static FragmentDiffusionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Because id is reassigned before every lookup, a break leaves it on the missing ID. For
      // example, a layout lacking diffusion_player breaks with id equal to R.id.diffusion_player
      // after the eleven earlier lookups have succeeded.
      id = R.id.appbar_diffusion;
      View appbarDiffusion = ViewBindings.findChildViewById(rootView, id);
      if (appbarDiffusion == null) {
        break missingId;
      }
      AppBarImageLayoutBinding binding_appbarDiffusion = AppBarImageLayoutBinding.bind(appbarDiffusion);

      id = R.id.button_video;
      MaterialButton buttonVideo = ViewBindings.findChildViewById(rootView, id);
      if (buttonVideo == null) {
        break missingId;
      }

      id = R.id.diffusion_body_container;
      FrameLayout diffusionBodyContainer = ViewBindings.findChildViewById(rootView, id);
      if (diffusionBodyContainer == null) {
        break missingId;
      }

      id = R.id.diffusionBodyContent;
      Group diffusionBodyContent = ViewBindings.findChildViewById(rootView, id);
      if (diffusionBodyContent == null) {
        break missingId;
      }

      id = R.id.diffusion_date;
      AppCompatTextView diffusionDate = ViewBindings.findChildViewById(rootView, id);
      if (diffusionDate == null) {
        break missingId;
      }

      id = R.id.diffusion_duration;
      AppCompatTextView diffusionDuration = ViewBindings.findChildViewById(rootView, id);
      if (diffusionDuration == null) {
        break missingId;
      }

      id = R.id.diffusion_error;
      GenericErrorView diffusionError = ViewBindings.findChildViewById(rootView, id);
      if (diffusionError == null) {
        break missingId;
      }

      id = R.id.diffusionFullContent;
      Group diffusionFullContent = ViewBindings.findChildViewById(rootView, id);
      if (diffusionFullContent == null) {
        break missingId;
      }

      id = R.id.diffusion_header_separator;
      View diffusionHeaderSeparator = ViewBindings.findChildViewById(rootView, id);
      if (diffusionHeaderSeparator == null) {
        break missingId;
      }

      id = R.id.diffusion_latest;
      LatestDiffusionComponent diffusionLatest = ViewBindings.findChildViewById(rootView, id);
      if (diffusionLatest == null) {
        break missingId;
      }

      id = R.id.diffusion_nested_scroll_view;
      NestedScrollView diffusionNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (diffusionNestedScrollView == null) {
        break missingId;
      }

      id = R.id.diffusion_player;
      ProgressFloatingActionButton diffusionPlayer = ViewBindings.findChildViewById(rootView, id);
      if (diffusionPlayer == null) {
        break missingId;
      }

      id = R.id.diffusion_subtitle;
      AppCompatTextView diffusionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (diffusionSubtitle == null) {
        break missingId;
      }

      id = R.id.diffusion_title;
      AppCompatTextView diffusionTitle = ViewBindings.findChildViewById(rootView, id);
      if (diffusionTitle == null) {
        break missingId;
      }

      id = R.id.show_card;
      View showCard = ViewBindings.findChildViewById(rootView, id);
      if (showCard == null) {
        break missingId;
      }
      // The show card is wrapped last, only once every other view has been found.
      ItemDiffusionShowCardBinding binding_showCard = ItemDiffusionShowCardBinding.bind(showCard);

      // The cast of rootView requires the layout root to be a CoordinatorLayout; otherwise it
      // throws ClassCastException.
      return new FragmentDiffusionBinding((CoordinatorLayout) rootView, binding_appbarDiffusion,
          buttonVideo, diffusionBodyContainer, diffusionBodyContent, diffusionDate, diffusionDuration,
          diffusionError, diffusionFullContent, diffusionHeaderSeparator, diffusionLatest,
          diffusionNestedScrollView, diffusionPlayer, diffusionSubtitle, diffusionTitle,
          binding_showCard);
    }
    // Converts the failing ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

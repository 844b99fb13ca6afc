/*
 * Binds the item_france_3_live layout: a CardView root, a ConstraintLayout container inside it, a
 * barrier, a background view, one action button, an icon and three text views. inflate builds the
 * view tree and passes it to bind, which resolves eight children in order and builds the binding
 * only when all are found. Otherwise it throws a NullPointerException naming the first absent id.
 * The liveCardLayout field and getRoot both return the root CardView itself.
 */
package com.talviren.radio.francebleu.android.present.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.talviren.radio.francebleu.android.present.R;

public final class ItemFrance3LiveBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A ConstraintLayout Barrier draws nothing, yet it is bound like any other child, so it must
   * exist in the layout for bind to succeed.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Typed as plain View, so any view class carrying live_action_bck is accepted.
   */
  @NonNull
  public final View liveActionBck;

  @NonNull
  public final MaterialButton liveActionSee;

  @NonNull
  public final ConstraintLayout liveCardContainer;

  /**
   * Same object as rootView, unlike liveCardContainer, which is a child looked up by id.
   */
  @NonNull
  public final CardView liveCardLayout;

  @NonNull
  public final ShapeableImageView liveIcon;

  @NonNull
  public final AppCompatTextView liveOnAir;

  @NonNull
  public final AppCompatTextView liveSubtitle;

  @NonNull
  public final AppCompatTextView liveTitle;

  private ItemFrance3LiveBinding(@NonNull CardView rootView, @NonNull Barrier barrier,
      @NonNull View liveActionBck, @NonNull MaterialButton liveActionSee,
      @NonNull ConstraintLayout liveCardContainer, @NonNull CardView liveCardLayout,
      @NonNull ShapeableImageView liveIcon, @NonNull AppCompatTextView liveOnAir,
      @NonNull AppCompatTextView liveSubtitle, @NonNull AppCompatTextView liveTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.liveActionBck = liveActionBck;
    this.liveActionSee = liveActionSee;
    this.liveCardContainer = liveCardContainer;
    this.liveCardLayout = liveCardLayout;
    this.liveIcon = liveIcon;
    this.liveOnAir = liveOnAir;
    this.liveSubtitle = liveSubtitle;
    this.liveTitle = liveTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFrance3LiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFrance3LiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the parent only supplies layout params; the root is added by hand
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_france_3_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFrance3LiveBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one aborts binding.
    int id;
    missingId: {
      id = R.id.barrier;
      // The generic lookup result is cast to Barrier on assignment, so a view of another class
      // with this id throws ClassCastException instead of breaking out.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.live_action_bck;
      View liveActionBck = ViewBindings.findChildViewById(rootView, id);
      if (liveActionBck == null) {
        break missingId;
      }

      id = R.id.live_action_see;
      MaterialButton liveActionSee = ViewBindings.findChildViewById(rootView, id);
      if (liveActionSee == null) {
        break missingId;
      }

      id = R.id.live_card_container;
      ConstraintLayout liveCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveCardContainer == null) {
        break missingId;
      }

      // This field's id is on the root itself, so it is taken by cast with no lookup; a root that
      // is not a CardView throws ClassCastException.
      CardView liveCardLayout = (CardView) rootView;

      id = R.id.live_icon;
      ShapeableImageView liveIcon = ViewBindings.findChildViewById(rootView, id);
      if (liveIcon == null) {
        break missingId;
      }

      id = R.id.live_on_air;
      AppCompatTextView liveOnAir = ViewBindings.findChildViewById(rootView, id);
      if (liveOnAir == null) {
        break missingId;
      }

      id = R.id.live_subtitle;
      AppCompatTextView liveSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (liveSubtitle == null) {
        break missingId;
      }

      id = R.id.live_title;
      AppCompatTextView liveTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; the three AppCompatTextViews
      // share a type, so swapping two would still compile but put each view under the wrong field.
      return new ItemFrance3LiveBinding((CardView) rootView, barrier, liveActionBck, liveActionSee,
          liveCardContainer, liveCardLayout, liveIcon, liveOnAir, liveSubtitle, liveTitle);
    }
    // If live_subtitle is missing, for instance, id was last set to R.id.live_subtitle and the
    // message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

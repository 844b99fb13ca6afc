/*
 * Binds the item_france_bleu_live layout, a CardView card with two action buttons, a separator
 * view, a barrier, a background view, a container, an icon and three text views. bind resolves ten
 * children by id in declaration order, takes liveCardLayout from the root itself, and only then
 * calls the private constructor. The first id that cannot be found is turned into its resource
 * name and thrown as a NullPointerException. Both inflate overloads end in bind, so every binding
 * obtained from this class has all twelve fields set.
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

public final class ItemFranceBleuLiveBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot with its CardView type; liveCardLayout refers to the
   * same view.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View liveActionBck;

  /**
   * Both action buttons are required, so a layout that lacks either one makes bind throw instead
   * of leaving the field null.
   */
  @NonNull
  public final MaterialButton liveActionCall;

  @NonNull
  public final MaterialButton liveActionListen;

  /**
   * Typed as plain View, so the separator may be any view class in the layout.
   */
  @NonNull
  public final View liveActionSeparator;

  @NonNull
  public final ConstraintLayout liveCardContainer;

  /**
   * Not a looked-up child: bind assigns the root CardView here, so this field equals getRoot().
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

  private ItemFranceBleuLiveBinding(@NonNull CardView rootView, @NonNull Barrier barrier,
      @NonNull View liveActionBck, @NonNull MaterialButton liveActionCall,
      @NonNull MaterialButton liveActionListen, @NonNull View liveActionSeparator,
      @NonNull ConstraintLayout liveCardContainer, @NonNull CardView liveCardLayout,
      @NonNull ShapeableImageView liveIcon, @NonNull AppCompatTextView liveOnAir,
      @NonNull AppCompatTextView liveSubtitle, @NonNull AppCompatTextView liveTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.liveActionBck = liveActionBck;
    this.liveActionCall = liveActionCall;
    this.liveActionListen = liveActionListen;
    this.liveActionSeparator = liveActionSeparator;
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
  public static ItemFranceBleuLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), which takes no layout params from a parent and
    // attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFranceBleuLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params during inflation; attaching happens by hand below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_france_bleu_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFranceBleuLiveBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one aborts binding.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.live_action_bck;
      View liveActionBck = ViewBindings.findChildViewById(rootView, id);
      if (liveActionBck == null) {
        break missingId;
      }

      // live_action_call is checked before live_action_listen, so if both are absent the message
      // names live_action_call.
      id = R.id.live_action_call;
      MaterialButton liveActionCall = ViewBindings.findChildViewById(rootView, id);
      if (liveActionCall == null) {
        break missingId;
      }

      id = R.id.live_action_listen;
      MaterialButton liveActionListen = ViewBindings.findChildViewById(rootView, id);
      if (liveActionListen == null) {
        break missingId;
      }

      id = R.id.live_action_separator;
      View liveActionSeparator = ViewBindings.findChildViewById(rootView, id);
      if (liveActionSeparator == null) {
        break missingId;
      }

      id = R.id.live_card_container;
      ConstraintLayout liveCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveCardContainer == null) {
        break missingId;
      }

      // The root carries this id, so it is cast rather than searched for among children; a root of
      // another class throws ClassCastException.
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

      // Argument order must match the constructor's, where the two MaterialButtons, the two plain
      // Views and the three text views each share a type, so a swap would compile but bind the
      // wrong views.
      return new ItemFranceBleuLiveBinding((CardView) rootView, barrier, liveActionBck,
          liveActionCall, liveActionListen, liveActionSeparator, liveCardContainer, liveCardLayout,
          liveIcon, liveOnAir, liveSubtitle, liveTitle);
    }
    // Reached only by a break, with id set to the failed lookup; a missing live_title, for
    // example, makes the message end with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

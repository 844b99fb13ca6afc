package com.talviren.radio.francebleu.android.present.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.francebleu.android.present.R;
import com.talviren.radio.francebleu.android.present.view.progress.ProgressCircleImageView;

/**
 * View binding class for item_view_grid_diffusion.xml layout.
 */
public final class ItemViewGridDiffusionBinding implements ViewBinding {
  /**
   * The root view of the layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The item bottom separator view.
   */
  @NonNull
  public final View itemBottomSeparator;

  /**
   * The item top separator view.
   */
  @NonNull
  public final View itemTopSeparator;

  /**
   * The item view authors text view.
   */
  @NonNull
  public final AppCompatTextView itemViewAuthors;

  /**
   * The item view bottom separator view.
   */
  @NonNull
  public final View itemViewBottomSeparator;

  /**
   * The item view card view.
   */
  @NonNull
  public final CardView itemViewCardView;

  /**
   * The item view duration text view.
   */
  @NonNull
  public final AppCompatTextView itemViewDuration;

  /**
   * The item view player image view.
   */
  @NonNull
  public final ProgressCircleImageView itemViewPlayer;

  /**
   * The item view subtitle text view.
   */
  @NonNull
  public final AppCompatTextView itemViewSubtitle;

  /**
   * The item view time text view.
   */
  @NonNull
  public final AppCompatTextView itemViewTime;

  /**
   * The item view title text view.
   */
  @NonNull
  public final AppCompatTextView itemViewTitle;

  /**
   * The wrap item player constraint layout.
   */
  @NonNull
  public final ConstraintLayout wrapItemPlayer;

  /**
   * Private, so instances come only from bind, which checks all eleven child views first.
   */
  private ItemViewGridDiffusionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View itemBottomSeparator, @NonNull View itemTopSeparator,
      @NonNull AppCompatTextView itemViewAuthors, @NonNull View itemViewBottomSeparator,
      @NonNull CardView itemViewCardView, @NonNull AppCompatTextView itemViewDuration,
      @NonNull ProgressCircleImageView itemViewPlayer, @NonNull AppCompatTextView itemViewSubtitle,
      @NonNull AppCompatTextView itemViewTime, @NonNull AppCompatTextView itemViewTitle,
      @NonNull ConstraintLayout wrapItemPlayer) {
    this.rootView = rootView;
    this.itemBottomSeparator = itemBottomSeparator;
    this.itemTopSeparator = itemTopSeparator;
    this.itemViewAuthors = itemViewAuthors;
    this.itemViewBottomSeparator = itemViewBottomSeparator;
    this.itemViewCardView = itemViewCardView;
    this.itemViewDuration = itemViewDuration;
    this.itemViewPlayer = itemViewPlayer;
    this.itemViewSubtitle = itemViewSubtitle;
    this.itemViewTime = itemViewTime;
    this.itemViewTitle = itemViewTitle;
    this.wrapItemPlayer = wrapItemPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of ItemViewGridDiffusionBinding using the specified LayoutInflater.
   *
   * @param inflater The LayoutInflater to use for inflating the view.
   * @return A new instance of ItemViewGridDiffusionBinding.
   */
  @NonNull
  public static ItemViewGridDiffusionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of ItemViewGridDiffusionBinding using the specified LayoutInflater, parent ViewGroup, and attachToParent flag.
   *
   * @param inflater The LayoutInflater to use for inflating the view.
   * @param parent The parent ViewGroup into which the inflated view should be added.
   * @param attachToParent Whether the inflated view should be attached to the parent ViewGroup.
   * @return A new instance of ItemViewGridDiffusionBinding.
   */
  @NonNull
  public static ItemViewGridDiffusionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done separately below, and a true flag
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_view_grid_diffusion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the specified View to a new instance of ItemViewGridDiffusionBinding.
   *
   * @param rootView The root View to bind.
   * @return A new instance of ItemViewGridDiffusionBinding bound to the specified View.
   */
  @NonNull
  public static ItemViewGridDiffusionBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it identifies the missing view for the
    // error message.
    int id;
    missingId: {
      // Children are looked up in a fixed order and the first missing one ends the search. With
      // both separators missing, only item_bottom_separator is reported.
      id = R.id.item_bottom_separator;
      // Separators are typed as plain View, so any view type with this id is accepted.
      View itemBottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (itemBottomSeparator == null) {
        break missingId;
      }

      id = R.id.item_top_separator;
      View itemTopSeparator = ViewBindings.findChildViewById(rootView, id);
      if (itemTopSeparator == null) {
        break missingId;
      }

      id = R.id.item_view_authors;
      AppCompatTextView itemViewAuthors = ViewBindings.findChildViewById(rootView, id);
      if (itemViewAuthors == null) {
        break missingId;
      }

      id = R.id.item_view_bottom_separator;
      View itemViewBottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (itemViewBottomSeparator == null) {
        break missingId;
      }

      id = R.id.item_view_card_view;
      // The target type is inferred from the variable. A view with this id but a different class
      // throws ClassCastException, not the missing-view error.
      CardView itemViewCardView = ViewBindings.findChildViewById(rootView, id);
      if (itemViewCardView == null) {
        break missingId;
      }

      id = R.id.item_view_duration;
      AppCompatTextView itemViewDuration = ViewBindings.findChildViewById(rootView, id);
      if (itemViewDuration == null) {
        break missingId;
      }

      id = R.id.item_view_player;
      // ProgressCircleImageView is a custom class, so the layout must declare exactly that class
      // or a subclass under this id.
      ProgressCircleImageView itemViewPlayer = ViewBindings.findChildViewById(rootView, id);
      if (itemViewPlayer == null) {
        break missingId;
      }

      id = R.id.item_view_subtitle;
      AppCompatTextView itemViewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemViewSubtitle == null) {
        break missingId;
      }

      id = R.id.item_view_time;
      AppCompatTextView itemViewTime = ViewBindings.findChildViewById(rootView, id);
      if (itemViewTime == null) {
        break missingId;
      }

      id = R.id.item_view_title;
      AppCompatTextView itemViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemViewTitle == null) {
        break missingId;
      }

      id = R.id.wrap_item_player;
      // A nested ConstraintLayout, separate from the root, which is the view passed in.
      ConstraintLayout wrapItemPlayer = ViewBindings.findChildViewById(rootView, id);
      if (wrapItemPlayer == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemViewGridDiffusionBinding((ConstraintLayout) rootView, itemBottomSeparator,
          itemTopSeparator, itemViewAuthors, itemViewBottomSeparator, itemViewCardView,
          itemViewDuration, itemViewPlayer, itemViewSubtitle, itemViewTime, itemViewTitle,
          wrapItemPlayer);
    }
    // Reached only through a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

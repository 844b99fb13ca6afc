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
 * View binding class for item_view_grid_program.xml layout.
 */
public final class ItemViewGridProgramBinding implements ViewBinding {
  /**
   * The root view of the layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Represents the bottom separator view for the item.
   */
  @NonNull
  public final View itemBottomSeparator;

  /**
   * Represents the live view for the item.
   */
  @NonNull
  public final ConstraintLayout itemLive;

  /**
   * Represents the live separator view for the item.
   */
  @NonNull
  public final View itemLiveSeparator;

  /**
   * Represents the top separator view for the item.
   */
  @NonNull
  public final View itemTopSeparator;

  /**
   * Represents the authors view for the item.
   */
  @NonNull
  public final AppCompatTextView itemViewAuthors;

  /**
   * Represents the background view for the item.
   */
  @NonNull
  public final View itemViewBackground;

  /**
   * Represents the bottom separator view for the item.
   */
  @NonNull
  public final View itemViewBottomSeparator;

  /**
   * Represents the live label view for the item.
   */
  @NonNull
  public final AppCompatTextView itemViewLiveLabel;

  /**
   * Represents the player view for the item.
   */
  @NonNull
  public final ProgressCircleImageView itemViewPlayer;

  /**
   * Represents the time view for the item.
   */
  @NonNull
  public final AppCompatTextView itemViewTime;

  /**
   * Represents the title view for the item.
   */
  @NonNull
  public final AppCompatTextView itemViewTitle;

  /**
   * Private, so instances come only from bind, after all eleven children have been located.
   */
  private ItemViewGridProgramBinding(@NonNull ConstraintLayout rootView,
      @NonNull View itemBottomSeparator, @NonNull ConstraintLayout itemLive,
      @NonNull View itemLiveSeparator, @NonNull View itemTopSeparator,
      @NonNull AppCompatTextView itemViewAuthors, @NonNull View itemViewBackground,
      @NonNull View itemViewBottomSeparator, @NonNull AppCompatTextView itemViewLiveLabel,
      @NonNull ProgressCircleImageView itemViewPlayer, @NonNull AppCompatTextView itemViewTime,
      @NonNull AppCompatTextView itemViewTitle) {
    this.rootView = rootView;
    this.itemBottomSeparator = itemBottomSeparator;
    this.itemLive = itemLive;
    this.itemLiveSeparator = itemLiveSeparator;
    this.itemTopSeparator = itemTopSeparator;
    this.itemViewAuthors = itemViewAuthors;
    this.itemViewBackground = itemViewBackground;
    this.itemViewBottomSeparator = itemViewBottomSeparator;
    this.itemViewLiveLabel = itemViewLiveLabel;
    this.itemViewPlayer = itemViewPlayer;
    this.itemViewTime = itemViewTime;
    this.itemViewTitle = itemViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates an instance of ItemViewGridProgramBinding using the specified LayoutInflater.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @return An inflated instance of ItemViewGridProgramBinding.
   */
  @NonNull
  public static ItemViewGridProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates an instance of ItemViewGridProgramBinding using the specified LayoutInflater and parent ViewGroup.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param parent The parent ViewGroup.
   * @param attachToParent Whether to attach the inflated view to the parent ViewGroup.
   * @return An inflated instance of ItemViewGridProgramBinding.
   */
  @NonNull
  public static ItemViewGridProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done separately below, and a true flag
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_view_grid_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the specified view to an instance of ItemViewGridProgramBinding.
   *
   * @param rootView The view to bind.
   * @return A bound instance of ItemViewGridProgramBinding.
   */
  @NonNull
  public static ItemViewGridProgramBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so the message after the block names the view that was missing.
    int id;
    missingId: {
      // Lookups stop at the first missing view. If the layout drops several ids, each run reports
      // only the earliest one in this order.
      id = R.id.item_bottom_separator;
      // Separators and the background are typed as plain View, so any widget class with these ids
      // is accepted.
      View itemBottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (itemBottomSeparator == null) {
        break missingId;
      }

      id = R.id.item_live;
      // A nested ConstraintLayout inside the root, looked up like any other child.
      ConstraintLayout itemLive = ViewBindings.findChildViewById(rootView, id);
      if (itemLive == null) {
        break missingId;
      }

      id = R.id.item_live_separator;
      View itemLiveSeparator = ViewBindings.findChildViewById(rootView, id);
      if (itemLiveSeparator == null) {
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

      id = R.id.item_view_background;
      View itemViewBackground = ViewBindings.findChildViewById(rootView, id);
      if (itemViewBackground == null) {
        break missingId;
      }

      id = R.id.item_view_bottom_separator;
      View itemViewBottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (itemViewBottomSeparator == null) {
        break missingId;
      }

      id = R.id.item_view_live_label;
      AppCompatTextView itemViewLiveLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemViewLiveLabel == null) {
        break missingId;
      }

      id = R.id.item_view_player;
      // The layout must declare this custom class, or a subclass, under this id. Otherwise the
      // assignment throws ClassCastException.
      ProgressCircleImageView itemViewPlayer = ViewBindings.findChildViewById(rootView, id);
      if (itemViewPlayer == null) {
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

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemViewGridProgramBinding((ConstraintLayout) rootView, itemBottomSeparator,
          itemLive, itemLiveSeparator, itemTopSeparator, itemViewAuthors, itemViewBackground,
          itemViewBottomSeparator, itemViewLiveLabel, itemViewPlayer, itemViewTime, itemViewTitle);
    }
    // Reached only after a failed lookup. id still holds the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

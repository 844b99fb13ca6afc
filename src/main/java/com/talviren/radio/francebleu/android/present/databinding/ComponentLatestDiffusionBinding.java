/*
 * Holds typed references to the views of the component_latest_diffusion layout: a header, two
 * parallel entries (first and second), each with a title, airtime, duration, player, separator and
 * container, plus a see-all button. inflate adds the layout's views into the caller's parent and
 * hands that same parent to bind, so the parent becomes the binding's root. bind finds every child
 * by resource id in a fixed order. It then either builds the binding with all of them or throws,
 * naming the first id it could not find. The fields are final, so a binding never changes which
 * views it points to.
 */
package com.talviren.radio.francebleu.android.present.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.talviren.radio.francebleu.android.present.R;
import com.talviren.radio.francebleu.android.present.view.progress.ProgressCircleImageView;

import java.util.Objects;

/**
 * The constructor is private, so a binding only comes from bind, directly or through inflate, and
 * never exists with a view missing.
 */
public final class ComponentLatestDiffusionBinding implements ViewBinding {
  /**
   * This is the view bind was given; after inflate it is the caller's parent, not a new view made
   * from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView diffusionLatestAirtimeFirst;

  @NonNull
  public final AppCompatTextView diffusionLatestAirtimeSecond;

  @NonNull
  public final ConstraintLayout diffusionLatestContainFirst;

  @NonNull
  public final ConstraintLayout diffusionLatestContainSecond;

  @NonNull
  public final AppCompatTextView diffusionLatestDurationFirst;

  @NonNull
  public final AppCompatTextView diffusionLatestDurationSecond;

  @NonNull
  public final AppCompatTextView diffusionLatestItemsHeader;

  /**
   * Both player fields are typed as ProgressCircleImageView, and the lookup's result is cast to
   * that type on assignment. A layout view with this id but another class fails in bind with a
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final ProgressCircleImageView diffusionLatestPlayerFirst;

  @NonNull
  public final ProgressCircleImageView diffusionLatestPlayerSecond;

  /**
   * Both separators are typed as plain View, so any widget class with these ids passes the lookup.
   */
  @NonNull
  public final View diffusionLatestSeparatorFirst;

  @NonNull
  public final View diffusionLatestSeparatorSecond;

  @NonNull
  public final AppCompatTextView diffusionLatestTitleFirst;

  @NonNull
  public final AppCompatTextView diffusionLatestTitleSecond;

  @NonNull
  public final MaterialButton diffusionSeeAllButton;

  /**
   * Called only from bind once all fourteen lookups returned non-null; it stores the references
   * without checking them again.
   */
  private ComponentLatestDiffusionBinding(@NonNull View rootView,
      @NonNull AppCompatTextView diffusionLatestAirtimeFirst,
      @NonNull AppCompatTextView diffusionLatestAirtimeSecond,
      @NonNull ConstraintLayout diffusionLatestContainFirst,
      @NonNull ConstraintLayout diffusionLatestContainSecond,
      @NonNull AppCompatTextView diffusionLatestDurationFirst,
      @NonNull AppCompatTextView diffusionLatestDurationSecond,
      @NonNull AppCompatTextView diffusionLatestItemsHeader,
      @NonNull ProgressCircleImageView diffusionLatestPlayerFirst,
      @NonNull ProgressCircleImageView diffusionLatestPlayerSecond,
      @NonNull View diffusionLatestSeparatorFirst, @NonNull View diffusionLatestSeparatorSecond,
      @NonNull AppCompatTextView diffusionLatestTitleFirst,
      @NonNull AppCompatTextView diffusionLatestTitleSecond,
      @NonNull MaterialButton diffusionSeeAllButton) {
    this.rootView = rootView;
    this.diffusionLatestAirtimeFirst = diffusionLatestAirtimeFirst;
    this.diffusionLatestAirtimeSecond = diffusionLatestAirtimeSecond;
    this.diffusionLatestContainFirst = diffusionLatestContainFirst;
    this.diffusionLatestContainSecond = diffusionLatestContainSecond;
    this.diffusionLatestDurationFirst = diffusionLatestDurationFirst;
    this.diffusionLatestDurationSecond = diffusionLatestDurationSecond;
    this.diffusionLatestItemsHeader = diffusionLatestItemsHeader;
    this.diffusionLatestPlayerFirst = diffusionLatestPlayerFirst;
    this.diffusionLatestPlayerSecond = diffusionLatestPlayerSecond;
    this.diffusionLatestSeparatorFirst = diffusionLatestSeparatorFirst;
    this.diffusionLatestSeparatorSecond = diffusionLatestSeparatorSecond;
    this.diffusionLatestTitleFirst = diffusionLatestTitleFirst;
    this.diffusionLatestTitleSecond = diffusionLatestTitleSecond;
    this.diffusionSeeAllButton = diffusionSeeAllButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentLatestDiffusionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with the message "parent" before any inflating happens, instead of somewhere inside
    // the inflater.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.component_latest_diffusion, parent);
    return bind(parent);
  }

  @NonNull
  public static ComponentLatestDiffusionBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // id is set before each lookup, so a failed lookup breaks out with exactly that view's id.
      // For example, if the header is absent, id is R.id.diffusionLatestItemsHeader and the six
      // views already found are discarded.
      id = R.id.diffusionLatestAirtimeFirst;
      AppCompatTextView diffusionLatestAirtimeFirst = ViewBindings.findChildViewById(rootView, id);
      if (diffusionLatestAirtimeFirst == null) {
        break missingId;
      }

      id = R.id.diffusionLatestAirtimeSecond;
      AppCompatTextView diffusionLatestAirtimeSecond = ViewBindings.findChildViewById(rootView, id);
      if (diffusionLatestAirtimeSecond == null) {
        break missingId;
      }

      id = R.id.diffusionLatestContainFirst;
      ConstraintLayout diffusionLatestContainFirst = ViewBindings.findChildViewById(rootView, id);
      if (diffusionLatestContainFirst == null) {
        break missingId;
      }

      id = R.id.diffusionLatestContainSecond;
      ConstraintLayout diffusionLatestContainSecond = ViewBindings.findChildViewById(rootView, id);
      if (diffusionLatestContainSecond == null) {
        break missingId;
      }

      id = R.id.diffusionLatestDurationFirst;
      AppCompatTextView diffusionLatestDurationFirst = ViewBindings.findChildViewById(rootView, id);
      if (diffusionLatestDurationFirst == null) {
        break missingId;
      }

      id = R.id.diffusionLatestDurationSecond;
      AppCompatTextView diffusionLatestDurationSecond = ViewBindings.findChildViewById(rootView, id);
      if (diffusionLatestDurationSecond == null) {
        break missingId;
      }

      id = R.id.diffusionLatestItemsHeader;
      AppCompatTextView diffusionLatestItemsHeader = ViewBindings.findChildViewById(rootView, id);
      if (diffusionLatestItemsHeader == null) {
        break missingId;
      }

      id = R.id.diffusionLatestPlayerFirst;
      ProgressCircleImageView diffusionLatestPlayerFirst = ViewBindings.findChildViewById(rootView, id);
      if (diffusionLatestPlayerFirst == null) {
        break missingId;
      }

      id = R.id.diffusionLatestPlayerSecond;
      ProgressCircleImageView diffusionLatestPlayerSecond = ViewBindings.findChildViewById(rootView, id);
      if (diffusionLatestPlayerSecond == null) {
        break missingId;
      }

      id = R.id.diffusionLatestSeparatorFirst;
      View diffusionLatestSeparatorFirst = ViewBindings.findChildViewById(rootView, id);
      if (diffusionLatestSeparatorFirst == null) {
        break missingId;
      }

      id = R.id.diffusionLatestSeparatorSecond;
      View diffusionLatestSeparatorSecond = ViewBindings.findChildViewById(rootView, id);
      if (diffusionLatestSeparatorSecond == null) {
        break missingId;
      }

      id = R.id.diffusionLatestTitleFirst;
      AppCompatTextView diffusionLatestTitleFirst = ViewBindings.findChildViewById(rootView, id);
      if (diffusionLatestTitleFirst == null) {
        break missingId;
      }

      id = R.id.diffusionLatestTitleSecond;
      AppCompatTextView diffusionLatestTitleSecond = ViewBindings.findChildViewById(rootView, id);
      if (diffusionLatestTitleSecond == null) {
        break missingId;
      }

      id = R.id.diffusionSeeAllButton;
      MaterialButton diffusionSeeAllButton = ViewBindings.findChildViewById(rootView, id);
      if (diffusionSeeAllButton == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups, from diffusionLatestAirtimeFirst to
      // diffusionSeeAllButton, succeeded.
      return new ComponentLatestDiffusionBinding(rootView, diffusionLatestAirtimeFirst,
          diffusionLatestAirtimeSecond, diffusionLatestContainFirst, diffusionLatestContainSecond,
          diffusionLatestDurationFirst, diffusionLatestDurationSecond, diffusionLatestItemsHeader,
          diffusionLatestPlayerFirst, diffusionLatestPlayerSecond, diffusionLatestSeparatorFirst,
          diffusionLatestSeparatorSecond, diffusionLatestTitleFirst, diffusionLatestTitleSecond,
          diffusionSeeAllButton);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // reads like "...:id/diffusionSeeAllButton" rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported, even when several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_view_link layout: a root ConstraintLayout with two image views, a nested
 * ConstraintLayout and a text view. inflate builds the tree from the resource and bind resolves
 * the four children by id in a fixed order. Construction happens only after all four lookups
 * succeed. Otherwise the first missing id is reported by name in a NullPointerException.
 */
package com.talviren.radio.francebleu.android.present.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.francebleu.android.present.R;

public final class ItemViewLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivChevronLink;

  @NonNull
  public final AppCompatImageView ivFavLink;

  /**
   * A ConstraintLayout nested inside the root ConstraintLayout, looked up by id like the other
   * children.
   */
  @NonNull
  public final ConstraintLayout layoutFavLink;

  @NonNull
  public final AppCompatTextView tvLink;

  private ItemViewLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivChevronLink, @NonNull AppCompatImageView ivFavLink,
      @NonNull ConstraintLayout layoutFavLink, @NonNull AppCompatTextView tvLink) {
    this.rootView = rootView;
    this.ivChevronLink = ivChevronLink;
    this.ivFavLink = ivFavLink;
    this.layoutFavLink = layoutFavLink;
    this.tvLink = tvLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, only supplies layout params here. Adding to it happens below, and only
    // when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_view_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewLinkBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    // A break carries control past the constructor to the error path, with id left at the failing
    // lookup. For example, a missing layout_fav_link stops the lookups there, so tv_link is never
    // checked.
    missingId: {
      id = R.id.iv_chevron_link;
      AppCompatImageView ivChevronLink = ViewBindings.findChildViewById(rootView, id);
      if (ivChevronLink == null) {
        break missingId;
      }

      id = R.id.iv_fav_link;
      AppCompatImageView ivFavLink = ViewBindings.findChildViewById(rootView, id);
      if (ivFavLink == null) {
        break missingId;
      }

      id = R.id.layout_fav_link;
      // The generic lookup casts to ConstraintLayout, so a view of another type under this id
      // throws ClassCastException.
      ConstraintLayout layoutFavLink = ViewBindings.findChildViewById(rootView, id);
      if (layoutFavLink == null) {
        break missingId;
      }

      id = R.id.tv_link;
      AppCompatTextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast to succeed.
      return new ItemViewLinkBinding((ConstraintLayout) rootView, ivChevronLink, ivFavLink,
          layoutFavLink, tvLink);
    }
    // Only the first missing id is named, even if later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a show search row: a ConstraintLayout root holding a favourite icon, an image, a title, an
 * author and an airtime view, each found by id when the row is bound. inflate builds the layout,
 * optionally attaches it to a parent, then calls bind. bind looks up the five children in a fixed
 * order and builds the binding only when every one is present. Otherwise it throws a
 * NullPointerException that names the first absent id.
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

public final class ItemViewShowsSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivFavouriteShowSearch;

  @NonNull
  public final AppCompatTextView showAirtime;

  @NonNull
  public final AppCompatTextView showAuthor;

  @NonNull
  public final AppCompatImageView showImage;

  @NonNull
  public final AppCompatTextView showTitle;

  private ItemViewShowsSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivFavouriteShowSearch, @NonNull AppCompatTextView showAirtime,
      @NonNull AppCompatTextView showAuthor, @NonNull AppCompatImageView showImage,
      @NonNull AppCompatTextView showTitle) {
    this.rootView = rootView;
    this.ivFavouriteShowSearch = ivFavouriteShowSearch;
    this.showAirtime = showAirtime;
    this.showAuthor = showAuthor;
    this.showImage = showImage;
    this.showTitle = showTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewShowsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewShowsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated view instead of parent, and parent is still used for layout
    // params. attachToParent true needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.item_view_shows_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewShowsSearchBinding bind(@NonNull View rootView) {
    // id always holds the id just looked up, so after a break it is the id of the child that was
    // not found.
    int id;
    // A failed lookup breaks out of this labelled block to the error code after it, and the return
    // inside runs only when all five succeed. Example: if show_image is absent, the first three
    // lookups succeed, id becomes R.id.show_image, and the break skips show_title.
    missingId: {
      id = R.id.iv_favourite_show_search;
      AppCompatImageView ivFavouriteShowSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivFavouriteShowSearch == null) {
        break missingId;
      }

      id = R.id.show_airtime;
      AppCompatTextView showAirtime = ViewBindings.findChildViewById(rootView, id);
      if (showAirtime == null) {
        break missingId;
      }

      id = R.id.show_author;
      AppCompatTextView showAuthor = ViewBindings.findChildViewById(rootView, id);
      if (showAuthor == null) {
        break missingId;
      }

      id = R.id.show_image;
      AppCompatImageView showImage = ViewBindings.findChildViewById(rootView, id);
      if (showImage == null) {
        break missingId;
      }

      id = R.id.show_title;
      AppCompatTextView showTitle = ViewBindings.findChildViewById(rootView, id);
      if (showTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all five
      // children were found.
      return new ItemViewShowsSearchBinding((ConstraintLayout) rootView, ivFavouriteShowSearch,
          showAirtime, showAuthor, showImage, showTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the layout id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

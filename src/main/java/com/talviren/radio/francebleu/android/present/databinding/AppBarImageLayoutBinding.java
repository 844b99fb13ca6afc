/*
 * Binds the image app bar layout, whose root is an AppBarLayout, to typed references to its
 * collapsing layout, credits text, toolbar, constraint layout, image and filter view. inflate
 * loads the layout and passes its root to bind. bind looks up six views by id in a fixed order and
 * takes the root itself as rootAppbarImage. A missing view ends binding with a
 * NullPointerException naming the first id not found. Since the root is used twice, getRoot() and
 * rootAppbarImage return the same object.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.talviren.radio.francebleu.android.present.R;

public final class AppBarImageLayoutBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout appbarCollapsing;

  @NonNull
  public final AppCompatTextView headerImageCredits;

  /**
   * The same object as rootView: the layout's root is the app bar itself and is also exposed under
   * this name.
   */
  @NonNull
  public final AppBarLayout rootAppbarImage;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ConstraintLayout toolbarConstraintlayout;

  @NonNull
  public final AppCompatImageView toolbarImage;

  @NonNull
  public final View viewFilterImageHeader;

  private AppBarImageLayoutBinding(@NonNull AppBarLayout rootView,
      @NonNull CollapsingToolbarLayout appbarCollapsing,
      @NonNull AppCompatTextView headerImageCredits, @NonNull AppBarLayout rootAppbarImage,
      @NonNull MaterialToolbar toolbar, @NonNull ConstraintLayout toolbarConstraintlayout,
      @NonNull AppCompatImageView toolbarImage, @NonNull View viewFilterImageHeader) {
    this.rootView = rootView;
    this.appbarCollapsing = appbarCollapsing;
    this.headerImageCredits = headerImageCredits;
    this.rootAppbarImage = rootAppbarImage;
    this.toolbar = toolbar;
    this.toolbarConstraintlayout = toolbarConstraintlayout;
    this.toolbarImage = toolbarImage;
    this.viewFilterImageHeader = viewFilterImageHeader;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the inflater return the layout's root instead of parent, which
    // bind needs. Attaching happens just below.
    View root = inflater.inflate(R.layout.app_bar_image_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarImageLayoutBinding bind(@NonNull View rootView) {
    // On a missing required view, id holds the id that was not found.
    int id;
    // Lookups assign id before each search, so the break reports the first missing one. With the
    // credits and the image both absent, the message names header_image_credits.
    missingId: {
      id = R.id.appbar_collapsing;
      CollapsingToolbarLayout appbarCollapsing = ViewBindings.findChildViewById(rootView, id);
      if (appbarCollapsing == null) {
        break missingId;
      }

      id = R.id.header_image_credits;
      AppCompatTextView headerImageCredits = ViewBindings.findChildViewById(rootView, id);
      if (headerImageCredits == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so this step can never break out. A root that is
      // not an AppBarLayout throws ClassCastException here, after the first two lookups have
      // passed.
      AppBarLayout rootAppbarImage = (AppBarLayout) rootView;

      id = R.id.toolbar;
      // A view with the toolbar id that is not a MaterialToolbar makes this assignment throw
      // ClassCastException rather than being reported as missing.
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_constraintlayout;
      ConstraintLayout toolbarConstraintlayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarConstraintlayout == null) {
        break missingId;
      }

      id = R.id.toolbar_image;
      AppCompatImageView toolbarImage = ViewBindings.findChildViewById(rootView, id);
      if (toolbarImage == null) {
        break missingId;
      }

      id = R.id.view_filter_image_header;
      View viewFilterImageHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewFilterImageHeader == null) {
        break missingId;
      }

      // rootView and rootAppbarImage receive the same root view.
      return new AppBarImageLayoutBinding((AppBarLayout) rootView, appbarCollapsing,
          headerImageCredits, rootAppbarImage, toolbar, toolbarConstraintlayout, toolbarImage,
          viewFilterImageHeader);
    }
    // Reached only through a break, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

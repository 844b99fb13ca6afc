/*
 * Binds the Reginales tab app bar layout, whose root is an AppBarLayout, to typed references to
 * its collapsing layout, toolbar, constraint layout, image, logo and title. inflate loads the
 * layout and passes its root to bind. bind runs six lookups by id in a fixed order and takes the
 * root itself as rootAppbarImage. The first lookup that fails ends binding with a
 * NullPointerException carrying that id's resource name. Since the root is stored twice, getRoot()
 * and rootAppbarImage return the same AppBarLayout.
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

public final class AppbarTabReginalesLayoutBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout appbarCollapsing;

  /**
   * The same object as rootView, since the layout's root is the app bar itself.
   */
  @NonNull
  public final AppBarLayout rootAppbarImage;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ConstraintLayout toolbarConstraintlayout;

  @NonNull
  public final AppCompatImageView toolbarImage;

  /**
   * The logo and image are separate views under different ids, though both are AppCompatImageView.
   */
  @NonNull
  public final AppCompatImageView toolbarLogo;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  private AppbarTabReginalesLayoutBinding(@NonNull AppBarLayout rootView,
      @NonNull CollapsingToolbarLayout appbarCollapsing, @NonNull AppBarLayout rootAppbarImage,
      @NonNull MaterialToolbar toolbar, @NonNull ConstraintLayout toolbarConstraintlayout,
      @NonNull AppCompatImageView toolbarImage, @NonNull AppCompatImageView toolbarLogo,
      @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.appbarCollapsing = appbarCollapsing;
    this.rootAppbarImage = rootAppbarImage;
    this.toolbar = toolbar;
    this.toolbarConstraintlayout = toolbarConstraintlayout;
    this.toolbarImage = toolbarImage;
    this.toolbarLogo = toolbarLogo;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppbarTabReginalesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppbarTabReginalesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout's own root, not parent, so bind gets the right view
    // either way.
    View root = inflater.inflate(R.layout.appbar_tab_reginales_layout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null or this throws
      // a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppbarTabReginalesLayoutBinding bind(@NonNull View rootView) {
    // On a missing required view, id holds the id that was not found.
    int id;
    // id is set before each lookup, so the message names the first missing view. With the logo and
    // the title both absent, id is R.id.toolbar_logo when the break happens.
    missingId: {
      id = R.id.appbar_collapsing;
      CollapsingToolbarLayout appbarCollapsing = ViewBindings.findChildViewById(rootView, id);
      if (appbarCollapsing == null) {
        break missingId;
      }

      // The root is cast, not looked up, so this step cannot break out. A root that is not an
      // AppBarLayout throws ClassCastException here, after the collapsing layout check has passed.
      AppBarLayout rootAppbarImage = (AppBarLayout) rootView;

      id = R.id.toolbar;
      // A view with the toolbar id that is not a MaterialToolbar makes this assignment throw
      // ClassCastException instead of being reported as missing.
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

      id = R.id.toolbar_logo;
      AppCompatImageView toolbarLogo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLogo == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // rootView and rootAppbarImage both receive the root view.
      return new AppbarTabReginalesLayoutBinding((AppBarLayout) rootView, appbarCollapsing,
          rootAppbarImage, toolbar, toolbarConstraintlayout, toolbarImage, toolbarLogo, toolbarTitle
      );
    }
    // Reached only through a break, so id is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

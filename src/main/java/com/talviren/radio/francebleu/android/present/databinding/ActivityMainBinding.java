/*
 * Holds typed references to the views of the main activity layout: a bottom navigation bar, a
 * separator view, a frame container, the ConstraintLayout around it and a player view, all under a
 * CoordinatorLayout root. Callers either use one of the inflate methods, which both end in bind,
 * or pass an existing view tree straight to bind. bind resolves every required view by ID and
 * either returns a fully filled binding or throws, so every public field is non-null once an
 * instance exists.
 */
package com.talviren.radio.francebleu.android.present.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talviren.player.view.PlayerView;
import com.talviren.radio.francebleu.android.present.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The root of the bound tree, returned by getRoot; the public mainLayout field refers to this
   * same object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BottomNavigationView mainBottomNavigation;

  @NonNull
  public final View mainBottomNavigationSeparator;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final ConstraintLayout mainContainerConstraintLayout;

  /**
   * Not looked up by ID: bind fills it by casting the root itself, so it is always the same view
   * as getRoot().
   */
  @NonNull
  public final CoordinatorLayout mainLayout;

  @NonNull
  public final PlayerView playerView;

  private ActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomNavigationView mainBottomNavigation,
      @NonNull View mainBottomNavigationSeparator, @NonNull FrameLayout mainContainer,
      @NonNull ConstraintLayout mainContainerConstraintLayout,
      @NonNull CoordinatorLayout mainLayout, @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.mainBottomNavigation = mainBottomNavigation;
    this.mainBottomNavigationSeparator = mainBottomNavigationSeparator;
    this.mainContainer = mainContainer;
    this.mainContainerConstraintLayout = mainContainerConstraintLayout;
    this.mainLayout = mainLayout;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, and any attaching is done by addView below, so bind
    // sees the same root either way; when attachToParent is true, parent must be non-null or the
    // addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the ID of the missing view.
    int id;
    // id always holds the last ID tried, so after a break it names the view that was not found;
    // because lookups run in a fixed order, when several views are missing only the first is
    // reported, e.g. main_bottom_navigation rather than player_view.
    missingId: {
      id = R.id.main_bottom_navigation;
      BottomNavigationView mainBottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (mainBottomNavigation == null) {
        break missingId;
      }

      id = R.id.main_bottom_navigation_separator;
      View mainBottomNavigationSeparator = ViewBindings.findChildViewById(rootView, id);
      if (mainBottomNavigationSeparator == null) {
        break missingId;
      }

      id = R.id.main_container;
      FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.main_container_constraint_layout;
      ConstraintLayout mainContainerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainContainerConstraintLayout == null) {
        break missingId;
      }

      // A cast rather than a lookup: if the inflated root is not a CoordinatorLayout, this throws
      // ClassCastException instead of the missing-view exception.
      CoordinatorLayout mainLayout = (CoordinatorLayout) rootView;

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      return new ActivityMainBinding((CoordinatorLayout) rootView, mainBottomNavigation,
          mainBottomNavigationSeparator, mainContainer, mainContainerConstraintLayout, mainLayout,
          playerView);
    }
    // getResourceName returns a name in package:type/entry form, for example ending in
    // id/player_view, so the message names the missing view rather than giving its bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the replay screen layout to typed references for its app bar, search component, headline
 * container, collapsing toolbar, title, cover image, replay list, toolbar and locale label. Both
 * inflate methods build the view tree and pass its root to bind. bind checks nine required
 * children one after another and builds the binding only when all are found. Otherwise it throws a
 * NullPointerException naming the first id it could not find. The fields are final and set only by
 * the private constructor, and fragmentReplayViewpagerContainer is the same object as rootView.
 */
package com.talviren.radio.francebleu.android.present.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.talviren.radio.francebleu.android.present.R;
import com.talviren.radio.francebleu.android.present.view.component.SearchComponent;

public final class FragmentReplayBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final SearchComponent cvReplayShowSearch;

  /**
   * Alias of rootView: the outer CoordinatorLayout of the layout, exposed under this name as well.
   */
  @NonNull
  public final CoordinatorLayout fragmentReplayViewpagerContainer;

  /**
   * Name kept as spelled in the layout id headelinesContainer; renaming either one breaks the
   * lookup in bind.
   */
  @NonNull
  public final ConstraintLayout headelinesContainer;

  @NonNull
  public final CollapsingToolbarLayout homeCollapsingToolbar;

  @NonNull
  public final AppCompatTextView homeToolbarTitle;

  @NonNull
  public final AppCompatImageView ivCoverReplay;

  @NonNull
  public final RecyclerView rvReplay;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvLocaleReplay;

  private FragmentReplayBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull SearchComponent cvReplayShowSearch,
      @NonNull CoordinatorLayout fragmentReplayViewpagerContainer,
      @NonNull ConstraintLayout headelinesContainer,
      @NonNull CollapsingToolbarLayout homeCollapsingToolbar,
      @NonNull AppCompatTextView homeToolbarTitle, @NonNull AppCompatImageView ivCoverReplay,
      @NonNull RecyclerView rvReplay, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvLocaleReplay) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.cvReplayShowSearch = cvReplayShowSearch;
    this.fragmentReplayViewpagerContainer = fragmentReplayViewpagerContainer;
    this.headelinesContainer = headelinesContainer;
    this.homeCollapsingToolbar = homeCollapsingToolbar;
    this.homeToolbarTitle = homeToolbarTitle;
    this.ivCoverReplay = ivCoverReplay;
    this.rvReplay = rvReplay;
    this.toolbar = toolbar;
    this.tvLocaleReplay = tvLocaleReplay;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReplayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; attaching is done below, and only if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_replay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReplayBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The nine checks run in declaration order and stop at the first null, so the message names
    // only the earliest missing view. If both appbar and rv_replay are absent, only R.id.appbar is
    // reported.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.cv_replay_show_search;
      // The result is cast to the project's SearchComponent, so a view with this id of another
      // class throws ClassCastException here.
      SearchComponent cvReplayShowSearch = ViewBindings.findChildViewById(rootView, id);
      if (cvReplayShowSearch == null) {
        break missingId;
      }

      // The outer view is the root itself, so it is cast without a lookup. A root of another type
      // throws ClassCastException before the remaining lookups run.
      CoordinatorLayout fragmentReplayViewpagerContainer = (CoordinatorLayout) rootView;

      id = R.id.headelinesContainer;
      ConstraintLayout headelinesContainer = ViewBindings.findChildViewById(rootView, id);
      if (headelinesContainer == null) {
        break missingId;
      }

      id = R.id.home_collapsing_toolbar;
      CollapsingToolbarLayout homeCollapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (homeCollapsingToolbar == null) {
        break missingId;
      }

      id = R.id.home_toolbar_title;
      AppCompatTextView homeToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeToolbarTitle == null) {
        break missingId;
      }

      id = R.id.iv_cover_replay;
      AppCompatImageView ivCoverReplay = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverReplay == null) {
        break missingId;
      }

      id = R.id.rv_replay;
      RecyclerView rvReplay = ViewBindings.findChildViewById(rootView, id);
      if (rvReplay == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This check is reached only after all eight earlier views were found, so an error naming
      // tv_locale_replay means it is the only one missing.
      id = R.id.tv_locale_replay;
      AppCompatTextView tvLocaleReplay = ViewBindings.findChildViewById(rootView, id);
      if (tvLocaleReplay == null) {
        break missingId;
      }

      return new FragmentReplayBinding((CoordinatorLayout) rootView, appbar, cvReplayShowSearch,
          fragmentReplayViewpagerContainer, headelinesContainer, homeCollapsingToolbar,
          homeToolbarTitle, ivCoverReplay, rvReplay, toolbar, tvLocaleReplay);
    }
    // If toolbar is absent, id still holds R.id.toolbar, and the message reads "Missing required
    // view with ID: <package>:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the live screen layout to typed references for its app bar, collapsing toolbar, cover
 * image, feed list, shimmer placeholder and toolbar. Both inflate methods create the view tree and
 * pass its root to bind. bind searches for each required child in turn and builds the binding only
 * when all of them are present. Otherwise it throws a NullPointerException naming the first id it
 * could not find. The fields are final and set once by the private constructor, so a binding never
 * holds a partial set of views.
 */
package com.talviren.radio.francebleu.android.present.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.talviren.radio.francebleu.android.present.R;

public final class FragmentLiveBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout liveCollapsingToolbar;

  @NonNull
  public final AppCompatImageView liveCover;

  @NonNull
  public final RecyclerView liveFeedRecyclerview;

  @NonNull
  public final ShimmerFrameLayout liveFragmentShimmer;

  /**
   * Same object as rootView: the layout's top-level CoordinatorLayout is exposed under this second
   * name.
   */
  @NonNull
  public final CoordinatorLayout liveMainLayout;

  @NonNull
  public final ImageView liveToolbarImage;

  @NonNull
  public final Toolbar toolbar;

  private FragmentLiveBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull CollapsingToolbarLayout liveCollapsingToolbar,
      @NonNull AppCompatImageView liveCover, @NonNull RecyclerView liveFeedRecyclerview,
      @NonNull ShimmerFrameLayout liveFragmentShimmer,
      @NonNull CoordinatorLayout liveMainLayout, @NonNull ImageView liveToolbarImage,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.liveCollapsingToolbar = liveCollapsingToolbar;
    this.liveCover = liveCover;
    this.liveFeedRecyclerview = liveFeedRecyclerview;
    this.liveFragmentShimmer = liveFragmentShimmer;
    this.liveMainLayout = liveMainLayout;
    this.liveToolbarImage = liveToolbarImage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lends layout params here; the root is attached below, and only
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Seven lookups run in declaration order and stop at the first null. If both appbar and
    // toolbar are absent, only R.id.appbar reaches the message, because it is checked first.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.live_collapsing_toolbar;
      CollapsingToolbarLayout liveCollapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (liveCollapsingToolbar == null) {
        break missingId;
      }

      id = R.id.live_cover;
      // The lookup's generic result is cast to the declared type, so a view with this id but of
      // another class throws ClassCastException here instead of returning null.
      AppCompatImageView liveCover = ViewBindings.findChildViewById(rootView, id);
      if (liveCover == null) {
        break missingId;
      }

      id = R.id.live_feed_recyclerview;
      RecyclerView liveFeedRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (liveFeedRecyclerview == null) {
        break missingId;
      }

      id = R.id.live_fragment_shimmer;
      ShimmerFrameLayout liveFragmentShimmer = ViewBindings.findChildViewById(rootView, id);
      if (liveFragmentShimmer == null) {
        break missingId;
      }

      // The root is not looked up, because it is the layout's outer view. A root of another type
      // throws ClassCastException at this cast.
      CoordinatorLayout liveMainLayout = (CoordinatorLayout) rootView;

      id = R.id.live_toolbar_image;
      ImageView liveToolbarImage = ViewBindings.findChildViewById(rootView, id);
      if (liveToolbarImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentLiveBinding((CoordinatorLayout) rootView, appbar, liveCollapsingToolbar,
          liveCover, liveFeedRecyclerview, liveFragmentShimmer, liveMainLayout, liveToolbarImage,
          toolbar);
    }
    // getResourceName turns the saved id into a "<package>:id/<name>" string. For example, a
    // missing toolbar gives "Missing required view with ID: <package>:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
